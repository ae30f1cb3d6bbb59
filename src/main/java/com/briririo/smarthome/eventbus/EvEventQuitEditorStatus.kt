package com.briririo.smarthome.eventbus

//退出编辑模式
class EvEventQuitEditorStatus
