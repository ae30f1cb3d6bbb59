/*
 * Holds process-wide state in a singleton: a concurrent map from page names to alive flags, and a
 * list of certificate byte arrays, each read whole from a stream. Readers of getActLiveMap get the
 * live map itself, not a copy. Certificates are only ever appended, and addCertificate is
 * synchronized, so concurrent appends reach the plain list one at a time.
 */
package com.briririo.smarthome.common

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

object NetConfig {
    // 临时记录页面活动状态
    private val actLiveMap = ConcurrentHashMap<String, Boolean>()

    private val CERTIFICATES_DATA: MutableList<ByteArray> = ArrayList()

    fun getActLiveMap(): ConcurrentHashMap<String, Boolean> = actLiveMap

    fun markPageAlive(actName: String?) {
        actName?.run {
            actLiveMap[actName] = true
        }
    }

    /**
     * The entry is kept with the value false rather than removed, so a destroyed page stays
     * distinct from a page that was never marked.
     */
    fun markPageDestroy(actName: String?) {
        actName?.run {
            actLiveMap[actName] = false
        }
    }

    @JvmStatic
    @Synchronized
    fun addCertificate(inputStream: InputStream?) {
        // A null stream adds nothing.
        inputStream ?: return
        try {
            val dateList: MutableList<ByteArray> = ArrayList<ByteArray>()
            var sumLen = 0
            var len: Int
            // Reads until end of stream; each chunk keeps only the bytes that read returned.
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (inputStream.read(buffer).also { len = it } != -1) {
                dateList.add(buffer.copyOf(len))
                sumLen += len
            }
            var sumOffset = 0
            // Example: chunks of 8192 and 500 bytes give sumLen 8692 and one array of that size.
            val data = ByteArray(sumLen)
            for (byteItem in dateList) {
                val byteItemLen = byteItem.size
                System.arraycopy(byteItem, 0, data, sumOffset, byteItemLen)
                sumOffset += byteItemLen
            }
            // If an IOException occurs part way through, the partial data is dropped and nothing
            // is added. The stream is not closed here.
            CERTIFICATES_DATA.add(data)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getCertificatesData(): List<ByteArray> {
        return CERTIFICATES_DATA
    }

}
