/*
 * Shows one saved count result and lets the user edit its remarks or delete it. initView reads the
 * record id from the intent and loads the entity from CountResultDb on the IO dispatcher. Back on
 * the main thread it stores the entity in data, then shows the count with its unit, the decoded
 * picture and the remarks. Both dialog handlers work through data, so they do nothing useful until
 * the load has finished. Saves and deletes go back to the database on IO.
 */
package com.lanrania.module_custom.ui.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.recycler.hide
import com.fenghuajueli.libbasecoreui.recycler.show
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityDetailsLayoutBinding
import com.lanrania.module_custom.dialog.DelRecordDialog
import com.lanrania.module_custom.dialog.EditRemarksDialog
import com.lanrania.module_custom.entity.CountResultEntity
import com.lanrania.module_custom.model.getUnitByModelId
import com.lanrania.module_custom.room.CountResultDb
import com.lanrania.module_custom.utils.BitmapConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailsActivity : BaseActivity<ActivityDetailsLayoutBinding>() {
    /**
     * Stays null until the load in initView finishes, and for good if no id was passed. The
     * remarks and delete handlers check it before acting.
     */
    var data: CountResultEntity? = null
    override fun createViewBinding(): ActivityDetailsLayoutBinding {
        return ActivityDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        // -1 marks a missing extra. In that case nothing is loaded and the fields stay empty.
        val countResultId = intent.getIntExtra("count_result_id", -1)
        if (countResultId != -1) {
            lifecycleScope.launch(Dispatchers.IO) {
                val entity = CountResultDb.instance.dao().getById(countResultId)
                withContext(Dispatchers.Main) {
                    data = entity
                    data?.let {
                        // The count and the unit text for its modelId are joined with no space, so
                        // a count of 12 is shown as "12" followed directly by that unit.
                        binding.tvNumber.text = "${it.count}${getUnitByModelId(it.modelId)}"
                        binding.ivContent.setImageBitmap(BitmapConvertUtils.convertBase64ToImage(it.picBase64))
                        // The remarks label is shown only when there is text, with a "remarks:"
                        // prefix on its own line.
                        if (it.remarks.isNotEmpty()) {
                            binding.tvRemarksShow.text = "备注:\n${it.remarks}"
                            binding.tvRemarksShow.show()
                        } else {
                            binding.tvRemarksShow.hide()
                        }
                    }
                }
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvRemarks.setOnClickListener {
            data?.let {
                EditRemarksDialog(it.remarks).setDialogListener(object :
                    EditRemarksDialog.DialogListener {
                    override fun save(content: String) {
                        // Empty input is rejected with a toast, and the dialog's save does not
                        // change the stored remarks.
                        if (content.isEmpty()) {
                            ToastUtils.showShort("备注不能为空")
                            return
                        }
                        // The entity is changed in place, so data and the label update at once,
                        // before the database write on IO completes.
                        it.remarks = content
                        if (it.remarks.isNotEmpty()) {
                            binding.tvRemarksShow.text = "备注:\n${it.remarks}"
                            binding.tvRemarksShow.show()
                        } else {
                            binding.tvRemarksShow.hide()
                        }
                        lifecycleScope.launch(Dispatchers.IO) {
                            CountResultDb.instance.dao().update(it)
                        }
                    }

                    override fun cancel() {
                    }
                }).show(supportFragmentManager, "edit_remarks")
            }
        }

        binding.tvDel.setOnClickListener {
            DelRecordDialog().setDialogListener(object : DelRecordDialog.DialogListener {
                override fun confirm() {
                    // The delete runs off the main thread. If data is still null, nothing is
                    // deleted, but the screen still closes.
                    lifecycleScope.launch(Dispatchers.IO) {
                        data?.let {
                            CountResultDb.instance.dao().delete(it)
                        }
                        finish()
                    }
                }

                override fun cancel() {
                }
            }).show(supportFragmentManager, "del_record")
        }
    }

    override fun initData() {
    }

}
