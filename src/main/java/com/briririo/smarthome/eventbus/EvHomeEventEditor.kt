/*
 * Holds one mutable enableEditor flag, which starts false until a sender sets it.
 */
package com.briririo.smarthome.eventbus

class EvHomeEventEditor {
    var enableEditor = false
}
