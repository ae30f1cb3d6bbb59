package com.briririo.cloudplay.aws.auth

import android.text.TextUtils
import com.amazonaws.util.BinaryUtils
import com.briririo.cloudplay.aws.utils.HttpUtils
import com.vlog.ViseLog
import java.io.File
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap

/**
 * Holds the running download's path and connection so interruptedDownload can stop it and remove the
 * partial file; only one download at a time is tracked.
 */
object GetAWSVideoData {
    private var mVideoPath: String? = null
    var mConnection: HttpURLConnection? = null

    /**
     * 云回放视频下载，支持进度回调
     */
    fun getAWSVideoData(
        videoUrl: String,
        requestBody: String?,
        regionName: String?,
        token: String,
        awsAccessKey: String?,
        awsSecretKey: String?,
        videoPath: String,
        block: (videoPath: String) -> Unit,
        downloadingBlock: (progress: Int) -> Unit
    ) {
        ViseLog.i("*******************************************************")
        ViseLog.i("*  Executing sample 'GetObjectUsingHostedAddressing'  *")
        ViseLog.i("*******************************************************")
        mVideoPath = videoPath
        val endpointUrl: URL
        try {
            val urlStr = videoUrl + "/getClip"
            ViseLog.i("endpointUrl = $urlStr")
            // A bad URL is rethrown as RuntimeException, so callers get an unchecked failure
            // before any request is sent.
            endpointUrl = URL(urlStr)
        } catch (e: MalformedURLException) {
            throw RuntimeException("Unable to parse service endpoint: " + e.message)
        }


        // Compute the request content hash
        val contentHash = BinaryUtils.toHex(AWS4SignerBase.hash(requestBody))
        ViseLog.i("X-Amz-Content-Sha256 = $contentHash")

        // Verify that every header we'll send as part of the request is
        // included here
        val headers: MutableMap<String, String> = HashMap()
        headers["X-Amz-Content-Sha256"] = contentHash
        headers["x-amz-security-token"] = token
        headers["X-Amz-User-Agent"] = "aws-sdk-js/2.691.0 callback"
        // Parameters to include in the signature calculation
        val parameters: Map<String, String>? = null

        // Compute the signature for the request
        val signer = AWS4SignerForAuthorizationHeader(
            endpointUrl,
            "POST",
            "kinesisvideo",
            regionName
        )
        // Signs every header added so far, so any header added after this is left out of the
        // signature.
        val authorization =
            signer.computeSignature(
                headers,
                parameters,
                contentHash,
                awsAccessKey,
                awsSecretKey
            )
        ViseLog.i("authorization = $authorization")
        headers["Authorization"] = authorization

        // The connection is kept as soon as it is opened, so a cancel during the transfer can
        // disconnect it.
        val responseContent = HttpUtils.invokeHttpRequest(
            endpointUrl, "POST", headers, requestBody, videoPath, { connection ->
                mConnection = connection
            }, downloadingBlock
        )

        mConnection = null
        mVideoPath = null

        ViseLog.i("--------- Response content ---------")
        ViseLog.i(responseContent)
        ViseLog.i("------------------------------------$responseContent")
        // Whatever invokeHttpRequest returns is passed on as the video path.
        block(responseContent)
    }

    fun interruptedDownload() {
        // Returns only when both the path and the connection are missing; with a path but no
        // connection it still deletes the file. The path is read once, as a finishing download
        // clears it.
        val videoPath = mVideoPath
        if (TextUtils.isEmpty(videoPath) && mConnection == null) {
            return
        }
        mConnection?.disconnect()
        val file = File(videoPath ?: return)
        if (file.exists()) {
           ViseLog.i("删除残留视频数据")
            file.delete()
        }
    }
}
