/*
 * Wraps one required, non-null queryDate string, which can be reassigned after construction.
 */
package com.briririo.smarthome.eventbus

class EvHomeEventFilterDate(var queryDate: String)
