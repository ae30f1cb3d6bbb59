package com.briririo.smarthome.eventbus

/**
 * 删除更新提醒
 */
class EvRemoveUpdate
