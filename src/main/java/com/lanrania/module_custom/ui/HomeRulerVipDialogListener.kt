/*
 * When a pay dialog is confirmed, opens the VIP screen from the activity of the given home
 * fragment.
 */
package com.lanrania.module_custom.ui

import com.lanrania.lib_base.dialog.PayDialog
import com.rz.lib_user.ui.vip.VipActivity

class HomeRulerVipDialogListener(private val fragment: HomeFragment) : PayDialog.DialogListener {

    override fun confirm() {
        // Resolves the activity at confirm time; throws if the fragment is detached.
        VipActivity.start(fragment.requireActivity())
    }
}
