/*
 * Holds a nullable loading text in LiveData; postValue lets any thread set it, and null means hide
 * the dialog.
 */
package com.lanrania.lib_base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model that can ask its screen for a loading dialog, from any thread. */
open class BaseViewModel : ViewModel() {

    /** The loading text to show, or null when no loading dialog is wanted. */
    val loadingText = MutableLiveData<String?>()

    /**
     * postValue reaches observers later on the main thread; quick repeated posts may arrive only
     * as the last value.
     */
    fun showLoading(text: String) = loadingText.postValue(text)

    fun hideLoading() = loadingText.postValue(null)
}
