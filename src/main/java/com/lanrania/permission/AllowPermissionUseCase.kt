/*
 * Runs a block behind runtime permissions. Each public entry first checks the current grants and
 * runs the block at once if all are held. Otherwise it registers a one-off launcher on the
 * activity's result registry and asks the system. On the result it either runs the block or shows
 * the refusal text as a toast. requestWithPreviewDialog puts an explanation dialog before that
 * request, and its cancel button does nothing.
 */
package com.lanrania.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lanrania.permission.data.PermissionParis
import java.util.concurrent.atomic.AtomicInteger

/** Asks for runtime permissions and runs the block once all are granted; a refusal runs nothing and says why. */
object AllowPermissionUseCase {

    /**
     * Makes each registry key unique, so overlapping requests do not replace each other's
     * callback.
     */
    private val requests = AtomicInteger()

    fun useCamera(activity: FragmentActivity, block: () -> Unit) =
        request(activity, listOf(Manifest.permission.CAMERA), "相机权限：该功能需要相机权限才可以正常运行。", block)

    fun useGallery(activity: FragmentActivity, block: () -> Unit) = request(
        activity,
        listOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE),
        "存储权限：该功能需要读取相册的权限才可以正常运行。", block
    )

    fun useLocation(activity: FragmentActivity, block: () -> Unit) = request(
        activity,
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        "定位权限：该功能需要定位权限才可以正常运行。", block
    )

    /** Shows the title, text and icon of [paris] first; the system request follows its confirmation. */
    fun requestWithPreviewDialog(activity: FragmentActivity, paris: PermissionParis, block: () -> Unit) {
        if (granted(activity, paris.permissions)) {
            block()
            return
        }
        AlertDialog.Builder(activity)
            .setIcon(paris.iconRes)
            .setTitle(paris.title)
            .setMessage(paris.description)
            .setPositiveButton("去授权") { _, _ -> request(activity, paris.permissions, paris.deniedText, block) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun granted(activity: FragmentActivity, permissions: List<String>) =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    private fun request(activity: FragmentActivity, permissions: List<String>, deniedText: String, block: () -> Unit) {
        if (granted(activity, permissions)) {
            block()
            return
        }
        // Declared before registering so that the callback can refer to the launcher it belongs
        // to.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly works after the activity has started, but the
        // launcher then has to be unregistered by hand.
        launcher = activity.activityResultRegistry.register(
            "permission#" + requests.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as when the request is cancelled, counts as a refusal.
            if (result.isNotEmpty() && result.values.all { it }) block()
            else Toast.makeText(activity, deniedText, Toast.LENGTH_LONG).show()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
