/*
 * Holds one mutable enableVisible flag, which starts false until a sender sets it.
 */
package com.briririo.smarthome.eventbus

class EvHomeEventEditorVisibility {
    var enableVisible = false
}
