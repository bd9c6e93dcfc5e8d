/*
 * Implements CountListener by writing each reported count, as decimal text, into the result
 * activity's count view.
 */
package app.base

import app.callback.CountListener
import cn.seldenix.open.count.activity.PtCountResultActivity

class CountTextUpdater(private val activity: PtCountResultActivity) : CountListener {
    override fun showCount(count: Int) {
        activity.binding.count.text = count.toString()
    }
}
