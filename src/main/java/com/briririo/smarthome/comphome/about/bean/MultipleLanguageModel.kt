/*
 * Mutable record of one language entry plus whether it is currently selected.
 */
package com.briririo.smarthome.comphome.about.bean

data class MultipleLanguageModel(
    var languageType: String,
    var language: String,
    var languageTranslate: String,
    var isSelect: Boolean
)
