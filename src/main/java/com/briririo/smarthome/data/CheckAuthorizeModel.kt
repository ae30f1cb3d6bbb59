package com.briririo.smarthome.data

/**
 * The store authorization answer: action tells the store page what to do next ("exec": open
 * info, a URL; "ask": ask the user to consent first).
 */
data class CheckAuthorizeModel(
    var action: String? = null,
    var info: String? = null
)
