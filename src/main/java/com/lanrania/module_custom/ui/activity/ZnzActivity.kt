/*
 * Shows a compass with the phone's heading and a panel of location values. When the view is set
 * up, a listener is registered on the orientation sensor. Each reading turns the dial image
 * against the azimuth and names one of eight directions, and onDestroy removes the listener.
 * Location values arrive only by broadcast: a receiver registered in onStart and removed in onStop
 * copies the extras of the location-data action into text fields. locationInit runs on every
 * resume and after the button's permission request, and shows or hides the error panel from
 * provider state and granted permission.
 */
package com.lanrania.module_custom.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityZnzLayoutBinding
import com.lanrania.permission.AllowPermissionUseCase

class ZnzActivity:BaseActivity<ActivityZnzLayoutBinding>() {
    /**
     * Stays null until locationInit first assigns it, so the non-null assertions in locationInit
     * rely on that assignment coming first.
     */
    private var locationManager: LocationManager? = null
    /**
     * Kept so onDestroy can unregister the same listener instance that initCompass registered.
     */
    private var compassListener: SensorEventListener? = null
    // 方向数组
    private val directions = arrayOf("北", "西北", "西", "西南", "南", "东南", "东", "东北")
    override fun createViewBinding(): ActivityZnzLayoutBinding {
        return ActivityZnzLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        binding.btnLocation.setOnClickListener {
            // locationInit runs here only from the use case's callback, and onResume also runs it
            // independently.
            AllowPermissionUseCase.useLocation(this){
                locationInit()
            }
        }
        // The compass starts at view setup, whether or not any location permission has been
        // granted.
        initCompass(binding)
    }

    /**
     * 初始化指南针数据
     */
    private fun initCompass(binding: ActivityZnzLayoutBinding) {
        // Fetched from the application context, and onDestroy fetches the same service again to
        // unregister.
        val sensorManager = Utils.getApp().getSystemService(SENSOR_SERVICE) as SensorManager
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorManager.registerListener(object : SensorEventListener{
            override fun onSensorChanged(event: SensorEvent) {
                // For this sensor type, values[0] is the azimuth in degrees, with 0 meaning north.
                val azimuth = event.values[0]
                updateCompass(binding,azimuth)
            }
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }.also { compassListener = it },rotationSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    private fun updateCompass(binding: ActivityZnzLayoutBinding, azimuth: Float) {
        // A negative rotation turns the dial back by the heading, so the dial's north mark keeps
        // pointing toward real north as the phone turns.
        binding.imgCompass.rotation = -azimuth
        binding.tvDirection.text = getDirection(-azimuth)
        binding.tvDirectionValue.text = "${azimuth.toInt()}°"
        // Truncated values of 0 and 359 both count as due north: 359.7 truncates to 359, so it
        // shows "0°" in red. Every other value resets both views to white, because the red from an
        // earlier reading would otherwise persist.
        if (azimuth.toInt() == 0 || azimuth.toInt() == 359){
            binding.tvDirectionValue.text = "0°"
            binding.tvDirection.text = "正北"
            binding.tvDirection.setTextColor(Color.RED)
            binding.tvDirectionValue.setTextColor(Color.RED)
        }else{
            binding.tvDirection.setTextColor(Color.WHITE)
            binding.tvDirectionValue.setTextColor(Color.WHITE)
        }
    }
    private fun getDirection(degrees: Float): String {
        // 确保方向角在 0 到 360 度之间
        val adjustedDegrees = (degrees + 360) % 360
        // 计算方向数组中的索引
        val index = Math.round(adjustedDegrees / 45) % 8
        // 返回对应方向的字符串
        return directions[index]
    }

    override fun initData() {

    }

    /**
     * The second check can only re-show the panel or confirm hiding it. The net result is that the
     * error panel is visible unless a provider is enabled and the permission check passes.
     */
    internal fun locationInit(){
        // 获取 LocationManager 系统服务
        locationManager = Utils.getApp().getSystemService(LOCATION_SERVICE) as LocationManager
         // 检查GPS 或网络提供者是否启用
        if (!isLocationEnabled(locationManager!!)){
            showError()
        }else{
            hindError()
        }
        // 检查权限
        if (!checkLocationPermission()){
            showError()
        }else if (isLocationEnabled(locationManager!!)){
            hindError()
        }
    }
    // 检查GPS 或网络提供者是否启用
    private fun isLocationEnabled(locationManager: LocationManager):Boolean{
        // Either provider being enabled is enough for isLocationEnabled to return true.
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGpsEnabled || isNetworkEnabled
    }
    // 检查权限
    private fun checkLocationPermission():Boolean{
        val hasFineLocationPermission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Both flags must be true for the check to pass.
        return hasFineLocationPermission && hasCoarseLocationPermission
    }

    private fun showError(){
        binding.lvLocationInfoError.visibility = View.VISIBLE
    }

    private fun hindError(){
        binding.lvLocationInfoError.visibility = View.GONE
    }


    private fun locationUpdate(
        latitude: Double, longitude: Double, speed: Double,
        direction: Double, altitude: Double
    ) {
        // 刷新位置信息界面
        binding.apply {
            // The hemisphere label comes from the sign, so a value of exactly 0 is labelled north
            // latitude or east longitude.
            tvLatitudeZone.text = if (latitude >= 0) "北纬" else "南纬"
            tvLatitude.text = latitude.toString()
            tvLongitudeZone.text = if (longitude >= 0) "东经" else "西经"
            tvLongitude.text = longitude.toString()
            tvSpeed.text = "%.2f(m/s)".format(speed)
            tvLocationDirection.text = "%.1f°".format(direction)
            tvAltitude.text = "%.2f(m)".format(altitude)
        }
    }
    // 创建一个广播接收器来接收位置更新
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Matches the single action given to the IntentFilter in onStart.
            if (intent.action == "com.example.Location_Data") {
                // Any missing extra falls back to the default passed in each call.
                val latitude = intent.getDoubleExtra("latitude", 0.0)
                val longitude = intent.getDoubleExtra("longitude", 0.0)
                // Speed and bearing are read as floats and widened to Double for locationUpdate.
                val speed = intent.getFloatExtra("speed", 0f).toDouble()
                val direction = intent.getFloatExtra("bearing", 0f).toDouble()
                val altitude = intent.getDoubleExtra("altitude", 4.0)
                locationUpdate(latitude,longitude,speed,direction,altitude)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so updates are received only while the
        // activity is started.
        val intentFilter = IntentFilter("com.example.Location_Data")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, registerReceiver needs an explicit export flag for such
            // broadcasts, and RECEIVER_EXPORTED lets other apps' broadcasts reach this receiver.
            registerReceiver(updateReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(updateReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(updateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-running the check on resume updates the panel after provider or permission changes
        // made while the activity was paused.
        locationInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        (Utils.getApp().getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(compassListener)
    }

}
