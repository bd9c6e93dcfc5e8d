/*
 * Adapts an Observer of nullable IRect values to MainBodyRectObserver, forwarding each value, null
 * included, unchanged.
 */
package app.base

import androidx.lifecycle.Observer
import cn.seldenix.open.count.model.IRect

class RectObserver(private val function: MainBodyRectObserver) : Observer<IRect?> {
    override fun onChanged(value: IRect?) {
        function.invoke(value)
    }
}
