/*
 * Lets the user rename a door sensor. The device model arrives as the serializable intent extra
 * "device_model". Its current name fills the input, and four preset names from string resources
 * fill the list. Tapping the toolbar's right text trims the input and shows a dialog if the result
 * is empty. Otherwise it posts the name to the device's updateBase endpoint under one request tag,
 * which is cancelled again when the screen is destroyed.
 */
package com.briririo.smarthome.business.accessory.doorsensor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.devname.DefaultNameAdapter;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 概述：门磁修改昵称
 */
public class DoorNickNameActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightTextView;
    CustomEditext nickInput;
    private ListView defaultNameList;
    DefaultNameAdapter nickNameAdapter;
    DeviceModel deviceModel;

    /**
     * Shared tag for every rename request, so cancelTag can drop a pending one both before a new
     * save and when the screen is destroyed.
     */
    private final String requestTag = "door_change_nickname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_nick_name);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        rightTextView = findView(R.id.tv_toolbar_right_content);
        nickInput = findView(R.id.et_nick_input);
        defaultNameList = findView(R.id.lv_defaultname_list);

        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingModifyDeviceNameTitle));
        rightTextView.setText(getString(R.string.userInfoChangeNicknameSaveLabel));
        setSupportActionBar(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new NickNameNavListener(this, 200L));
    }

    @Override
    protected void initListener() {
        registerClick(rightTextView);
        defaultNameList.setOnItemClickListener(new DefaultNameItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The extra must be present: a null model fails on the next line and again in
        // updateNickName, which builds the URL from its pid.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        nickInput.setText(deviceModel.getDeviceName());
        nickNameAdapter = new DefaultNameAdapter(this);
        // Preset names are read in a fixed order from string resources, so the list follows the
        // current locale.
        List<String> list  = new ArrayList<>();
        list.add(getResources().getString(R.string.deviceSettingNickNameDef1));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef2));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef3));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef4));
        nickNameAdapter.setData(list);
        defaultNameList.setAdapter(nickNameAdapter);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_toolbar_right_content:
                // Trimming first means input of only spaces, e.g. "   ", becomes "" and gets the
                // empty-name dialog instead of being sent.
                String nickName = nickInput.getText().toString().trim();
                if (StringUtil.isEmpty(nickName)){
                    new MessageDialog(this,getString(R.string.deviceSettingDeviceNameEmptyTips),getString(R.string.commonOkBtnLabel)).show();
                    return;
                }
                updateNickName(nickName);
                break;
            default:
                break;
        }
    }

    private void updateNickName(String nickName){
        showLoading();
        // Cancelling the tag before issuing a new request means a repeated tap on save replaces
        // any rename still pending.
        ViseHttp.cancelTag(requestTag);
        ((PostRequest) ViseHttp.POST("/api/userdevice/updateBase/"+deviceModel.getPid())
                .tag(requestTag)
                .addParam("token",(String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("deviceName",nickName)
                .cacheMode(CacheMode.ONLY_REMOTE))
                .request(new NickNameUpdateCallback(this, nickName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hiding the loading view and cancelling the tag here means no rename request stays
        // pending after the screen is gone.
        hideLoading();
        ViseHttp.cancelTag(requestTag);
    }
}
