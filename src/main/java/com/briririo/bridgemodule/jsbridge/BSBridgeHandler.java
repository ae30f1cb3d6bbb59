/*
 * Contract for native code that receives a JavaScript message and may reply.
 */
package com.briririo.bridgemodule.jsbridge;

/**
 * JavaScript 发消息给native移动端原生接口
 */
public interface BSBridgeHandler {

    void handler(String data, BSCallBackFunction function);
}
