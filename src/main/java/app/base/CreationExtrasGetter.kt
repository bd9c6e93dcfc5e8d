/*
 * Returns the activity's default view-model creation extras, asking the activity anew on each
 * invocation rather than caching them.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val activity: ComponentActivity) : Function0<CreationExtras?> {
    override operator fun invoke(): CreationExtras? {
        return activity.getDefaultViewModelCreationExtras()
    }
}
