/*
 * ViewModel factory that hands a Context and the repository to PushDispenseViewModel.
 */
package com.briririo.smarthome.notificationpush.repository

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.notificationpush.PushDispenseViewModel

class PushDispenseFactory(
    private val context: Context,
    private val repository: PushDispenseRepository
) : ViewModelProvider.NewInstanceFactory()  {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted, so every request yields a PushDispenseViewModel.
        return PushDispenseViewModel(context, repository) as T
    }
}
