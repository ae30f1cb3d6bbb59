package com.briririo.smarthome.eventbus

import com.briririo.smarthome.data.event.EventLabelBean

//事件条件更新
class EvEventConditionUpdate(
    val map: Map<Int, List<EventLabelBean>>
)
