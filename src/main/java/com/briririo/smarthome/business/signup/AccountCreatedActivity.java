/*
 * Activation screen that reads the account, password, nickname and identity from the launching
 * intent. It tells the user which kind of account the code went to and lets them submit that code
 * or ask for a new one. Clicks are passed to an AccountCreatedPresenter, which calls back through
 * the ActivateView methods to show or hide progress, restart the resend countdown or show result
 * dialogs. The presenter is attached in initData and detached in onDestroy.
 */
package com.briririo.smarthome.business.signup;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.login.ResendCounter;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.utils.assist.StringUtil;

public class AccountCreatedActivity extends BaseActivity implements SignUpContract.ActivateView {

    private EditText authCodeEditText;
    Button identCodeButton;
    private Button submitButton;
    private TextView notVerifiedTipsView;
    private TextView loginTextView;

    /**
     * Created and attached in initData and null until then, which is why onDestroy checks it.
     */
    private AccountCreatedPresenter presenter;

    private String email;
    private String password;
    private String nickname;
    private String identity;


    CountdownTimer countdownTimer;
    private int countdownSeconds = 90;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and before the layout is inflated, so the
        // screen is fullscreen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_created);
    }

    @Override
    protected void initViews() {
        authCodeEditText = (EditText) findView(R.id.et_authCode);
        identCodeButton = (Button) findView(R.id.bt_identCode);
        submitButton = (Button) findView(R.id.btn_submit);
        loginTextView = (TextView) findView(R.id.tv_Login);
        notVerifiedTipsView = (TextView)findView(R.id.tv_notveri_msg1);
    }

    @Override
    protected void initEvents() {
        setOnClick(identCodeButton);
        setOnClick(submitButton);
        setOnClick(loginTextView);
    }

    @Override
    protected void initData() {

        presenter = new AccountCreatedPresenter(this);
        presenter.attachView(this);

        // The extras are read without defaults, so a missing key leaves its field null. Any value
        // that StringUtil.isEmail rejects gets the phone-number wording below.
        email = getIntent().getStringExtra("extra_email");
        nickname = getIntent().getStringExtra("extra_nickname");
        password = getIntent().getStringExtra("extra_passwd");
        identity = getIntent().getStringExtra("extra_identity");

        String typeStr;
        if (StringUtil.isEmail(email)) {
            typeStr = getString(R.string.loginActivateEmailType);
        } else {
            typeStr = getString(R.string.loginActivateNumberType);
        }

        // The tip string takes two arguments: the account-type word chosen above and the account
        // value itself.
        notVerifiedTipsView.setText(getString(R.string.loginActivateAccountTips, typeStr, email));

        countdownTimer = new CountdownTimer();

        // Starts the resend countdown when the screen first loads, without waiting for a resend
        // request.
        startCountdown();
    }
    @Override
    protected void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_Login://已有账号，登录

                this.finish();

                break;

            case R.id.btn_submit://注册

                String authCode = authCodeEditText.getText().toString().trim();
                // A code that is empty after trimming is dropped: no request is sent and no
                // message is shown.
                if ("".equals(authCode)) {
                    return;
                }
                presenter.activateAccount( email, password, nickname, identity, authCode);
                break;
            case R.id.bt_identCode://重发验证码

                // Only asks the presenter for a new code. The countdown restarts only when
                // startCountdown is called.
                presenter.resendCode(email, identity);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenter is assigned only in initData, so this covers a screen that is destroyed before
        // initData has run.
        if (presenter != null)
            presenter.detachView();
    }


    @Override
    public void showProgress() {

        showLoadingDialog();
    }

    @Override
    public void hideProgress() {

        dismissLoadingDialog();
    }

    @Override
    public void startCountdown() {

        // ResendCounter is a shared singleton, set to this account before it starts. The local
        // timer then ticks every 1000 ms into CountdownTickCallback.
        ResendCounter.getInstance().setAccount(email);
        ResendCounter.getInstance().start();

        countdownTimer.start(1000, new CountdownTickCallback(this));
    }

    @Override
    public void showSuccessDialog(String message) {
        MessageDialog dlg = new MessageDialog(context, message, getString(R.string.commonOkBtnLabel));
        dlg.setOnConfirmListener(new SuccessDialogListener(this, dlg));
        // Because the dialog can't be cancelled, it closes only through its confirm button, which
        // runs SuccessDialogListener.
        dlg.setCancelable(false);
        dlg.show();
    }

    @Override
    public void showErrorDialog(String message) {
        MessageDialog dlg = new MessageDialog(context, message, getString(R.string.commonOkBtnLabel));
        dlg.setOnConfirmListener(new ErrorDialogListener(this, dlg));
        dlg.setCancelable(false);
        dlg.show();
    }
}
