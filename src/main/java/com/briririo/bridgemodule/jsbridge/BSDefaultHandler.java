/*
 * Fallback handler that ignores the incoming data and, only when a callback is given, answers with
 * a fixed string.
 */
package com.briririo.bridgemodule.jsbridge;

/**
 * 默认响应JavaScript发过来的消息
 */
public class BSDefaultHandler implements BSBridgeHandler {

    String TAG = "DefaultHandler";

    @Override
    public void handler(String data, BSCallBackFunction function) {
        if(function!= null) {
            function.onCallBack("DefaultHandler response data");

        }
    }

}
