/*
 * Contract for a certification step: the implementer supplies a ticket and receives the outcome.
 */
package com.briririo.base.callback;

public interface BSCertificationInterface {
    /**
     *  @Description:获取认证ticket
     *  @Return: ticket
     */
    String getCertificationTicket();

    /**
     *  @Description:认证成功回调
     */
    void onSuccess();

    /**
     *  @Description:认证失败回调
     */
    void onFailed();
}
