/*
 * Holds text labels for live-view actions, each made of the word LIVE and an action name. Being
 * const, they can serve as when branches.
 */
package com.briririo.logsystem

object LogBehavior {
    const val LIVE_MORE = "LIVE MORE"
    const val LIVE_UP = "LIVE UP"
    const val LIVE_DOWN = "LIVE DOWN"
    const val LIVE_LEFT = "LIVE LEFT"
    const val LIVE_RIGHT = "LIVE RIGHT"
    const val LIVE_SCREEN = "LIVE SCREEN"
    /**
     * LIVE_TIMELINE has the same value as LIVE_RECORD, so a label compared against either one
     * matches both.
     */
    const val LIVE_TIMELINE = "LIVE RECORD"
    const val LIVE_RECORD = "LIVE RECORD"
    const val LIVE_SNAPSHOT = "LIVE SNAPSHOT"
    const val LIVE_LISTION = "LIVE LISTION"
    const val LIVE_VOICE = "LIVE VOICE"
    const val LIVE_LOCK = "LIVE LOCK"
    const val LIVE_LIGHT = "LIVE LIGHT"
    const val LIVE_SIREN = "LIVE SIREN"
    const val LIVE_RESOLUTION = "LIVE RESOLUTION"
    const val LIVE_MESSAGE = "LIVE MESSAGE"
    const val LIVE_AI = "LIVE AI"
    const val LIVE_AUTO_RESPONE = "LIVE AUTO RESPONE"
    const val LIVE_EVNET = "LIVE EVNET"
    const val LIVE_FACE_ID = "LIVE FACE ID"
    const val LIVE_SPOTLIGHT = "LIVE SPOTLIGHT"
    const val LIVE_HEATH = "LIVE HEATH"
}
