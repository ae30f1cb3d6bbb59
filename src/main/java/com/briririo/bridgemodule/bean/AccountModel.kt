/*
 * Mutable account fields, each null until the app fills it in before sending.
 */
package com.briririo.bridgemodule.bean

/**
 * The signed-in account as a web page asks for it (getUserInfo), sent as JSON.
 */
class AccountModel {
    var token: String? = null
    var country: String? = null
    var email: String? = null
    var mobile: String? = null
    var nickname: String? = null
    var lang: String? = null
    var corp: String? = null
}
