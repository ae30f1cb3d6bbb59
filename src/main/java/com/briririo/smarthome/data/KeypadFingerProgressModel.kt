package com.briririo.smarthome.data

import java.io.Serializable

/**
 * 指纹录入进度
 */
data class KeypadFingerProgressModel(
    var fbId : Int,
    var progress: Int,
    var enterStatus: Int
) : Serializable
