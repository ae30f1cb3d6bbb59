package com.briririo.smarthome.eventbus

/**
 * 重连成功需要重新订阅
 */
class EvWsRefurbishSub
