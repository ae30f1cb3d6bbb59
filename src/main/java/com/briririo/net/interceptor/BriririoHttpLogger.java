/*
 * Intercepts each OkHttp call and writes one log entry for the request before it is sent and one
 * for the response with the time it took, adding headers and text bodies as the level asks. The
 * level may be changed at any time from another thread.
 */
package com.briririo.net.interceptor;

import com.vlog.ViseLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its response through ViseLog, as much as the level asks for.
 */
public class BriririoHttpLogger implements Interceptor {

    public enum Level {
        /** nothing */
        NONE,
        /** request and response lines */
        BASIC,
        /** lines and headers */
        HEADERS,
        /** lines, headers and text bodies */
        BODY
    }

    private volatile Level level = Level.NONE;

    public BriririoHttpLogger level(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once so the request and response entries of one call follow the same level.
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        StringBuilder log = new StringBuilder();
        log.append("--> ").append(request.method()).append(' ').append(request.url());
        if (logHeaders) {
            appendHeaders(log, request.headers());
        }
        RequestBody requestBody = request.body();
        // Only text-like bodies are copied into a buffer: image/png is skipped, while
        // application/json; charset=utf-8 is logged as UTF-8.
        if (logBody && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log.append('\n').append(buffer.readString(charset(requestBody.contentType())));
        }
        ViseLog.i(log.toString());

        // The time covers only the call down the chain, not building the request entry.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logged and thrown again, so the caller still sees the failure and no response entry
            // is written.
            ViseLog.e("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        log = new StringBuilder();
        log.append("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (logHeaders) {
            appendHeaders(log, response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null && isText(responseBody.contentType())) {
            // Reads a copy of the buffered body, so the caller still gets the whole body.
            BufferedSource source = responseBody.source();
            // Asks for everything, so the whole body is read into memory before the copy is
            // logged.
            source.request(Long.MAX_VALUE);
            log.append('\n').append(source.getBuffer().clone().readString(charset(responseBody.contentType())));
        }
        ViseLog.i(log.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder log, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    /**
     * Matches type text or a subtype containing json, xml or x-www-form-urlencoded, so
     * application/problem+json counts; a missing content type counts as not text.
     */
    private static boolean isText(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        return "text".equals(contentType.type())
                || contentType.subtype().contains("json")
                || contentType.subtype().contains("xml")
                || contentType.subtype().contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType contentType) {
        // Falls back to UTF-8 when there is no content type or it names no charset.
        return contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
    }
}
