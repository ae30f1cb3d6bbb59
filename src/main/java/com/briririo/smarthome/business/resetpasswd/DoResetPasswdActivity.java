/*
 * Second step of password reset: it receives the account and identity from the first step, starts
 * the resend countdown as soon as data loads, and lets the user enter a new password twice plus a
 * verification code. Text watchers and focus listeners call back into updateSubmitButtonState,
 * which enables Submit only for two valid, matching passwords and a non-empty code. Submit posts
 * account, identity, encoded password and code; the code button posts account and identity to
 * request a new code. Each request carries a tag that is cancelled before resending and again on
 * destroy.
 */
package com.briririo.smarthome.business.resetpasswd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.login.ResendCounter;
import com.briririo.smarthome.framework.util.CountdownTimer;
import com.briririo.smarthome.framework.util.PasswordEncoder;
import com.briririo.smarthome.framework.util.PasswordValidator;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.PostRequest;

public class DoResetPasswdActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleText;
    CustomEditext newPasswordEdit;
    CustomEditext confirmPasswordEdit;
    private CustomEditext validCodeEdit;
    Button validCodeButton;
    TextView tipsText;
    private Button submitButton;
    CountdownTimer countDownTimer;
    private String account;
    private String identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_passwd_do);
    }


    @Override
    protected void initViews() {
        toolbar = (Toolbar)findView(R.id.tb_common_toolbar);
        titleText = (TextView)findView(R.id.tv_toolbar_title);
        toolbar.a("");
        titleText.setText(getString(R.string.forgetPasswdResetBtnLabel));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarNavigationListener(this, 200L));
        newPasswordEdit = (CustomEditext)findView(R.id.et_new_pw);
        confirmPasswordEdit = (CustomEditext)findView(R.id.et_confirm_pw);
        validCodeEdit = (CustomEditext)findView(R.id.et_valid_code);
        validCodeButton = (Button)findView(R.id.bt_validCode);
        tipsText = (TextView)findView(R.id.tv_resetPwTips);
        submitButton = (Button)findView(R.id.bt_submit);
        // Submit starts disabled because all three fields are empty at this point.
        updateSubmitButtonState();
    }

    @Override
    protected void setListeners() {
        registerClick(validCodeButton);
        registerClick(submitButton);
        newPasswordEdit.addTextWatcher(new NewPasswordTextWatcher(this));
        newPasswordEdit.setFocusListener(new NewPasswordFocusListener(this));
        confirmPasswordEdit.addTextWatcher(new ConfirmPasswordTextWatcher(this));
        confirmPasswordEdit.setFocusListener(new ConfirmPasswordFocusListener(this));
        validCodeEdit.addTextWatcher(new ValidCodeTextWatcher(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, account and identity stay null and are sent as such in later
        // requests.
        if(intent!=null){
            this.account = intent.getStringExtra("reset_account");
            this.identity = intent.getStringExtra("reset_identity");
        }
        countDownTimer = new CountdownTimer();
        prepareResetFlow();
    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_submit:
                // An empty code returns early even though the button state check already requires
                // one.
                if("".equals(validCodeEdit.getText().toString().trim())){
                    return;
                }
                submitResetPassword();
                break;
            case R.id.bt_validCode:
                resendAuthCode();
                break;

        }
    }

    final void prepareResetFlow(){
        // The shared ResendCounter is bound to this account and started, and the countdown
        // listener updates the code button as the countdown advances.
        ResendCounter.getInstance().setAccount(this.account);
        ResendCounter.getInstance().start();
        countDownTimer.start(1000L, new ResendCountdownListener(this));
    }


    private  void resendAuthCode(){
        showLoadingDialog();
        String localNewPassword = confirmPasswordEdit.getText().toString().trim();
        String localAuthCode = validCodeEdit.getText().toString();
        String localRequestTag = "req_tag_resend_authcode";
        // Drops a pending resend request so only one is in flight.
        ViseHttp.cancelTag(localRequestTag);
        String url = "briririo-smart-global/api/global/user/resendAuthcodeForReset";
        // Only account and identity are sent; the typed password and code are not used by this
        // request.
        PostRequest postRequest =      ViseHttp.POST(url).tag(localRequestTag).addForm("account", this.account).addForm("identity", this.identity);
        postRequest.request(new ResendAuthCodeCallback(this));
    }

    private void submitResetPassword(){
        showLoadingDialog();
        // The confirm field is used as the new password; Submit is only enabled when it equals the
        // first field.
        String localNewPassword = confirmPasswordEdit.getText().toString().trim();
        String localAuthCode = validCodeEdit.getText().toString();
        String localRequestTag = "req_tag_submit";
        ViseHttp.cancelTag(localRequestTag);
        String url = "briririo-smart-global/api/global/user/checkResetPassword";
        // The password is passed through PasswordEncoder before it is posted as a form field with
        // the account, identity and code.
        ViseHttp.POST(url).tag(localRequestTag).addForm("account", this.account).addForm("identity", this.identity).addForm("password", PasswordEncoder.encode(localNewPassword)).addForm("authcode", localAuthCode).request(new SubmitResetPasswordCallback(this));

    }

    private void showErrorDialog(String message){
        MessageDialog messageDialog = new MessageDialog(context,message,getString(R.string.commonOkBtnLabel));
        messageDialog.setOnConfirmListener(new ErrorDialogListener(this,messageDialog));
        // Non-cancellable, so the dialog closes only through its confirm listener, which is given
        // the dialog to dismiss.
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    private void showSuccessDialog(String message){
        MessageDialog messageDialog = new MessageDialog(context,message,getString(R.string.commonOkBtnLabel));
        messageDialog.setOnConfirmListener(new SuccessDialogListener(this,messageDialog));
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Cancels both request tags so no callback reaches this activity after it is destroyed.
        ViseHttp.cancelTag("req_tag_resend_authcode");
        ViseHttp.cancelTag("req_tag_submit");
    }

    final void updateSubmitButtonState() {
        String password = newPasswordEdit.getText().toString().trim();
        String passwordConfirm = confirmPasswordEdit.getText().toString().trim();
        String authcode = validCodeEdit.getText().toString().trim();
        // Example: "abc123" typed twice with code "4321" enables Submit, if PasswordValidator
        // accepts that password; a mismatch or an empty code after trimming disables it.
        if(PasswordValidator.isValid(password)&&PasswordValidator.isValid(passwordConfirm)&&password.equals(passwordConfirm)&&!"".equals(authcode)){
            submitButton.setEnabled(true);
        }
        else{
            submitButton.setEnabled(false);
        }
    }
}
