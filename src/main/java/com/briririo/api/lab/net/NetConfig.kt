/*
 * Holds process-wide network settings. The first is a thread-safe map from page names to alive or
 * destroyed flags, kept by markPageAlive and markPageDestroy. The second is a list of certificate
 * byte arrays, each read in full from an input stream. Null names and null streams are ignored.
 */
package com.briririo.api.lab.net

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * 描述:网络配置类
 */
object NetConfig {

    //控制activity是否存活
    val actLiveMap: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * act  设置存活
     *
     * @param actName
     */
    fun markPageAlive(actName: String?) {
        // A page that was never marked has no key at all, so a lookup returns null rather than
        // false.
        if (actName != null) {
            actLiveMap[actName] = true
        }
    }

    /**
     * act  设置销毁
     *
     * @param actName
     */
    fun markPageDestroy(actName: String?) {
        if (actName != null) {
            actLiveMap[actName] = false
        }
    }

    /**
     * 证书配置
     */
    private val CERTIFICATES_DATA: MutableList<ByteArray> = ArrayList()

    /**
     * Synchronized on NetConfig, so concurrent callers append to the plain ArrayList one at a
     * time. The stream is read to its end but not closed here.
     */
    @JvmStatic
    @Synchronized
    fun addCertificate(inputStream: InputStream?) {
        inputStream?.let {
            try {
                val byteList = ArrayList<ByteArray>()
                var length = 0
                // Reads until end of stream, keeping only the bytes each read returned, e.g. chunks
                // of 3 and 5 bytes give a length of 8.
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val count = inputStream.read(buffer)
                    if (count != -1) {
                        byteList.add(buffer.copyOf(count))
                        length += count
                    } else {
                        break
                    }
                }
                // Joins the chunks into one array of exactly the total length; chunks of 3 and 5
                // bytes are copied at offsets 0 and 3.
                val certificationData = ByteArray(length)
                var index = 0
                for (data in byteList) {
                    val size = data.size
                    System.arraycopy(data, 0, certificationData, index, size)
                    index += size
                }
                CERTIFICATES_DATA.add(certificationData)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun getCertificatesData(): List<ByteArray> {
        return CERTIFICATES_DATA
    }

}
