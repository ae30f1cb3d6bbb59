package com.briririo.smarthome.eventbus

//触发条件翻译列表
class EvEventConditionTranslate
