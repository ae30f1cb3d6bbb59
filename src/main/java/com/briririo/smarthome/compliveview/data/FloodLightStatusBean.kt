package com.briririo.smarthome.compliveview.data

/**
 * Read ledStatus only when exist is 1; otherwise its value means nothing.
 */
class FloodLightStatusBean(
    val exist: Byte,//外置补光灯是否存在； 0表示没有外置补光灯，另外200多D1版也没有外置补光灯； 1表示存在外置补光灯
    val ledStatus: Byte//外置补光灯状态；首先需要通过命令获取外置补光灯是否存在，如果存在，就还需要获取补光灯的状态，来决定外置补光灯有没有打开 0表示外置补光灯关闭 1表示外置补光灯打开
)
