/*
 * Adapts a lifecycle Observer to PointsSetterReference, passing each emitted list straight to the
 * view's points setter.
 */
package app.base

import androidx.lifecycle.Observer

class PointsObserver constructor(private val function: PointsSetterReference) : Observer<ArrayList<*>> {
    override fun onChanged(value: ArrayList<*>) {
        function.invoke(value)
    }
}
