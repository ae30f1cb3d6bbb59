/*
 * ARouter provider with generic vararg hooks to start, stop and configure a service.
 */
package com.briririo.smarthome.base.listener

import com.alibaba.android.arouter.facade.template.IProvider

interface RouterService : IProvider {
    fun <T> startService(vararg args: T)
    fun <T> stopService(vararg args: T)
    fun <T> set(vararg args: T)
}
