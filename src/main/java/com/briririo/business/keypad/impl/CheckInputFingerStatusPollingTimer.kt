/*
 * Supplies a factory that builds a new RxTimerUtil each time it is invoked.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.common.RxTimerUtil

internal val CheckInputFingerStatusPollingTimer: () -> RxTimerUtil = { RxTimerUtil() }
