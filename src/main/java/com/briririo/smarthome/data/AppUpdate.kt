/*
 * Mutable holder for the app's own update answer, nested as data.productmodel. Every field starts
 * null except forceFlag, which starts at 0 rather than the forced value 1.
 */
package com.briririo.smarthome.data

/**
 * Answer of the OTA server's newest-version lookup for the app itself (ota_domain): code, msg and
 * the newest package in data.productmodel.
 */
class AppUpdate {
    /** Whether a newer version is published (the OTA answer). */
    var success: Boolean? = null
    var code: String? = null
    var msg: String? = null
    var data: Data? = null

    class Data {
        var productmodel: ProductModel? = null
    }

    class ProductModel {
        var version: String? = null
        var url: String? = null
        var checksum: String? = null
        var description: String? = null
        /** 1: the update is forced. */
        var forceFlag: Int = 0
    }
}
