package com.briririo.smarthome.data

/**
 * The cloud's answer to a login: the session (token and its expiry), the user's profile and
 * country, the lock keys, and the servers this account is served from (svr for the user domain,
 * otaUrl, oauthUrl, staticUrl, the store's url and authorisation).
 */
class LoginResult {
    var token: String? = null
    var expire: String? = null
    var uid: String? = null
    var tinyuid: String? = null
    var nickName: String? = null
    var avata: String? = null
    var bindAccount: String? = null
    var site: String? = null
    var identity: String? = null
    var countryNameEn: String? = null
    var countryNameZh: String? = null
    var phonecode: String? = null
    var macKey: String? = null
    var oflKeys: ArrayList<OfKeyResult>? = null
    var svr: String? = null
    var otaUrl: String? = null
    var oauthUrl: String? = null
    var staticUrl: String? = null
    var storeUrl: String? = null
    var storeAuth: Long? = null
    var faqUrl: String? = null
}
