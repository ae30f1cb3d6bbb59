/*
 * Callback pair for the outcome of an RDT connection attempt.
 */
package com.briririo.smarthome.devicesetting.replyvoice

/**
 *    Desc : RDT通道建立监听
 */
interface RDTConnectCallBack {

    fun connetRDTSucceed();

    fun connetRDTError();

}
