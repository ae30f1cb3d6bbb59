package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.utils

import com.vlog.ViseLog
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object HttpUtils {

    /**
     * Sends an HTTP request against the given endpoint URL using the given
     * method, headers, and request body.
     *
     * @param endpointUrl
     *           Endpoint URL.
     * @param httpMethod
     *           HTTP method to use.
     * @param headers
     *           HTTP Headers to send.
     * @param requestBody
     *           The request body, or null to send none.
     * @param filePath
     *           Local file path the response body is written to.
     */
    @JvmStatic
    fun invokeHttpRequest(endpointUrl: URL, httpMethod: String?, headers: Map<String, String>?, requestBody: String?,filePath: String): String{
        val connection = createHttpConnection(endpointUrl, httpMethod, headers)
        // Produce request body
        if (requestBody != null) {
            try {
                val wr = DataOutputStream(connection.outputStream)
                // writeBytes keeps only the low byte of each char, so the body must be ASCII or it
                // is altered.
                wr.writeBytes(requestBody)
                wr.flush()
                wr.close()
            } catch (e: Exception) {
                throw RuntimeException("Request failed. " + e.message, e)
            }
        }
        return executeHttpRequest(connection,filePath)
    }

    private fun executeHttpRequest(connection: HttpURLConnection?,filePath: String): String {
        try {
            // On an HTTP error status getInputStream throws and the error stream is taken; nothing
            // is written then, and an empty path is returned.
            val `is`: InputStream? = try {
                connection?.inputStream
            } catch (ioe: IOException) {
                connection?.errorStream
            }
            if (connection != null && connection.responseCode >= 400) {
                `is`?.close()
                return ""
            }
            ViseLog.i("filePath = $filePath")
            val downloadFile = File(filePath)

            val input = BufferedInputStream(`is`, 2048)
            input.use {
                // The file is opened without append, so each call replaces any earlier content at
                // filePath.
                val output = DataOutputStream(FileOutputStream( downloadFile,false))
                output.use {
                    val data = ByteArray(1024)
                    var count: Int
                    while ((input.read(data).also { count = it }) != -1) {
                        output.write(data, 0, count)
                    }
                    output.flush()
                }
            }
            // Returns the path that was passed in, not the body.
            return filePath
        } catch (e: Exception) {
            throw RuntimeException("Request failed. " + e.message, e)
        } finally {
            // Disconnects on every path, including after a read or write failure has been rethrown
            // as RuntimeException.
            connection?.disconnect()
        }
    }

    private fun createHttpConnection(endpointUrl: URL, httpMethod: String?, headers: Map<String, String>?): HttpURLConnection {
        return try {
            val connection = endpointUrl.openConnection() as HttpURLConnection
            connection.requestMethod = httpMethod
            if (headers != null) {
                println("--------- Request headers ---------")
                for (header in headers.keys) {
                    println(header)
                    connection.setRequestProperty(header, headers[header])
                }
            }
            connection.useCaches = false
            connection.doInput = true
            // doOutput is off for GET, so HttpURLConnection keeps the request a GET.
            connection.doOutput = httpMethod != "GET"
            connection
        } catch (e: Exception) {
            throw RuntimeException("Cannot create connection. " + e.message, e)
        }
    }

    /*
     * URL-encodes the given value as UTF-8, optionally keeping "/" unescaped
     */
    @JvmStatic
    fun urlEncode(url: String, keepPathSlash: Boolean): String {
        val encoded: String
        try {
            encoded = URLEncoder.encode(url, "UTF-8")
        } catch (uee: UnsupportedEncodingException) {
            throw RuntimeException("UTF-8 encoding is not supported.", uee)
        }
        return if (keepPathSlash) {
            // URLEncoder emits "/" as "%2F"; restoring it keeps path separators, e.g. "a/b c"
            // becomes "a/b+c".
            encoded.replace("%2F", "/")
        } else encoded
    }
}
