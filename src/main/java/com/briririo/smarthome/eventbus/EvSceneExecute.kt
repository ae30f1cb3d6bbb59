/*
 * Holds one mutable status, starting at -1 until a sender assigns it.
 */
package com.briririo.smarthome.eventbus

/**
 * 情景执行状态
 */
class EvSceneExecute {
    var status = -1
}
