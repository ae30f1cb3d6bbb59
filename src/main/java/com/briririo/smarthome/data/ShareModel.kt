/*
 * Holds the data of a sharing invitation: its type, the device name, the owner name and the invite
 * id. It is Serializable so it can be passed as a whole.
 */
package com.briririo.smarthome.data

import java.io.Serializable

/**
 * -------------------------------------------
 *分享相关数据
 * -------------------------------------------
 */
class ShareModel(
    //邀请类型
    var type: Int,

    //设备名字
    var deviceName: String?,

    //所有者名字
    var owner: String,

    //邀请id，即邀请r码
    var inviteId: String
) : Serializable {

    /**
     * Only deviceName is nullable. If it is null, string concatenation prints it as
     * deviceName='null'.
     */
    override fun toString(): String {
        return "ShareModel{" +
                "type=" + type +
                ", deviceName='" + deviceName + '\'' +
                ", owner='" + owner + '\'' +
                ", inviteId='" + inviteId + '\'' +
                '}'
    }
}
