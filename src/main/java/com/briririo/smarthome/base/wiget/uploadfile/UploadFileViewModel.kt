/*
 * Uploads images, files and face data through UploadFileRepository and publishes each response on
 * its own LiveData. Each public method first builds a string parameter map that carries the stored
 * token, then runs the matching repository call in a coroutine on viewModelScope. The result is
 * posted to imageLoaderMD, fileLoaderMD or faceDataMD. Every coroutine goes through the private
 * launch wrapper, which logs failures instead of posting them.
 */
package com.briririo.smarthome.base.wiget.uploadfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.vlog.ViseLog

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * 文件上传 viewModel
 */
class UploadFileViewModel(private val repository: UploadFileRepository) :
    ViewModel() {

    //图片上传 LiveData
    var imageLoaderMD = MutableLiveData<BaseResult<ImageFileBean>>()

    //文件上传 LiveData
    var fileLoaderMD = MutableLiveData<BaseResult<ImageFileBean>>()

    //上传人脸数据 LiveData
    var faceDataMD = MutableLiveData<BaseResult<UploadFaceModel>>()

    /**
     * 上传图片文件
     * @param key 文件key
     * @param bytes 文件byte
     * @param name 文件名称
     */
    fun imageUpLoad(key: String, bytes: ByteArray, name: String) {
        ViseLog.i("--imageUpLoad--")
        val parameterMap = HashMap<String, String>()
        val token: String? = MKDataUtil.getToken()
        // A missing token is sent as an empty string, so the token key is always in the request
        // parameters.
        parameterMap["token"] = token ?: ""

        launch {
            val result = repository.imageUpLoad(key, bytes, name, parameterMap)
            ViseLog.i("请求上传图片接口返回")
            // Only a call that completes gets here; if the repository throws, the wrapper logs it
            // and this LiveData keeps its previous value.
            imageLoaderMD.postValue(result)
        }
    }

    /**
     * 上传文件
     * @param key 参数key
     * @param file 文件
     */
    fun fileUpLoad(key: String, file: File) {
        ViseLog.i("--imageUpLoad--")
        val parameterMap = HashMap<String, String>()
        val token: String? = MKDataUtil.getToken()
        // The token is read again on each call, so a token that changes between uploads is picked
        // up.
        parameterMap["token"] = token ?: ""

        launch {
            val result = repository.fileUpLoad(key, file, parameterMap)
            ViseLog.i("请求上传图片接口返回")
            fileLoaderMD.postValue(result)
        }
    }

    /**
     * 上传人脸数据
     * @param key 参数字段 key
     * @param bytes 图片的byte数组
     * @param name 人物名称
     * @param devicePid 设备标识
     */
    fun upLoadFaceData(key: String, bytes: ByteArray, name: String, devicePid: String) {
        ViseLog.i("--imageUpLoad--")
        val parameterMap = HashMap<String, String>()
        val token: String? = MKDataUtil.getToken()
        parameterMap["token"] = token ?: ""
        parameterMap["devicePid"] = devicePid
        // The person's name is sent as a form parameter, not used as the file name.
        parameterMap["name"] = name

        launch {
            // The file name comes from the current millisecond time, for example 1712345678901
            // gives "1712345678901.jpg".
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val result = repository.upLoadFaceData(key, bytes, fileName, parameterMap)
            ViseLog.i("请求人脸上传接口返回")
            faceDataMD.postValue(result)
        }
    }

    /**
     * 协程
     */
    private fun launch(block: suspend () -> Unit) =
        viewModelScope.launch {
            // Any Throwable from the block is logged and not rethrown, so a failed upload posts
            // nothing to its LiveData.
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e.toString())
            }
        }
}
