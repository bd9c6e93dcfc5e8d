/*
 * An activity takes an image path and a JSON-encoded Model from its intent, decodes the image and
 * passes both to PtCount.startIdentify while a loading prompt is shown. When the count comes back,
 * the callback shows the count and the result image, then stores a CountResultEntity row on the IO
 * dispatcher and reloads it into data. The remarks editor only opens once data is set, and its
 * edits are written to that same row by id. The back and reset buttons both close the screen.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.model.Model
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.recycler.hide
import com.fenghuajueli.libbasecoreui.recycler.show
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityIdentifyResultLayoutBinding
import com.lanrania.module_custom.dialog.EditRemarksDialog
import com.lanrania.module_custom.entity.CountResultEntity
import com.lanrania.module_custom.room.CountResultDb
import com.lanrania.module_custom.utils.BitmapConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog

class IdentifyResultActivity : BaseActivity<ActivityIdentifyResultLayoutBinding>() {
    companion object{
        /**
         * The extra keys "path" and "json" must match the keys that initView reads.
         */
        fun start(activity: FragmentActivity,path:String,json:String){
            val intent = Intent(activity,IdentifyResultActivity::class.java)
            intent.putExtra("path",path)
            intent.putExtra("json",json)
            activity.startActivity(intent)
        }
    }


    private val loadDialog by lazy { PromptDialog(this) }

    /**
     * This stays null when the path extra is absent, because parsing happens only inside that
     * branch.
     */
    private var curModel: Model? = null
    /**
     * This is null until the background insert-and-reload in onCountCall finishes, so tapping the
     * remarks button before then does nothing.
     */
    var data:CountResultEntity? = null

    override fun initData() {

    }

    override fun createViewBinding(): ActivityIdentifyResultLayoutBinding {
        return ActivityIdentifyResultLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this,"#FFFFFF")
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvRemarks.setOnClickListener {
                data?.let {
                    EditRemarksDialog(it.remarks)
                        .setDialogListener(object : EditRemarksDialog.DialogListener{
                            override fun save(content: String) {
                                // Empty input shows a toast and hides the remarks label, but
                                // leaves the entity and its stored remarks unchanged.
                                if (content.isEmpty()){
                                    ToastUtils.showShort("备注不能为空")
                                    tvRemarksShow.hide()
                                    return
                                }
                                it.remarks = content
                                tvRemarksShow.text = content
                                tvRemarksShow.show()
                                // The database write runs off the main thread and targets the row
                                // by the id that was loaded into data.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    CountResultDb.instance.dao().updateRemarksById(it.id,content)
                                }
                            }

                            override fun cancel() {
                            }

                        }).show(supportFragmentManager,"edit_remarks")
                }

            }
            tvReset.setOnClickListener {
                finish()
            }
            // Without a path extra, no identification starts and the views stay empty.
            val localImagePath = intent.getStringExtra("path")
            if (localImagePath != null) {
                curModel = GsonUtils.fromJson(
                    intent.getStringExtra("json"),
                    Model::class.java
                )
                // A file that does not decode gives no result to show, so the screen closes.
                val bitmap = BitmapFactory.decodeFile(localImagePath) ?: return finish()
                handlerIdentify(bitmap)
            }
        }
    }

    /**
     * If curModel is null, the loading prompt appears but no identify call is made, so nothing
     * dismisses it.
     */
    private fun handlerIdentify(bitmap: Bitmap) {
        loadDialog.showLoading("识别中...")
        curModel?.let {
            // Cancelling the identification closes the activity, and the loading prompt is left as
            // it is.
            PtCount.startIdentify(this,it, bitmap, object : PtCount.OnCountCallback{
                override fun onCancel() {
                    finish()
                }

                override fun onCountCall(resultBitmap: Bitmap, count: Int) {
                    loadDialog.dismissImmediately()

                    // The count is followed by a fixed suffix, so a count of 12 shows as "12根".
                    binding.tvNumber.text = "${count}根"
                    binding.ivContent.setImageBitmap(resultBitmap)

                    // Store the result, then reload it so the remarks dialog can edit it
                    lifecycleScope.launch(Dispatchers.IO) {

                        // insert returns the new row id as a Long, which is narrowed to Int for
                        // getById. The row links to the model through modelId, and its remarks start
                        // empty.
                        val id = CountResultDb.instance.dao().insert(CountResultEntity(modelId = it.id,picBase64 = BitmapConvertUtils.convertImageToBase64(resultBitmap)!!,
                            count = count, remarks = ""))

                        // data is assigned on an IO thread, while the remarks click listener reads
                        // it on the main thread.
                        data = CountResultDb.instance.dao().getById(id.toInt())
                    }
                }
            })
        }


    }

}
