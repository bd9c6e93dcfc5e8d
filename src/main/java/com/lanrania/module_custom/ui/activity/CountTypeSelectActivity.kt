/*
 * Shows the count type picker as a full screen. It reuses bindCountTypes on its own layout and
 * sends the chosen model as JSON to TakePictureActivity; the back image finishes the activity.
 */
package com.lanrania.module_custom.ui.activity

import com.blankj.utilcode.util.GsonUtils
import com.fenghuajueli.libbasecoreui.utils.MyStatusBarUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_custom.databinding.ActivityCountTypeSelectLayoutBinding
import com.lanrania.module_custom.dialog.bindCountTypes

/** The choice of what to count: a category, then one of its models, which opens the camera for it. */
class CountTypeSelectActivity : BaseActivity<ActivityCountTypeSelectLayoutBinding>() {

    override fun createViewBinding(): ActivityCountTypeSelectLayoutBinding {
        return ActivityCountTypeSelectLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding.ivBack.setOnClickListener {
            finish()
        }
        bindCountTypes(binding.rvTitle, binding.rvContent) {
            // The model goes over as Gson JSON text, and this activity stays open beneath the
            // camera screen.
            TakePictureActivity.start(this, GsonUtils.toJson(it))
        }
    }
}
