/*
 * Mutable lock state and lock id, with a toString that prints both fields.
 */
package com.briririo.smarthome.compliveview.data

class LockStatusBean {
    //门锁状态 0-门锁打开 ，1-门锁关闭
    var lockStatus = 0
    var lockPid: String? = null

    override fun toString(): String {
        return "LockStatusBean(lockStatus=$lockStatus, lockPid=$lockPid)"
    }


}
