/*
 * Turns any Serializable object into Java-serialized bytes and back, for storing objects where
 * only byte arrays are accepted.
 */
package com.briririo.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Java serialization of an object to bytes and back; the object must be Serializable.
 */
object ByteUtil {

    @JvmStatic
    fun objectToByte(obj: Any): ByteArray {
        val bos = ByteArrayOutputStream()
        // use closes the object stream, which flushes its buffered bytes into bos. Reading bos
        // before that could return an incomplete stream.
        ObjectOutputStream(bos).use { it.writeObject(obj) }
        return bos.toByteArray()
    }

    @JvmStatic
    fun byteToObject(bytes: ByteArray?): Any? {
        if (bytes == null) return null
        // Null input returns null. Bytes that are not a serialized stream, or name a class that
        // cannot be loaded, make readObject throw.
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}
