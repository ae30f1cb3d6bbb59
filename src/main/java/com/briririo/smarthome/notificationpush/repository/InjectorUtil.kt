/*
 * Wires the push data layer together. The ViewModel factory always receives the shared repository,
 * which is built from the EventCenterNetWorkSource singleton.
 */
package com.briririo.smarthome.notificationpush.repository

import android.content.Context

import com.briririo.smarthome.manager.EventCenterNetWorkSource

object InjectorUtil {
    fun getPushDispenseRepository() : PushDispenseRepository {
        return PushDispenseRepository.getInstance(EventCenterNetWorkSource.instance)
    }

    fun getPushDispenseFactory(context: Context) : PushDispenseFactory {
        return PushDispenseFactory(context, getPushDispenseRepository())
    }
}
