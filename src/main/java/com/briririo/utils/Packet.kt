/*
 * Reads and writes 16- and 32-bit integers in little-endian byte order, the low byte first.
 */
package com.briririo.utils

/**
 * Little-endian conversions between the device's binary fields and Java numbers.
 */
object Packet {

    @JvmStatic
    fun byteArrayToInt_Little(bytes: ByteArray): Int {
        return byteArrayToInt_Little(bytes, 0)
    }

    @JvmStatic
    fun byteArrayToInt_Little(bytes: ByteArray, from: Int): Int {
        var value = 0
        // Each byte is masked to 0..255 before shifting, so 78 56 34 12 gives 0x12345678. Fewer
        // than 4 bytes after from fill only the low bytes, and a from past the end gives 0.
        for (i in 0 until minOf(4, bytes.size - from)) value = value or ((bytes[from + i].toInt() and 0xFF) shl (8 * i))
        return value
    }

    @JvmStatic
    fun byteArrayToShort_Little(bytes: ByteArray): Short {
        return byteArrayToShort_Little(bytes, 0)
    }

    @JvmStatic
    fun byteArrayToShort_Little(bytes: ByteArray, from: Int): Short {
        // Needs two bytes at from; a shorter array throws ArrayIndexOutOfBoundsException.
        return ((bytes[from].toInt() and 0xFF) or ((bytes[from + 1].toInt() and 0xFF) shl 8)).toShort()
    }

    @JvmStatic
    fun intToByteArray_Little(value: Int): ByteArray {
        // E.g. 0x12345678 gives 78 56 34 12. toByte keeps only the low 8 bits of each shifted
        // value.
        return byteArrayOf(
            value.toByte(),
            (value ushr 8).toByte(),
            (value ushr 16).toByte(),
            (value ushr 24).toByte()
        )
    }

    @JvmStatic
    fun shortToByteArray_Little(value: Short): ByteArray {
        val v = value.toInt()
        return byteArrayOf(v.toByte(), (v ushr 8).toByte())
    }
}
