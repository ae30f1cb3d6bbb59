package com.briririo.smarthome.eventbus

//进入编辑模式
class EvEventEditorStatus
