/*
 * Sets the view to INVISIBLE, so it still takes up its measured space.
 */
package com.lanrania.lib_base.ext

import android.view.View

/** Hides the view but keeps its place in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
