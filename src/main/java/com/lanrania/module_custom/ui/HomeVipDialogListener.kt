/*
 * Opens the VIP screen from the host fragment's activity when a pay dialog is confirmed.
 */
package com.lanrania.module_custom.ui

import com.lanrania.lib_base.dialog.PayDialog
import com.rz.lib_user.ui.vip.VipActivity

class HomeVipDialogListener(private val fragment: HomeFragment) : PayDialog.DialogListener {

    override fun confirm() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        VipActivity.start(fragment.requireActivity())
    }
}
