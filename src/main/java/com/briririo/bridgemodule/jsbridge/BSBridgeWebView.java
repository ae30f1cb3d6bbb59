/*
 * Keeps three pieces of state. responseCallbacks maps the ids of the app's calls to the callbacks
 * waiting for their answers, messageHandlers maps names to the handlers for page calls, and
 * startupMessages holds outgoing messages until onPageLoaded. Outgoing messages pass through
 * doSend, queueMessage and dispatchMessage. Incoming ones come back as queue text that
 * handlerReturnData splits into answers and calls.
 */
package com.briririo.bridgemodule.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.vlog.ViseLog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView whose page and app call each other by name. The page's WebViewJavascriptBridge
 * queues its messages and asks the app to fetch them by loading "yy://__QUEUE_MESSAGE__/"; the
 * app then runs WebViewJavascriptBridge._fetchQueue(), which hands the queue back as
 * "yy://return/_fetchQueue/" + JSON. Messages to the page go through
 * WebViewJavascriptBridge._handleMessageFromNative(JSON). BSBridgeWebViewClient catches the
 * "yy://" loads.
 */
public class BSBridgeWebView extends WebView implements BSWebViewJavascriptBridge {

    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    private static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    private final Map<String, BSCallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BSBridgeHandler> messageHandlers = new HashMap<>();
    private BSBridgeHandler defaultHandler = new BSDefaultHandler();
    /** Messages sent before the page finished loading; null once they are delivered. */
    private List<BSBridgeMessage> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BSBridgeWebView(Context context) {
        super(context);
        init();
    }

    public BSBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BSBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // JavaScript is needed both for the page's bridge script and for the javascript: urls the
        // app loads.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BSBridgeWebViewClient(this));
    }

    /**
     * Loads url; for a "javascript:" url the value the script gives goes to returnCallback.
     */
    public void loadUrl(String url, BSCallBackFunction returnCallback) {
        if (url != null && url.startsWith("javascript:") && returnCallback != null) {
            // evaluateJavascript takes the script without the scheme and reports its value as JSON
            // text, so a string result arrives quoted.
            evaluateJavascript(url.substring("javascript:".length()), returnCallback::onCallBack);
        } else {
            loadUrl(url);
        }
    }

    public void setDefaultHandler(BSBridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * The page calls this handler by its name.
     */
    public void registerHandler(String handlerName, BSBridgeHandler handler) {
        if (handler != null) {
            // A second handler under the same name replaces the first. A null handler is ignored
            // rather than removing the existing one.
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    /**
     * Calls the page's handler handlerName with data; its answer comes to callBack.
     */
    public void callHandler(String handlerName, String data, BSCallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, BSCallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, BSCallBackFunction responseCallback) {
        BSBridgeMessage message = new BSBridgeMessage();
        message.data = data;
        message.handlerName = handlerName;
        if (responseCallback != null) {
            // The counter keeps ids distinct even within one millisecond (for example JAVA_CB_3_
            // followed by the time). The page's answer finds this callback by the id.
            String callbackId = String.format(CALLBACK_ID_FORMAT, ++uniqueId + "_" + System.currentTimeMillis());
            responseCallbacks.put(callbackId, responseCallback);
            message.callbackId = callbackId;
        }
        queueMessage(message);
    }

    private void queueMessage(BSBridgeMessage message) {
        // Messages wait until the first page load. After that they go out at once, even across
        // later page loads, because startupMessages stays null.
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    void dispatchMessage(BSBridgeMessage message) {
        // inside the page's single-quoted string literal
        String json = message.toJson().replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25");
        String js = String.format(JS_HANDLE_MESSAGE, json);
        // WebView is driven from the main thread, so calls from other threads are posted to it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(js);
        } else {
            post(() -> loadUrl(js));
        }
    }

    /**
     * The page finished loading: messages sent before go out now.
     */
    void onPageLoaded() {
        if (startupMessages != null) {
            List<BSBridgeMessage> messages = startupMessages;
            // The field is cleared before dispatching, so any message queued meanwhile goes
            // straight out rather than into a list that is no longer read.
            startupMessages = null;
            for (BSBridgeMessage message : messages) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * The page has queued messages: ask for them.
     */
    void flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(JS_FETCH_QUEUE);
        }
    }

    /**
     * The page's queue (the decoded "yy://return/_fetchQueue/" + JSON array): answers go to the callbacks
     * waiting for them, calls to the registered handlers (the default handler without a name).
     */
    void handlerReturnData(String url) {
        String json = url.substring(YY_FETCH_QUEUE.length());
        List<BSBridgeMessage> messages;
        try {
            messages = BSBridgeMessage.toArrayList(json);
        } catch (JSONException e) {
            // An unreadable queue is dropped whole, and no handler or callback runs for it.
            ViseLog.e("bridge queue unreadable: " + e.getMessage());
            return;
        }
        for (BSBridgeMessage message : messages) {
            if (message.responseId != null) {
                // Each callback is removed as it is used, so it runs at most once, and a repeated
                // or unknown responseId does nothing.
                BSCallBackFunction function = responseCallbacks.remove(message.responseId);
                if (function != null) {
                    function.onCallBack(message.responseData);
                }
                continue;
            }
            BSCallBackFunction responseFunction;
            final String callbackId = message.callbackId;
            // A call with a callbackId gets a function that queues the answer back with responseId
            // set to that id, which lets the page match it. Without an id the answer is dropped.
            if (callbackId != null) {
                responseFunction = data -> {
                    BSBridgeMessage response = new BSBridgeMessage();
                    response.responseId = callbackId;
                    response.responseData = data;
                    queueMessage(response);
                };
            } else {
                responseFunction = data -> {
                };
            }
            // A name with no registered handler does not fall back to defaultHandler; only unnamed
            // messages reach it. defaultHandler can also be set to null.
            BSBridgeHandler handler = message.handlerName != null
                    ? messageHandlers.get(message.handlerName) : defaultHandler;
            if (handler != null) {
                handler.handler(message.data, responseFunction);
            } else {
                ViseLog.w("no bridge handler for " + message.handlerName);
            }
        }
    }
}
