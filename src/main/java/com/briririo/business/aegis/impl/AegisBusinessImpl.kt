/*
 * Drives one smart lock and its gateway: it loads and decrypts the lock's offline key, sends BLE
 * commands, makes server calls for remote unlock, status and device settings, and turns parsed BLE
 * replies into listener callbacks. initOfflineKey must run first. It sets mDeviceModel, resets
 * cached status and looks for the key in the user ticket, then the local store, then the server,
 * building the encrypted command helper once a key is found. Replies arrive through
 * onParseGatewayResp and onParseAegisResp, which update the cached lock, door and battery values
 * and drive multi-step BLE exchanges such as gateway WiFi setup. Every outcome, network errors
 * included, reaches registered listeners through sendBusinessResponse as a code and a value.
 */
package com.briririo.business.aegis.impl

import android.text.TextUtils

import com.briririo.api.lab.BriririoHttp
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.error.Errors
import com.briririo.base.userdata.BriririoFramework
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.listener.OnBleBusinessListener
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisGetResetStatusResp
import com.briririo.blemodule.model.AegisLockStatusAutoResp
import com.briririo.blemodule.model.AegisSetRoleResp
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.model.HubGetWiFiListEndResp
import com.briririo.blemodule.model.HubGetWiFiListResp
import com.briririo.blemodule.model.HubGetWiFiSSidResp
import com.briririo.blemodule.model.HubSetCountryCodeResp
import com.briririo.blemodule.model.HubSetWiFiPasswordResp
import com.briririo.blemodule.model.HubSetWiFiResultResp
import com.briririo.blemodule.model.HubSetWiFiSSIDResp
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.blemodule.utils.HexCodeUtil
import com.briririo.business.aegis.SmartLockConst
import com.briririo.business.aegis.interf.AegisBusinessInterface
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.OfKeyResult
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.RemoteRandomModel
import com.briririo.smarthome.data.RemoteUnlockResp
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.UnLockResultModel
import com.briririo.smarthome.network.api.AegisService
import com.briririo.smarthome.network.api.DeviceSettingService
import com.briririo.utils.HandlerUtil
import com.briririo.utils.HexUtil
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AegisBusinessImpl : AegisBusinessInterface {

	/**
	 * The device chosen by the last initOfflineKey call. Most server and gateway methods refuse to
	 * run while it is null, and late offline key replies are matched against its pid.
	 */
	private var mDeviceModel: DeviceModel? = null
	/**
	 * Created on the first key found and afterwards only re-keyed, never cleared. Until it exists,
	 * the local lock, unlock, motor test and impact commands do nothing.
	 */
	private var aegisEncryptCommandHelper: AegisEncryptCommandHelper? = null

	/**
	 * Cached status values. They are filled from BLE detail replies, auto lock reports or the
	 * remote info query, and deInitData restores these starting values.
	 */
	private var mLockStatus = 1
	private var mDoorStatus = 2
	private var mBattery = -1
	private var mCalibrateStatus = 1
	/**
	 * Last detail reply that passed the calibration check. getVersion and getImpact read it.
	 */
	private var aegisDetailResp: AegisDetailResp? = null
	private var hubDetailResp: HubDetailResp? = null

	/**
	 * Version string. getVersion rebuilds it from aegisDetailResp when one is cached; otherwise it
	 * holds the version from the remote info query, or null.
	 */
	private var mVersion: String? = null

	/**
	 * Decrypted offline key from getOfflineKey, plus the uid given with it. Both feed the encrypt
	 * helper, and the key also encrypts the remote unlock random.
	 */
	private var mOfflineKey: String? = null
	private var mTinyUid: String? = null

	/**
	 * Kept by sendSetGatewayWiFiAndPassword for the later steps of the setup chain, which run in
	 * onParseGatewayResp.
	 */
	private var mGatewaySSid: String? = null
	private var mGatewayPassword: String? = null

	/**
	 * Duplicates are skipped through contains. A null listener is never contained, so it reaches
	 * the !! and throws NullPointerException.
	 */
	override fun registerBusinessListener(listener: OnBleBusinessListener?) {
		if (!aegisBusinessListener.contains(listener)) {
			aegisBusinessListener.add(listener!!)
		}
	}

	/**
	 * Removes every entry equal to the listener by walking the list with an iterator, which avoids
	 * a concurrent modification error while removing.
	 */
	override fun unRegisterBusinessListener(listener: OnBleBusinessListener?) {
		val iterator = aegisBusinessListener.iterator()
		while (iterator.hasNext()) {
			if (iterator.next() == listener) {
				iterator.remove()
			}
			try {
				Thread.sleep(100)
			} catch (e: InterruptedException) {
				ViseLog.e(e.toString())
			}
		}
	}

	/**
	 * The device is stored and the cached state cleared before the pid check. A call with an empty
	 * pid still leaves the new device in place with no key.
	 */
	override fun initOfflineKey(deviceModel: DeviceModel?) {
		mDeviceModel = deviceModel
		deInitData()
		// The remote pid is sent as dbPid on remote unlock. The gateway MAC is used when the
		// device has one, otherwise the lock pid.
		mRemotePid = if (!TextUtils.isEmpty(deviceModel?.hubMac))
			deviceModel?.hubMac
		else
			deviceModel?.lockPid

		val ticket = BriririoFramework.getInstance().ticket
		if (deviceModel?.pid == null || TextUtils.isEmpty(deviceModel.pid)) {
			ViseLog.e("Pid can not be empty")
			return
		}
		if (ticket == null) {
			ViseLog.e("Ticket not initialize")
			sendBusinessResponse(Errors.ERR_INIT_TICKET_EMPTY, "Ticket not initialize")
			return
		}
		// 1.获取用户的离线Key
		if (ticket.oflKeys != null) {
			// The loop does not stop at a match, so when several entries share the pid the last
			// one wins.
			for (offlineKeyModel in ticket.oflKeys) {
				if (deviceModel.pid == offlineKeyModel.devicePid) {
					ViseLog.i("Found aegis key in user information")
					mOfflineKey = getOfflineKey(NormalUtil.getFromBASE64(offlineKeyModel.key))
					mTinyUid = ticket.tinyuid
				}
			}
		}
		// 2.获取session中的离线Key
		if (mOfflineKey.isNullOrEmpty()) {
			// The local store is keyed by the BLE address with its colons removed, so
			// "AA:BB:CC:DD:EE:FF" is looked up as "AABBCCDDEEFF". This matches how
			// doGetOfflineKeyReq saves it.
			val model = MKDataUtil.getOfflineKey(deviceModel.btAddress?.replace(":", "") ?: "", SLGenKeyModel::class.java)
			if (model != null) {
				ViseLog.i("Found aegis key in session")
				mOfflineKey = getOfflineKey(NormalUtil.getFromBASE64(model.offlineKey))
				mTinyUid = model.tinyUid
			}
		}
		// A key found locally builds the helper at once, so local BLE commands work before the
		// server reply. The server request below is still always made, to refresh the key.
		if (!mOfflineKey.isNullOrEmpty()) {
			updateEncryptHelper()
		}
		// 3.请求互联网获取离线Key
		doGetOfflineKeyReq(deviceModel.pid, deviceModel.deviceId, deviceModel.btAddress)
	}

	/**
	 * Resets status and key state for a new device. hubDetailResp, the gateway WiFi credentials
	 * and the encrypt helper are not touched; the helper keeps its old key until
	 * updateEncryptHelper runs again.
	 */
	private fun deInitData() {
		mLockStatus = 1
		mDoorStatus = 2
		mBattery = -1
		mCalibrateStatus = 1
		aegisDetailResp = null
		mVersion = null

		mOfflineKey = null
		mTinyUid = null

		isRemoteInfo = false
		mRemotePid = null
	}

	/**
	 * Empty strings stand in for a null key or uid, so the helper is always given non-null values.
	 */
	private fun updateEncryptHelper() {
		if (aegisEncryptCommandHelper == null) {
			aegisEncryptCommandHelper = AegisEncryptCommandHelper(BleHelper.application, mOfflineKey
					?: "", mTinyUid ?: "")
		} else {
			aegisEncryptCommandHelper!!.updateOfflineKey(mOfflineKey
					?: "", mTinyUid ?: "")
		}
	}

	/**
	 * 获取离线开锁钥匙
	 */
	private fun doGetOfflineKeyReq(pid: String?, deviceId: String?, macAddress: String?) {
		// Reads ticket.token directly, so it relies on the ticket being present. initOfflineKey
		// checks for that before making this call.
		val appoint = HashMap<String, String>()
		appoint["token"] = BriririoFramework.getInstance().ticket.token ?: ""
		appoint["devicePid"] = pid ?: ""
		appoint["deviceId"] = deviceId ?: ""
		BriririoHttp.getInstance()
				.create(AegisService::class.java)
				.getAegisOfflineKey(appoint)
				.enqueue(object : Callback<BaseTResp<OfflineKeyModel>> {

					override fun onResponse(call: Call<BaseTResp<OfflineKeyModel>>, response: Response<BaseTResp<OfflineKeyModel>>) {
						val resp = response.body()
						// A missing body or any code other than 0 is reported as a key fetch
						// error, and nothing is cached.
						if (resp?.code != Integer.parseInt("0")) {
							sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_GET_AEGIS_KEY, resp)
							ViseLog.e("Get Aegis keys response data error")
							return
						}
						val offlineKeyModel = resp.data
						// A late reply for a device opened before is only cached below; it must not
						// replace the key of the device opened since.
						if (pid == mDeviceModel?.pid) {
							val offlineKeyByteArray = NormalUtil.getFromBASE64(offlineKeyModel.offlineKey)
							mOfflineKey = getOfflineKey(offlineKeyByteArray)
							if (!TextUtils.isEmpty(offlineKeyModel.tinyuid)) {
								mTinyUid = offlineKeyModel.tinyuid
							}
							updateEncryptHelper()
							// 获取到钥匙回调
							sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_GET_AEGIS_KEYS_RESPONSE, null)
						}
						// The reply is cached under the colon-free address even when it belongs to
						// an earlier device. The next initOfflineKey for that device then finds it
						// in step 2.
						val okKey = macAddress?.replace(":", "")
						val genKeyModel = SLGenKeyModel()
						genKeyModel.macAddress = macAddress?.replace(":", "")
						genKeyModel.offlineKey = offlineKeyModel.offlineKey
						genKeyModel.tinyUid = offlineKeyModel.tinyuid

						// Stores the still-encrypted key exactly as received. It is decrypted
						// again by getOfflineKey on each load.
						MKDataUtil.putOfflineKey(okKey ?: "", genKeyModel)
						ViseLog.i("Update aegis key successfully")

						// 更新离线钥匙
						val ticket = BriririoFramework.getInstance().ticket
						if (ticket == null) {
							ViseLog.e("Ticket not initialize")
							sendBusinessResponse(Errors.ERR_INIT_TICKET_EMPTY, "Ticket not initialize")
							return
						}
						if (ticket.oflKeys == null) {
							ViseLog.e("Aegis keys not initialize")
							return
						}
						// The key is only added to the ticket when no entry with this pid exists.
						// An existing entry keeps its older key value.
						var isLocalKeyExist = false
						for (offlineKeyModel in ticket.oflKeys) {
							if (pid == offlineKeyModel.devicePid) {
								isLocalKeyExist = true
							}
						}
						if (!isLocalKeyExist) {
							ViseLog.i("Add Aegis Key to Session")
							val okeyModel = OfKeyResult()
							okeyModel.devicePid = pid
							okeyModel.key = offlineKeyModel.offlineKey
							ticket.oflKeys.add(okeyModel)
						}
					}

					override fun onFailure(call: Call<BaseTResp<OfflineKeyModel>>, t: Throwable) {
						sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_NETWORK_ERROR, t)
					}
				})
	}

	/**
	 * Returns an empty string when the input, the ticket or its MAC key is missing, or when
	 * decryption yields nothing. Callers treat an empty result as no key.
	 */
	private fun getOfflineKey(offlineKeyByteArray: ByteArray?): String {
		if (offlineKeyByteArray == null) {
			ViseLog.e("OfflineKey is null")
			return ""
		}
		if (BriririoFramework.getInstance().ticket == null) {
			ViseLog.e("User information is null.")
			return ""
		}
		val macKey = BriririoFramework.getInstance().ticket.macKey
		if (TextUtils.isEmpty(macKey)) {
			ViseLog.e("MAC KEY is empty.")
			return ""
		}
		// The AES key comes from the ticket's MAC key hex with the app's session padding appended,
		// then hex-decoded to bytes. The IV is the string bytes of the lock key IV.
		val fullKey = macKey + EncryptUtil.getInstance().getAegisSessionKeyPadding(BleHelper.application)
		// 解密离线Key
		val decodeHex = HexUtil.decodeHex(fullKey.toCharArray())
		val aegisLockKeyIV = EncryptUtil.getInstance().getAegisLockKeyIV(BleHelper.application)
		val decrptStr = AesCbcUtil.decrptStrWithPadding(offlineKeyByteArray, decodeHex, aegisLockKeyIV.toByteArray())
		if (!TextUtils.isEmpty(decrptStr)) {
			return decrptStr
		}
		ViseLog.e("OfflineKey decrypt empty")
		return ""
	}

	/**
	 * 校准
	 */
	override fun sendCalibrateCommand(cmd: Int) {
		// Built by BleCommandHelper and written directly, so this does not need the encrypt helper
		// or a loaded key.
		ViseLog.i("Send calibrate command = $cmd")
		val command = BleCommandHelper.getAegisCalibrateCommand(cmd)
		BleConnectHelper.getInstance().write(command)
	}

	/**
	 * 本地解锁
	 */
	override fun ownerLocalUnLockCommand() {
		ViseLog.i("Start aegis Local unlock command")
		// Safe call: if no offline key has been loaded yet the helper is null and nothing is sent,
		// with no listener callback.
		aegisEncryptCommandHelper?.ownerLocalUnlockCommand()
	}

	/**
	 * 本地上锁
	 */
	override fun ownerLocalLockCommand() {
		ViseLog.i("Start aegis Local lock command")
		aegisEncryptCommandHelper?.ownerLocalLockCommand()
	}

	/**
	 * 测试电机
	 */
	override fun testMotorCommand() {
		ViseLog.i("Start aegis test motor command")
		aegisEncryptCommandHelper?.testMotorCommand()
	}

	/**
	 * 远程开锁
	 */
	override fun doRemoteUnlockTask() {
		// Two chained requests. First a server random is fetched, then it is encrypted with the
		// offline key and submitted. Each failure reports its own error code, and success passes
		// the message id to listeners.
		if (mDeviceModel == null) {
			sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_KEY_NOT_INIT, null)
			ViseLog.e("Please init aegis key.")
			return
		}
		// 1.请求服务器获取随机数
		val remoteParams = LinkedHashMap<String, String>()
		remoteParams["token"] = MKDataUtil.getToken() ?: ""
		remoteParams["devicePid"] = mDeviceModel?.pid ?: ""
		val aegisService = BriririoHttp.getInstance().create(AegisService::class.java)
		aegisService.doRemoteUnLockBefore(remoteParams)
				.enqueue(object : Callback<BaseTResp<RemoteRandomModel>> {
					override fun onFailure(call: Call<BaseTResp<RemoteRandomModel>>, t: Throwable) {
						sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_NETWORK_ERROR, t)
					}

					override fun onResponse(call: Call<BaseTResp<RemoteRandomModel>>, response: Response<BaseTResp<RemoteRandomModel>>) {
						val resp = response.body()
						if (resp?.code != Integer.parseInt("0")) {
							ViseLog.e("Aegis before remote unlock error")
							sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_REMOTE_UNLOCK_BEFORE_FAILED, resp)
							return
						}
						// 2.加密随机数
						val remoteUnlockIV = EncryptUtil.getInstance().getAegisLockKeyIV(BleHelper.application)
						// Both the random and the offline key are hex strings decoded to bytes.
						// The same IV as getOfflineKey is used, and the result is sent as rndEn.
						val decryptByCbcNoPadding = AesCbcUtil.encryptWithIvHexStr(HexUtil.decodeHex(resp.data.rnd),
								HexUtil.decodeHex(mOfflineKey), remoteUnlockIV.toByteArray(), false)
						// 3.提交服务器解锁
						remoteParams.clear()
						remoteParams["token"] = MKDataUtil.getToken() ?: ""
						remoteParams["devicePid"] = mDeviceModel?.pid!!
						remoteParams["dbPid"] = mRemotePid ?: ""
						remoteParams["rndEn"] = decryptByCbcNoPadding
						// The current cached lock status is sent as isUnlock, so the request
						// depends on that cache being up to date.
						remoteParams["isUnlock"] = mLockStatus.toString()
						aegisService.doRemoteUnLock(remoteParams).enqueue(object : Callback<BaseTResp<RemoteUnlockResp>> {
							override fun onFailure(call: Call<BaseTResp<RemoteUnlockResp>>, t: Throwable) {
								sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_NETWORK_ERROR, t)
							}

							override fun onResponse(call: Call<BaseTResp<RemoteUnlockResp>>, response: Response<BaseTResp<RemoteUnlockResp>>) {
								val resp = response.body()
								if (resp?.code != Integer.parseInt("0")) {
									sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_REMOTE_UNLOCK_FAILED, resp)
									ViseLog.e("Get Aegis keys response data error")
									return
								}
								// The msgId passed here is what queryRemoteUnLockStatus expects,
								// so a caller can poll for the outcome.
								sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_REMOTE_UNLOCK_SUCCESS, resp.data.msgId)
							}
						})
					}
				})
	}

	/**
	 * 查询远程锁状态
	 */
	override fun queryRemoteUnLockStatus(msgId: String?): Call<BaseTResp<UnLockResultModel>> {
		// 1.在线获取该设备状态
		if (mDeviceModel == null || mDeviceModel?.pid == null) {
			ViseLog.e("Please init aegis key.")
			throw RuntimeException("Please init aegis key.")
		}
		val remoteParams = LinkedHashMap<String, String>()
		remoteParams["token"] = MKDataUtil.getToken() ?: ""
		remoteParams["devicePid"] = mDeviceModel?.pid ?: ""
		remoteParams["msgId"] = msgId ?: ""
		return BriririoHttp.getInstance().create(AegisService::class.java)
				.doGetRemoteUnLockResult(remoteParams)
	}

	/**
	 * isRemoteInfo is set once the remote status query succeeds. deInitData clears it and
	 * mRemotePid.
	 */
	private var isRemoteInfo = false
	private var mRemotePid: String? = null

	/**
	 * 查询在线数据
	 */
	override fun queryRemoteInfoStatus() {
		// 1.在线获取该设备状态
		if (mDeviceModel == null || mDeviceModel?.pid == null) {
			ViseLog.e("Please init aegis key.")
			throw RuntimeException("Please init aegis key.")
		}
		val remoteParams = LinkedHashMap<String, String>()
		remoteParams["token"] = MKDataUtil.getToken() ?: ""
		// The device pid is sent under the key deviceId for this request.
		remoteParams["deviceId"] = mDeviceModel?.pid ?: ""
		remoteParams["fields"] = "lockStatus,doorStatus,battery"
		BriririoHttp.getInstance()
				.create(AegisService::class.java)
				.getAegisRemoteInfo(remoteParams)
				.enqueue(object : Callback<BaseTResp<DeviceRemoteStausModel>> {
					override fun onFailure(call: Call<BaseTResp<DeviceRemoteStausModel>>, t: Throwable) {
						sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_NETWORK_ERROR, t)
					}

					override fun onResponse(call: Call<BaseTResp<DeviceRemoteStausModel>>, response: Response<BaseTResp<DeviceRemoteStausModel>>) {
						val resp = response.body()
						if (resp?.code != Integer.parseInt("0")) {
							sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR, resp)
							ViseLog.e("Get Aegis keys response data error")
							return
						}
						ViseLog.i("Update aegis status from remote success")
						// Overwrites the cached status with server values and sets mVersion. A
						// detail reply cached later still takes precedence in getVersion.
						mLockStatus = resp.data.lockStatus
						mDoorStatus = resp.data.doorStatus
						mBattery = resp.data.battery
						mVersion = resp.data.version
						isRemoteInfo = true
						sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_UPDATE_AEGIS_REMOTE_RESPONSE, null)
					}
				})
	}

	/**
	 * 通过蓝牙获取设备信息
	 */
	override fun sendGetAegisDetailCommand() {
		ViseLog.i("Send get aegis detail command")
		val command = BleCommandHelper.getAegisDetailInfoCommand()
		BleConnectHelper.getInstance().write(command)
	}

	/**
	 * 获取当前Gateway连接的WiFi
	 */
	override fun sendGetGatewayCurrentWiFiCommand() {
		// Before any device is set, listeners get the key-not-initialised code and no command is
		// written.
		if (mDeviceModel == null) {
			sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_KEY_NOT_INIT, null)
			ViseLog.e("Please init aegis key.")
			return
		}
		ViseLog.i("Send get Gateway current wifi command")
		// A device without a BLE address falls back to the fixed address string shown.
		val command = BleCommandHelper.getHubSSidCommand(mDeviceModel?.btAddress
				?: "FFFFFFFFFFFF")
		BleConnectHelper.getInstance().write(command)
	}

	/**
	 * 设置Gateway的WiFi和密码
	 */
	override fun sendSetGatewayWiFiAndPassword(ssId: String?, password: String?) {
		// 1.设置国家编码
		if (mDeviceModel == null) {
			sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_KEY_NOT_INIT, null)
			ViseLog.e("Please init aegis key.")
			return
		}
		val userCountryCode = BriririoFramework.getInstance().ticket.identity
		if (TextUtils.isEmpty(userCountryCode)) {
			ViseLog.w("User country code is empty")
			return
		}
		if (TextUtils.isEmpty(ssId) || TextUtils.isEmpty(password)) {
			ViseLog.w("WiFi ssid or password is empty")
			return
		}
		mGatewaySSid = ssId
		mGatewayPassword = password
		// 国家编码编码
		ViseLog.w("===== Country：$userCountryCode")
		val serverEnv = BriririoFramework.getInstance().serverEnv()
		// The country string is converted by string2Unicode, then followed by "0" and the server
		// environment, so the gateway receives both in one value.
		val countryCode = HexCodeUtil.string2Unicode(userCountryCode) + "0" + serverEnv
		ViseLog.w("===== Server env：0$serverEnv")
		// 国家编码使用16进制
		val command = BleCommandHelper.getCountryCodeCommand(mDeviceModel?.btAddress, countryCode)
		ViseLog.i("Start send country info to gateway")
		BleConnectHelper.getInstance().write(command)
	}

	/**
	 * 获取Gateway的WiFi列表
	 */
	override fun sendGetGatewayWiFiListCommand() {
		if (mDeviceModel == null) {
			sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_KEY_NOT_INIT, null)
			ViseLog.e("Please init aegis key.")
			return
		}
		ViseLog.i("Send get Gateway wifi list command")
		// Unlike the other gateway commands, a missing address falls back to an empty string here.
		val command = BleCommandHelper.getHubWiFiListCommand(mDeviceModel?.btAddress ?: "")
		BleConnectHelper.getInstance().write(command)
	}

	/**
	 * 获取Gateway的信息
	 */
	override fun sendGetGatewayDetailCommand() {
		if (mDeviceModel == null) {
			sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_KEY_NOT_INIT, null)
			ViseLog.e("Please init aegis key.")
			return
		}
		ViseLog.i("Send get gateway detail command")
		val command = BleCommandHelper.getHubInformationCommand(mDeviceModel?.btAddress
				?: "FFFFFFFFFFFF")
		BleConnectHelper.getInstance().write(command)
	}

	/**
	 * 设置role，保持心跳
	 */
	override fun keepHeartBeatCommand() {
		ViseLog.i("Send command to keep heart beat")
		val command = BleCommandHelper.getAegisSetRoleCommand()
		BleConnectHelper.getInstance().write(command)
	}

	/************************************* BLE回调 **************************************************************/
	override fun onDataReady() {
		HandlerUtil.runOnUiThreadDelay({
			ViseLog.i("Start send aegis role command")
			val aegisSetRoleCommand = BleCommandHelper.getAegisSetRoleCommand()
			BleConnectHelper.getInstance().write(aegisSetRoleCommand)

			HandlerUtil.runOnUiThreadDelay({
				ViseLog.i("Start check aegis reset status command")
				val aegisCheckResetStatusCommand = BleCommandHelper.getAegisCheckResetStatusCommand()
				BleConnectHelper.getInstance().write(aegisCheckResetStatusCommand)
			}, 100)
		}, 100)
	}

	override fun onParseResp(code: Int, value: Any?) {
		ViseLog.i("onParseResp code = $code value = $value")
	}

	/**
	 * Most gateway replies go to listeners with code 0. The country and SSID replies instead send
	 * the next setup step, and the role reply is only logged.
	 */
	override fun onParseGatewayResp(value: Any?) {
		if (value is AegisDetailResp) {
			parseAegisDetails(value)
			// 获取到设备情况
		} else if (value is HubDetailResp) {
			ViseLog.i("Gateway detail response: $value")
			// 获取到网关详细信息
			hubDetailResp = value
			sendBusinessResponse(0, value)
		} else if (value is HubGetWiFiListResp) {
			// 获取到WiFi列表
			ViseLog.i("Gateway WiFi list response: $value")
			sendBusinessResponse(0, value)
		} else if (value is HubGetWiFiListEndResp) {
			// 获取到WiFi列表结束
			ViseLog.i("Gateway WiFi list end response: $value")
			sendBusinessResponse(0, value)
		} else if (value is HubGetWiFiSSidResp) {
			// 返回当前Gateway已经连接的WiFi
			ViseLog.i("Gateway Current WiFi response: $value")
			sendBusinessResponse(0, value)
		} else if (value is HubSetCountryCodeResp) {
			// 设置国家编码的响应
			ViseLog.i("Send gateway country info response")
			// 2.设置WiFi
			ViseLog.i("Start send gateway wifi ssid")
			// The !! relies on sendSetGatewayWiFiAndPassword having stored the SSID first; an
			// unrequested country reply would throw here.
			val command = BleCommandHelper.getSetHubSSidCommand(mDeviceModel?.btAddress, mGatewaySSid!!)
			BleConnectHelper.getInstance().write(command)
		} else if (value is HubSetWiFiSSIDResp) {
			// 设置WiFi的响应
			ViseLog.i("Send gateway wifi ssid response")
			// 3.设置密码
			ViseLog.i("Start send gateway wifi password")
			val command = BleCommandHelper.getSetHubPasswordCommand(mDeviceModel?.btAddress, mGatewayPassword!!)
			BleConnectHelper.getInstance().write(command)
		} else if (value is HubSetWiFiPasswordResp) {
			// 设置WiFi密码的响应
			ViseLog.i("Send gateway wifi password response")
			sendBusinessResponse(0, value)
		} else if (value is HubSetWiFiResultResp) {
			// 设置WiFi结果的响应
			ViseLog.i("Send gateway wifi result response")
			sendBusinessResponse(0, value)
		} else if (value is AegisSetRoleResp) {
			// 设置role的响应
			ViseLog.i("Aegis set role repose：$value")
		} else {
			ViseLog.e("Not Gateway value response $value")
		}
	}

	/**
	 * Reply types not named here still reach listeners with code 0.
	 */
	override fun onParseAegisResp(value: Any?) {
		if (value is AegisDetailResp) {
			// 获取到设备情况
			parseAegisDetails(value)
		} else if (value is AegisGetResetStatusResp) {
			ViseLog.i("Aegis check reset status response")
			// 返回设备是否重置状态
			if (value.resetStatus == 0) {
				// 重置成功
				sendBusinessResponse(SmartLockConst.ERROR_CODE.ERROR_CODE_DEVICE_HAS_BEEN_RESET, value)
			} else {
				// 未重置，获取设备参数
				ViseLog.i("Start send aegis get detail command")
				val aegisDetailCommand = BleCommandHelper.getAegisDetailInfoCommand()
				BleConnectHelper.getInstance().write(aegisDetailCommand)
				sendBusinessResponse(0, value)
			}
		} else if (value is AegisLockStatusAutoResp) {
			// 自动上锁返回自动上锁
			mDoorStatus = value.doorStatus
			mLockStatus = value.lockStatus
			mBattery = value.battery
			ViseLog.i("Aegis auto Lock/Unlock response ： $value")
			sendBusinessResponse(0, value)
		} else {
			sendBusinessResponse(0, value)
		}
	}

	/******************************* get ***************************************************************/
	override fun getVersion(): String? {
		if (aegisDetailResp != null) {
			val ver01Hex = aegisDetailResp!!.ver01
			val ver02Hex = aegisDetailResp!!.ver02
			val ver03Hex = aegisDetailResp!!.ver03
			val ver04Hex = aegisDetailResp!!.ver04
			if ("FF".equals(ver01Hex, true) && "FF".equals(ver02Hex, true) &&
					"FF".equals(ver03Hex, true) && "FF".equals(ver04Hex, true)) {
				mVersion = "$ver01Hex.$ver02Hex.$ver03Hex.$ver04Hex"
			} else {
				mVersion = "${BlueUtils.parseInt(ver01Hex)}" +
						".${BlueUtils.parseInt(ver02Hex)}" +
						".${BlueUtils.parseInt(ver03Hex)}" +
						".${BlueUtils.parseInt(ver04Hex)}"
			}
		}
		return mVersion
	}

	override fun getAegisDetail(): AegisDetailResp? {
		return aegisDetailResp
	}

	override fun getGatewayDetail(): HubDetailResp? {
		return hubDetailResp
	}

	override fun getDoorStatus(): Int {
		return mDoorStatus
	}

	override fun getLockStatus(): Int {
		return mLockStatus
	}

	override fun getBattery(): Int {
		return mBattery
	}

	override fun getImpact(): Int {
		// Returns -1 until a calibrated detail reply has been cached.
		return if (aegisDetailResp != null) aegisDetailResp!!.impact else -1
	}

	override fun isCalibrate(): Boolean {
		return mCalibrateStatus == 1
	}

	/**
	 * An empty name throws at once. With no device set, listeners are notified and then it throws.
	 * The returned Call is not started.
	 */
	override fun updateDeviceName(devName: String?): Call<BaseTResp<String>> {
		if (TextUtils.isEmpty(devName)) {
			ViseLog.e("Device name can not be empty")
			throw RuntimeException("Device name can not be empty")
		}
		if (mDeviceModel == null || mDeviceModel?.pid == null) {
			sendBusinessResponse(SmartLockConst.ERROR_CODE.DATA_CODE_DATA_ERROR_KEY_NOT_INIT, null)
			ViseLog.e("Please init aegis key.")
			throw RuntimeException("Please init aegis key.")
		}
		val remoteParams = LinkedHashMap<String, String>()
		remoteParams["token"] = MKDataUtil.getToken() ?: ""
		remoteParams["deviceName"] = devName ?: ""
		return BriririoHttp.getInstance().create(DeviceSettingService::class.java)
				.doDevNameSet(mDeviceModel?.pid ?: "", remoteParams)
	}

	/**
	 * 取消关联设备
	 */
	override fun unPairGateway(): Call<BaseTResp<String>> {
		if (mDeviceModel == null || mDeviceModel?.pid == null) {
			ViseLog.e("Please init aegis key.")
			throw RuntimeException("Please init aegis key.")
		}
		val params = LinkedHashMap<String, String>()
		params["token"] = MKDataUtil.getToken() ?: ""
		params["devicePid"] = mDeviceModel?.pid ?: ""
		return BriririoHttp.getInstance().create(AegisService::class.java).doUnPairGateway(params)
	}

	/**
	 * 删除设备
	 */
	override fun removeAegis(): Call<BaseTResp<String>> {
		if (mDeviceModel == null || mDeviceModel?.pid == null) {
			ViseLog.e("Please init aegis key.")
			throw RuntimeException("Please init aegis key.")
		}
		// This request names the pid field pid, not devicePid as in the other calls.
		val appoint = HashMap<String, String>()
		appoint["token"] = MKDataUtil.getToken() ?: ""
		appoint["pid"] = mDeviceModel?.pid ?: ""
		return BriririoHttp.getInstance().create(DeviceSettingService::class.java).deleteDevice(appoint)
	}

	/**
	 * 获取当前是否自动上锁
	 */
	override fun sendGetAutoLockCommand() {
		// The command depends on the lock's version. A null or empty version fails the check in
		// isOverVerVersion, so such devices get the older query command.
		val ver = getVersion()
		val cmd = if (isOverVerVersion(ver, "2.1.3.9")) {
			BleCommandHelper.getAegisGetParamsCommand(
					"02")
		} else {
			BleCommandHelper.getAegisQryIsAutoLockCommand()
		}
		ViseLog.e("Start get auto lock params command")
		BleConnectHelper.getInstance().write(cmd)
	}

	/**
	 * 设置是否自动上锁
	 */
	override fun sendSetAutoLockCommand(isAutoLock: Boolean, second: Int) {
		val ver = getVersion()
		val cmd = if (isOverVerVersion(ver, "2.1.3.9")) {
			// The data is the flag followed by the seconds in hex passed to padPreFix with width
			// 2. For true and 30 seconds, toHexString gives "1e", so the data starts "01" then the
			// padded "1e".
			val autoFlag = if (isAutoLock) "01" else "00"
			val secondStr = BlueUtils.padPreFix(Integer.toHexString(second), 2)
			BleCommandHelper.getAegisSetParamsCommand("02",
					autoFlag + secondStr)
		} else {
			BleCommandHelper.getAegisSetAutoLockCommandNotEncrypt(isAutoLock)
		}
		ViseLog.e("Start set auto lock params command")
		BleConnectHelper.getInstance().write(cmd)
	}

	/**
	 * 翻转锁状态
	 */
	override fun revertLockStatus() {
		// Anything other than 1 becomes 1, so 0 turns into 1 and 1 into 0. Only the cache changes;
		// no command is sent.
		mLockStatus = if (mLockStatus == 1) {
			0
		} else {
			1
		}
	}

	/**
	 * 碰撞强度
	 */
	override fun sendSetImpactCommand(progress: Int) {
		ViseLog.i("Start set aegis impact:$progress")
		// Does nothing when no offline key has been loaded, since the helper is null.
		aegisEncryptCommandHelper?.setHitThresholdCommand(progress)
	}

	/**
	 * 设置提示声音
	 */
	override fun sendSetSoundParamsCommand(params: String) {
		// Uses parameter id "01", the same one sendGetSoundParamsCommand reads.
		val cmd = BleCommandHelper.getAegisSetParamsCommand("01", params)
		ViseLog.e("Start set aegis sound")
		BleConnectHelper.getInstance().write(cmd)
	}

	/**
	 * 获取声音
	 */
	override fun sendGetSoundParamsCommand() {
		val cmd = BleCommandHelper.getAegisGetParamsCommand("01")
		ViseLog.e("Start get aegis sound")
		BleConnectHelper.getInstance().write(cmd)
	}

	/**
	 * A reply whose calibrateStatus is not 1 is only reported as not calibrated. The cached detail
	 * and status values are left as they were.
	 */
	private fun parseAegisDetails(value: AegisDetailResp) {
		if (value.calibrateStatus != 1) {
			ViseLog.w("Aegis not calibrate: ${value.calibrateStatus}")
			sendBusinessResponse(SmartLockConst.ERROR_CODE.ERROR_CODE_DEVICE_NOT_CALIBRATE, value)
			return
		}
		aegisDetailResp = value
		mDoorStatus = value.doorStatus
		mLockStatus = value.lockStatus
		mBattery = value.electric
		mCalibrateStatus = value.calibrateStatus
		sendBusinessResponse(0, value)
	}

	/**
	 * 获取到版本号进行判断
	 */
	private fun isOverVerVersion(version: String?, overVersion: String?): Boolean {
		// A null or empty version gives false without calling compareVersion.
		return if (version != null && !TextUtils.isEmpty(version)) {
			NormalUtil.compareVersion(version, overVersion)
		} else false
	}

	/**
	 * Every listener gets the same code and value. Code 0 is used for plain forwarded replies, and
	 * other codes come from SmartLockConst or Errors.
	 */
	internal fun sendBusinessResponse(code: Int, value: Any?) {
		// The listeners are copied into a list before looping, so changes made by a callback do
		// not affect this loop.
		for (listener in aegisBusinessListener.toList()) {
			listener.onBusinessResp(code, value)
		}
	}

	/**
	 * Declared after its use in the methods above, which is fine in Kotlin. It is initialised when
	 * the object is constructed, before any method can run.
	 */
	private val aegisBusinessListener = ArrayList<OnBleBusinessListener>()
}
