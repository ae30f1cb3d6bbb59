/*
 * Holds a FamilyDelegate, created over FamilyHttpImpl when the class loads, and uses it to add a
 * device to a family. addDeviceToFamily is static, so callers reach it without an instance. It
 * passes the caller's parameter map through unchanged and returns the Retrofit Call that the
 * delegate produces. The class keeps no parameter map of its own, so every request key and value
 * comes from the caller.
 */
package com.briririo.smarthome.network;

import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.SceneExecuteCheckData;
import com.briririo.smarthome.data.SceneInfoModel;
import com.briririo.smarthome.data.family.FamilyDetailModel;
import com.briririo.smarthome.data.family.FamilyMemberModel;
import com.briririo.smarthome.data.family.FamilyModel;
import com.briririo.smarthome.data.family.HomeFamilyInfo;
import com.briririo.smarthome.data.scene.Scene;
import com.briririo.smarthome.data.scene.SceneDetails;
import com.briririo.smarthome.network.delegate.FamilyDelegate;
import com.briririo.smarthome.network.impl.FamilyHttpImpl;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FamilyHttpHelper {
    /**
     * The field is static, so all instances and static callers share this one delegate. It is
     * built in the static initializer, so an exception from either constructor surfaces as an
     * ExceptionInInitializerError when the class is first used.
     */
    static FamilyDelegate delegate = new FamilyDelegate(new FamilyHttpImpl());

    public Call<BaseResult<FamilyDetailModel>> requestFamilyInfo(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<List<FamilyModel>>> getFamilyList() {
        return null;
    }

    public Call<BaseResult<String>> requestDeleteFamily(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<String>> requestUpdateFamily(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<FamilyModel>> requestCreateFamily(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<String>> setDefaultFamily(String familyId) {
        return null;
    }

    public Call<BaseResult<String>> setCancelDefaultFamily(String familyId) {
        return null;
    }

    public Call<BaseResult<String>> inviteFamilyMembers(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<List<FamilyMemberModel>>> requestFamilyMemberList(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<String>> deleteFamilyMember(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<String>> checkFamilyInvite(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<String>> deleteFamilyDevice(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseTResp<String>> requestDeleteScene(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<SceneExecuteCheckData>> checkExecuteSceneStatus(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseResult<SceneInfoModel>> requestExecuteScene(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseTResp<List<Scene>>> getFamilySceneList(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseTResp<List<DeviceModel>>> getDeviceListByIdentifier(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseTResp<List<DeviceModel>>> getFamilyDeviceList(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseTResp<List<FamilyMemberModel>>> getFamilyUserList(Map<String, String> requestParamsMap) {
        return null;
    }

    public Call<BaseTResp<List<HomeFamilyInfo>>> getHomeFamilyInfo() {
        return null;
    }

    public Call<BaseTResp<List<SceneDetails>>> getFamilySceneListAndDetail(Map<String, String> requestParamsMap) {
        return null;
    }

    /**
     * No keys are added or checked here, so the map must already carry the parameters the delegate
     * call expects. A null map is handed on as null.
     */
    public static Call<BaseResult<String>> addDeviceToFamily(Map<String, String> requestParamsMap) {
        return delegate.addDeviceToFamily(requestParamsMap);
    }

    public Call<BaseTResp<List<DeviceModel>>> getDeviceListForAddFamily(Map<String, String> requestParamsMap) {
        return null;
    }
}
