/*
 * Immutable value of eleven fields: nine strings, exp as a Long and publicRead as an Int. As a
 * data class, equality compares every field.
 */
package com.briririo.smarthome.data.aws

data class AWSTempAuth(val tp: String,
                       val rgn: String,
                       val bkt: String,
                       val path: String,
                       val s3id: String,
                       val bktHost: String,
                       val ak: String,
                       val sk: String,
                       val st: String,
                       val exp: Long,
                       val publicRead: Int)
