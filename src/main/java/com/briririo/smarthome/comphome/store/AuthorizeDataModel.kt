package com.briririo.smarthome.comphome.store

/**
 * What the store page posts to the "authorize" bridge handler: the texts of the consent dialog and
 * the parameters to authorize with.
 */
data class AuthorizeDataModel(
    var title: String? = null,
    var subtitle: String? = null,
    var content: String? = null,
    var authorizationParams: AuthorizeParamsModel? = null
)
