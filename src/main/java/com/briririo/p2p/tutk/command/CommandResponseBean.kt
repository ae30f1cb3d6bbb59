/*
 * A mutable holder for one command reply, plus a success check on its status. status starts at 0,
 * so a bean never filled in counts as success. channelId, commandType and bufferData start as
 * null.
 */
package com.briririo.p2p.tutk.command

/**
 * One reply of the device to a command: status is the SDK or device result (negative means
 * failure), bufferData the reply bytes, if any.
 */
class CommandResponseBean {
    var status: Int = 0

    var channelId: Int? = null

    var commandType: Int? = null

    /**
     * 响应数据
     */
    var bufferData: ByteArray? = null
}

/**
 * A negative status means failure; zero or any positive status counts as success.
 */
val CommandResponseBean.success: Boolean
    get() = status >= 0
