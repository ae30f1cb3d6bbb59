/*
 * Both shouldOverrideUrlLoading overloads send the URL through handleBridgeUrl, which decodes it
 * and matches it against the prefixes BSBridgeWebView defines. A bridge URL is consumed and passed
 * on to the web view; any other URL falls through to the default handling and loads as usual.
 * onPageFinished tells the web view that the page has loaded.
 */
package com.briririo.bridgemodule.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * WebViewClient of a BSBridgeWebView: takes the bridge's "yy://" loads out of the page's
 * navigation and gives them to the web view; screens subclass it for their own page events.
 */
public class BSBridgeWebViewClient extends WebViewClient {

    private final BSBridgeWebView webView;

    public BSBridgeWebViewClient(BSBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleBridgeUrl(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleBridgeUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
    }

    private boolean handleBridgeUrl(String url) {
        if (url == null) {
            return false;
        }
        // A '%' not followed by two hex digits is first escaped as "%25", because URLDecoder
        // throws IllegalArgumentException on such a sequence; "100%" therefore decodes to itself.
        String decoded = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), StandardCharsets.UTF_8);
        // Return-data is tested before the override schema, so a URL starting with both prefixes
        // takes this branch. Every return-data URL is swallowed, but only one that also starts
        // with the fetch-queue prefix is handed on.
        if (decoded.startsWith(BSBridgeWebView.YY_RETURN_DATA)) {
            if (decoded.startsWith(BSBridgeWebView.YY_FETCH_QUEUE)) {
                webView.handlerReturnData(decoded);
            }
            return true;
        }
        if (decoded.startsWith(BSBridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageLoaded();
    }
}
