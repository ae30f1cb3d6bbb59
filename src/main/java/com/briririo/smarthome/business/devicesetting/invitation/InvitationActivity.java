/*
 * Sends an invitation to share a device with another user's account. The user types an email or
 * phone number. The toolbar's send label, through SendClickListener, calls sendInvitation, which
 * validates the account and posts it together with the device pid. initData takes the device from
 * the intent, so sendInvitation relies on initData having run. onDestroy cancels any pending
 * request by its tag.
 */
package com.briririo.smarthome.business.devicesetting.invitation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.framework.util.AccountValidator;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.util.Locale;

/***
 * page for inviting users, allow user to send the invitation.
 */
public class InvitationActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView sendText;
    private EditText emailInput;
    private DeviceModel deviceModel;

    /**
     * Shared by every invitation request from this page, so a new send or leaving the page cancels
     * the previous request.
     */
    private String requestTag = "req_tag_invitation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        sendText = (TextView) findView(R.id.tv_toolbar_right_content);
        emailInput = (EditText) findView(R.id.et_email);
        toolbar.a("");
        titleView.setText(getString(R.string.shareDeviceAddTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new InvitationBackClickListener(this, 200L));
        sendText.setText(getString(R.string.shareDeviceAddSubmitLabel));
        // The click listener is attached here rather than in setListeners, which is left empty.
        sendText.setOnClickListener(new SendClickListener(this, 200L));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
    }

    final void sendInvitation() {  // send the invitation request to server with the account typed
        // Trimmed so surrounding spaces neither fail validation nor reach the server.
        String email = emailInput.getText().toString().trim();  // get input account from UI
        SpCache shardSp = new SpCache(context, "sp_userinfo_account");
        // The country used for phone validation comes from the stored account preference and falls
        // back to the locale's country. For example, it is "DE" when nothing is stored and the
        // locale is German in Germany.
        String countryId = shardSp.get("sp_vlaue_countryid", Locale.getDefault().getCountry());
        // process input
        if (StringUtil.isEmail(email) || AccountValidator.isPhoneNumber(email, countryId)) {
            showLoading();
            // form request
            ViseHttp.cancelTag(requestTag);
            PostRequest request = ViseHttp.POST("/api/userdevice/sendInvitation")
                    .tag(requestTag);
            request.addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                    .addParam("devicePid", deviceModel.getPid())
                    .addParam("inviteeAccount", email)
                    .cacheMode(CacheMode.ONLY_REMOTE);
            // send request
            request.request(new SendInvitationCallback(this));
        } else {
            new MessageDialog(context, getString(R.string.loginEmailInvalidTips), getString(R.string.commonOkBtnLabel)).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViseHttp.cancelTag(requestTag);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
