/*
 * Lists saved count results. initView sets up the list and how each row is bound. onResume loads
 * every record from the Room database on the IO dispatcher, sorts them by creation time with the
 * newest first, and submits them on the main thread. Tapping a row opens DetailsActivity with the
 * record id under count_result_id.
 */
package com.lanrania.module_custom.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.fenghuajueli.libbasecoreui.recycler.ViewBindAdapter
import com.fenghuajueli.libbasecoreui.recycler.bindAdapter
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityHistoryLayoutBinding
import com.lanrania.module_custom.databinding.ItemHistoryRecordLayoutBinding
import com.lanrania.module_custom.entity.CountResultEntity
import com.lanrania.module_custom.model.getUnitByModelId
import com.lanrania.module_custom.room.CountResultDb
import com.lanrania.module_custom.utils.BitmapConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/** All count records, newest first; a record opens its details. */
class HistoryActivity : BaseActivity<ActivityHistoryLayoutBinding>() {
    /**
     * Created in initView and used in onResume, so initView has to have run before the first
     * resume.
     */
    private lateinit var recordAdapter: ViewBindAdapter<CountResultEntity, ItemHistoryRecordLayoutBinding>

    override fun createViewBinding(): ActivityHistoryLayoutBinding {
        return ActivityHistoryLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding.ivBack.setOnClickListener {
            finish()
        }
        recordAdapter = binding.rvContent.bindAdapter {
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.ivContent.setImageBitmap(BitmapConvertUtils.convertBase64ToImage(itemData.picBase64))
                // The count is followed by the unit of its model, for example count 25 with unit U
                // shows 25U.
                itemViewHolder.tvNumber.text = "${itemData.count}${getUnitByModelId(itemData.modelId)}"
                // A new formatter is made for each bind, giving minute precision in the device
                // locale.
                itemViewHolder.tvTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(itemData.createTime)
            }
            onItemClick { _, itemData, _ ->
                startActivity(Intent(this@HistoryActivity, DetailsActivity::class.java).putExtra("count_result_id", itemData.id))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a record deleted in its details is gone when the user comes back.
        lifecycleScope.launch(Dispatchers.IO) {
            // The whole table is queried and then sorted in memory, newest first.
            val records = CountResultDb.instance.dao().queryAllList().sortedByDescending { it.createTime }
            // The adapter is touched only on the main thread.
            withContext(Dispatchers.Main) {
                recordAdapter.submitList(records)
            }
        }
    }
}
