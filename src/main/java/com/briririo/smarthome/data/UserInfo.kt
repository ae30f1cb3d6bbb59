/*
 * Holds a user's profile as mutable, non-null strings, and implements Serializable so Java
 * serialization can write the whole object.
 */
package com.briririo.smarthome.data

import java.io.Serializable

/**
 * As a data class, equals and copy() cover all seven fields, so two profiles are equal only if
 * every string matches.
 */
data class UserInfo(var email: String,                  //邮箱
                    var mobile: String,                 //手机号码
                    var nickName: String,               //用户昵称
                    var avatar: String,                 //用户头像
                    var registerTime: String,           //注册时间
                    var bindAccount: String,            //绑定帐号
                    var countryName: String             //国家名称
                    ) : Serializable
