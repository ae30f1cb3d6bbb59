package com.briririo.blemodule.data.reader

import android.text.TextUtils
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.interf.DataReaderInterface
import com.briririo.blemodule.listener.OnReaderListener
import com.briririo.blemodule.utils.BlueUtils
import com.vlog.ViseLog
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Receive thread + Queue
 */
class DataReaderImpl(val callBack: OnReaderListener) : DataReaderInterface {
    //Minimum length of single package data
    private val MIN_DATA_LENGHT = 10

    //Maximum bytes of single pack
    private val MAX_SINGAL_PACKAGE_LENGTH = 15

    //Queue
    private var sharedQueue: BlockingQueue<String> = LinkedBlockingQueue()
    /**
     * The executor is created lazily on the first add and cleared on destroy, so the next add
     * after destroy starts a new receive thread.
     */
    private var mReceiveExecutors: ExecutorService? = null

    /**
     * Time of timeout(x100ms)
     */
    private var tickOverTime: Int = 0

    /**
     * Whether multiple packages are being accepted
     */
    private var isReceivingMulti: Boolean = false

    /**
     * Real length（rx bytes）
     */
    private var realLength: Int = 0

    /**
     * Received count of multiple packets
     */
    private var packageCount: Int = 0

    /**
     * Timer is running
     */
    private var isTimerRun: Boolean = false

    /**
     * Current timer thread
     */
    @Volatile
    private var timerThread: Thread? = null

    /**
     * The parser thread is getting data from pool
     */
    private var isTaking: Boolean = false

    /**
     * Receive timeout(x100ms)
     */
    private val TIME_RECIVEROVERTIME = 50

    /**
     * Long data buffer
     */
    private val longDataBuff = StringBuffer()

    @Synchronized
    override fun add(message: String) {
        if (mReceiveExecutors == null) {
            mReceiveExecutors = Executors.newSingleThreadExecutor()
            // isTaking is set before execute, so the runner's loop sees true when it starts.
            isTaking = true
            mReceiveExecutors!!.execute(ReceiveRunner())
        }
        sharedQueue.add(message)
    }

    @Synchronized
    override fun clear() {
        sharedQueue.clear()
    }

    @Synchronized
    override fun destroy() {
        isTaking = false
        isTimerRun = false
        clear()
        try {
            // shutdownNow interrupts the blocked take(); the InterruptedException is logged and
            // the loop ends because isTaking is already false.
            if (null != mReceiveExecutors) mReceiveExecutors!!.shutdownNow()
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        } finally {
            mReceiveExecutors = null
        }
    }

    /**
     * 接收线程
     */
    inner class ReceiveRunner : Runnable {
        override fun run() {
            while (isTaking) {
                try {
                    val msg = sharedQueue.take()
                    if (!TextUtils.isEmpty(msg)) {
                        if (isReceivingMulti) {
                            // Checked before routing, so a stale partial frame older than 50 ticks
                            // (about 5 s) is dropped and this message is parsed as the start of a
                            // new frame.
                            if (getHistoryOverTimeTick() > TIME_RECIVEROVERTIME) {
                                //both passing part or all packages timeout as invalid
                                ViseLog.e("Multiple packages receive timeout. reset here")
                                stopTimer()
                                isReceivingMulti = false
                            }
                        }

                        if (isReceivingMulti) {
                            parseMultiPackageData(msg)
                        } else {
                            parseSinglePackageData(msg)
                        }
                    }
                } catch (e: InterruptedException) {
                    ViseLog.e(e.message)
                }
            }
        }
    }

    /**
     * Timer
     */
    inner class ThreadTimer : Runnable {
        override fun run() {
            while (isTimerRun && timerThread === Thread.currentThread()) {
                try {
                    Thread.sleep(100)
                    tickOverTime++
                } catch (e: Exception) {
                    ViseLog.e(e.message)
                }
            }
        }
    }

    /**
     * Parse data of single package
     *
     * @param message Data from ble（hex string format）
     */
    private fun parseSinglePackageData(message: String) {
        // Ten hex characters is five bytes, which covers only header and tail; a message this
        // short cannot carry a payload.
        if (message.length <= MIN_DATA_LENGHT) {
            callBack.onDataError(-80102, "Data incorrect")
        } else {
            //data length
            val datalen = BlueUtils.convertHexToInteger(BlueUtils.getSubString(message, 2, 4))
            // The length byte sits at hex characters 2 to 4; a length above 15 bytes means the
            // frame continues in later notifications.
            if (datalen > MAX_SINGAL_PACKAGE_LENGTH) {
                // initTimer must run first, because it clears the buffer and sets realLength,
                // which the completion check below relies on.
                initTimer(datalen)
                parseMultiPackageData(message)
            } else {
                if (BleHelper.isBleLogEnable) {
                    ViseLog.i("Single package receive complete: $message")
                }
                callBack.onDataComplete(message)
            }
        }
    }

    /**
     * Parse data of multiple packages
     *
     * @param message Data from ble（hex string format）
     */
    private fun parseMultiPackageData(message: String) {
        //Timer timing <= 5s, continue to accept be spliced data
        if (getHistoryOverTimeTick() > TIME_RECIVEROVERTIME) {
            ViseLog.e("Multiple packages receive timeout")
            stopTimer()
        } else {
            // The timeout measures the gap since the last package, not total frame time, because
            // each accepted package resets the tick.
            resetTimeTick()

            //Splice
            longDataBuff.append(message)
            packageCount++

            //Receive complete
            /**
             * Expected hex length: (datalen + 5 bytes of header and tail) * 2
             */
            if (longDataBuff.length >= (realLength + 2 + 2 + 1) * 2) {
                isReceivingMulti = false
                val data = longDataBuff.toString()
                if (BleHelper.isBleLogEnable) {
                    ViseLog.i("Multiple packages receive complete: $data")
                }
                // The buffer is copied before stopTimer clears it, so the callback gets the full
                // frame.
                stopTimer()
                callBack.onDataComplete(data)
            }
        }
    }

    private fun initTimer(length: Int) {
        // Setting this to false makes timerStart spawn a new thread; an older timer thread still
        // sleeping exits when it wakes, because it is no longer the current timer thread.
        isTimerRun = false
        resetTimeTick()
        timerStart()
        isReceivingMulti = true
        longDataBuff.setLength(0)
        packageCount = 0
        realLength = length
    }

    private fun stopTimer() {
        //Stop timer
        isReceivingMulti = false
        longDataBuff.setLength(0)
        packageCount = 0
        isTimerRun = false
    }

    private fun resetTimeTick() {
        tickOverTime = 0
    }

    private fun getHistoryOverTimeTick(): Int {
        return tickOverTime
    }

    private fun timerStart() {
        if (!isTimerRun) {
            isTimerRun = true
            // Each tick is one 100 ms sleep, so TIME_RECIVEROVERTIME of 50 is about 5 seconds.
            val thread = Thread(ThreadTimer())
            timerThread = thread
            thread.start()
        }
    }
}
