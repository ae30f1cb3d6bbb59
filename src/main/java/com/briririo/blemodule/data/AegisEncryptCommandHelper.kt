/*
 * Sends encrypted commands to a lock in two steps. Each public command method stores its own
 * parameters and sets a type code in currentType. It then calls getSN2StringCommand, which sends a
 * UID-and-SN1 command: owners get a random SN1, and guests supply an already encrypted one. The
 * lock's reply reaches onParseResp through the parser registration made in init. For owners,
 * sendCommand builds the real command from SN1, the returned SN2 and the offline key, chooses it
 * by currentType, then resets currentType to -1. For guests, SN2 is first handed to
 * IGuestDecryptData, and the second step starts only when the caller calls guestLocalLockCommand
 * or guestLocalUnLockCommand with the decrypted value.
 */
package com.briririo.blemodule.data

import android.content.Context

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.command.SLEncryptCommandImpl
import com.briririo.blemodule.data.delegate.SLEncryptCommandDelegate
import com.briririo.blemodule.data.interf.IDataRespError
import com.briririo.blemodule.data.interf.IGuestDecryptData
import com.briririo.blemodule.data.interf.ISendData
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.AegisSetGuestTUidAndSN1Resp
import com.briririo.blemodule.model.AegisSetTUidAndSN1Resp
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.utils.BlueUtils
import com.vlog.ViseLog

/**
 * All pending-command state lives in plain fields, so starting a second command before the first
 * one's SN2 reply arrives overwrites currentType, SN1 and the parameters the first reply will be
 * built with.
 */
class AegisEncryptCommandHelper(
    context: Context,
    offlineKey: String,
    tinyUid: String,
    sendDataCallBack: ISendData? = null
) : OnParserListener {

    /**
     * Start and end of the log time range, read only by types 0 (get logs) and 1 (delete logs); -1
     * until one of those is requested.
     */
    private var mStartTime = -1L
    private var mEndTime = -1L
    private var newFirmwareVersion: String = ""

    /**
     * Fingerprint type for types 5 and 7, defaulting to 1 like the public methods' parameters.
     */
    private var fingerprintType = 1
    /**
     * Fingerprint ID for types 6 and 7; stays -1 until deleteFbIdCommand or editFbIdCommand is
     * called.
     */
    private var fingerprintIdEdit: Int = -1

    /**
     * Threshold passed to the type 12 command.
     */
    private var hitValue = -1

    /**
     * SN1 of the current exchange: the random hex value on the owner path, or the plain n1String
     * on the guest path while its encrypted form is sent. Every sendCommand branch dereferences it
     * with !!, so it must be set before any SN2 reply arrives.
     */
    private var mSN1String: String? = null
    private var mSN2String: String? = null

    /**
     * Pending command code: -1 means none. It is set by the public methods, read once in
     * sendCommand and reset to -1 after every send.
     */
    private var currentType = -1
    /**
     * Auto-unlock time for types 10 and 11; -1 is the default, and the guest unlock always sends
     * -1.
     */
    private var autoUnlockTime = -1L

    /**
     * Records which path started the current exchange; the lock and unlock builders (types 8–11)
     * receive it to pick the owner or guest variant.
     */
    private var isGuestCommand = false

    private var mOfflineKey: String = offlineKey
    private var mTinyUid: String = tinyUid

    private val context: Context

    private var encryptDelegate: SLEncryptCommandDelegate? = null

    private var mDataErrorCallBack: IDataRespError? = null

    private var mSendDataCallBack: ISendData? = null
    private var mGuestSendDataCallBack: IGuestDecryptData? = null

    init {
        this.context = context
        this.mSendDataCallBack = sendDataCallBack
        encryptDelegate = SLEncryptCommandDelegate(SLEncryptCommandImpl())
        // After this call the lock's parsed replies arrive in onParseResp; destroy removes the
        // registration.
        BleDataParserHelper.registerParserCB(this)
    }

    /**
     * Event when data parse error
     */
    fun setBleDataError(
        mDataErrorCallBack: IDataRespError? = null
    ) {
        this.mDataErrorCallBack = mDataErrorCallBack
    }

    /**
     * Change `offline key` and `tiny uid` for sending commands
     */
    fun updateOfflineKey(
        offlineKey: String,
        tinyUid: String,
    ) {
        // Only commands built after this call use the new values, including the second step of an
        // exchange whose first step used the old key.
        mOfflineKey = offlineKey
        mTinyUid = tinyUid
    }

    /**
     * Get logs in a time range
     */
    fun sendGetLogsCommand(startTime: Long, endTime: Long) {
        mStartTime = startTime
        mEndTime = endTime
        // Example: sendGetLogsCommand(100, 200) stores 100 and 200, sets type 0, and sends a fresh
        // SN1; the SN2 reply then yields the get-logs command built with that range.
        currentType = 0
        getSN2StringCommand(false)
    }

    /**
     * Delete logs in a time range
     */
    fun deleteLogsCommand(startTime: Long, endTime: Long) {
        mStartTime = startTime
        mEndTime = endTime
        currentType = 1
        getSN2StringCommand(false)
    }

    /**
     * Send FB bind command
     */
    fun setFbBindCommand() {
        currentType = 2
        getSN2StringCommand(false)
    }

    /**
     * Send FB unbind command
     */
    fun setFbUnBindCommand() {
        currentType = 3
        getSN2StringCommand(false)
    }

    /**
     * User update Lock Firmware
     */
    fun firmwareUpdateCommand(newFirmwareVersion: String) {
        currentType = 4
        this.newFirmwareVersion = newFirmwareVersion
        getSN2StringCommand(false)
    }

    /**
     * Add a new Fingerprint to User
     */
    fun addNewFbIdCommand(type: Int = 1) {
        currentType = 5
        fingerprintType = type
        getSN2StringCommand(false)
    }

    /**
     * Delete a fingerprint by Fingerprint ID
     */
    fun deleteFbIdCommand(fbId: Int) {
        currentType = 6
        fingerprintIdEdit = fbId
        getSN2StringCommand(false)
    }

    /**
     * Edit fingerprint type by Fingerprint ID
     */
    fun editFbIdCommand(
        fbId: Int,
        type: Int = 1
    ) {
        currentType = 7
        fingerprintIdEdit = fbId
        fingerprintType = type
        getSN2StringCommand(false)
    }

    /**
     * Local lock of `owner`
     */
    fun ownerLocalLockCommand() {
        currentType = 8
        getSN2StringCommand(false)
    }

    /**
     * Local unlock of `owner`
     */
    fun ownerLocalUnlockCommand(autoUnlockTime: Long = -1L) {
        // The default of -1 is passed to the unlock builder as is.
        this.autoUnlockTime = autoUnlockTime
        currentType = 10
        getSN2StringCommand(false)
    }

    /**
     * Local lock of `guest`(init guest case)
     * The SN2 from the response is passed to [mGuestSendDataCallBack] for decryption
     */
    fun guestLocalLockCommandInit(
        n1String: String,
        n1StringEncrypt: String,
        mGuestSendDataCallBack: IGuestDecryptData
    ) {
        // Does not set currentType. The type (9 or 11) is chosen later by whichever guest method
        // is called with the decrypted SN2.
        this.mGuestSendDataCallBack = mGuestSendDataCallBack
        mSN1String = n1String
        getSN2StringCommand(true, n1StringEncrypt)
    }

    /**
     * Local lock of `guest`(second command)
     */
    fun guestLocalLockCommand(n2String: String) {
        // Skips the SN1 step, because guestLocalLockCommandInit already ran it; mSN1String must
        // still hold the guest's n1String.
        mSN2String = n2String
        currentType = 9
        sendCommand(n2String)
    }

    /**
     * Local unlock of `guest`
     */
    fun guestLocalUnLockCommand(n2String: String) {
        mSN2String = n2String
        // Forces -1 because a stale owner value could otherwise leak into the guest unlock.
        autoUnlockTime = -1L
        currentType = 11
        sendCommand(n2String)
    }

    /**
     * Owner set Hit Threshold Value
     */
    fun setHitThresholdCommand(hitValue: Int) {
        this.hitValue = hitValue
        currentType = 12
        getSN2StringCommand(false)
    }

    /**
     * Owner test Lock Motor
     */
    fun testMotorCommand() {
        currentType = 13
        getSN2StringCommand(false)
    }

    /**
     * Enable auto lock
     */
    fun enableAutoLock() {
        currentType = 14
        getSN2StringCommand(false)
    }

    /**
     * Disable auto lock
     */
    fun disableAutoLock() {
        currentType = 15
        getSN2StringCommand(false)
    }

    /**
     * Unpair gateway
     */
    fun unPairGateway() {
        currentType = 16
        getSN2StringCommand(false)
    }

    fun destroy() {
        // Without this call the parser helper keeps calling onParseResp on this instance.
        BleDataParserHelper.unregisterParserCB(this)
    }

    override fun onParseResp(code: Int, value: Any?) {
        ViseLog.i(value)
        if (value is BaseModel) {
            // A nonzero confirm stops the exchange here: no second command is sent and currentType
            // keeps its pending value.
            if (value.confirm != 0) {
                ViseLog.e("Ble Data Error code : ${value.confirm}")
                mDataErrorCallBack?.let {
                    mDataErrorCallBack?.error(value.confirm)
                }
                return
            }
        }
        // Responses of any other type are only logged.
        when (value) {
            is AegisSetTUidAndSN1Resp -> {
                // The owner's SN2 reply immediately triggers the second step, built from
                // currentType.
                sendCommand(value.sn2)
            }

            is AegisSetGuestTUidAndSN1Resp -> {
                // The guest path sends nothing here; the caller must decrypt SN2 and call a guest
                // command method.
                mGuestSendDataCallBack?.decrypt(value.sn2)
            }
        }
    }

    private fun getSN2StringCommand(
        isGuest: Boolean,
        sn1EncryptString: String? = null
    ) {
        isGuestCommand = isGuest
        var aegisSetUserUidAndSN1Command: String? = null

        if (isGuest) {
            // The guest path requires sn1EncryptString to be non-null; guestLocalLockCommandInit
            // always passes one.
            aegisSetUserUidAndSN1Command = encryptDelegate?.getAegisSetUserUidAndSN1Command(
                context, mTinyUid, mOfflineKey, sn1EncryptString!!, isGuest
            )
        } else {
            // Random 12-length hex string as SN1
            mSN1String = BlueUtils.randomHexString(12)
            aegisSetUserUidAndSN1Command = encryptDelegate?.getAegisSetUserUidAndSN1Command(
                context, mTinyUid, mOfflineKey, mSN1String!!, isGuest
            )
        }

        ViseLog.i("Get SN1 String:$mSN1String")

        // If a send callback was given to the constructor, it receives the command; otherwise the
        // command is written through the shared BleConnectHelper instance.
        if (mSendDataCallBack == null) {
            BleConnectHelper.getInstance().write(aegisSetUserUidAndSN1Command)
        } else {
            mSendDataCallBack?.send(aegisSetUserUidAndSN1Command)
        }
    }

    /**
     * Builds the second-step command for the type stored in currentType. Each branch uses SN1, SN2
     * and the offline key plus that type's saved parameters, and the result goes out through the
     * same route as the first step.
     */
    private fun sendCommand(sn2: String?) {
        mSN2String = sn2
        var aegisCommand: String? = null
        // currentType is set by the public command functions above
        when (currentType) {
            0 -> {
                aegisCommand = encryptDelegate?.getAegisGetLogsCommand(
                    context,
                    mStartTime,
                    mEndTime,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey
                )
            }

            1 -> {
                aegisCommand = encryptDelegate?.getAegisDeleteLogsCommand(
                    context,
                    mStartTime,
                    mEndTime,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey
                )
            }

            2 -> {
                aegisCommand = encryptDelegate?.getAegisSetFBBindCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey
                )
            }

            3 -> {
                aegisCommand = encryptDelegate?.getAegisSetFBUnBindCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey
                )
            }

            4 -> {
                aegisCommand = encryptDelegate?.getAegisFirmwareUpdateCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    newFirmwareVersion
                )
            }

            5 -> {
                aegisCommand = encryptDelegate?.getAegisAddNewFbIdCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    fingerprintType
                )
            }

            6 -> {
                aegisCommand = encryptDelegate?.getAegisDeleteFbIdCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    fingerprintIdEdit
                )
            }

            7 -> {
                aegisCommand = encryptDelegate?.getAegisEditFbIdCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    fingerprintIdEdit,
                    fingerprintType
                )
            }

            // Types 8 (owner) and 9 (guest) use one builder; isGuestCommand from the last SN1 step
            // tells them apart.
            8, 9 -> {
                aegisCommand = encryptDelegate?.getAegisLocalLockCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    isGuestCommand
                )
            }

            // Types 10 and 11 likewise share one builder, with autoUnlockTime and isGuestCommand
            // as the only differences.
            10, 11 -> {
                aegisCommand = encryptDelegate?.getAegisLocalUnLockCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    autoUnlockTime,
                    isGuestCommand
                )
            }

            12 -> {
                aegisCommand = encryptDelegate?.getAegisSetHitThresholdValueCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    hitValue
                )
            }

            13 -> {
                aegisCommand = encryptDelegate?.getAegisTestMotorCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey
                )
            }

            // Types 14 and 15 call the same auto-lock builder with true and false.
            14 -> {
                aegisCommand = encryptDelegate?.getAegisSetAutoLockCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    true
                )
            }

            15 -> {
                aegisCommand = encryptDelegate?.getAegisSetAutoLockCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey,
                    false
                )
            }

            16 -> {
                aegisCommand = encryptDelegate?.getAegisUnPairGatewayCommand(
                    context,
                    mSN1String!!,
                    mSN2String!!,
                    mOfflineKey
                )
            }

            else -> {
                // Covers currentType -1, for example an SN1 reply arriving when no command is
                // pending; an empty string is then sent.
                aegisCommand = ""
            }
        }
        if (mSendDataCallBack == null) {
            BleConnectHelper.getInstance().write(aegisCommand)
        } else {
            mSendDataCallBack?.send(aegisCommand)
        }
        // Resetting here marks the exchange as finished, so a later stray reply falls into the
        // empty-string branch instead of repeating the last command.
        currentType = -1
    }

}
