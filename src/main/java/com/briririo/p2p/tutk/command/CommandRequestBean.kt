/*
 * Mutable request holder with a channel, command types, payload bytes and their length, and a
 * suspend callback that receives the CommandResponseBean.
 */
package com.briririo.p2p.tutk.command

class CommandRequestBean {
    var channelId: Int? = null


    var commandType: Int? = null


    var gatewayCommandType: Int? = null


    /**
     * 命令数据
     */
    var sendBuffer: ByteArray? = null


    /**
     * 命令数据长度
     */
    var sendBufferSize: Int? = null


    /**
     * 请求回调函数
     */
    var block: (suspend (commandResponseBean: CommandResponseBean) -> Unit)? = null


}
