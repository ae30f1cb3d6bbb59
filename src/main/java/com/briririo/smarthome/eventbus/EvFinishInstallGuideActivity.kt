package com.briririo.smarthome.eventbus

/**
 * 结束wifi配网界面
 */
class EvFinishInstallGuideActivity
