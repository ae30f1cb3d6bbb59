package com.briririo.p2p.communication;

/**
 * 定义接口方法
 */
public interface BriririoCall<T> {
    //执行接口
    void execute(BriririoCmdCallback<T> callback);

    //取消
    void cancel();

    //是否已执行
    boolean isExecuted();

    //是否已经取消
    boolean isCanceled();
}
