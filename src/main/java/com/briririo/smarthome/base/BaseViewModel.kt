/*
 * Gives view models one way to run suspend work in viewModelScope while publishing loading and
 * network-error flags as LiveData. launchNet brackets the block with loading true and false,
 * launchNet2 never turns loading on, and both catch every error after flagging an unknown host.
 */
package com.briririo.smarthome.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() ,CoroutineScope by MainScope(){

    val isLoadingProgress = MutableLiveData<Boolean>()
    val isNetworkError = MutableLiveData<Boolean>()
    val updateNetworkDataErrorMD = MutableLiveData<String>()

    /**
     * Renamed on the JVM because the property's own getter is already named isLoadingProgress, so
     * this function would otherwise clash with it.
     */
    @JvmName("loadingProgress")
    fun isLoadingProgress(): MutableLiveData<Boolean> = isLoadingProgress

    @JvmName("networkError")
    fun isNetworkError(): MutableLiveData<Boolean> = isNetworkError

    fun launchNet(
        error: (suspend (e: Throwable) -> Unit)? = null,
        block: suspend () -> Unit
    ) {
        // Posted before the launch so the flag is already true when the coroutine starts.
        isLoadingProgress.postValue(true)
        viewModelScope.launch {
            try {
                block()
                isLoadingProgress.postValue(false)
            } catch (e: Throwable) {
                isLoadingProgress.postValue(false)
                // Only an unresolved host counts as a network error; other failures reach just the
                // optional callback.
                if (e is UnknownHostException) {
                    isNetworkError.postValue(true)
                }
                error?.let { it(e) }
            }
        }
    }

    fun launchNet2(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                isLoadingProgress.postValue(false)
                if (e is UnknownHostException) {
                    isNetworkError.postValue(true)
                }
            }
        }
    }
}
