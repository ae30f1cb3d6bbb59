/*
 * Lets the user change their password using three inputs (old, new and repeated) and a shared tip
 * line beneath them. The toolbar save label trims the three values and hands them to
 * ChangePwPresenter. The presenter reports back through showPasswordError, showLoading and
 * hideLoading. Each input also gets a focus listener and a text listener built from this activity.
 * Error and correct states are shown by swapping background drawables on the tip line and on the
 * inputs. setInputCorrect is public, so an error can be cleared from outside this class.
 */
package com.briririo.smarthome.business.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;

/**
 * 修改密码
 */

public class ChangePwActivity extends BaseActivity implements UserInfoContract.ChangePwView {

    private Toolbar toolbar;
    private TextView titleView;
    private TextView saveLabel;
    private TextView tipsView;

    CustomEditext oldPasswordInput;
    CustomEditext newPasswordInput;
    CustomEditext repeatPasswordInput;

    String correctTip;
    String mismatchTip;


    private ChangePwPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        saveLabel = (TextView) findView(R.id.tv_toolbar_right_content);
        oldPasswordInput = (CustomEditext) findView(R.id.et_oldpasswd);
        oldPasswordInput.setTag(0);
        newPasswordInput = (CustomEditext) findView(R.id.et_passwd);
        newPasswordInput.setTag(0);
        repeatPasswordInput = (CustomEditext) findView(R.id.et_repasswd);
        repeatPasswordInput.setTag(0);
        tipsView = (TextView) findView(R.id.tv_message_tips);

        correctTip = getResources().getString(R.string.signUpPasswdCorrectTips);
        mismatchTip = getResources().getString(R.string.signUpPasswordMismatchTips);


        toolbar.a("");
        titleView.setText(getString(R.string.userInfoChangePasswdTitle));
        saveLabel.setText(getString(R.string.userInfoChangeNicknameSaveLabel));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);

        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ChangePwBackClickListener(this, 200L));
    }

    @Override
    protected void bindEvents() {
        setClickListener(saveLabel);

        // The listeners are attached to the inputs found in initViews, so initViews must have run
        // before bindEvents or these calls hit null fields.
        oldPasswordInput.setFocusListener(new OldPasswordFocusListener(this));

        oldPasswordInput.setTextListener(new OldPasswordTextListener(this));

        newPasswordInput.setFocusListener(new NewPasswordFocusListener(this));

        newPasswordInput.setTextListener(new NewPasswordTextListener(this));

        repeatPasswordInput.setFocusListener(new RepeatPasswordFocusListener(this));

        repeatPasswordInput.setTextListener(new RepeatPasswordTextListener(this));
    }


    @Override
    protected void initData() {
        presenter = new ChangePwPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_toolbar_right_content:
                // Surrounding spaces are dropped before validation. " abc123 " is sent as
                // "abc123", and a field holding only spaces arrives as an empty string.
                String oldPassword = oldPasswordInput.getText().toString().trim();
                String newPassword = newPasswordInput.getText().toString().trim();
                String repeatPassword = repeatPasswordInput.getText().toString().trim();
                presenter.changePassword(oldPassword, newPassword, repeatPassword);
                break;
            default:
                break;
        }
    }

    /**
     * passwordType picks the input to mark: 1 is old, 2 is new and 3 is repeat, and any other
     * value only updates the tip line. The error background stays on an input until
     * setInputCorrect is called for it. A later error on another input does not reset the earlier
     * one.
     */
    @Override
    public void showPasswordError(int passwordType, String errorMessage) {
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(errorMessage);
        tipsView.setBackground(getResources().getDrawable(R.drawable.text_bg_error));

        switch (passwordType){
            case 1:
                oldPasswordInput.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            case 2:
                newPasswordInput.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            case 3:
                repeatPasswordInput.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
        }
    }

    /**
     * Uses the same tip line as errors but with the correct background, and leaves every input's
     * background as it is.
     */
    private void showCorrectTip(String message){
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(message);
        tipsView.setBackground(getResources().getDrawable(R.drawable.text_bg_correct));
    }

    public void setInputCorrect(EditText inputView){
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the inputs do not
        // shift when a tip appears or disappears.
        tipsView.setVisibility(View.INVISIBLE);
        tipsView.setText("");
        // Only the input passed in is reset; the other inputs keep whatever background they had.
        inputView.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
