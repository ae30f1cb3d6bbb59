/*
 * Holds a nullable map from Int keys to EventLabelBean lists as one Serializable object.
 */
package com.briririo.smarthome.event

import com.briririo.smarthome.data.event.EventLabelBean

import java.io.Serializable

class SerializableHashMap(val map: Map<Int, List<EventLabelBean>>?) : Serializable
