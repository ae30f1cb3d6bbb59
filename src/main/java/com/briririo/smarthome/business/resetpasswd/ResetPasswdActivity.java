/*
 * First step of password reset: the user picks a country and enters an email or phone number, and
 * ResetPasswdPresenter checks the account and drives this view through the
 * ResetPasswdContract.View callbacks. Depending on the presenter's answer the screen moves to
 * NotVerificationAccountActivity or to DoResetPasswdActivity, passing countryCode as the reset
 * identity. The country starts from the one cached under "mcache_country" or else from the device
 * locale, and a new pick from SelectRegionActivity is cached again. The reset button is enabled
 * only for a non-empty country code and an account that is an email or a phone number valid for
 * that country.
 */
package com.briririo.smarthome.business.resetpasswd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.business.login.NotVerificationAccountActivity;
import com.briririo.smarthome.business.login.SelectRegionActivity;
import com.briririo.smarthome.business.login.bean.CountryInfo;
import com.briririo.smarthome.framework.util.AccountValidator;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;

import java.util.Locale;

public class ResetPasswdActivity extends BaseActivity implements ResetPasswdContract.View {


    private CustomEditext countryEdit;
    CustomEditext emailEdit;
    private Button resetButton;
    private TextView loginText;
    private ResetPasswdPresenter presenter;
    private TextView tipsText;
    private CountryInfo selectedCountry;
    /**
     * The selected region id, such as a Locale country code, used for phone validation and sent on
     * as the reset identity.
     */
    private String countryCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_passwd);
    }

    @Override
    protected void initViews() {
        countryEdit = (CustomEditext)findView(R.id.et_country);
        emailEdit = (CustomEditext)findView(R.id.et_email);
        resetButton = (Button)findView(R.id.btn_reset_passwd);
        loginText = (TextView)findView(R.id.tv_Login);
        tipsText = (TextView)findView(R.id.tv_message_tips);
        resetButton.setEnabled(false);
    }

    @Override
    protected void setListeners() {
        registerClick(countryEdit);
        registerClick(resetButton);
        registerClick(loginText);
        emailEdit.addTextWatcher(new EmailTextWatcher(this));
        emailEdit.setFocusListener(new EmailFocusListener(this));
    }

    @Override
    protected void initData() {
        presenter = new ResetPasswdPresenter(this);
        // Attached before any click can reach presenter.resetPassword.
        presenter.attachView(this);
        selectedCountry = getSelectedCountry();
        if(selectedCountry==null){
            // Example: with a default Locale country of "DE" and getCountryCode returning 49, the
            // field reads "DE +49".
            countryCode = Locale.getDefault().getCountry();
            int cd = AccountValidator.getCountryCode(countryCode);
            String text = countryCode+" +"+cd;
            countryEdit.setText(text);
        }
        else {
            String text = selectedCountry.getId()+" +"+selectedCountry.getCd();
            countryEdit.setText(text);
            countryCode  = selectedCountry.getId();
            AppLog.log("");
        }
    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.et_country:
                // Request code 2 is matched in onActivityResult.
                startActivityForResult(new Intent(this, SelectRegionActivity.class), 2);
                break;
            case R.id.tv_Login:
             finish();
                break;
            case R.id.btn_reset_passwd:
                // The account is trimmed before it goes to the presenter, with the current
                // countryCode.
                String account = emailEdit.getText().toString().trim();
                String code = countryCode;
                presenter.resetPassword(account, code);
                break;
        }
    }

    final void updateResetButtonState(){
        // Locale.getCountry() can return an empty string, which keeps the button disabled.
        if("".equals(countryCode)){
            resetButton.setEnabled(false);
            return;
        }
        // Either a valid email or a phone number valid for the chosen country enables the button.
        if (StringUtil.isEmail(emailEdit.getText().toString().trim())||AccountValidator.isPhoneNumber(emailEdit.getText().toString().trim(),countryCode)) {
            resetButton.setEnabled(true);
        } else {
            resetButton.setEnabled(false);
        }
    }



    public void showTips(String message){
        tipsText.setVisibility(View.VISIBLE);
        tipsText.setText(message);
        tipsText.setBackground(getResources().getDrawable(R.drawable.text_bg_error));
    }

    public void hideTips(){
        tipsText.setVisibility(View.INVISIBLE);
        tipsText.setText("");
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void navigateToNotVerifiedAccount(String account) {
        Intent intent = new Intent(this,NotVerificationAccountActivity.class);
        intent.putExtra("account",account);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToDoResetPasswd(String account) {
        Intent intent = new Intent(this,DoResetPasswdActivity.class);
        intent.putExtra("reset_account",account);
        // The country code becomes the identity that DoResetPasswdActivity sends with its
        // requests.
        intent.putExtra("reset_identity",countryCode);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {                  //country select result reception
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The picked country arrives as a Serializable extra under "select_country".
            this.selectedCountry = (CountryInfo) data.getSerializableExtra("select_country");
            if(selectedCountry != null){
                String text = selectedCountry.getId()+" +"+selectedCountry.getCd();
                // Caching the choice lets getSelectedCountry restore it the next time this screen
                // opens.
                MemoryCache.getInstance().put("mcache_country", selectedCountry);
                countryEdit.setText(text);
                countryCode = selectedCountry.getId();
            }
            // Rechecked because phone validity depends on the country that just changed.
            updateResetButtonState();
        }
    }

    /**
     * initData treats a null result here as no cached selection and falls back to the locale.
     */
    public CountryInfo getSelectedCountry(){
        return MemoryCache.getInstance().get("mcache_country",CountryInfo.class);
    }

}
