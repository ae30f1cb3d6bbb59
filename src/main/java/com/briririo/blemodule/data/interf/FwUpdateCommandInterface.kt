/*
 * Builds the command strings used in a firmware update: one to start it with model, version and
 * size, and replies that carry file information or a chunk of file data for a given address and
 * package number.
 */
package com.briririo.blemodule.data.interf

interface FwUpdateCommandInterface {
    fun getStartFwUpdateCommand(modelCode: String?, version: String?, size: Long): String

    fun getUpdateFileInfoRespCommand(
        result: Int, modelCode: String?, version: String?, size: Long,
        checksum: Long
    ): String

    fun getUpdateFileDataRespCommand(posAddress: Long, packageNum: Int, data: String?): String
}
