/*
 * Sends and receives UDP multicast packets on one fixed group address and port, and hands each
 * accepted packet to a callback as a parsed head and a body. init must run first: it opens the
 * socket, joins the group and sets isReady. onStart then launches a receive loop on the IO
 * dispatcher, and each sendData call launches a one-shot send, both in the MainScope this class
 * delegates to. The loop skips packets from the local IP and keeps only those with the expected
 * tag, a newer timestamp and a consistent length. onDestroy clears isReady, cancels the receiver
 * and closes the socket.
 */
package com.briririo.smarthome.compadddevice.utils

import android.content.Context

import com.briririo.p2p.aibox.AiBoxLanParseHelper
import com.briririo.p2p.tutk.command.model.AiBoxLanReqHead
import com.briririo.smarthome.utils.IPAddressUtil
import com.vlog.ViseLog

import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @ClassName MultiBroadcastSend
 * 组播工具类
 */
class MultiBroadcastSend : CoroutineScope by MainScope() {

    /**
     * 设备配置状态：空，等待配置，初始化，配置失败，配置完成
     */
    companion object {
        const val DEVICE_PAIR_STATUS_NONE = 0
        const val DEVICE_PAIR_STATUS_WAIT = 1
        const val DEVICE_PAIR_STATUS_INIT = 2
        const val DEVICE_PAIR_STATUS_FAIL = 3
        const val DEVICE_PAIR_STATUS_FINISH = 4

        //Ip地址，Port端口，ttlTime组播存活时间(TTL)
        private const val IP_ADDRESS = "224.0.0.88"
        private const val PORT = 9090
        /**
         * Applied as the socket's time-to-live, which limits how many router hops sent packets may
         * cross.
         */
        private const val TTLTIME = 5
    }

    private var mAddress: InetAddress? = null

    internal var mSocket: MulticastSocket? = null
    private var mLocalHostIp: String? = null
    /**
     * Becomes true only after the group is joined, and the receive loop runs only while it is
     * true.
     */
    private var isReady = false
    /**
     * Holds the last accepted timestamp. Once 100 is accepted, packets with 100 or 99 are dropped
     * and 101 passes.
     */
    private var packetSeq: Int? = null //最近处理的数据包seq
    private var mReceiveJop: Job? = null

    fun init(context: Context) {
        // A second call returns early, so only one socket is bound to the port.
        if (null != mSocket) {
            ViseLog.i("Socket 已建立，不在建立")
            return
        }
        try {
            // Used by receive to drop this device's own packets, which the group echoes back.
            mLocalHostIp = IPAddressUtil.getLocalIpAddress(context)
            mAddress = InetAddress.getByName(IP_ADDRESS)
            mSocket = MulticastSocket(PORT).apply {
                timeToLive = TTLTIME
            }
            mSocket?.joinGroup(mAddress)
            // Reached only if every step above succeeded. Any exception leaves isReady false, so
            // receive exits at once.
            isReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开始接收数据，数据通过回调返回
     */
    fun onStart(dataCallBack: (head: AiBoxLanReqHead, body: ByteArray)->Unit){
        // Cancelling the previous job keeps a single loop reading the shared socket and packet.
        if (mReceiveJop != null) {
            mReceiveJop?.cancel()
            mReceiveJop = null
        }
        mReceiveJop = launch { receive(dataCallBack) }
    }

    /**
     * 设置发送数据
     *
     * @param data 数据
     */
    fun sendData(data: ByteArray) {
        launch {
            send(data)
        }
    }

    /**
     * 取消组播发送和接收
     */
    fun onDestroy() {
        isReady = false
        mReceiveJop?.cancel()
        // Closing the socket makes a blocked receive throw an IOException. The loop catches it,
        // sees isReady false and exits.
        mSocket?.close()
        mSocket = null
    }

    /**
     * 在IO线程发送组播数据
     */
    private suspend fun send(sendData: ByteArray) {
        withContext(Dispatchers.IO) {
            try {
                val address = InetAddress.getByName(IP_ADDRESS)
                if (!address.isMulticastAddress) {
                    ViseLog.e("IP is Not MulticastAddress")
                    return@withContext
                }
                val packet = DatagramPacket(sendData, sendData.size, address, PORT)
                mSocket?.send(packet)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ViseLog.i("Send ok")
        }
    }

    /**
     * 设置接收处理，接收后的信息返回到callback
     */
    private suspend fun receive(dataCallBack: (head: AiBoxLanReqHead, body: ByteArray)->Unit) {
        withContext(Dispatchers.IO) {
            // The 1024-byte buffer is reused for every packet. Longer datagrams are cut off, and
            // receivePacket.length gives the bytes actually read.
            val buffer = ByteArray(1024)
            val receivePacket = DatagramPacket(buffer, buffer.size)
            ViseLog.i("startReceiver")
            while (isReady && isActive) {
                try {
                    mSocket?.receive(receivePacket)
                    if (receivePacket.address.hostAddress == mLocalHostIp) {
                        continue
                    }
                    val receData = receivePacket.data
                    // The head is parsed from the start of the whole buffer, before any length
                    // check.
                    val head = AiBoxLanParseHelper.parseResponseHead(receData)
                    ViseLog.i("==》收到数据: ${receData.contentToString()}，IP: ${receivePacket.address.hostAddress}, 头数据：$head")
                    when (head.tag) {
                        0x086723AB -> {
                            val timestamp = head.timestamp
                            // Rejects a null or zero timestamp and any value not greater than
                            // packetSeq, with packetSeq treated as 0 while unset.
                            if (timestamp == null || timestamp == 0 || timestamp == packetSeq || timestamp < (packetSeq ?: 0)) {
                                ViseLog.i("包序列为空、包序列为0或者序列相同，都不处理：$timestamp")
                                continue
                            }
                            //消息头长度为18字节
                            val bodyLength = (head.totalLength ?: 0) - 18
                            // If totalLength is 50, the body is 32 bytes, and it is accepted only
                            // if the datagram carried at least 50 bytes.
                            if (bodyLength <= 0 || bodyLength > receivePacket.length - 18) {
                                ViseLog.e("body data length error")
                                continue
                            }
                            // packetSeq advances only after the length check passes, so a
                            // malformed packet does not block later ones.
                            packetSeq = timestamp
                            //取数据
                            val body = ByteArray(bodyLength).apply {
                                // The body is copied out because the next receive overwrites the
                                // shared buffer.
                                System.arraycopy(receData, 18, this, 0, bodyLength)
                            }
                            // The callback runs on the main thread, and the loop waits for it to
                            // finish before the next receive.
                            withContext(Dispatchers.Main) {
                                dataCallBack(head, body)
                            }
                        }
                        else -> {
                            ViseLog.i("数据包标签不正确，此包数据不处理")
                        }
                    }
                } catch (e: IOException) {
                    ViseLog.e(e.toString())
                }
            }
            ViseLog.i("Receiver exit")
        }
    }
}
