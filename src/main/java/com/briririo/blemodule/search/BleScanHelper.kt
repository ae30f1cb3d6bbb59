/*
 * Runs one shared Bluetooth LE scan and decides which results reach the registered OnScanListener.
 * startSearch stores the filters, starts a one-second tick timer and subscribes to scanBleDevices,
 * whose results arrive on the main thread in addScanResult. With no MAC filter, results are queued
 * for a ReceiveRunner on a worker thread, which keeps them sorted by signal strength and reports
 * the strongest once it passes a threshold that loosens as seconds go by. The scan, the timer and
 * the worker share scanDisposable and mTimeCount, and each stop path goes through dispose(), which
 * tears all three down.
 */
package com.briririo.blemodule.search

import android.os.ParcelUuid
import android.text.TextUtils
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.common.BleConst
import com.briririo.blemodule.listener.OnScanListener
import com.briririo.blemodule.utils.BlueUtils
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.vlog.ViseLog
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class BleScanHelper {

    companion object {
        const val MIN_RSSI = -100
        const val TIME_OUT: Long = 15

        @JvmStatic
        private var instance: BleScanHelper? = null

        @JvmStatic
        fun getInstance(): BleScanHelper = instance ?: synchronized(BleScanHelper::class.java) {
            instance ?: BleScanHelper().apply { instance = this }
        }
    }

    private val rxBleClient: RxBleClient = BleHelper.rxBleClient
    private var minRSsi = MIN_RSSI
    private var mTimeout: Long = TIME_OUT
    /**
     * Filled on the main thread by addScanResult and drained by the ReceiveRunner worker, so the
     * blocking take() is what paces that worker.
     */
    private val scanResultQueue: BlockingQueue<ScanResult?> = LinkedBlockingQueue()
    /**
     * Kept sorted strongest-first by the worker; startSearch empties it for each new scan.
     */
    private val scanResults = ArrayList<ScanResult?>()
    private var mMacAddress: String? = null // Mac地址过滤
    private var mDeviceName: String? = null // 广播名称过滤
    private var mUUID: UUID? = null // 服务UUID过滤，UUID非空,表示必须包含服务UUID
    private var mPatten: Pattern? = null // 编译正则模式
    private lateinit var mRegex: Regex
    val isScanning: Boolean get() = scanDisposable != null  // 扫描蓝牙

    private var scanDisposable: Disposable? = null
    private var callback: OnScanListener? = null
    private var isReturnWhenFound = false

    /**
     * 启动扫描并开始计时
     * macAddress 过滤Mac地址
     * deviceName 过滤广播名称
     * rule 过滤正则条件
     * uuid 过滤uuid条件（非空表示必须包含uuid）
     */
    fun startSearch(macAddress: String?, deviceName: String?, rule: String = ".*Briririo.*", uuid: UUID? = BleConst.UUID.UUID_SERVICE, minRSsi: Int = MIN_RSSI, timeout: Long? = TIME_OUT, returnWhenFound: Boolean = false) {
        // Assigned before the isScanning check, so a call made during a running scan still
        // switches how that scan delivers results.
        this.isReturnWhenFound = returnWhenFound
        if (isScanning) {
            ViseLog.i("Scanning devices, nothing can be to do")
            return
        }
        this.minRSsi = minRSsi
        mTimeout = timeout ?: TIME_OUT
        // An empty address means no address filter: the scan filter takes null for that.
        mMacAddress = BlueUtils.fixMacAddress(macAddress)?.ifEmpty { null }
        mDeviceName = deviceName
        mUUID = uuid
        this.mRegex = rule.toRegex()
        scanResultQueue.clear()
        scanResults.clear()
        mPatten = Pattern.compile(rule)
        // Only these exact rule strings set the device type; any other rule leaves
        // BleHelper.currentDeviceType at its previous value.
        when (rule) {
            ".*Station.*" -> BleHelper.currentDeviceType = 3   // 门锁 & 猫眼
            ".*Briririo.*" -> BleHelper.currentDeviceType = 0   // 所有设备
            ".*DoorLock.*" -> BleHelper.currentDeviceType = 1   // 仅门锁
            ".*Keypad.*" -> BleHelper.currentDeviceType = 2   // 密码键盘
        }

        // Without scan permission nothing starts and the listener is not told; only a log line is
        // written.
        if (rxBleClient.isScanRuntimePermissionGranted) {
            startTimer()
            scanDisposable = scanBleDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    ViseLog.i("Scan doFinally")
                    // doFinally runs on completion, error or disposal, so the timer and worker
                    // stop however the scan stream ends.
                    dispose()
                }.subscribe({ scanResult ->
                    addScanResult(scanResult)
                }, { throwable ->
                    onScanFailure(throwable)
                })
        } else {
            ViseLog.i("Smart Lock permission dine")
        }
    }

    private fun startTimer() {
        cancelTimer()
        mTimeCount = 0L
        ViseLog.i("Start search timer")
        mScanTimerDispose = Flowable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                // A timeout below TIME_OUT is raised to 15. Tick n checks n-1 > 15, so with
                // timeout 10 the first true check is the 17th tick, about 17 seconds in.
                if (mTimeCount > if (mTimeout > TIME_OUT) mTimeout else TIME_OUT) {
                    dispose()
                    callback?.onScanTimeOut()
                }
                mTimeCount++
                ViseLog.i("Search time: ${mTimeCount} seconds")
            }
    }

    private fun cancelTimer() {
        ViseLog.i("Stop search timer")
        mScanTimerDispose?.dispose()
    }

    private fun addScanResult(scanResult: ScanResult?) {
        if (scanDisposable == null) {
            ViseLog.i("Scan is disposed")
            return
        }
        if (isReturnWhenFound) {
            // In this mode every result stronger than -90 dBm is forwarded at once, with no
            // sorting and no stop, so one device can be reported many times.
            if (scanResult != null && scanResult.rssi > -90) {
                callback?.onScanResult(scanResult)
            }
        } else {
            if (mMacAddress.isNullOrEmpty()) {
                // Created lazily on the first result and reset to null by dispose, so each scan
                // gets a single worker.
                if (mReceiveExecutors == null) {
                    mReceiveExecutors = Executors.newSingleThreadExecutor().apply {
                        execute(ReceiveRunner())
                    }
                }
                scanResultQueue.add(scanResult)
            } else {
                // The scan filter already matches only this address, so each advertisement from it
                // is forwarded directly, repeats included.
                callback?.onScanResult(scanResult)
            }
        }
    }

    private fun onScanFailure(throwable: Throwable) {
        ViseLog.e(throwable.toString())
        callback?.onScanFailure(throwable)
    }

    inner class ReceiveRunner : Runnable {
        override fun run() {
            // Loop ends once dispose() clears scanDisposable or shutdownNow() interrupts this
            // worker; an interrupted take() ends the worker.
            while (isScanning && !Thread.currentThread().isInterrupted) {
                try {
                    scanResultQueue.take().let { result ->
                        // 按信号强度降序排列，扫描时间越长信号阈值越低
                        scanResults.add(result)
                        // Re-sorting after each insert keeps the strongest result at index 0 for
                        // the checks below.
                        if (scanResults.size > 1) {
                            scanResults.sortByDescending {
                                it!!.rssi
                            }
                        }
                        // Checked only when a new result arrives. At 6 seconds with a best of -70:
                        // the first test fails since -70 is not above -50, the second passes since
                        // 6 > 5 and -70 > -85, so that result is reported.
                        if (mTimeCount > 3 && scanResults.isNotEmpty() && scanResults[0]!!.rssi > -50) {
                            // dispose() here shuts down this worker's own executor; the return
                            // ends the loop, and the callback runs on this worker thread, not the
                            // main thread.
                            dispose()
                            ViseLog.i("Found device: $scanResults[0]  in 3 seconds")
                            callback?.onScanResult(scanResults[0])
                            return
                        } else if (mTimeCount > 5 && scanResults.isNotEmpty() && scanResults[0]!!.rssi > -85) {
                            dispose()
                            ViseLog.i("Found device: ${scanResults[0]} in 5 seconds")
                            callback?.onScanResult(scanResults[0])
                            return
                        } else if (mTimeCount > 10 && scanResults.isNotEmpty() && scanResults[0]!!.rssi > -95) {
                            dispose()
                            ViseLog.i("Found device: $scanResults[0] in 5 seconds")
                            callback?.onScanResult(scanResults[0])
                            return
                        }
                    }
                } catch (ignored: InterruptedException) {
                    return
                }
            }
        }
    }

    private var mReceiveExecutors: ExecutorService? = null
    private var mScanTimerDispose: Disposable? = null
    private var mTimeCount = 0L // 扫描时间计数器

    private fun scanBleDevices(): Observable<ScanResult> {
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()
        // Without a UUID, only address and name narrow the scan; a null address or name leaves
        // that field unfiltered.
        val scanFilter = if (mUUID == null) {
            // UUID为空，表示仅过滤Mac地址与广播名称
            ScanFilter.Builder().setDeviceAddress(mMacAddress).setDeviceName(mDeviceName).build()
        } else {
            ScanFilter.Builder().setDeviceAddress(mMacAddress).setServiceUuid(ParcelUuid(mUUID)).setDeviceName(mDeviceName).build()
        }

        return rxBleClient.scanBleDevices(scanSettings, scanFilter)
            .filter { scanResult ->
                if (!TextUtils.isEmpty(scanResult.bleDevice?.name)) {
                    ViseLog.i("${scanResult.bleDevice?.name} : Regex : ${mRegex.pattern}")
                }
                // A null name becomes the text "null" here, which the regex then tests like any
                // other name.
                return@filter mRegex.containsMatchIn(scanResult.bleDevice?.name.toString())
            }.filter { scanResult ->
                return@filter scanResult.rssi >= minRSsi
            }
    }

    /**
     * Can run repeatedly and from the main, timer or worker thread; each step tolerates
     * already-cleared state.
     */
    fun dispose() {
        scanDisposable?.dispose()
        scanDisposable = null
        cancelTimer()
        try {
            // shutdownNow interrupts the worker blocked in take(), which ends it through the
            // InterruptedException branch.
            mReceiveExecutors?.shutdownNow()
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        } finally {
            mReceiveExecutors = null
        }
    }

    fun registerScanCB(callback: OnScanListener) {
        this.callback = callback
    }

    /**
     * Afterwards, results and timeouts are still processed but no longer reported.
     */
    fun unRegisterScanCB() {
        callback = null
    }

}
