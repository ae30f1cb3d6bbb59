package com.briririo.smarthome.comphome.store

/**
 * What the store page posts to the "authorize" bridge handler: the texts of the consent dialog and
 * the parameters to authorize with.
 */
data class AuthorizeDataModel(
    val title: String? = null,
    val subtitle: String? = null,
    val content: MutableList<String>? = null,
    val authorizationParams: AuthorizeParamsModel? = null
)
