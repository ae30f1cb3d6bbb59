/*
 * Single-method callback that carries a string reply back to the sender.
 */
package com.briririo.bridgemodule.jsbridge;

/**
 * 预留可自定义数据接口
 */
public interface BSCallBackFunction {
    void onCallBack(String data);
}
