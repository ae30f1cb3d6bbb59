package com.briririo.smarthome.data

import java.io.Serializable

/**
 * 按键事件模型
 */
data class ButtonEventModel(

    // 事件，如 single 单击，double 双击，long 长按，triple 三击
    // 'single.1','doubel.1','long.1', （一键 1 路 支持单击、双击、长按)
    // 'single.2','doubel.2','long.2', （一键 2 路 支持单击、双击、长按)
    // 'single.3','doubel.3','long.3', （一键 3 路 支持单击、双击、长按)
    var value: String,

    // delay 大于 0时有效，表示从上一次按键上送时，按键的延迟时间
    var delay: Int
) : Serializable
