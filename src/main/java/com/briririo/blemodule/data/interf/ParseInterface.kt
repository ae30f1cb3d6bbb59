/*
 * Single entry point that hands one received data string to a parser.
 */
package com.briririo.blemodule.data.interf

interface ParseInterface {
    fun parse(data: String)
}
