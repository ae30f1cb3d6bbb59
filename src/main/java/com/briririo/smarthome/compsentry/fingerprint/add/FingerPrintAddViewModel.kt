/*
 * Sends fingerprint add and rename requests through the repository and hands each response to its
 * own LiveData for the UI to observe. Each call builds a string parameter map that includes the
 * stored token, runs the repository call inside launchNet and posts the result. The mutable fields
 * carry fingerprint and device values between screens, with mFbType starting at 0 and mIsNormal at
 * true.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog
import java.util.HashMap

class FingerPrintAddViewModel(private val repository: FingerPrintRepository):BaseViewModel (){


     var addFingerPrintMD = MutableLiveData<BaseTResp<String>>()

    var updateFbNameMD = MutableLiveData<BaseTResp<String>>()

    var mFbID:Byte?=null
    var mFbType=0
    var mIsNormal = true

    var mDeviceModel:DeviceModel?=null

    var mFbPId:String?=null

    fun addFingerPrint(mac:String,nickName:String,fbType:String,fbId:String){

        val depositMap = HashMap<String, String>()
        // A missing token becomes an empty string, so the request is still sent rather than
        // stopping here.
        depositMap["token"] = MKDataUtil.getToken()?:""
        depositMap["mac"] = mac
        depositMap["nickName"] = nickName
        depositMap["fbType"] = fbType
        depositMap["fbId"] = fbId
        launchNet {

            val fingerPrintAddBean = repository.addFingerPrint(depositMap)

            ViseLog.i("请求指纹添加接口数据返回")

            // postValue can be called from whichever thread launchNet runs the block on.
            addFingerPrintMD.postValue(fingerPrintAddBean)
        }
    }


    fun updateFbName(pid:String,nickName:String,fbType:String){

        val paramMap = HashMap<String, String>()

        paramMap["token"] = MKDataUtil.getToken()?:""
        paramMap["pid"] = pid
        paramMap["nickName"] = nickName
        paramMap["fbType"] = fbType

        launchNet {

            val updateBean = repository.updateFbName(paramMap)

            ViseLog.i("请求修改指纹昵称或类型接口返回")

            updateFbNameMD.postValue(updateBean)
        }

    }

}
