/*
 * Sending side of the bridge: a message to JavaScript, optionally with a reply callback.
 */
package com.briririo.bridgemodule.jsbridge;

/**
 * 发送消息给JavaScript
 */
public interface BSWebViewJavascriptBridge {
	void send(String data);
	void send(String data, BSCallBackFunction responseCallback);
}
