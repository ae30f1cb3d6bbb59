package com.briririo.smarthome.comphome.store

/**
 * The OAuth parameters the store page hands over with its "authorize" call, sent on unchanged to
 * the store authorize endpoints.
 */
data class AuthorizeParamsModel(
    var appid: String = "",
    var redirect_uri: String = "",
    var response_type: String = "",
    var scope: String = "",
    var state: String = "",
    var uuid: String = ""
)
