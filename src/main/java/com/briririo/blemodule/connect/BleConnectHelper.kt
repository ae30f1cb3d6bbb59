/*
 * Manages one BLE connection through RxAndroidBle, shared as a process-wide singleton. connect()
 * builds a connection observable that stays open until disconnect() emits on a trigger subject,
 * and replays it to every later subscriber. It then discovers services and picks out write, notify
 * and OTA characteristics from four known services, scheduling notification setup, an MTU request
 * and a delayed data-ready callback. Command writes take strings converted by
 * BlueUtils.hexStringToBytes, split them into pieces on a single-thread executor when they are
 * long, and send them on a timer; OTA writes split byte arrays by the negotiated MTU into long
 * writes. Subscriptions go into one CompositeDisposable that disconnect() clears, and results
 * reach the registered OnConnectListener.
 */
package com.briririo.blemodule.connect

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.common.BleConst
import com.briririo.blemodule.dfu.Utils
import com.briririo.blemodule.listener.OnConnectListener
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.utils.HandlerUtil
import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleDevice
import com.vlog.ViseLog

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * 常规连接管理
 */
class BleConnectHelper {

    /*连接状态监听*/
    private var stateDisposable: Disposable? = null
    /**
     * Set by connect() and cleared by disconnect(); isConnected() reads it, so writes and
     * notification setup are refused while it is null.
     */
    private var bleDevice: RxBleDevice? = null

    /*连接请求单独管理*/
    private var isConnecting: Boolean = false

    /*接口回调*/
    private var callback: OnConnectListener? = null

    /*连接可观察事件*/
    private var mConnectionObservable: Observable<RxBleConnection>? = null

    /**
     * Characteristic used for OTA writes and OTA notification setup; during discovery it is filled
     * from either the DFU read/write or the keypad write characteristic, whichever is seen last.
     */
    private var mOtaCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Keypad notify characteristic; writeNotifyOTA sends its payload through this one instead of
     * mOtaCharacteristic.
     */
    private var mKeypadNotifyCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * UUID that writeToBle writes command bytes to; while it is null every command write ends in
     * onWriteError.
     */
    private var mUidWrite: UUID? = null
    private var mOtaUidWrite: UUID? = null
    /**
     * readFromBle reads this UUID and refuses to run while it is null.
     */
    private var mUidRead: UUID? = null
    /**
     * True after an OTA write or OTA notify setup and false after write()/writeNoResponse(); it is
     * passed to onWriteSuccess and gates the connection-priority refresh in
     * onNotificationReceived.
     */
    private var isOtaWriteMode = false

    /*可写入字符上限*/
    private val MAX_PAGE_CHAR = 40

    /*消息发送间隔，默认300ms*/
    var mDelayMsInPackages: Long = 300

    /*上次收发数据的时间*/
    var dataRevTms: Long = 200

    /**
     * Lower bound for an OTA chunk size together with the bytes taken off the negotiated MTU: e.g.
     * MTU 512 gives 509-byte chunks, while any stored value below 23 falls back to 20.
     */
    private val MTU_DEFAULT = 20
    private val MTU_NUM_BYTES_TO_SUBTRACT = 3

    /**
     * 注销连接的通知
     */
    private val mDisconnectTriggerSubject = PublishSubject.create<Boolean>()

    /**
     * 管理所有的disposable
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * 管理分包写入的disposable
     */
    private val mMultipleWriteDisposable = CompositeDisposable()
    /**
     * Device-name pattern; a matching name forces the multi-package delay to 1500 ms.
     */
    private val mRegex: Regex by lazy {
        Regex(".*Briririo.*")
    }

    /**
     * 单线程线程池
     */
    private val mSingleExecutor: ThreadPoolExecutor by lazy {
        // One worker thread and an unbounded queue: write requests run one after another in
        // submission order, off the caller's thread.
        ThreadPoolExecutor(
            1,
            1,
            5,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    /*延时标记为ready状态*/
    private val readyRunAble = Runnable {
        // Posted with a delay from service discovery; each new schedule first removes the pending
        // one, so onDataReady follows the last characteristic's setup window.
        ViseLog.i("Ready to data transfer")
        callback?.onDataReady()
    }

    /**
     * 单例初始化函数
     */
    companion object {
        /**
         * Created lazily by getInstance(); every caller shares this one helper and its connection
         * state.
         */
        private lateinit var instance: BleConnectHelper

        @JvmStatic
        fun getInstance(): BleConnectHelper {
            // Double-checked: the outer test skips locking once created, and the inner test inside
            // the lock stops two threads that both saw it uninitialized from each creating an
            // instance.
            if (!::instance.isInitialized) {
                synchronized(BleConnectHelper::class.java) {
                    if (!::instance.isInitialized) {
                        instance = BleConnectHelper()
                    }
                }
            }
            return instance
        }

        /**
         * When true, the next onRegisterNotify skips its high-priority request and then resets
         * this to false; as a companion field it is shared by all callers.
         */
        var isCloseConnectionInterval = false
    }

    /**
     * 注册连接状态监听
     */
    private fun prepareStateObservable() {
        // Drops any earlier state subscription first, so only one state stream reaches the
        // callback.
        cancelStates()
        stateDisposable = bleDevice?.observeConnectionStateChanges()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { state ->
                run {
                    onConnectionStateChange(state)
                }
            }
    }

    /**
     * 准备连接
     */
    private fun prepareConnectionObservable(): Observable<RxBleConnection>? {
        // autoConnect is false; takeUntil ends the stream when disconnect() emits, and
        // ReplayingShare keeps one underlying connection, replaying the last RxBleConnection to
        // later subscribers such as writes, MTU and notification setup.
        return bleDevice?.establishConnection(false)
            ?.takeUntil(mDisconnectTriggerSubject)
            ?.compose(ReplayingShare.instance())
    }

    private fun onConnectionStateChange(newState: RxBleConnectionState) {
        callback?.onConnectionStateChange(newState)
    }

    /**
     * 取消所有状态监听
     */
    private fun cancelStates() {
        stateDisposable?.dispose()
        stateDisposable = null
    }

    /**
     * 连接错误处理
     */
    private fun onConnectionFailure(throwable: Throwable) {
        ViseLog.i("Device connect failure : $throwable")
        callback?.onConnectError(throwable)
    }

    /**
     * 连接完成后的处理
     */
    private fun connectFinished() {
        ViseLog.i("========> connectFinished：connected <=========")
        callback?.onConnectComplete()
    }

    /**
     * 接收并打印所有发现的服务
     */
    private fun swapCharacteristicResults(
        service: BluetoothGattService,

        ) {
        // Only four services are examined; characteristics of any other service are ignored.
        // Matching compares the string form of each UUID.
        val serviceUUID = service.uuid.toString()
        ViseLog.i("========> Service ： $serviceUUID <=========")
        if (!(BleConst.UUID.UUID_SERVICE.toString() == serviceUUID || BleConst.UUID.UUID_DFU_SERVICE.toString() == serviceUUID || BleConst.UUID.UUID_KEYPAD_SERVICE.toString() == serviceUUID || BleConst.UUID.UUID_KEYPAD_DFU_SERVICE.toString() == serviceUUID)
        )
            return

        /* 订阅发现的特征 **/
        for (it in service.characteristics) {
            ViseLog.e("======> ${it.uuid}")
            if (BleConst.UUID.UUID_WIRTE.toString() == it.uuid.toString()) {
                mUidWrite = it.uuid
            } else if (BleConst.UUID.UUID_NOTIFY.toString() == it.uuid.toString()) {
                // A missing notify property is only logged; registration still goes ahead below.
                if (!it.hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY))
                    ViseLog.e("This uuid is not support notify")
                // Notification setup is deferred 600 ms on the UI thread; after it runs, the ready
                // signal is moved to 500 ms later, so onDataReady comes about 1100 ms after this
                // characteristic is seen unless another schedule replaces it.
                HandlerUtil.runOnUiThreadDelay(
                    {
                        onRegisterNotify(notifyUID = it.uuid)
                        HandlerUtil.removeRunnable(readyRunAble)
                        HandlerUtil.runOnUiThreadDelay(readyRunAble, 500)
                    }, 600
                )
            } else if (BleConst.UUID.UUID_DFU_RW.toString() == it.uuid.toString()) {
                ViseLog.e("DFU UUID Characteristic")
                mOtaUidWrite = it.uuid
                mOtaCharacteristic = it
                // Asks for a 512-byte MTU; the value granted is stored by onMtuReceived and later
                // sizes OTA chunks.
                requestMtu(512)
                HandlerUtil.removeRunnable(readyRunAble)
                // OTA-capable links get a 1000 ms ready delay, replacing any pending one.
                HandlerUtil.runOnUiThreadDelay(readyRunAble, 1000)
            } else if (BleConst.UUID.UUID_KEYPAD_NOTIFY.toString() == it.uuid.toString()) {
                if (!it.hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY))
                    ViseLog.e("This uuid is not support notify")
                mKeypadNotifyCharacteristic = it
                HandlerUtil.runOnUiThreadDelay(
                    {
                        onRegisterNotify(notifyUID = it.uuid)
                        HandlerUtil.removeRunnable(readyRunAble)
                        HandlerUtil.runOnUiThreadDelay(readyRunAble, 500)
                    }, 600
                )
            } else if (BleConst.UUID.UUID_KEYPAD_WRITE.toString() == it.uuid.toString()) {
                ViseLog.e("DFU UUID Characteristic")
                // The keypad write characteristic takes the same OTA role as the DFU one, so if
                // both exist the later one in the list wins.
                mOtaUidWrite = it.uuid
                mOtaCharacteristic = it
                requestMtu(512)
                HandlerUtil.removeRunnable(readyRunAble)
                HandlerUtil.runOnUiThreadDelay(readyRunAble, 1000)
            }
        }
    }

    /**
     * 注册接受消息通知
     */
    private fun onRegisterNotify(notifyUID: UUID) {
        if (isConnected()) {
            if (!isCloseConnectionInterval) {
                // Raises the link to high priority after a 500 ms delay before subscribing to
                // notifications.
                requestConnectionInterval(BluetoothGatt.CONNECTION_PRIORITY_HIGH, 500)
            }
            isCloseConnectionInterval = false

            ViseLog.i("========> Normal notify ： $notifyUID <=========")
            // setupNotification emits an inner observable once notifications are on; doOnNext logs
            // that moment and the second flatMap flattens it into the byte stream, delivered on
            // the main thread as non-OTA data.
            val notificationSubscription = mConnectionObservable
                ?.flatMap { it.setupNotification(notifyUID) }
                ?.doOnNext { notificationHasBeenSetUp() }
                ?.flatMap { it }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { bytes -> onNotificationReceived(bytes, false) },
                    { throwable -> onNotificationSetupFailure(throwable) }
                )
            if (notificationSubscription != null) {
                mCompositeDisposable.add(notificationSubscription)
            }
        } else {
            ViseLog.i("========> Device is not connect <=========")
        }
    }

    private fun notificationHasBeenSetUp() {
        ViseLog.i("========> Notifications has been set up <=========")
    }

    private fun otaNotificationHasBeenSetUp() {
        ViseLog.i("========> OTA Notifications has been set up <=========")
    }

    private fun onNotificationSetupFailure(throwable: Throwable) {
        ViseLog.e("========> onNotificationSetupFailure ： $throwable <=========")
    }

    /**
     * 注册接收OTA升级的通知
     */
    fun onOtaRegisterNotify(writeResp: Boolean? = true) {
        // Always asks for a connection-priority change before OTA notify setup.
        otaRegisterNotify(writeResp, true)
    }

    /**
     * 注册接收OTA升级的通知
     */
    fun onOtaRegisterNotify2(writeResp: Boolean? = true, requestInterval: Boolean? = false) {
        // Same setup, but the priority change runs only when requestInterval is true, and its
        // default here is false.
        otaRegisterNotify(writeResp, requestInterval)
    }

    /**
     * 接收升级过程数据时，修改接受通知的notify模式
     */
    private fun otaRegisterNotify(
        writeResp: Boolean? = true,
        requestInterval: Boolean? = true,
    ) {
        //必须是连接成功状态，并处于DFU模式下
        if (!isConnected()) {
            ViseLog.e("========> Device is not connect or is not in OtaMode <=========")
            return
        }
        // Local copy so the null check holds for the rest of the method.
        val characteristic = mOtaCharacteristic
        if (characteristic == null) {
            ViseLog.e("========> OTA mOtaCharacteristic is null <=========")
            return
        }
        if (requestInterval == true) {
            requestConnectionInterval()
        }
        isOtaWriteMode = true
        // Only an explicit false chooses no-response writes; true and null both keep the default
        // write type.
        characteristic.writeType = if (writeResp != false)
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        else
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        // This descriptor receives the enable value on subscribe and the disable value on dispose
        // below.
        val descriptor = characteristic.getDescriptor(
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        )
        // The local value is set only when writeResp is exactly true; the descriptor writes below
        // pass their own values.
        if (writeResp == true) {
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        }

        ViseLog.i("========> Ota notify ： ${characteristic.uuid} <=========")
        if (isConnected()) {
            val writtenObservable = mConnectionObservable
                ?.flatMap { rxBleConnection ->
                    val enableNotification =
                        rxBleConnection.writeDescriptor(
                            descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        )
                    val disableNotification =
                        rxBleConnection.writeDescriptor(
                            descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                        ).onErrorComplete()
                    // COMPAT mode in RxAndroidBle does not write the notification descriptor
                    // itself, so the explicit enable write is merged into the stream; on dispose a
                    // disable write is fired with its error dropped by onErrorComplete. share()
                    // lets one setup serve every subscriber.
                    rxBleConnection
                        .setupNotification(characteristic, NotificationSetupMode.COMPAT)
                        .doOnNext { otaNotificationHasBeenSetUp() }
                        .flatMap { it }
                        .mergeWith(enableNotification)
                        .doOnDispose { disableNotification.subscribe() }
                        .share()
                }

            // Bytes from this stream are reported with isOtaWrite true; unlike the normal notify
            // path there is no observeOn, so they arrive on whatever thread the library emits on.
            val notificationSubscription = writtenObservable
                ?.subscribe(
                    { bs -> onNotificationReceived(bs, true) },
                    { e -> onNotificationSetupFailure(e) })
            if (notificationSubscription != null) {
                mCompositeDisposable.add(notificationSubscription)
            }
        }
    }

    /**
     * 连接间隔设置
     * CONNECTION_PRIORITY_BALANCED = 0;    30ms    -  50ms
     * CONNECTION_PRIORITY_HIGH = 1;        11.25ms -  15ms
     * CONNECTION_PRIORITY_LOW_POWER = 2;   100ms   - 125ms
     */
    fun requestConnectionInterval(property: Int = BluetoothGatt.CONNECTION_PRIORITY_HIGH, delay: Long = 500) {
        // Returns silently when not connected. The priority request completes after the given
        // delay; andThen turns that into one Unit so onNext fires once, and finishInterval runs
        // both on completion and in doFinally.
        if (!isConnected()) return
        ViseLog.i("requestConnectionInterval start, property:$property  delay:$delay")
        val finishIntervalsEvent = mConnectionObservable
            ?.flatMap { rxBleConnection ->
                rxBleConnection
                    .requestConnectionPriority(property, delay, TimeUnit.MILLISECONDS)
                    .doOnComplete {
                        ViseLog.i("requestConnectionInterval doOnComplete")
                        finishInterval()
                    }
                    .andThen(Observable.just(Unit))
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { finishInterval() }
            ?.subscribe(
                {
                    ViseLog.i("requestConnectionInterval subscribe")
                },
                { ViseLog.e("requestConnectionInterval Error ") })

        if (finishIntervalsEvent != null) {
            mCompositeDisposable.add(finishIntervalsEvent)
        }
    }

    /**
     * 连接设置
     */
    private fun requestMtu(mtu: Int) {
        // No connection check here; with ReplayingShare the request runs on the current
        // connection. An error goes to onConnectionFailure, so a failed MTU negotiation reaches
        // the listener as a connect error.
        val finishedMTUDisp = mConnectionObservable
            ?.flatMapSingle { rxBleConnection -> rxBleConnection.requestMtu(mtu) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { finishMtu() }
            ?.subscribe(
                { i ->
                    onMtuReceived(i)
                },
                { e ->
                    onConnectionFailure(e)
                }
            )
        if (finishedMTUDisp != null) {
            mCompositeDisposable.add(finishedMTUDisp)
        }
    }

    private fun onMtuReceived(mtu: Int) {
        ViseLog.i("MTU received: $mtu")
        // Kept in shared preferences rather than a field; writeOTABootLoaderCommandNoResponse
        // reads it back under the same key to size chunks.
        Utils.setIntSharedPreference(BleHelper.application, "PREF_MTU_NEGOTIATED", mtu)
    }

    private fun finishInterval() {
        ViseLog.i("Connection interval set Finished: ")
    }

    private fun finishMtu() {
        ViseLog.i("MTU set Finished: ")
    }

    /**
     * 接收到数据
     */
    private fun onNotificationReceived(bytes: ByteArray, isOtaWrite: Boolean) {
        if (BleHelper.isBleLogEnable) {
            ViseLog.i(
                "onNotificationReceived: ${BlueUtils.bytesToHexString(bytes)}, $isOtaWrite"
            )
        }
        // Turns the stored timestamp into the gap since the last write success or notification: a
        // write at t and a notification at t+600 gives 600, which in OTA mode lies inside 450–2000
        // ms and re-requests high priority with a 100 ms delay. The field then holds the current
        // time again.
        dataRevTms = System.currentTimeMillis() - dataRevTms
        if (isOtaWriteMode && dataRevTms > 450 && dataRevTms < 2000)
            requestConnectionInterval(BluetoothGatt.CONNECTION_PRIORITY_HIGH, 100)
        dataRevTms = System.currentTimeMillis()
        callback?.onDataChange(bytes, isOtaWrite)
    }

    /**
     * Masks the property bits; a null characteristic counts as lacking every property.
     */
    private fun BluetoothGattCharacteristic?.hasProperty(property: Int) =
        this != null && this.properties and property > 0

    /**
     * 执行数据写入。判断数据长度，长于40，分多段发送
     */
    private fun doWriteExecute(message: String?) {
        // Null and empty both stop here with only a log; no callback is fired.
        if (message.isNullOrEmpty()) {
            ViseLog.e("Message send to device cannot be empty")
            return
        }
        // Only more than 40 characters is split; exactly 40 still goes in one write.
        if (message.length > MAX_PAGE_CHAR) {
            //如果指令过长，需要分批次发送
            executeMultipleWriting(message)
        } else {
            if (BleHelper.isBleLogEnable) {
                ViseLog.i("========> Writing : $message<=========")
            }
            //如果指令未超过长度，则直接发送
            executeWriting(message)
        }
    }

    /**
     * 软件进行分包处理。大于40，分多段发送
     */
    private fun executeMultipleWriting(message: String) {
        val messageList = arrayListOf<String>()
        var index = 0
        // Cuts 40-character pieces: 100 characters give pieces 0–39, 40–79 and 80–99. The last
        // branch adds the full length to index only to end the loop.
        while (index < message.length) {
            if (message.length - index > MAX_PAGE_CHAR) {
                val str = message.substring(index, MAX_PAGE_CHAR + index)
                index += MAX_PAGE_CHAR
                messageList.add(str)
            } else {
                val str = message.substring(index)
                index += message.length
                messageList.add(str)
            }
        }
        /*设备名匹配时，延时设置为1500毫秒*/
        if (mRegex.containsMatchIn(bleDevice?.name.toString())) {
            mDelayMsInPackages = 1500L
        }
        ViseLog.i("===Start send multiple command，delay for（$mDelayMsInPackages）ms===")
        mMultipleWriteDisposable.dispose()
        // Emits indices 0 to size-1, the first at once and the rest every mDelayMsInPackages ms;
        // three pieces at 300 ms go out at 0, 300 and 600 ms, each converted and written on the
        // main thread.
        val flowableDisposable = Flowable.intervalRange(
            0,
            messageList.size.toLong(),
            0,
            mDelayMsInPackages,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val str = messageList[it.toInt()]
                ViseLog.i("Sending the ${it.toInt()} package： $str")
                executeWriting(str)
            }
            .doOnComplete { ViseLog.i("===Multiple data send end===") }
            .subscribe()
        // Kept with the other subscriptions so disconnect() stops any pieces not yet sent.
        mCompositeDisposable.add(flowableDisposable)
    }

    private fun executeWriting(message: String) {
        // Each piece is written separately; the message text is converted by BlueUtils before
        // writing.
        val messageBytes = BlueUtils.hexStringToBytes(message)
        writeToBle(messageBytes)
    }

    /**
     * 数据发送成功
     */
    private fun onWriteSuccess(bytes: ByteArray) {
        // Marks the time onNotificationReceived uses to measure the gap to the next notification.
        dataRevTms = System.currentTimeMillis()
        ViseLog.i("========> onWriteSuccess <=========")
        callback?.onWriteSuccess(bytes, isOtaWriteMode)
    }

    private fun onWriteFailure(throwable: Throwable) {
        ViseLog.i("========> onWriteFailure ： $throwable <=========")
        // Write failures reach the listener as onConnectError; onWriteError is used only for
        // writes refused while disconnected.
        callback?.onConnectError(throwable)
    }

    private fun onReadSuccess(bytes: ByteArray) {
        ViseLog.i("========> onReadSuccess <=========")
        readFromBle()
    }

    private fun onReadFailure(throwable: Throwable) {
        ViseLog.i("========> onReadFailure ： $throwable <=========")
    }

    /**
     * 发送数据
     */
    private fun writeToBle(send: ByteArray, isNoResponse :Boolean = false ) {
        // firstOrError takes the current connection once, so the write runs a single time and the
        // subscription ends after its result.
        if (isConnected() && mUidWrite != null) {
            val disposable = mConnectionObservable
                ?.firstOrError()
                ?.flatMap { it.writeCharacteristic(mUidWrite!!, send) }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { bytes -> onWriteSuccess(bytes) },
                    { throwable -> onWriteFailure(throwable) }
                )
            if (disposable != null) {
                mCompositeDisposable.add(disposable)
            }
        } else {
            ViseLog.i("========> Write failed:  device disconnect <=========")
            callback?.onWriteError()
        }
    }

    /**
     * 接收数据
     */
    private fun readFromBle() {
        if (isConnected() && mUidRead != null) {
            val disposable = mConnectionObservable
                ?.firstOrError()
                ?.flatMap { it.readCharacteristic(mUidRead!!) }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { bytes -> onReadSuccess(bytes) },
                    { throwable -> onReadFailure(throwable) }
                )
            if (disposable != null) {
                mCompositeDisposable.add(disposable)
            }
        } else {
            ViseLog.i("========> Write failed:  device disconnect <=========")
            callback?.onWriteError()
        }
    }

    private fun writeOTABootLoaderCommandNoResponse(
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // With 512 stored, currentMTU is 509; any stored value up to 22 gives 20. A 1200-byte
        // payload is cut into 509, 509 and 182 bytes.
        val mtu = Utils.getIntSharedPreference(
            BleHelper.application,
            "PREF_MTU_NEGOTIATED"
        )
        val currentMTU = max(MTU_DEFAULT, mtu - MTU_NUM_BYTES_TO_SUBTRACT)
        var totalLength = value.size
        // 整包共用同一缓冲区
        val mBuffer = ByteArray(currentMTU)
        var mPos = 0

        // An empty payload still makes one pass and writes a zero-length chunk.
        do {
            // Full chunks are filled in the shared mBuffer and then copied, so every chunk gets
            // its own array. A payload of exactly N*currentMTU bytes ends on a full chunk and
            // never takes the short branch.
            val mTx: ByteArray = if (totalLength >= currentMTU) {
                totalLength -= currentMTU
                mBuffer.also {
                    for (i in 0 until currentMTU) {
                        it[i] = value[i + mPos]
                    }
                }.copyOf()
            } else {
                ByteArray(totalLength).also {
                    for (i in 0 until totalLength) {
                        it[i] = value[i + mPos]
                    }
                }.also {
                    totalLength = 0
                }
            }

            // Forces no-response writes on the characteristic, overriding the type chosen in
            // otaRegisterNotify.
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            characteristic.value = mTx
            // The value is handed to a long-write operation that runs asynchronously, while the
            // next pass refills mBuffer, not this chunk's copy. Each write subscription is added
            // separately, with no wait for the previous one to finish.
            otaLongWrite(characteristic, characteristic.value, currentMTU)
            // Advances by a full chunk even after the short one; the loop ends through
            // totalLength, so the overshoot is never read.
            mPos += currentMTU
        } while (totalLength > 0)
    }

    /**
     * 发送数据
     */
    private fun otaLongWrite(
        characteristic: BluetoothGattCharacteristic,
        send: ByteArray,
        currentMTU: Int
    ) {
        // Logs every OTA chunk in hex regardless of isBleLogEnable.
        ViseLog.i("OTA Write： ${BlueUtils.bytesToHexString(send)} currentMTU: $currentMTU")
        if (isConnected()) {
            // The long-write builder splits send into batches of at most currentMTU bytes; since
            // chunks are already that size or smaller, each fits one batch. Success reports the
            // bytes with the current isOtaWriteMode.
            val disposable = mConnectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection
                        .createNewLongWriteBuilder()
                        .setCharacteristic(characteristic)
                        .setBytes(send)
                        .setMaxBatchSize(currentMTU)
                        .build()
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ bytes -> onWriteSuccess(bytes) }, { e -> onWriteFailure(e) })
            if (disposable != null) {
                mCompositeDisposable.add(disposable)
            }
        } else {
            ViseLog.i("========> Write failed:  device disconnect <=========")
            callback?.onWriteError()
        }
    }

    /*----------------------外部使用------------------*/
    /*注册监听回调*/
    fun registerCB(callback: OnConnectListener) {
        // Only one listener is kept; a new registration replaces the previous one.
        this.callback = callback
    }

    /*注销监听回调*/
    fun unRegisterCB() {
        this.callback = null
    }

    /*连接*/
    fun connect(macAddress: String, isAuto: Boolean = false) {
        // isConnecting is cleared only by disconnect(), so any later connect() is ignored until
        // disconnect() runs.
        if (isConnecting) {
            ViseLog.i("Device is connecting")
            return
        }
        isConnecting = true
        // The device object comes from the shared client; the state observer and connection chain
        // below both use it.
        bleDevice = BleHelper.rxBleClient.getBleDevice(macAddress)
        /*注册几个需要的异步监听*/
        prepareStateObservable()
        /*准备连接*/
        mConnectionObservable = prepareConnectionObservable()
        /*连接*/
        val establishConnectionDisposable = mConnectionObservable
            // 发现设备服务 Discover device services
            ?.flatMapSingle { it.discoverServices() }
            ?.flatMapIterable { it.bluetoothGattServices }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                // CONNECTING is reported from doOnSubscribe, as the chain is subscribed. Each
                // discovered service is then handled on the main thread, errors go to
                // onConnectionFailure and completion to connectFinished.
                onConnectionStateChange(
                    RxBleConnectionState.CONNECTING
                )
            }
            ?.subscribe(
                { service ->
                    swapCharacteristicResults(service)
                },
                { throwable -> onConnectionFailure(throwable) },
                { connectFinished() }
            )
        if (establishConnectionDisposable != null) {
            mCompositeDisposable.add(establishConnectionDisposable)
        }
    }

    /*发送消息*/
    fun write(message: String?, mDelayMs: Long? = 300) {
        // A null delay keeps the previous mDelayMsInPackages, while the default 300 resets it on
        // each call. Clearing isOtaWriteMode makes write callbacks report non-OTA data.
        if (!isConnected()) {
            ViseLog.e("Device is not connected")
            return
        }
        mDelayMs?.let {
            mDelayMsInPackages = it
        }
        isOtaWriteMode = false
        mSingleExecutor.execute {
            doWriteExecute(message)
        }
    }

    /**
     * Runs the same steps as write(), through the same writeToBle path.
     */
    fun writeNoResponse(message: String?, mDelayMs: Long? = 300) {
        if (!isConnected()) {
            ViseLog.e("Device is not connected")
            return
        }
        mDelayMs?.let {
            mDelayMsInPackages = it
        }
        isOtaWriteMode = false
        mSingleExecutor.execute {
            doWriteExecute(message)
        }
    }

    /**
     * Reports otaFailed, not onWriteError, when disconnected or when no OTA characteristic was
     * found.
     */
    fun writeOTA(message: ByteArray) {
        if (!isConnected()) {
            ViseLog.e("========> OTA isConnected timeout <=========")
            callback?.otaFailed()
            ViseLog.e("========> Write ota failure ： Characteristic is null <=========")
            return
        }
        val characteristic = mOtaCharacteristic
        if (characteristic == null) {
            ViseLog.e("========> OTA mOtaCharacteristic is null <=========")
            callback?.otaFailed()
            return
        }
        isOtaWriteMode = true
        writeOTABootLoaderCommandNoResponse(characteristic, message)
    }

    /**
     * Same as writeOTA but sends through the keypad notify characteristic, which must have been
     * found during discovery.
     */
    fun writeNotifyOTA(message: ByteArray) {
        if (!isConnected()) {
            ViseLog.e("========> OTA isConnected timeout <=========")
            callback?.otaFailed()
            ViseLog.e("========> Write ota failure ： Characteristic is null <=========")
            return
        }
        val characteristic = mKeypadNotifyCharacteristic
        if (characteristic == null) {
            ViseLog.e("========> OTA mOtaCharacteristic is null <=========")
            callback?.otaFailed()
            return
        }
        isOtaWriteMode = true
        writeOTABootLoaderCommandNoResponse(characteristic, message)
    }

    /*判断是否连接*/
    fun isConnected(): Boolean {
        // A null device gives false, as does every state other than CONNECTED.
        return bleDevice?.connectionState == RxBleConnectionState.CONNECTED
    }

    /*获取连接的mac*/
    fun macAddress() = bleDevice?.macAddress

    /*断开连接*/
    fun disconnect() {
        ViseLog.i("disconnect")
        isConnecting = false
        // Emitting on the trigger ends the shared connection through takeUntil; clear() rather
        // than dispose() leaves both composites usable for the next connect(), and nulling
        // bleDevice makes isConnected() false at once.
        mDisconnectTriggerSubject.onNext(true)
        mCompositeDisposable.clear()
        mMultipleWriteDisposable.clear()
        cancelStates()
        bleDevice = null
    }
}
