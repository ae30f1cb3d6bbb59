/*
 * Checks Signature Version 4 in two parts: the signing key derived by chained HMAC-SHA256, and the
 * Authorization header built by the signer. The signer takes the URL, method, service and region
 * up front, then `computeSignature` takes the headers, the query, the body hash and the
 * credentials. `computeSignature` writes Host into the caller's header map, so the signed header
 * list includes it.
 */
package com.briririo.cloudplay.aws.auth

import com.amazonaws.util.BinaryUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL

/**
 * Signature Version 4 of the clip request (cloud playback's getClip): the signing key derived as
 * AWS documents it, and the Authorization header built from it.
 */
class AWS4SignerTest {

    @Test
    fun signingKeyMatchesTheDocumentedExample() {
        // AWS's published example: secret wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY, 20120215, us-east-1, iam
        val dateKey = AWS4SignerBase.sign("20120215", "AWS4wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY".toByteArray(), "HmacSHA256")
        // Each step HMACs the next scope part with the previous result as key: date, then region,
        // then service, then "aws4_request".
        val regionKey = AWS4SignerBase.sign("us-east-1", dateKey, "HmacSHA256")
        val serviceKey = AWS4SignerBase.sign("iam", regionKey, "HmacSHA256")
        val signingKey = AWS4SignerBase.sign("aws4_request", serviceKey, "HmacSHA256")
        assertEquals("f4780e2d9f65fa895f9c67b32ce1baf0b0d8a43505a000a1a9e090d414db404d", BinaryUtils.toHex(signingKey))
    }

    @Test
    fun authorizationHeaderNamesTheSignedHeadersAndScope() {
        val signer = AWS4SignerForAuthorizationHeader(
            URL("https://b-1234.kinesisvideo.us-east-1.amazonaws.com/getClip"), "POST", "kinesisvideo", "us-east-1"
        )
        val headers = mutableMapOf("X-Amz-Content-Sha256" to AWS4SignerBase.EMPTY_BODY_SHA256)
        // The empty query map and the empty-body hash mean a bodiless request is signed. The
        // header map is mutable because the signer adds headers to it.
        val header = signer.computeSignature(headers, emptyMap(), AWS4SignerBase.EMPTY_BODY_SHA256, "AKIDEXAMPLE", "secret")
        assertTrue(header, header.startsWith("AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/"))
        assertTrue(header, header.contains("/us-east-1/kinesisvideo/aws4_request, SignedHeaders=host;x-amz-content-sha256;x-amz-date, Signature="))
        // 64 hex characters are the 32 bytes of an HMAC-SHA256 signature.
        assertEquals(64, header.substringAfter("Signature=").length)
        assertEquals("b-1234.kinesisvideo.us-east-1.amazonaws.com", headers["Host"])
        // The empty-body constant must equal the hex of `hash("")`, so the signed body hash and
        // the sent one agree.
        assertEquals(BinaryUtils.toHex(AWS4SignerBase.hash("")), AWS4SignerBase.EMPTY_BODY_SHA256)
    }
}
