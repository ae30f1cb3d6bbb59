package com.briririo.smarthome.data

/**
 * Description: 随机数实体类
 */
class RemoteRandomModel(var rnd: String? = null)
