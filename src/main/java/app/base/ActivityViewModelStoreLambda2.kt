package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Behaves like ActivityViewModelStoreLambda; the store is read when invoked.
 */
class ActivityViewModelStoreLambda2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
