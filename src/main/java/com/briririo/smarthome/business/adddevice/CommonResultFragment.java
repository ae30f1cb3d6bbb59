/*
 * Shows the outcome of binding a device: either a failure screen that ends the activity with
 * result code 10, or a success screen where the user names the device and the name is posted to
 * the server. Callers provide actionState, deviceModel and optionally deviceCode through setters.
 * initView draws whichever state was set, and showSuccessState or showFailedState can switch
 * states later. Edits to the name field go to NameInputWatcher and NameInputFocusListener.
 * updateSubmitButton enables next only for a non-blank name, and a success-state next click sends
 * the trimmed name under the model's pid.
 */
package com.briririo.smarthome.business.adddevice;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.base.EventTracker;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

public class CommonResultFragment extends BaseFragment {

    private ImageView bindStatusImage;
    private TextView bindTagText;
    private TextView tipsText;
    private TextView step3TipsText;
    private Button nextButton;
    private CustomEditext deviceNameEdit;
    private String deviceCode;
    private String actionState;
    /**
     * Supplies the name that is prefilled on success and the pid for the rename request; a
     * success-state next click calls getPid() on it, so it must be set by then.
     */
    DeviceModel deviceModel;
    /**
     * Every rename request carries this tag, so cancelling by tag drops any earlier request before
     * a new one is sent.
     */
    private final String requestTag = "req_QRCode_modify_devname";
    private TextView deviceNameTipsText;

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }


    public static CommonResultFragment newInstance(String deviceCode) {
        CommonResultFragment fragment = new CommonResultFragment();

        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_devicecode", deviceCode);
        fragment.setArguments(bundle);

        return fragment;


    }


    @Override
    public void b(Bundle bundle) {
        super.b(bundle);


    }

    @Override
    protected void initView(View view) {

        bindStatusImage = (ImageView) findView(R.id.iv_adddevice_bindstatus);
        step3TipsText = (TextView) findView(R.id.tv_step3_tips);
        step3TipsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        deviceNameTipsText = (TextView) findView(R.id.tv_device_name_tips);
        bindTagText = (TextView) findView(R.id.tv_bind_tag);
        tipsText = (TextView) findView(R.id.tv_bind_tips);
        nextButton = (Button) findView(R.id.btn_step3_next);
        deviceNameEdit = (CustomEditext) findView(R.id.et_device_name);

        // actionState has to be set before the view is built; for any other value neither state is
        // drawn and the layout's defaults stay.
        if ("action.success".equals(actionState)) {
            showSuccessState();
        } else if ("action.failed".equals(actionState)) {
            showFailedState();
        }
    }

    @Override
    protected void bindEvent() {

        deviceNameEdit.addTextWatcher(new NameInputWatcher(this));
        deviceNameEdit.setFocusListener(new NameInputFocusListener(this));
        bindClick(step3TipsText);
        bindClick(nextButton);

    }

    @Override
    protected void initData() {

        if (getArguments() != null) {
            // This replaces any value given to setDeviceCode whenever arguments exist, and
            // newInstance always supplies them.
            deviceCode = getArguments().getString("intent_extra_devicecode");
        }

    }

    @Override
    protected void onWidgetClick(View view) {

        switch (view.getId()) {
            case R.id.btn_step3_next:
                // In the failed state, next closes the activity with result code 10; otherwise it
                // submits the trimmed name.
                if ("action.failed".equals(actionState)) {
                    getActivity().setResult(10);
                    getActivity().finish();
                } else {
                    String devName = deviceNameEdit.getText().toString().trim();
                    updateDeviceName(devName, deviceModel.getPid());
                }
                break;
            case R.id.tv_step3_tips:
                // The tips link only records a tracking event, tagged by whether binding failed or
                // succeeded.
                if ("action.failed".equals(actionState)) {
                    EventTracker.track(context, "add", deviceCode, "binding_failure");
                } else {
                    EventTracker.track(context, "add", deviceCode, "binding_successfully");
                }
                break;
        }

    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }


    public void showFailedState() {
        // Setting actionState here makes later clicks take the failed path; next is always
        // enabled, and the name field and its tip are hidden.
        actionState = "action.failed";
        nextButton.setEnabled(true);
        bindTagText.setText(R.string.add_device_result_failed_title);

        tipsText.setText(R.string.add_device_result_failed_tips);
        bindStatusImage.setImageResource(R.mipmap.bg_adddevice_result_fail);
        deviceNameEdit.setVisibility(View.GONE);
        step3TipsText.setVisibility(View.VISIBLE);
        deviceNameTipsText.setVisibility(View.GONE);

    }

    public void showSuccessState() {
        actionState = "action.success";
        bindStatusImage.setImageResource(R.mipmap.bg_adddevice_result_success);

        // The name is prefilled only when the model has a non-empty one; updateSubmitButton then
        // leaves next disabled if the field is still blank.
        if (deviceModel != null && deviceNameEdit != null) {
            if (!TextUtils.isEmpty(deviceModel.getDeviceName())) {
                deviceNameEdit.setText(deviceModel.getDeviceName());
            }
        }
        updateSubmitButton();

    }


    public void setActionState(String actionState) {
        this.actionState = actionState;
    }


    /**
     * 根据昵称【备注】是否为空，更新提交按钮的状态
     *
     */
    final void updateSubmitButton() {

        // Trimming means a name made only of spaces counts as empty.
        String devName = deviceNameEdit.getText().toString().trim();

        if (!StringUtil.isEmpty(devName)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);

        }
    }


    /**
     * 修改备注
     *
     * @param devName 昵称
     * @param pid     设备标识
     */
    private void updateDeviceName(final String devName, String pid) {
        // A null or empty pid returns before the loading indicator is shown, so no request is
        // sent.
        if (TextUtils.isEmpty(pid)) {
            AppLog.d("DeviceModel.getPid() == null");
            return;
        }

        showLoading();
        // The token comes from the memory cache under "mcache_token"; CacheMode.ONLY_REMOTE sends
        // the request to the server without reading a cache, and the reply goes to
        // UpdateNameCallback together with the submitted name.
        ViseHttp.cancelTag(requestTag);
        ViseHttp.POST("/api/userdevice/updateBase/" + pid)
                .tag(requestTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("deviceName", devName)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new UpdateNameCallback(this, devName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_bind_result;
    }
}
