/*
 * Sends a signed POST to the getClip path under the given video URL, using the kinesisvideo
 * service name and the given region, and returns the response as a string. The steps run in a
 * fixed order: hash the body, set the content hash, token and user agent headers, compute the
 * signature over those headers, then add Authorization and send. The body, keys and token come
 * from the caller, and filePath is passed unchanged to HttpUtils.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws

import com.briririo.cloudplay.aws.auth.AWS4SignerBase
import com.briririo.cloudplay.aws.auth.AWS4SignerForAuthorizationHeader
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.utils.BinaryUtils
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.aws.utils.HttpUtils
import com.vlog.ViseLog
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap

object GetAWSVideoData {

    fun getAWSVideoData(
        videoUrl: String,
        requestBody: String?,
        regionName: String?,
        token: String,
        awsAccessKey: String?,
        awsSecretKey: String?,
        filePath: String
    ): String? {

        ViseLog.i("*******************************************************")
        ViseLog.i("*  Executing sample 'GetObjectUsingHostedAddressing'  *")
        ViseLog.i("*******************************************************")

        // A malformed URL is rethrown as a RuntimeException, so callers get no null for a bad
        // endpoint.
        val endpointUrl = try {
            ViseLog.i("endpointUrl = ${videoUrl}/getClip")
            URL("$videoUrl/getClip")
        } catch (e: MalformedURLException) {
            throw RuntimeException("Unable to parse service endpoint: " + e.message)
        }

        // 创建一个 AWS 签名者实例，用于生成正确的 AWS4 授权头
        val aws4Signer = AWS4SignerForAuthorizationHeader(
            endpointUrl,
            "POST",
            "kinesisvideo",
            regionName
        )

        val headers: MutableMap<String, String> = HashMap()

        // The same hex digest is put in the header and passed to computeSignature, so the signed
        // payload hash matches the header that is sent.
        val hashV = AWS4SignerBase.hash(requestBody)
        val contentSha256 = BinaryUtils.toHex(hashV)
        ViseLog.i("X-Amz-Content-Sha256 = $contentSha256")

        // 添加必要的请求头信息，如内容的 SHA-256 摘要和安全令牌
        headers["X-Amz-Content-Sha256"] = contentSha256
        headers["x-amz-security-token"] = token
        headers["X-Amz-User-Agent"] = "aws-sdk-js/2.691.0 callback"
        // Only the headers present at this point are signed, which is why Authorization is added
        // afterwards, and null means no query parameters are signed.
        val authorization = aws4Signer.computeSignature(
            headers,
            null,
            contentSha256,
            awsAccessKey,
            awsSecretKey
        )

        ViseLog.i("authorization = $authorization")

        headers["Authorization"] = authorization

        // 使用生成的签名和请求头构造 HTTP 请求
        val response = HttpUtils.invokeHttpRequest(
            endpointUrl,
            "POST",
            headers,
            requestBody,
            filePath
        )
        ViseLog.i("--------- Response content ---------")
        ViseLog.i("------------------------------------")
        return response
    }
}
