/*
 * Only two nullable strings, both null until set; nothing here checks action for its expected
 * values.
 */
package com.briririo.smarthome.data

/**
 * The store authorisation answer (connect/oauth2 endpoints): what the store page asks the app to do
 * ("exec": load [info], "ask": ask the user first) and the data for it.
 */
class CheckAuthorizeModel {
    var action: String? = null
    var info: String? = null
}
