package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Behaves like ActivityCreationExtrasLambda; the extras are read when invoked.
 */
class ActivityCreationExtrasLambda2(private val activity: ComponentActivity) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras

}
