/*
 * Exposes the keypad module's remote calls as suspend functions. Every method moves to
 * Dispatchers.IO, forwards its arguments to the single KeyPadNetworkSource given at construction,
 * and hands back that source's result wrapper as returned. The only state a repository holds is
 * that source. Callers get one shared instance through getInstance, which builds it lazily on the
 * first call, so the network source passed on that first call is the one every later request uses.
 */
package com.briririo.smarthome.compkeypad.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadDeviceInfoBean
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.KeypadUnbindGateway
import com.briririo.smarthome.manager.KeyPadNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keypad 模块的请求统一通过 [KeyPadNetworkSource] 在 IO 线程执行。
 */
class KeyPadRepository private constructor(
    private val network: KeyPadNetworkSource
) {

    /**
     * withContext suspends the caller until the network call returns, then resumes it with that
     * value; an exception thrown by the source propagates out of this call to the caller's
     * coroutine. The same map object is forwarded, not a copy, so changes the caller makes to it
     * before the call runs are seen by the source.
     */
    suspend fun queryPassThroughResult(parameterMap: HashMap<String, String>): BaseResult<KeypadResponseStatus> =
        withContext(Dispatchers.IO) { network.queryPassThroughResult(parameterMap) }

    suspend fun sendDataToHub(parameterMap: HashMap<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) { network.sendDataToHub(parameterMap) }

    suspend fun addPassword(parameterMap: HashMap<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) { network.addPassword(parameterMap) }

    /**
     * The payload here is a list of models wrapped in BaseTResp, whereas the calls just above
     * return BaseResult; callers must unwrap each method according to its declared type.
     */
    suspend fun queryPasswordList(parameterMap: HashMap<String, String>): BaseTResp<List<KeypadQueryPasswordListModel>> =
        withContext(Dispatchers.IO) { network.queryPasswordList(parameterMap) }

    suspend fun getResponseStatusByMsgId(parameterMap: HashMap<String, String>): BaseTResp<KeypadResponseStatus> =
        withContext(Dispatchers.IO) { network.getResponseStatusByMsgId(parameterMap) }

    suspend fun sendAddTempPassword(parameterMap: HashMap<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) { network.sendAddTempPassword(parameterMap) }

    suspend fun sendAddPassword(parameterMap: HashMap<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) { network.sendAddPassword(parameterMap) }

    /**
     * The wrapper type follows the network source's declaration for each call, not the kind of
     * operation: sendAddPassword returns BaseResult<String>, while this one returns
     * BaseTResp<String>.
     */
    suspend fun sendFingerEnterCmd(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.sendFingerEnterCmd(parameterMap) }

    /**
     * resetGateway and getUnbindStatus both yield a DeviceModel inside BaseResult, unlike the
     * neighbouring calls, which use BaseTResp.
     */
    suspend fun resetGateway(parameterMap: HashMap<String, String>): BaseResult<DeviceModel> =
        withContext(Dispatchers.IO) { network.resetGateway(parameterMap) }

    suspend fun getUnbindStatus(parameterMap: HashMap<String, String>): BaseResult<DeviceModel> =
        withContext(Dispatchers.IO) { network.getUnbindStatus(parameterMap) }

    suspend fun unBindGatewayAndMac(parameterMap: HashMap<String, String>): BaseTResp<KeypadUnbindGateway> =
        withContext(Dispatchers.IO) { network.unBindGatewayAndMac(parameterMap) }

    suspend fun addPasswordToHub(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.addPasswordToHub(parameterMap) }

    suspend fun manageFingerprintOrPassword(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.manageFingerprintOrPassword(parameterMap) }

    suspend fun queryFbInputProgress(parameterMap: HashMap<String, String>): BaseTResp<KeypadFingerProgressModel> =
        withContext(Dispatchers.IO) { network.queryFbInputProgress(parameterMap) }

    suspend fun sendMovesDownward(parameterMap: HashMap<String, String>): BaseTResp<KeypadMoveDownward> =
        withContext(Dispatchers.IO) { network.sendMovesDownward(parameterMap) }

    suspend fun updateOTAFlag(parameterMap: HashMap<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) { network.updateOTAFlag(parameterMap) }

    suspend fun getOTAFlag(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.getOTAFlag(parameterMap) }

    suspend fun sendEnterIntoOTA(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.sendEnterIntoOTA(parameterMap) }

    suspend fun sendQueryAndSetParamProperties(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.sendQueryAndSetParamProperties(parameterMap) }

    suspend fun mandatoryUnBindGatewayAndMac(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.mandatoryUnBindGatewayAndMac(parameterMap) }

    /**
     * queryKeypadInfo takes a read-only Map and the ones below a MutableMap, as the network source
     * declares them, while the ones above require a HashMap.
     */
    suspend fun queryKeypadInfo(parameterMap: Map<String, String>): BaseResult<KeypadDeviceInfoBean> =
        withContext(Dispatchers.IO) { network.queryKeypadInfo(parameterMap) }

    /**
     * The pid goes to the source as its own argument, separate from the entries in requestMap.
     */
    suspend fun doDevNameSet(pid: String, requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.doDevNameSet(pid, requestMap) }

    /**
     * A null pid is turned into an empty string by orEmpty before forwarding, so the source always
     * receives a non-null pid; for example, pid = null is sent as "".
     */
    suspend fun updateDeviceShowStatus(pid: String?, requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.updateDeviceShowStatus(pid.orEmpty(), requestMap) }

    /**
     * The result is a bare FirmwareUpdateResp rather than one wrapped in BaseTResp or BaseResult,
     * so callers read it directly.
     */
    suspend fun doQryDevInfoAndCheckUpdate(
        modelCode: String,
        requestMap: MutableMap<String, String>,
    ): FirmwareUpdateResp =
        withContext(Dispatchers.IO) { network.doQryDevInfoAndCheckUpdate(modelCode, requestMap) }

    suspend fun doStartGatewayUpdate(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.doStartGatewayUpdate(requestMap) }

    /**
     * The payload type is Int, the only numeric payload among these calls.
     */
    suspend fun doCheckGatewayUpdateProgress(requestMap: MutableMap<String, String>): BaseTResp<Int> =
        withContext(Dispatchers.IO) { network.doCheckGatewayUpdateProgress(requestMap) }

    suspend fun doGetVerifyCodeReq(requestMap: MutableMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.doGetVerifyCodeReq(requestMap) }

    suspend fun updateHomeKeyFunction(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.updateHomeKeyFunction(parameterMap) }

    suspend fun getHomeKeyFunction(parameterMap: HashMap<String, String>): BaseTResp<FingerPrintScopeOfUseModel> =
        withContext(Dispatchers.IO) { network.getHomeKeyFunction(parameterMap) }

    /**
     * Holds the process-wide instance, so every caller of getInstance shares one repository and
     * its network source.
     */
    companion object {
        /**
         * lateinit keeps the field non-null in its type; whether it has been set is tested through
         * ::instance.isInitialized rather than a null check.
         */
        private lateinit var instance: KeyPadRepository

        /**
         * Only the first successful call's network argument is used. For example, calling
         * getInstance(a) and then getInstance(b) returns the repository built with a both times,
         * and b is ignored.
         */
        fun getInstance(network: KeyPadNetworkSource): KeyPadRepository {
            // This unlocked check lets calls made after creation return without taking the lock.
            if (!::instance.isInitialized) {
                synchronized(KeyPadRepository::class.java) {
                    // The check is repeated inside the lock because another thread may have
                    // created the instance while this one was waiting; without it, two
                    // repositories could be built and one of them would overwrite the other.
                    if (!::instance.isInitialized) {
                        instance = KeyPadRepository(network)
                    }
                }
            }
            return instance
        }
    }
}
