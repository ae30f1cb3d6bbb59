/*
 * Static steps of AWS Signature Version 4 for a subclass to chain. The header names and header
 * block, the query string and the resource path all feed getCanonicalRequest. Its SHA-256 goes
 * into getStringToSign, and sign computes an HMAC with a key the caller supplies. An instance
 * keeps only the endpoint, method, service and region, plus two UTC date formats for the request
 * time stamp and the day stamp.
 */
package com.briririo.cloudplay.aws.auth;

import com.amazonaws.util.BinaryUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The parts of an AWS Signature Version 4 signature: canonical request, string to sign, HMAC.
 */
public abstract class AWS4SignerBase {

    /** SHA-256 of an empty body. */
    public static final String EMPTY_BODY_SHA256 = "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855";

    /**
     * A time stamp with no separators, with the literal 'T' and 'Z' around the time;
     * dateTimeFormat uses it, while the day-only form below serves the credential scope.
     */
    public static final String ISO8601_BASIC_FORMAT = "yyyyMMdd'T'HHmmss'Z'";
    public static final String DATE_STRING_FORMAT = "yyyyMMdd";

    protected URL endpointUrl;
    protected String httpMethod;
    protected String serviceName;
    protected String regionName;

    /**
     * SimpleDateFormat is not thread-safe, so one signer's formats must not be used from several
     * threads at once.
     */
    protected final SimpleDateFormat dateTimeFormat;
    protected final SimpleDateFormat dateStampFormat;

    public AWS4SignerBase(URL endpointUrl, String httpMethod, String serviceName, String regionName) {
        this.endpointUrl = endpointUrl;
        this.httpMethod = httpMethod;
        this.serviceName = serviceName;
        this.regionName = regionName;

        dateTimeFormat = new SimpleDateFormat(ISO8601_BASIC_FORMAT);
        // Both formats use a zero-offset zone, so the stamps come out in UTC whatever zone the
        // device is set to, as SigV4 expects.
        dateTimeFormat.setTimeZone(new SimpleTimeZone(0, "UTC"));
        dateStampFormat = new SimpleDateFormat(DATE_STRING_FORMAT);
        dateStampFormat.setTimeZone(new SimpleTimeZone(0, "UTC"));
    }

    /**
     * Header names, lower case, sorted, joined by ';'.
     */
    protected static String getCanonicalizeHeaderNames(Map<String, String> headers) {
        List<String> names = new ArrayList<>();
        for (String name : headers.keySet()) {
            // Names are lower-cased before sorting, so {"X-Amz-Date", "Host"} gives
            // "host;x-amz-date".
            names.add(name.toLowerCase());
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * "name:value\n" for each header, names lower case and sorted, values with runs of spaces
     * made one.
     */
    protected static String getCanonicalizedHeaderString(Map<String, String> headers) {
        // A null or empty map gives "", which leaves only the newline that getCanonicalRequest
        // appends after the header block.
        if (headers == null || headers.isEmpty()) {
            return "";
        }
        List<String> names = new ArrayList<>(headers.keySet());
        // Sorting the original names case-insensitively gives the same order as their lower-case
        // forms. It also keeps the original keys, which the headers.get lookup below needs.
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // "Content-Type" with the value "a  b" gives "content-type:a b"; every value must be
            // non-null, or replaceAll throws.
            builder.append(name.toLowerCase().replaceAll("\\s+", " ")).append(":")
                    .append(headers.get(name).replaceAll("\\s+", " "));
            builder.append("\n");
        }
        return builder.toString();
    }

    protected static String getCanonicalRequest(URL endpoint, String httpMethod, String queryParameters,
                                                String canonicalizedHeaderNames, String canonicalizedHeaders,
                                                String bodyHash) {
        // The result has six parts, one per line: method, path, query, header block, names and
        // body hash. The header block already ends in "\n", so a blank line separates it from the
        // names, as SigV4 lays it out.
        return httpMethod + "\n"
                + getCanonicalizedResourcePath(endpoint) + "\n"
                + queryParameters + "\n"
                + canonicalizedHeaders + "\n"
                + canonicalizedHeaderNames + "\n"
                + bodyHash;
    }

    /**
     * The URL's path, URL-encoded with '/' kept; "/" when it has none.
     */
    protected static String getCanonicalizedResourcePath(URL endpoint) {
        // A null endpoint or an empty path both sign as the root "/".
        if (endpoint == null) {
            return "/";
        }
        String path = endpoint.getPath();
        if (path == null || path.isEmpty()) {
            return "/";
        }
        String encodedPath = urlEncode(path, true);
        // "/a b/c" becomes "/a%20b/c", and a path without a leading '/' gets one.
        return encodedPath.startsWith("/") ? encodedPath : "/".concat(encodedPath);
    }

    /**
     * Parameters sorted by encoded name, "name=value" joined by '&'.
     */
    public static String getCanonicalizedQueryString(Map<String, String> parameters) {
        if (parameters == null || parameters.isEmpty()) {
            return "";
        }
        // Keys and values are encoded before sorting, so the TreeMap orders by encoded name:
        // {"b":"2", "a":"x y"} gives "a=x%20y&b=2".
        SortedMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> pair : parameters.entrySet()) {
            sorted.put(urlEncode(pair.getKey(), false), urlEncode(pair.getValue(), false));
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> pair : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(pair.getKey()).append("=").append(pair.getValue());
        }
        return builder.toString();
    }

    protected static String getStringToSign(String scheme, String algorithm, String dateTime, String scope,
                                            String canonicalRequest) {
        // The first line joins scheme and algorithm with '-', so "AWS4" and "HMAC-SHA256" give
        // "AWS4-HMAC-SHA256". The last line is the canonical request's SHA-256 in hex.
        return scheme + "-" + algorithm + "\n"
                + dateTime + "\n"
                + scope + "\n"
                + BinaryUtils.toHex(hash(canonicalRequest));
    }

    /**
     * SHA-256 of the text (UTF-8).
     */
    public static byte[] hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(text.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (Exception e) {
            // SHA-256 is an algorithm every Java platform must provide, so this wrapper only turns
            // the checked exception into an unchecked one.
            throw new RuntimeException("Unable to compute hash while signing request: " + e.getMessage(), e);
        }
    }

    /**
     * Computes the HMAC of stringData's UTF-8 bytes; algorithm names both the Mac and the key
     * spec, for example "HmacSHA256". Chaining calls, each result becoming the next key, gives the
     * SigV4 signing key.
     */
    protected static byte[] sign(String stringData, byte[] key, String algorithm) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(stringData.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException("Unable to calculate a request signature: " + e.getMessage(), e);
        }
    }

    /**
     * RFC 3986 encoding ("%20", "%2A", "~" kept); '/' kept when keepPathSlash.
     */
    protected static String urlEncode(String url, boolean keepPathSlash) {
        String encoded;
        try {
            // URLEncoder does form encoding, so its output is adjusted to RFC 3986. "a b*~" first
            // encodes to "a+b*%7E" and ends as "a%20b%2A~". A literal '+' was already escaped as
            // "%2B", so only spaces turn into "%20".
            encoded = URLEncoder.encode(url, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding is not supported.", e);
        }
        if (keepPathSlash) {
            // Without this step, "/a/b" would come out as "%2Fa%2Fb"; for paths the separators
            // must stay.
            encoded = encoded.replace("%2F", "/");
        }
        return encoded;
    }
}
