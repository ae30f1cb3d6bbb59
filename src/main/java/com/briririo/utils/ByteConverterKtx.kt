/*
 * Extension functions convert between byte arrays and signed or unsigned 16- and 32-bit integers
 * in either byte order. Readers use the leading bytes of the array: signed ones read through
 * ByteBuffer, and unsigned ones go through a zero-padded wider buffer. Writers shift and truncate
 * to build a new array, most significant byte first for big-endian and least significant first for
 * little-endian. No length is checked, so an array shorter than the width throws.
 */
package com.briririo.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.experimental.and

/**
 * @param byteOrder 字节顺序
 */
fun ByteArray.toShort(byteOrder: ByteOrder): Short {
    return  if (byteOrder == ByteOrder.BIG_ENDIAN)
        ByteBuffer.wrap(this).short
    else{
        // Reads the first two bytes little-endian and leaves the caller's array as it is.
        ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).short
    }
}

/**
 * Puts the two bytes at the low end of a zeroed 4-byte big-endian buffer, so the Int is never
 * negative before it is truncated; e.g. big-endian [0xFF, 0x01] gives 00 00 FF 01, which is 65281.
 */
fun ByteArray.toUShort(byteOrder: ByteOrder): UShort {
    val temp = ByteArray(4);
    return  if (byteOrder == ByteOrder.BIG_ENDIAN){
        temp[3] = this[1]
        temp[2] = this[0]
        ByteBuffer.wrap(temp).int.toShort().toUShort()
    }
    else{
        temp[3] = this[0]
        temp[2] = this[1]
        ByteBuffer.wrap(temp).int.toShort().toUShort()
    }
}

/**
 * @param byteOrder 字节顺序
 */
fun ByteArray.toInt(byteOrder: ByteOrder): Int {
    return  if (byteOrder == ByteOrder.BIG_ENDIAN)
        ByteBuffer.wrap(this).int
    else{
        // Reads the first four bytes little-endian and leaves the caller's array as it is.
        ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).int
    }
}

/**
 * Same approach with an 8-byte buffer, so the top bit does not become a sign; e.g. big-endian
 * [0x80, 0, 0, 1] reads as 2147483649u.
 */
fun ByteArray.toUInt(byteOrder: ByteOrder): UInt {
    val temp = ByteArray(8);
    return if (byteOrder == ByteOrder.BIG_ENDIAN){
        temp[4] = this[0]
        temp[5] = this[1]
        temp[6] = this[2]
        temp[7] = this[3]
        ByteBuffer.wrap(temp).long.toInt().toUInt()
    }
    else
    {
        temp[7] = this[0]
        temp[6] = this[1]
        temp[5] = this[2]
        temp[4] = this[3]
        ByteBuffer.wrap(temp).long.toInt().toUInt()
    }
}

/**
 * Only the first byte is used, and an empty array throws.
 */
fun ByteArray.toUByte(): UByte {
   return this[0].toUByte()
}

/**
 * Reinterprets the bits as signed, e.g. 200u gives -56.
 */
val UByte.byte: Byte
    get() = (this.toShort() and 0xFF).toShort().toByte()

/*---------------------大端模式---------------------*/
fun Int.getBytesBigEndian() = byteArrayOf(
    (this ushr 24).toByte(),
    (this ushr 16).toByte(),
    (this ushr  8).toByte(),
    (this ushr  0).toByte()
)

/**
 * toInt sign-extends, but toByte keeps only the low 8 bits, so (-2).toShort() gives [0xFF, 0xFE].
 */
fun Short.getBytesBigEndian() = byteArrayOf(
    (this.toInt() ushr 8).toByte(),
    (this.toInt() ushr 0).toByte()
)

/**
 * Widening to Long and masking shifts the unsigned value, so 0x12345678u gives [0x12, 0x34, 0x56,
 * 0x78].
 */
fun UInt.getBytesBigEndian():ByteArray{
    val int = this;
    val temp = ByteArray(4)
    temp[0] = (int.toLong() and 0xffffffff ushr 24).toByte()
    temp[1] = (int.toLong() and 0xffffffff ushr 16).toByte()
    temp[2] = (int.toLong() and 0xffffffff ushr 8).toByte()
    temp[3] = (int.toLong() and 0xffffffff ushr 0).toByte()
    return temp;
}

/**
 * 0xABCDu gives [0xAB, 0xCD].
 */
fun UShort.getBytesBigEndian():ByteArray{
    val temp = ByteArray(2)
    val short = this
    temp[0] = (short.toInt() and 0xffff ushr 8).toByte()
    temp[1] = (short.toInt() and 0xffff ushr 0).toByte()
    return temp
}
/*---------------------大端模式---------------------*/
/*---------------------小端模式---------------------*/
fun Int.getBytesLittleEndian() = byteArrayOf(
    (this ushr  0).toByte(),
    (this ushr  8).toByte(),
    (this ushr 16).toByte(),
    (this ushr 24).toByte()
)

/**
 * 0x0102 gives [0x02, 0x01].
 */
fun Short.getBytesLittleEndian() = byteArrayOf(
    (toInt() ushr  0).toByte(),
    (toInt() ushr  8).toByte(),
)

/**
 * 0x12345678u gives [0x78, 0x56, 0x34, 0x12].
 */
fun UInt.getBytesLittleEndian():ByteArray{
    val int = this;
    val temp = ByteArray(4)
    temp[0] = (int.toLong() and 0xffffffff ushr 0).toByte()
    temp[1] = (int.toLong() and 0xffffffff ushr 8).toByte()
    temp[2] = (int.toLong() and 0xffffffff ushr 16).toByte()
    temp[3] = (int.toLong() and 0xffffffff ushr 24).toByte()
    return temp;
}

fun UShort.getBytesLittleEndian():ByteArray{
    val temp = ByteArray(2)
    val short = this
    temp[0] = (short.toInt() and 0xffff ushr 0).toByte()
    temp[1] = (short.toInt() and 0xffff ushr 8).toByte()
    return temp
}
/*---------------------小端模式---------------------*/
