/*
 * Home screen with two gated entry tiles, a grid of camera functions and a list of saved count
 * results. initView sets up the click handlers and builds both adapters. onResume reloads the
 * saved results each time the fragment is shown again, so records added on other screens appear in
 * the list. The two tiles open their screens directly only when checkFreeUse(1) is true,
 * checkShowUser() is false or checkVip() is true; otherwise a PayDialog opens instead. Records are
 * read on the IO dispatcher and handed to the adapter on the main thread.
 */
package com.lanrania.module_custom.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenghuajueli.libbasecoreui.recycler.ViewBindAdapter
import com.fenghuajueli.libbasecoreui.recycler.bindAdapter
import com.fenghuajueli.libbasecoreui.recycler.hide
import com.fenghuajueli.libbasecoreui.recycler.show
import com.lanrania.lib_base.adapter.GridSpacingItemDecoration
import com.lanrania.lib_base.dialog.PayDialog
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import com.lanrania.lib_base.viewmodel.BaseViewModel
import com.lanrania.module_custom.databinding.FragmentHomeLayoutBinding
import com.lanrania.module_custom.databinding.ItemFuncLayoutBinding
import com.lanrania.module_custom.databinding.ItemHistoryRecordLayoutBinding
import com.lanrania.module_custom.entity.CountResultEntity
import com.lanrania.module_custom.model.homeList
import com.lanrania.module_custom.room.CountResultDb
import com.lanrania.module_custom.ui.activity.CountTypeSelectActivity
import com.lanrania.module_custom.ui.activity.DetailsActivity
import com.lanrania.module_custom.ui.activity.HistoryActivity
import com.lanrania.permission.AllowPermissionUseCase
import com.rz.lib_user.UserConfigUtils
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.ixdavex.privacyfriendlycameraruler.cameraruler.CameraActivity
import java.text.SimpleDateFormat
import java.util.Locale

class HomeFragment : MVVMBaseFragment<BaseViewModel, FragmentHomeLayoutBinding>() {
    private lateinit var funcAdapter: ViewBindAdapter<String, ItemFuncLayoutBinding>
    /**
     * Assigned in initContentAdapter and used by handlerCountResult on every resume to replace the
     * shown records.
     */
    lateinit var contentAdapter: ViewBindAdapter<CountResultEntity, ItemHistoryRecordLayoutBinding>

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun createViewBinding(): FragmentHomeLayoutBinding {
        return FragmentHomeLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.apply {
            // The VIP entry is hidden under the same two conditions that let the tiles below skip
            // the pay dialog: checkShowUser() false or checkVip() true.
            if (!UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                ivGoVip.invisible()
            }
            ivGoVip.setOnClickListener {
                VipActivity.start(requireActivity())
            }
            iv1.setOnClickListener {
                // Any one of the three conditions opens the screen directly, so a non-VIP user for
                // whom checkFreeUse(1) returns true still gets in without the dialog.
                var flag = UserConfigUtils.checkFreeUse(1)
                if (flag||!UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()){
                    startActivity(Intent(requireContext(), CountTypeSelectActivity::class.java))
                }else{
                    // The listener receives this fragment, and the dialog is shown with an empty
                    // tag on the child fragment manager.
                    PayDialog().setDialogListener(HomeVipDialogListener(this@HomeFragment)).show(childFragmentManager,"")
                }

            }
            iv2.setOnClickListener {
                var flag = UserConfigUtils.checkFreeUse(1)
                // Same gate as iv1, but this tile opens CameraActivity and passes
                // HomeRulerVipDialogListener instead of HomeVipDialogListener to the dialog.
                if (flag||!UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()){
                    startActivity(Intent(requireContext(), CameraActivity::class.java))
                }else{
                    PayDialog().setDialogListener(HomeRulerVipDialogListener(this@HomeFragment)).show(childFragmentManager,"")
                }
            }
            tvCatAll.setOnClickListener {
                startActivity(Intent(requireContext(), HistoryActivity::class.java))
            }
        }
        initFuncAdapter(binding)
        initContentAdapter(binding)
    }

    private fun initFuncAdapter(binding: FragmentHomeLayoutBinding) {
        // The decoration is given 4 columns to match the GridLayoutManager span count below, so
        // the two values must change together.
        binding.rvFun.addItemDecoration(GridSpacingItemDecoration(4, 15, false))
        funcAdapter = binding.rvFun.bindAdapter {
            layoutManger = GridLayoutManager(requireContext(), 4)
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.tvFunc.text = itemData
            }
            onItemClick { _, itemData, _ ->
                // the functions work on the camera, so ask for its permission first
                AllowPermissionUseCase.useCamera(requireActivity()) {
                    startActivity(
                        Intent(requireContext(), CameraActivity::class.java)
                            .putExtra("func_type", itemData)
                    )
                }
            }
        }
        // Each string in homeList becomes one tile; the same string is shown as the label and sent
        // as the func_type extra.
        funcAdapter.submitList(homeList)
    }

    private fun initContentAdapter(binding: FragmentHomeLayoutBinding) {
        contentAdapter = binding.rvContent.bindAdapter {
            layoutManger = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            // The pattern gives minute precision in the device's default locale, and a new
            // formatter is created on each bind.
            onBindView { itemViewHolder, itemData, _ ->
                itemViewHolder.tvTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(itemData.createTime)
            }
            onItemClick { _, itemData, _ ->
                Intent(
                    requireContext(), DetailsActivity::class.java
                ).apply {
                    // Only the record id travels in the intent under count_result_id, not the
                    // whole entity.
                    putExtra("count_result_id", itemData.id)
                }.run {
                    startActivity(this)
                }
            }
        }
    }

    override fun initData() {

    }

    private fun handlerCountResult(){
        lifecycleScope.launch(Dispatchers.IO) {
            val queryAllList = CountResultDb.instance.dao().queryAllList()
            // Sorted newest first by createTime, so a record created later appears above an
            // earlier one.
            val sortedList = queryAllList.sortedByDescending { it.createTime }
            // The query ran on IO, so the view and adapter updates switch back to the main
            // dispatcher.
            withContext(Dispatchers.Main){
                // The empty-state label shows only when the query returns no rows; checking the
                // unsorted list gives the same answer because sorting keeps the size.
                if (queryAllList.isNotEmpty()){
                    binding.tvNoData.hide()
                }else{
                    binding.tvNoData.show()
                }
                contentAdapter.submitList(sortedList)
                contentAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initData refreshes the list every time the user returns,
        // for example from DetailsActivity or HistoryActivity.
        handlerCountResult()
    }

}
