/*
 * Holds one mutable familyId, which is null until a sender assigns it.
 */
package com.briririo.smarthome.eventbus

class EvFamilyChange {
    var familyId: String? = null
}
