/*
 * Wraps PtCountResultView.setPoints as a Kotlin function so an observer can hand it each new
 * points list.
 */
package app.base

import cn.seldenix.open.count.weight.PtCountResultView

class PointsSetterReference(private val view: PtCountResultView) : Function1<ArrayList<*>, Unit> {

    override operator fun invoke(value: ArrayList<*>) {
        view.setPoints(value)
    }

}
