package com.briririo.smarthome.data

import java.io.Serializable

// 向下移动
data class KeypadMoveDownward(
    var subCMD  : String,
    var msgId   : String
) : Serializable
