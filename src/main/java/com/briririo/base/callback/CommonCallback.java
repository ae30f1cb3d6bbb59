/*
 * Both outcomes deliver only a bare int code, with no payload.
 */
package com.briririo.base.callback;

/**
 * 通用回调接口，只返回错误码
 */
public interface CommonCallback {
    void onSuccess(int code);
    void onFailed(int code);
}
