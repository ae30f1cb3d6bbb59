package com.briririo.smarthome.data

/**
 * The cloud's answer to a store authorisation check: what the store page should do next (action,
 * e.g. carry out or ask the user) and the url or text that goes with it (info).
 */
class CheckAuthorizeModel {
    var action: String? = null
    var info: String? = null
}
