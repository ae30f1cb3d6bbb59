/*
 * Mutable holder of the login answer; all fields are nullable and null until set.
 */
package com.briririo.smarthome.data

/**
 * The global server's answer to a login (api/global/user/login): the session token, the account's
 * details and the servers it uses (svr = user_domain, otaUrl = ota_domain, oauthUrl =
 * store_authorize_domain). LoginActivity copies it into the stored UserInfoResult.
 */
class LoginResult {
    var token: String? = null
    var expire: String? = null
    var nickName: String? = null
    var uid: String? = null
    var tinyuid: String? = null
    var site: String? = null
    var identity: String? = null
    var countryNameEn: String? = null
    var countryNameZh: String? = null
    var phonecode: String? = null
    var macKey: String? = null
    /**
     * One offline key per lock, as OfKeyResult entries; the list may be null rather than empty.
     */
    var oflKeys: ArrayList<OfKeyResult>? = null
    var avata: String? = null
    var bindAccount: String? = null
    var svr: String? = null
    var otaUrl: String? = null
    var oauthUrl: String? = null
    var staticUrl: String? = null
    var storeUrl: String? = null
    /**
     * A nullable Long here, but a plain Long starting at 0 in UserInfoResult, so a copy has to
     * turn null into a number.
     */
    var storeAuth: Long? = null
    var faqUrl: String? = null
}
