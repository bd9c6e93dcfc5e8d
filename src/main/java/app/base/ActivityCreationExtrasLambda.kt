/*
 * Function object that returns the activity's default view-model creation extras on every call.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(private val activity: ComponentActivity) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras

}
