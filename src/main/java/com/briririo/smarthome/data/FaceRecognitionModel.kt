/*
 * Holds one face record as a Serializable object: faceName is required at construction, while oid,
 * image URL, creator and times stay null until set. toString wraps each value in single quotes, so
 * unset fields print as 'null'.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class FaceRecognitionModel(var faceName: String) : Serializable {
    var oid: String? = null
    var faceImgUrl: String? = null
    var createUser: String? = null
    var createTime: String? = null
    var modifyTime: String? = null

    override fun toString(): String {
        return "FaceRecognitionModel{" +
                "oid='" + oid + '\''.toString() +
                ", faceName='" + faceName + '\''.toString() +
                ", faceImgUrl='" + faceImgUrl + '\''.toString() +
                ", createUser='" + createUser + '\''.toString() +
                ", createTime='" + createTime + '\''.toString() +
                ", modifyTime='" + modifyTime + '\''.toString() +
                '}'.toString()
    }
}
