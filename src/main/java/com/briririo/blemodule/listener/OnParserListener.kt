/*
 * Single callback that returns a parse outcome as a code plus an optional value.
 */
package com.briririo.blemodule.listener

interface OnParserListener {
    fun onParseResp(code: Int, value: Any?)
}
