/*
 * Returns the activity's ViewModelStore each time it is invoked, with no caching in this class.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore?> {
    override operator fun invoke(): ViewModelStore? {
        return activity.getViewModelStore()
    }
}
