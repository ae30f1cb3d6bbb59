/*
 * Groups switch settings with a lock pid, a doorbell pid and a mac as nullable strings, all null
 * until assigned and never parsed here. toString quotes each value, so unset ones print as 'null'.
 */
package com.briririo.smarthome.data

class FingerPrintScopeOfUseModel {
    var lockSwitch: String? = null //门锁关联开关
    var lockDevicePid: String? = null //门锁pid
    var doorbellPid: String? = null   //门铃pid
    /**
     * Switch values are strings, so callers compare text rather than booleans.
     */
    var undefendedSwitch: String? = null  //未布防开关
    var mac: String? = null   //门铃mac地址
    var defendedSwitch: String? = null //布防开关

    override fun toString(): String {
        return "FingerSettingSwitchStatusModel{" +
                "lockSwitch='" + lockSwitch + '\''.toString() +
                ", lockDevicePid='" + lockDevicePid + '\''.toString() +
                ", doorbellPid='" + doorbellPid + '\''.toString() +
                ", undefendedSwitch='" + undefendedSwitch + '\''.toString() +
                ", mac='" + mac + '\''.toString() +
                ", defendedSwitch='" + defendedSwitch + '\''.toString() +
                '}'.toString()
    }
}
