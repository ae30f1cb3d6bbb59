/*
 * Holds the sign-up fields gathered across steps so they can be serialized into navigation
 * arguments; toString prints all six fields.
 */
package com.briririo.smarthome.compusercenter.signup.model

import java.io.Serializable

/**
 * setup bean
 * 用于设置密码时，保存之前的信息
 */

data class SetUpBean (
    var account: String = "",
    var passwd: String?="",
    var rePasswd: String?="",
    var nickName: String?="",
    var identity: String = "",
    var authcode: String? = ""
) : Serializable {
    override fun toString(): String {
        return "SetUpBean(account='$account', passwd='$passwd', rePasswd='$rePasswd', nickName='$nickName', identity='$identity', authcode='$authcode')"
    }
}
