/*
 * Forwards file, push-info and face-data requests to an UploadFileService proxy built from
 * BriririoHttp when the object is created. The multipart methods take a list of OkHttp
 * MultipartBody.Part objects plus a parameter map with nullable values. The methods that list,
 * rename, delete and assign face collections take a plain non-null map instead. Every method
 * passes its arguments on unchanged and returns the delegate's retrofit2.Call unexecuted.
 * Responses use two envelopes, BaseResult and BaseTResp, so callers must unwrap each result
 * according to the method's declared type.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.api.UploadFileService

import okhttp3.MultipartBody

import retrofit2.Call

class UploadFileHttpImpl : UploadFileService {

    private val mService: UploadFileService =
        BriririoHttp.getInstance().create(UploadFileService::class.java)

    /**
     * The sign string is a separate argument from the map and is forwarded beside it unchanged.
     * This class neither computes it nor checks it.
     */
    override fun uploadPushInfo(
        parameter: Map<String, String?>,
        sign: String
    ): Call<BaseResult<Any>> {
        return mService.uploadPushInfo(parameter, sign)
    }

    /**
     * The parts list is forwarded as given, and an empty list is not rejected here. The result is
     * typed as BaseResult, not BaseTResp.
     */
    override fun upLoadFile(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>
    ): Call<BaseResult<ImageFileBean>> {
        return mService.upLoadFile(parts, parameter)
    }

    override fun upLoadFaceData(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>
    ): Call<BaseResult<UploadFaceModel>> {
        return mService.upLoadFaceData(parts, parameter)
    }

    /**
     * This method and the two other validAndUpload methods share one signature and one result
     * type, and differ only in which delegate call they reach.
     */
    override fun validAndUploadFace(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>> {
        return mService.validAndUploadFace(parts, parameter)
    }

    override fun validAndUploadSaveFace(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>> {
        return mService.validAndUploadSaveFace(parts, parameter)
    }

    override fun saveMultiFaces(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.saveMultiFaces(parameter)
    }

    override fun listValidFaceCollectionsByLid(parameter: Map<String, String>): Call<BaseTResp<List<FaceDataBean>>> {
        return mService.listValidFaceCollectionsByLid(parameter)
    }

    override fun updateFaceNameByFid(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.updateFaceNameByFid(parameter)
    }

    override fun deleteFaceCollectionByFid(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.deleteFaceCollectionByFid(parameter)
    }

    override fun listFacesByFid(parameter: Map<String, String>): Call<BaseTResp<List<FaceTypeDataBean>>> {
        return mService.listFacesByFid(parameter)
    }

    override fun validAndUploadSaveFaceToUser(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>
    ): Call<BaseTResp<ValidAndUploadFaceBean>> {
        return mService.validAndUploadSaveFaceToUser(parts, parameter)
    }

    override fun deleteFaceCollectionByFidFromUser(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.deleteFaceCollectionByFidFromUser(parameter)
    }

    override fun getUserFaceCollectionsByLid(parameter: Map<String, String>): Call<BaseTResp<List<FaceDataBean>>> {
        return mService.getUserFaceCollectionsByLid(parameter)
    }

    /**
     * Returns only a String payload inside BaseTResp, and the map is passed through untouched.
     */
    override fun addUserFaceToDevice(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.addUserFaceToDevice(parameter)
    }
}
