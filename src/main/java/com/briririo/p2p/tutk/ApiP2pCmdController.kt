/*
 * Loads the native P2P, codec and audio libraries when the object is first accessed. It then
 * starts the TUTK SDK in three stages: license key, IOTC module and AV module. Each stage records
 * success in its own flag, so calling initTutkSdk again retries only the stages that failed, and
 * it returns true at once when all three have succeeded. initSDK must run first, because the
 * license key is derived from the application it stores. destroyTutkSdk tears down AV before IOTC
 * and clears their flags, while the license flag stays set.
 */
package com.briririo.p2p.tutk

import android.app.Application
import android.os.Environment

import com.briririo.base.userdata.BriririoFramework
import com.briririo.encrypt.EncryptUtil
import com.briririo.logsystem.helper.LogTutkHelper
import com.briririo.utils.FileUtil
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.IOTCAPIs
import com.tutk.IOTC.RDTAPIs
import com.tutk.IOTC.St_LogAttr
import com.tutk.IOTC.TUTKGlobalAPIs
import com.vlog.ViseLog

object ApiP2pCmdController {
    //用于判断IOTCAPIs初始化是否成功的标志
    private var IOTCAPISINITIALIZE = false
    //用于判断AVAPIs初始化是否成功的标志
    private var AVAPISINITIALIZE = false
    //用于判断SetLicenseKey方法设置是为否成功
    private var SETLICENSEKEY = false
    //最大通道数
    private var MAX_CHANNEL_NUMBER = 100
    /**
     * The license call counts as successful only when it returns exactly 0, whereas the IOTC and
     * AV stages accept any non-negative return.
     */
    private const val SUCCESS_CODE = 0

    /**
     * 加载TUTK所需要的so文件
     */
    init {
        //步骤一：加载tutkso
        System.loadLibrary("AVAPIs")
        // A library that cannot be found throws inside this block, so the object fails to
        // initialize and none of its methods can be used.
        System.loadLibrary("IOTCAPIs")
        System.loadLibrary("RDTAPIs")
        System.loadLibrary("TUTKGlobalAPIs")
        //步骤二：加载ffmpegso
        System.loadLibrary("avutil")
        System.loadLibrary("avcodec")
        System.loadLibrary("avformat")
        System.loadLibrary("swscale")
        System.loadLibrary("swresample")
        System.loadLibrary("avfilter")
        System.loadLibrary("ffmpegdecoder")
        //步骤三：加载faacso
        System.loadLibrary("faac")
        //步骤四：加载speexso
        System.loadLibrary("speexdsp")
    }

    /**
     * @description 初始化CmdP2P
     * @param application 上下文
     */
    fun initSDK(application: Application){
        //获取上下文，初始化SDK
        ApiP2pCmdApplication.init(application)
        // The Boolean result of the SDK start-up is discarded here.
        initTutkSdk()
    }

    internal fun initTutkSdk(): Boolean {
        // Once all three flags are set, repeat calls only log and return.
        if (IOTCAPISINITIALIZE && AVAPISINITIALIZE && SETLICENSEKEY) {
            ViseLog.i("Tutk SDK initialize Success")
            return true
        }
        //设置授权码
        if (!SETLICENSEKEY) {
            val ret = TUTKGlobalAPIs.TUTK_SDK_Set_License_Key(EncryptUtil.getTTKey(ApiP2pCmdApplication.getApplication()))
            if (ret != SUCCESS_CODE) {
                LogTutkHelper.getInstance().subIOTCInitializeFailed(ret, 0, "SDK Set License Key API 失败")
            } else {
                SETLICENSEKEY = true
            }
            ViseLog.i("TUTK SDK Set License Key, ret: $ret")
        }
        //设置最大Session数量
        if (!IOTCAPISINITIALIZE) {
            // The session limit of 20 and the alive timeout of 20 are applied right before
            // IOTC_Initialize2, on every attempt that reaches this stage.
            IOTCAPIs.IOTC_Set_Max_Session_Number(20)
            //设置Session_Alive超时时间
            IOTCAPIs.IOTC_Setup_Session_Alive_Timeout(20)
            //初始化IOTCAPIs模块
            val initialize2 = IOTCAPIs.IOTC_Initialize2(0)
            val iotcGetVersionString = IOTCAPIs.IOTC_Get_Version_String()
            if (initialize2 >= 0) {
                IOTCAPISINITIALIZE = true
            } else {
                LogTutkHelper.getInstance().subIOTCInitializeFailed(initialize2, 0, "IOTC APIS 初始化失败")
            }
            ViseLog.i("IOTCAPIs initialize, ret: $initialize2, version: $iotcGetVersionString")
        }
        //初始化AVAPIs模块
        if (!AVAPISINITIALIZE) {
            // MAX_CHANNEL_NUMBER, which is 100, is the value handed to avInitialize.
            val avInitialize = AVAPIs.avInitialize(MAX_CHANNEL_NUMBER)
            if (avInitialize >= 0) {
                AVAPISINITIALIZE = true
            } else {
                LogTutkHelper.getInstance().subAVInitializeFailed(avInitialize, 0, "AVAPIS 初始化失败")
            }
            ViseLog.i("AVAPIs initialize, ret: $avInitialize")
        }
        // On failure, each stage that is still unset is reported on its own, so a run where both
        // the key and IOTC failed logs two entries.
        return if (IOTCAPISINITIALIZE && AVAPISINITIALIZE && SETLICENSEKEY) {
            ViseLog.i("Tutk SDK initialize Success")
            LogTutkHelper.getInstance().subSDKInitializeSuccess()
            true
        } else {
            if (!SETLICENSEKEY) {
                ViseLog.i("SDK Set License Key failed")
                LogTutkHelper.getInstance().subSDKInitializeFailed(-92, "设置License Key失败")
            }
            if (!IOTCAPISINITIALIZE) {
                ViseLog.i("IOTCAPIs initialize failed")
                LogTutkHelper.getInstance().subSDKInitializeFailed(-92, "初始化IOTC模块失败")
            }
            if (!AVAPISINITIALIZE) {
                ViseLog.i("AVAPIs initialize failed")
                LogTutkHelper.getInstance().subSDKInitializeFailed(-93, "初始化AVAPIs模块失败")
            }
            ViseLog.i("Tutk SDK initialize Fail")
            false
        }
    }

    /**
     * Uses the external cache dir when storage is mounted, even read-only, and the internal cache
     * otherwise, then appends tutklog/. externalCacheDir is force-unwrapped, so a null value there
     * throws. Each of the four modules gets its own log file in that folder.
     */
    private fun logout() {
        //初始化TutkSDK日志
        val state = Environment.getExternalStorageState()
        val path: String
        if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            val externalCacheDir = BriririoFramework.getInstance().mApplication.externalCacheDir
            path = externalCacheDir!!.absolutePath + "/tutklog/"
        } else {
            path = BriririoFramework.getInstance().mApplication.cacheDir.absolutePath + "/tutklog/"
        }
        FileUtil.getTargetFolder("$path" + "temp/")
        //TutkSDK日志配置
        val iotcLogAttr = St_LogAttr()
        iotcLogAttr.path = path + "IOTCAPIs.txt"
        IOTCAPIs.IOTC_Set_Log_Attr(iotcLogAttr)
        val avLogAttr = St_LogAttr()
        avLogAttr.path = path + "AVAPIs.txt"
        AVAPIs.AV_Set_Log_Attr(avLogAttr)
        val rdtLogAttr = St_LogAttr()
        rdtLogAttr.path = path + "RDTAPIs.txt"
        RDTAPIs.RDT_Set_Log_Attr(rdtLogAttr)
        val globalLogAttr = St_LogAttr()
        globalLogAttr.path = path + "TUTKGlobalAPIs.txt"
        TUTKGlobalAPIs.TUTK_Set_Log_Attr(globalLogAttr)
        ViseLog.i("TutkLog config success: $path")
    }


    /**
     * @description 反初始化TUTK插件
     */
    internal fun destroyTutkSdk() {
        // Only stages flagged as initialized are torn down, and clearing their flags lets the next
        // initTutkSdk run them again. SETLICENSEKEY stays true, so the key is not set a second
        // time.
        if (AVAPISINITIALIZE) {
            //反初始化AVAPIs
            AVAPIs.avDeInitialize()
            AVAPISINITIALIZE = false
            ViseLog.i("AVAPIs DeInitialize.")
        }
        if (IOTCAPISINITIALIZE) {
            //反初始化IOTC API
            IOTCAPIs.IOTC_DeInitialize()
            IOTCAPISINITIALIZE = false
            ViseLog.i("IOTCAPIs DeInitialize.")
        }
    }
}
