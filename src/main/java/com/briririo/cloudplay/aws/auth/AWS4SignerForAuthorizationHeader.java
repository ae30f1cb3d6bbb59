/*
 * Produces an AWS Signature Version 4 Authorization header value for one request. computeSignature
 * stamps the caller's header map with the request time and host, then canonicalizes headers and
 * query through base-class helpers. It builds the string to sign and derives the signing key by
 * chaining HMAC-SHA256 over date, region, service and a fixed terminator. One Date feeds both the
 * timestamp header and the credential scope, so the two always agree.
 */
package com.briririo.cloudplay.aws.auth;

import com.amazonaws.util.BinaryUtils;
import com.vlog.ViseLog;

import java.net.URL;
import java.util.Date;
import java.util.Map;

public class AWS4SignerForAuthorizationHeader extends AWS4SignerBase {

    public AWS4SignerForAuthorizationHeader(URL endpointUrl, String httpMethod, String serviceName, String regionName) {
        super(endpointUrl, httpMethod, serviceName, regionName);
    }

    /**
     *
     * 计算请求URL的签名，并返回Authorization Header(HeaderName="Authorization")
     *
     */
    public String computeSignature(
            Map<String, String> headers,
            Map<String, String> queryParameters,
            String bodyHash,
            String awsAccessKey,
            String awsSecretKey) {

        Date requestDate = new Date();
        String amzDate = dateTimeFormat.format(requestDate);

        // The map is changed in place; the caller must send these added headers, since they become
        // part of the signed header list.
        headers.put("x-amz-date", amzDate);

        String hostHeader = endpointUrl.getHost();
        int port = endpointUrl.getPort();

        // getPort returns -1 when the URL has no explicit port, so only an explicit port such as
        // 8443 yields "host:8443".
        if (port > -1) {
            hostHeader = hostHeader.concat(":" + Integer.toString(port));
        }

        headers.put("Host", hostHeader);

        // Must run after the two puts above, so that x-amz-date and Host are covered by the
        // signature.
        String canonicalizedHeaderNames    = getCanonicalizeHeaderNames(headers);
        String canonicalizedHeaders        = getCanonicalizedHeaderString(headers);
        String canonicalizedQueryParameters = getCanonicalizedQueryString(queryParameters);

        // Step 1: Create a canonical request.
        String canonicalRequest = getCanonicalRequest( endpointUrl, httpMethod, canonicalizedQueryParameters, canonicalizedHeaderNames, canonicalizedHeaders, bodyHash);

        ViseLog.i("--------- Canonical request --------");
        ViseLog.i(canonicalRequest);
        ViseLog.i("------------------------------------");

        // Step 2: Create a string to sign.
        String dateStamp = dateStampFormat.format(requestDate);
        // The scope reads "<dateStamp>/<region>/<service>/aws4_request" and is reused unchanged in
        // the Credential entry.
        String scope =  dateStamp + "/" + regionName + "/" + serviceName + "/aws4_request";

        String algorithm = "HMAC-SHA256";
        String stringToSign = getStringToSign("AWS4", algorithm, amzDate, scope, canonicalRequest);

        ViseLog.i("--------- String to sign -----------");
        ViseLog.i(stringToSign);
        ViseLog.i("------------------------------------");

        // sign the request: derive the signing key from date, region, service and "aws4_request"
        byte[] dateKey = sign(dateStamp, ("AWS4" + awsSecretKey).getBytes(), "HmacSHA256");
        byte[] regionKey = sign(regionName, dateKey, "HmacSHA256");
        byte[] serviceKey = sign(serviceName, regionKey, "HmacSHA256");
        byte[] signingKey = sign("aws4_request", serviceKey, "HmacSHA256");
        byte[] signature = sign(stringToSign, signingKey, "HmacSHA256");

        // place the calculated signature into the Authorization header value
        String credentialEntry = "Credential=" + awsAccessKey + "/" + scope;
        String signedHeadersEntry = "SignedHeaders=" + canonicalizedHeaderNames;
        String signatureEntry = "Signature=" + BinaryUtils.toHex(signature);

        return "AWS4-HMAC-SHA256" + " " + credentialEntry + ", "
                + signedHeadersEntry + ", " + signatureEntry;
    }

}
