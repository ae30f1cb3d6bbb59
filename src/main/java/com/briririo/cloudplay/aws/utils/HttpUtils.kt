/*
 * Sends an HTTP request and streams the response body into a local file, reporting download
 * progress as a percentage through a callback. invokeHttpRequest builds the connection with
 * createHttpConnection and hands it to the caller's block for extra setup. It then writes the
 * optional body and passes the connection to executeHttpRequest, which copies the response into
 * videoPath and disconnects in its finally block. Progress values run from 0 to 100, and -98
 * signals failure. urlEncode is a separate UTF-8 encoding helper that can keep "/" unescaped.
 */
package com.briririo.cloudplay.aws.utils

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

/**
 * Utility methods for building HTTP requests and processing HTTP content
 */
object HttpUtils {
    /**
     * HTTP Connection.
     */
    @JvmStatic
    fun invokeHttpRequest(
        endpointUrl: URL,
        httpMethod: String?,
        headers: Map<String, String>?,
        requestBody: String?,
        videoPath: String,
        block: (HttpURLConnection) -> Unit,
        downloadingBlock: (Int) -> Unit
    ): String {
        val connection = createHttpConnection(endpointUrl, httpMethod, headers)
        // The block runs before the body is written and before the response is requested, so
        // request properties it sets still take effect; HttpURLConnection rejects them once the
        // connection is open.
        block(connection)
        requestBody?.let {
            try {
                val wr = DataOutputStream(connection.outputStream)
                wr.writeBytes(requestBody)
                wr.flush()
                wr.close()
            } catch (e: Exception) {
                throw RuntimeException("Request failed. " + e.message, e)
            }
        }

        return executeHttpRequest(
            connection,
            videoPath,
            downloadingBlock
        )
    }

    /**
     * Executes an HTTP request (POST/GET etc) and writes the response body to the given file.
     */
    private fun executeHttpRequest(connection: HttpURLConnection?, videoPath: String, downloadingBlock: (Int) -> Unit): String {
        return try {
            var inputStream: InputStream? = null

            try {
                // On an HTTP error status, getInputStream throws IOException; the error body is
                // then read instead, and nothing is saved: the failure is reported with -98 and
                // an empty path.
                inputStream = connection?.inputStream
            } catch (e: IOException) {
                inputStream = connection?.errorStream
            }

            // Returning here still runs the finally block, so the connection is disconnected on
            // the error path too.
            if (connection != null && connection.responseCode >= 400) {
                inputStream?.close()
                downloadingBlock(-98)
                return ""
            }

            ViseLog.i("videoPath = $videoPath")

            val file = File(videoPath);

            val inputStr = BufferedInputStream(inputStream, 2048)
            val dos = DataOutputStream(FileOutputStream(file, false))
            var downLoadSize = 0.0
            // The Int.MAX_VALUE fallback applies only when connection is null; otherwise the
            // server's Content-Length is used as the divisor.
            val contentLength = connection?.contentLength ?: Int.MAX_VALUE
            val bufferArr = ByteArray(1024)
            var len: Int

            // Both streams are closed by use even when a read or write throws, with the file
            // stream closed before the input stream.
            inputStr.use { dos.use {
                while (true) {
                    len = inputStr.read(bufferArr)

                    if (len == -1)
                        break

                    downLoadSize += len
                    dos.write(bufferArr, 0, len)
                    // downLoadSize is a Double, so the division is floating point: 512,000 of
                    // 2,048,000 bytes gives 25. The callback fires after every chunk, so the same
                    // percentage can be reported many times.
                    downloadingBlock((downLoadSize / contentLength * 100).toInt())
                }
                dos.flush()
            } }
            // 100 is reported once the loop ends, whatever the last computed percentage was.
            downloadingBlock(100)

            videoPath
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while reading or writing reports -98 and then rethrows, so the caller gets
            // both the callback and the exception.
            downloadingBlock(-98)
            throw RuntimeException("Request failed. " + e.message, e)
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Creates an HTTP connection.
     */
    private fun createHttpConnection(endpointUrl: URL, httpMethod: String?, headers: Map<String, String>?): HttpURLConnection {
        try {
            val connection = endpointUrl.openConnection() as HttpURLConnection
            connection.requestMethod = httpMethod

            headers?.let {
                println("--------- Request headers ---------")
                // Only the keys are printed to stdout, not the values; setRequestProperty replaces
                // any earlier value set under the same key.
                for (key in headers.keys) {
                    println(key)
                    connection.setRequestProperty(key, headers[key])
                }
            }
            connection.useCaches = false
            connection.doInput = true
            // doOutput is off for GET, so HttpURLConnection keeps the request a GET.
            connection.doOutput = httpMethod != "GET"

            return connection
        } catch (e: Exception) {
            throw RuntimeException("Cannot create connection. " + e.message, e)
        }
    }

    /**
     * URL Encode.
     */
    @JvmStatic
    fun urlEncode(url: String?, keepPathSlash: Boolean): String {
        val encoded: String
        try {
            encoded = URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UTF-8 encoding is not supported.", e)
        }

        // URLEncoder turns spaces into "+" and "/" into "%2F": "a b/c" becomes "a+b%2Fc", or
        // "a+b/c" when keepPathSlash is true.
        return if (keepPathSlash) encoded.replace("%2F", "/") else encoded
    }
}
