@file:JvmName("BaseDeviceSettingFragmentKt")

package com.briririo.smarthome.base

/**
 * 是否在首页展示标识。
 * 展示值
 */
const val SHOW_HOMEPAGE_FLAG = 1

/**
 * 是否在首页展示标识。
 * 不展示值
 */
const val NOT_HOMEPAGE_FLAG = 0
