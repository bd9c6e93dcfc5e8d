/*
 * Returns the activity's default ViewModelProvider factory, read from the activity each time the
 * function is invoked.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory?> {
    override operator fun invoke(): ViewModelProvider.Factory? {
        return activity.getDefaultViewModelProviderFactory()
    }
}
