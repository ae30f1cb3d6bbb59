package com.briririo.smarthome.eventbus

/**
 *  轮询间隔
 */
class EvInterval(var interval: Int = 0)
