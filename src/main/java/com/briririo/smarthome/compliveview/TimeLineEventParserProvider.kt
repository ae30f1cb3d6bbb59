/*
 * Supplies a factory lambda that builds a new TimeLineEventParser on every call.
 */
package com.briririo.smarthome.compliveview

internal val TimeLineEventParserProvider = { TimeLineEventParser() }
