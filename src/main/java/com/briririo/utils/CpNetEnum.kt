/*
 * The result of CpNetUtil.getNetType. TYPE_OTHER covers any active network that is neither Wi-Fi
 * nor cellular.
 */
package com.briririo.utils

/**
 * The kind of network the phone is on.
 */
enum class CpNetEnum {
    TYPE_NONE,
    TYPE_WIFI,
    TYPE_MOBILE,
    TYPE_OTHER
}
