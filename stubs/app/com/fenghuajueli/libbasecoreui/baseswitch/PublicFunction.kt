// Stand-in for the purchase gate of com.fenghuajueli.libbasecoreui (not served by the registry):
// nothing can be bought here, so paid functions stay locked; only a test's own call unlocks them.
package com.fenghuajueli.libbasecoreui.baseswitch

import androidx.annotation.VisibleForTesting
import com.blankj.utilcode.util.ToastUtils

object PublicFunction {

    private var paid = false

    /** Whether the paid function at [position] may be used; a locked one says so when [showTip] is set. */
    @JvmStatic
    fun checkCanUsedByPosition(position: Int, showTip: Boolean): Boolean {
        if (!paid && showTip) ToastUtils.showShort("该功能需开通会员后使用")
        return paid
    }

    @VisibleForTesting
    fun setPaidForTest(value: Boolean) {
        paid = value
    }
}
