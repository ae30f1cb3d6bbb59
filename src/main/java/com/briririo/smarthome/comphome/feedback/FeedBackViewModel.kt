/*
 * Holds the state of a feedback form (selected device, selected feedback type key, attachment
 * files and the type tree) and submits feedback through a repository. feedbackTypes fetches the
 * type list, stores it with MKDataUtil and passes it to updateData. updateData splits the list
 * into top-level types and a map from each top-level typeIdentifier to its child types, then
 * signals feedbackTypesMD. feedbackSave builds a string map from the current selections. It sends
 * a multipart request when mFiles is non-empty and posts the result to feedbackSaveMD. Every
 * coroutine runs through the private launch wrapper, which logs failures and ends a pending submit
 * with a null result.
 */
package com.briririo.smarthome.comphome.feedback

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.comphome.repository.UserCenterRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FeedBackListTypeModel
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedBackViewModel(
    private val repository: UserCenterRepository,
    private val fileUploadRep: UploadFileRepository
) : BaseViewModel() {

    // 当前设备
    var mDeviceModelSelected: DeviceModel? = null
    // 用户设备列表
    var mDeviceList: List<DeviceModel>? = null

    // 点击二级分类反馈类型的处理key
    var mFeedBackIdentifierSelected: String? = null

    // 添加Bottom片段
    var pupTypeMainFragment: Boolean = false

    // 上传文件
    var mFiles: MutableList<File> = mutableListOf()

    // 全部反馈类型
    var mFeedBackAllTypesList: MutableList<FeedBackListTypeModel> = mutableListOf()

    // 反馈类型分类
    var mFeedBackMainTypesList: MutableList<FeedBackListTypeModel>? = null
    /**
     * Keyed by a top-level type's typeIdentifier, with null stored as "". Each value lists the
     * types whose parentId equals that top-level type's pid.
     */
    var mFeedBackChildTypesMap: MutableMap<String, MutableList<FeedBackListTypeModel>> =
        mutableMapOf()

    // 二级分类列表
    var mChildItemList: MutableList<FeedBackListTypeModel>? = null

    // 正在提交反馈
    var isUploading = false


    val feedbackSaveMD = MutableLiveData<BaseResult<String>>()
    val feedbackTypesMD = MutableLiveData<Boolean>()

    // 意见反馈
    fun feedbackSave(email: String, content: String) {
        // Set before launching so that the launch wrapper can tell a failure belongs to a submit
        // and post null to feedbackSaveMD.
        isUploading = true
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["contact"] = email
        map["feedback"] = content
        map["appId"] = "smart"
        val versionName = NormalUtil.getVersionName(BaseApplication.mAppContext)
        map["appVersion"] = versionName!!
        map["mobileType"] = "2"
        map["mobileModelType"] = Build.BRAND + Build.MODEL
        // A missing device or type is sent as an empty string, so the key is always present in the
        // map.
        map["devicePid"] = mDeviceModelSelected?.pid ?: ""
        map["typeIdentifier"] = mFeedBackIdentifierSelected ?: ""
        launch {
            val blog = if (mFiles.isNotEmpty()) {
                // 上传文件
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // Each file becomes one "attachments" part named after the file; the parts go
                // alongside the same field map used for the plain request.
                for (file in mFiles) {
                    val requestBody =
                        file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    builder.addFormDataPart("attachments", file.name, requestBody)
                }
                val body = builder.build()
                repository.feedbackSaveWithFile(body.parts, map)
            } else {// 不上传文件
                repository.feedbackSave(map)
            }
            ViseLog.i("意见反馈接口返回")
            isUploading = false
            // postValue is used because this may run off the main thread; observers also receive
            // null here from the launch wrapper when the request throws.
            feedbackSaveMD.postValue(blog)
        }
    }

    // 详细分类
    fun feedbackTypes() {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        launch {
            val response = repository.feedbackTypes(map).data
            // A null or empty reply returns early, leaving the previous lists, the stored copy and
            // the map untouched, and feedbackTypesMD is not posted.
            if (response.isNullOrEmpty()) return@launch

            mFeedBackAllTypesList.clear()
            mFeedBackAllTypesList.addAll(response)
            // updateData takes the list as a parameter and is public, so it can rebuild the tree
            // from any list, not only a fresh network reply.
            MKDataUtil.putFeedbackTypeList(response)
            updateData(response)
        }
    }

    fun updateData(types: List<FeedBackListTypeModel>) {
        mFeedBackMainTypesList = mutableListOf()
        val allChildList = mutableListOf<FeedBackListTypeModel>()
        for (type in types) {
            // A null or blank parentId marks a top-level type; every other entry is treated as a
            // candidate child.
            if (type.parentId.isNullOrBlank()) {
                mFeedBackMainTypesList?.add(type)
            } else {
                allChildList.add(type)
            }
        }
        // The map is cleared first, so a lookup only finds a list when two top-level types share a
        // typeIdentifier. For example, mains with pid 1 and pid 2 both using "x" end with the
        // children of both in map["x"].
        mFeedBackChildTypesMap.clear()
        mFeedBackMainTypesList?.forEach { main ->
            val childList = mFeedBackChildTypesMap[main.typeIdentifier].let {
                if (it.isNullOrEmpty()) mutableListOf() else it
            }
            allChildList.forEach { sub ->
                if (sub.parentId == main.pid) {
                    childList.add(sub)
                }
            }
            mFeedBackChildTypesMap[main.typeIdentifier ?: ""] = childList
        }

        // Posted only after the map is complete, so observers can read both lists.
        feedbackTypesMD.postValue(true)
    }

    // 获取反馈类型
    fun getFeedBackTypeSelected(): FeedBackListTypeModel? {
        var typeModel: FeedBackListTypeModel? = null
        // With no selected key the result is null.
        val key = mFeedBackIdentifierSelected ?: return null
        mFeedBackMainTypesList?.forEach { type ->
            if (type.typeIdentifier == key) {
                typeModel = type
                // return@forEach only skips to the next element, so scanning continues and the
                // last matching top-level type is kept.
                return@forEach
            }
        }
        // Child types are checked after the top-level ones, and a child match returns at once,
        // taking precedence over a top-level match.
        mFeedBackMainTypesList?.forEach { main ->
            val childList = mFeedBackChildTypesMap[main.typeIdentifier] ?: return@forEach
            childList.forEach { type ->
                if (type.typeIdentifier == key) {
                    return type
                }
            }
        }
        return typeModel
    }


    /**
     * 将uri 转为File
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        var file: File? = null
        // Any scheme other than file or content leaves file null.
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> file = uri.toFile()
            ContentResolver.SCHEME_CONTENT -> {
                val cursor: Cursor? =
                    context.contentResolver.query(uri, null, null, null, null)
                // use closes the cursor on every exit.
                if (cursor != null) cursor.use {
                    if (cursor.moveToFirst()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            var outputStream: OutputStream?
                            var inputStream: InputStream?
                            inputStream = context.contentResolver.openInputStream(uri)
                            // File(it).name keeps only the last path segment of the display name.
                            val subName = cursor.getString(
                                cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                            )?.let { File(it).name }
                            // The cursor is closed on this return and on every other exit of
                            // the use block.
                            if (null == inputStream) {
                                return file
                            }
                            // A prefix from 0 to 9998 is added to the name, so "a.jpg" with 42
                            // becomes "42a.jpg". An equal name overwrites the earlier cached file,
                            // and a null display name appends the text "null".
                            file = File(context.externalCacheDir!!.absolutePath, "${Random.nextInt(0,9999)}$subName")
                            outputStream = FileOutputStream(file)
                            val buf = ByteArray(1024)
                            var len: Int
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            while (inputStream.read(buf).also { len = it } != -1) {
                                outputStream.write(buf, 0, len)
                            }
                            outputStream.close()
                            inputStream.close()
                        } else {
                            // getColumnIndex returns -1 when DATA is absent; that case and a null
                            // path both leave no file.
                            val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                            file = if (columnIndex < 0) null else cursor.getString(columnIndex)?.let { File(it) }
                        }
                    } else {
                        cursor.close()
                    }
                }
            }
        }
        return file
    }

    val upLoadFileMD = MutableLiveData<Boolean>()

    // 用户所有设备
    fun feedBackDevices() {
        // The device source follows the session mode: personal devices in personal mode, family
        // devices otherwise.
        val deviceList = if (Session.isPersonalMode()) {
            Session.getAllPersonalDevices()
        } else {
            Session.getAllFamilyDevices()
        }
        mDeviceList = deviceList
    }

    /**
     * Errors are logged and not rethrown. Any failure while isUploading is true ends the submit
     * with null, even when the failing coroutine came from feedbackTypes.
     */
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            if (isUploading) {
                isUploading = false
                feedbackSaveMD.postValue(null)
            }
            ViseLog.e(t.toString())
        }
    }
}
