/*
 * Activates a registered account with an emailed or texted code, using the account and identity
 * from the launch extras. On start it names the account type (email or number) and asks
 * ResendCounter about the account: if the count is positive, a tick is scheduled 1000 ms later;
 * otherwise a new code is requested at once. Resend and submit are form POSTs under their own
 * request tags. Each one first cancels any pending resend, and onDestroy cancels both tags and the
 * timer. Results are shown in dialogs that cannot be cancelled.
 */
package com.briririo.smarthome.business.login;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.framework.utils.CountdownTimer;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

/**
 * 注册账户验证页面(激活账号页面)
 */
public class NotVerificationAccountActivity extends BaseActivity {
    private TextView messageText;
    private EditText authCodeInput;
    Button generateCodeButton;
    private Button submitButton;
    private TextView loginLink;

    /**
     * account and identity are sent with both the resend and the submit request.
     */
    private String account;
    private String identity;

    // 用于补充参数
    private String password;
    /**
     * password and nickname are sent only by the submit request and are null when the matching
     * extras are missing.
     */
    private String nickname;

    /**
     * Created in initData before startCountdown can schedule on it; onDestroy cancels it.
     */
    CountdownTimer countdownTimer;

    // 倒计时秒数90S
    private int countdownSeconds = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_verification);
    }

    @Override
    protected void initViews() {
        messageText = findView(R.id.tv_notveri_msg1);
        loginLink = findView(R.id.tv_Login);
        authCodeInput = findView(R.id.et_authCode);
        generateCodeButton = findView(R.id.bt_generateCode);
        submitButton = findView(R.id.bt_submit);
    }

    @Override
    protected void bindListeners() {
        // 获取验证码按钮
        setClickListener(generateCodeButton);
        // 提交按钮
        setClickListener(submitButton);
        // 登陆文字链接，回到登录页
        setClickListener(loginLink);
    }

    @Override
    protected void initData() {
        // Without extras all four fields stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            account = extras.getString("account");
            identity = extras.getString("identity");
            password = extras.getString("password");
            nickname = extras.getString("nickname");
        }

        // The message wording depends only on whether account passes the email check; everything
        // else is treated as a number.
        String accountType = StringUtil.isEmail(account)  ?
                getString(R.string.loginActivateEmailType) : getString(R.string.loginActivateNumberType);

        messageText.setText(getString(R.string.loginActivateAccountTips, accountType, account));

        // The timer must exist before startCountdown, because tickCountdown schedules on it.
        countdownTimer = new CountdownTimer();

        startCountdown();
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            // 触发 获取激活码POST
            case R.id.bt_generateCode:
                resendAuthCode();
                break;

            // 触发 提交激活POST
            case R.id.bt_submit:
                submitRegistration();
                break;

            // 回到登录页面
            case R.id.tv_Login:
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * 重新获取激活码
     */
    private void resendAuthCode() {
        // The earlier resend request is cancelled first, so at most one resend under this tag is
        // pending.
        showProgressDialog();
        ViseHttp.cancelTag("req_tag_resend_authcode");
        ((PostRequest) ViseHttp.POST("homehub-smart-global/api/global/user/resendAuthcode")
                .tag("req_tag_resend_authcode")
                .addForm("account", account)
                .addForm("identity", identity)
                .cacheMode(CacheMode.ONLY_REMOTE))
                .request(new ResendAuthCodeCallback(this));
    }


    /**
     * 提交验证码请求
     */
    private void submitRegistration() {
        showProgressDialog();
        // The code is trimmed and sent as it is, even when empty.
        String authCode = authCodeInput.getText().toString().trim();

        // A pending resend is cancelled so that its result cannot arrive while the submission is
        // in flight.
        ViseHttp.cancelTag("req_tag_resend_authcode");
        ViseHttp.POST("homehub-smart-global/api/global/user/checkRegister")
                .tag("req_tag_submit")
                .addForm("account", account)
                .addForm("password", password)
                .addForm("nickname", nickname)
                .addForm("identity", identity)
                .addForm("authcode", authCode)
                .request(new CheckRegisterCallback(this));
    }

    /**
     * 显示注册报错信息
     */
    private void showErrorDialog(String msg) {
        // The dialog cannot be cancelled, so it closes only through the confirm listener, which
        // receives both this activity and the dialog.
        MessageDialog dialog = new MessageDialog(context, msg,
                getString(R.string.commonOkBtnLabel));
        dialog.setOnConfirmListener(new ErrorDialogListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示成功信息
     */
    private void showSuccessDialog(String msg) {
        // This works like showErrorDialog, except that confirmation goes to SuccessDialogListener.
        MessageDialog dialog = new MessageDialog(context, msg,
                getString(R.string.commonOkBtnLabel));
        dialog.setOnConfirmListener(new SuccessDialogListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 开始进行倒计时，计数不大于0时自动获取验证码，触发获取激活码POST
     */
    private void startCountdown() {
        // start(account) runs before the static count is read; for example a count of 0 skips the
        // wait and requests a code immediately.
        ResendCounter.getInstance().start(account);
        if (ResendCounter.count > 0) {
            tickCountdown();
        } else {
            resendAuthCode();
        }
    }

    /**
     * 每秒更新倒计时状态
     */
    final void tickCountdown() {
        // Each call schedules one CountdownTickTask, due 1000 ms later.
        countdownTimer.schedule(1000L ,new CountdownTickTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if the activity is destroyed before initData ran.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Both request tags are cancelled so that no pending call finishes after the screen is
        // gone.
        ViseHttp.cancelTag("req_tag_resend_authcode");
        ViseHttp.cancelTag("req_tag_submit");
    }



}
