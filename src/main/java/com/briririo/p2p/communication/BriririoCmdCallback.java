package com.briririo.p2p.communication;

/**
 * 命令返回
 */
public interface BriririoCmdCallback<T> {

    /**
     * 返回结果
     *
     * @param response
     */
    void onResponse(T response);

    /**
     * 请求失败
     *
     * @param errorCode
     */
    void onFailure(int errorCode);

}
