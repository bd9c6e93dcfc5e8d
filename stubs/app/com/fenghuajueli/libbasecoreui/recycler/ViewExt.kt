// Replacement for the view helpers of com.fenghuajueli.libbasecoreui (not served by the registry).
package com.fenghuajueli.libbasecoreui.recycler

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
