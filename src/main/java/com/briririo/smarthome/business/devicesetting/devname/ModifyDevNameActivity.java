/*
 * Lets the user rename a device, either by typing a name or by picking one of four fixed default
 * names, and saves the name to the server. initData reads the device from the intent and fills the
 * input with its current name. That name is later the baseline for deciding whether anything
 * changed. Tapping the save label in the toolbar validates the trimmed input and calls
 * submitDeviceName, which posts the name under the device's pid with a request tag. onDestroy
 * cancels that tag along with the page.
 */
package com.briririo.smarthome.business.devicesetting.devname;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/***
 * page for modifying device name
 */

public class ModifyDevNameActivity extends DevSettingBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Package-visible, like defaultNameAdapter and deviceModel, so other classes in this package
     * that are given this activity can reach them.
     */
    CustomEditext nameInput;
    private TextView saveText;
    private ListView defaultNameList;
    DefaultNameAdapter defaultNameAdapter;
    DeviceModel deviceModel;
    /**
     * Name the device had when the page opened; it is set in initData, and nothing in this class
     * updates it after a save.
     */
    private String originalName;
    /**
     * One tag for every rename request, so cancelTag can drop an earlier request before a new one
     * and drop a pending one on exit.
     */
    private final String requestTag = "req_tag_modify_devname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_dev_name);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        nameInput = (CustomEditext) findView(R.id.et_devname_input);
        defaultNameList = (ListView) findView(R.id.lv_defaultname_list);
        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingModifyDeviceNameTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new BackClickListener(this, 200L));
        saveText = (TextView) findView(R.id.tv_toolbar_right_content);
        saveText.setText(getString(R.string.userInfoChangeNicknameSaveLabel));
    }

    /**
     * Compares exactly, case included, so "Garage" against an original "garage" counts as changed.
     * initData must have set originalName first.
     */
    private boolean isNameChanged(String str) {
        return !originalName.equals(str);
    }

    @Override
    protected void setListeners() {
        defaultNameList.setOnItemClickListener(new DefaultNameClickListener(this));
        bindClick(saveText);
    }

    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        // Without a device there is no pid to save under, so the page closes.
        if (deviceModel == null) {
            finish();
            return;
        }
        originalName = deviceModel.getDeviceName();
        nameInput.setText(originalName);
        defaultNameAdapter = new DefaultNameAdapter(this);
        // The four defaults always appear in this order.
        List<String> list = new ArrayList<>();// this is string in res/values. fixed values not from server.
        list.add(getResources().getString(R.string.deviceSettingNickNameDef1));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef2));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef3));
        list.add(getResources().getString(R.string.deviceSettingNickNameDef4));
        defaultNameAdapter.setData(list);
        defaultNameList.setAdapter(defaultNameAdapter);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tv_toolbar_right_content) {
            // Trimming means input of only spaces counts as empty and gets the empty-name dialog,
            // and "  Hall " is checked and saved as "Hall".
            String name = nameInput.getText().toString().trim();
            // process input
            if (StringUtil.isEmpty(name)) {
                new MessageDialog(this, getString(R.string.deviceSettingDeviceNameEmptyTips), getString(R.string.commonOkBtnLabel)).show();
                return;
            } else if (!isNameChanged(name)) {    // device name not changed
                // An unchanged name returns without a request and without any message.
                return;
            }
            submitDeviceName(name, deviceModel.getPid());
        }
    }

    /**
     * name is final because it is handed to ModifyNameCallback along with the reply. Loading is
     * shown here, but this method never hides it.
     */
    private void submitDeviceName(final String name, String pid) {
        showLoading(); // start loading
        // form request
        ViseHttp.cancelTag(requestTag);
        PostRequest request = ViseHttp.POST("/api/userdevice/updateBase/" + pid)
                .tag(requestTag);
        // The session token is read from the memory cache under "mcache_token"; ONLY_REMOTE sends
        // the request to the server rather than answering it from a cache.
        request.addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("deviceName", name)
                .cacheMode(CacheMode.ONLY_REMOTE);
        // send request
        request.request(new ModifyNameCallback(this, name));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stops loading in case of exit without finishing loading
        hideLoading();
        ViseHttp.cancelTag(requestTag);
    }

}
