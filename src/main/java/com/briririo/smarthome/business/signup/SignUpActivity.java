/*
 * Sign-up form that checks the nickname, the email-or-phone account, the password and its
 * confirmation as the user types and as fields lose focus. It colours each field and uses one
 * shared tip line. updateSignUpButtonState decides whether the sign-up button is enabled, while
 * validateEmailField and validateConfirmPasswordField recolour single fields; all of them read the
 * live field text plus countryCode. countryCode comes from a cached CountryInfo or the device
 * locale, and changes when the region picker returns. Submitting goes to SignUpPresenter, which
 * calls back through the SignUpView methods for progress, field errors and moving on to
 * verification.
 */
package com.briririo.smarthome.business.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.business.login.NotVerificationAccountActivity;
import com.briririo.smarthome.business.login.SelectRegionActivity;
import com.briririo.smarthome.business.login.bean.CountryInfo;
import com.briririo.smarthome.framework.timer.AccountValidator;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SignUpActivity extends BaseActivity implements SignUpContract.SignUpView{

    CustomEditext emailEditText;
    CustomEditext passwordEditText;
    CustomEditext nicknameEditText;
    CustomEditext repasswordEditText;

    private CustomEditext countryEditText;
    private Button signUpButton;
    private TextView loginTextView;

    /**
     * Set in onResume when countryCode is in emailOnlyCountries. It only switches the account hint
     * and tip wording, not what validation accepts.
     */
    boolean onlyEmailRegion = false;

    /**
     * Filled in initData and read only in onResume.
     */
    private List<String> emailOnlyCountries = new ArrayList<>();

    private TextView termsView;
    private TextView tipsView;

    private SignUpPresenter presenter;

    /**
     * Region id taken from the cached or picked CountryInfo, or from the locale. An empty value
     * makes validateEmailField and updateSignUpButtonState return without changing anything.
     */
    private String countryCode;

    CountryInfo country;

    String nicknameErrorTips;
    String emailFormatTips;
    String passwordCorrectTips;
    String passwordMismatchTips;
    String emailOnlyFormatErrorTips;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
    }

    @Override
    protected void initViews() {

        countryEditText = (CustomEditext) findView(R.id.et_country);

        emailEditText = (CustomEditext) findView(R.id.et_email);
        emailEditText.setTag(0);


        nicknameEditText = (CustomEditext) findView(R.id.et_nickname);
        nicknameEditText.setTag(0);


        passwordEditText = (CustomEditext) findView(R.id.et_passwd);
        passwordEditText.setTag(0);
        repasswordEditText = (CustomEditext) findView(R.id.et_repasswd);
        repasswordEditText.setTag(0);

        signUpButton = (Button) findView(R.id.btn_signup);

        loginTextView = (TextView) findView(R.id.tv_Login);

        termsView = (TextView) findView(R.id.tv_terms);
        tipsView = (TextView) findView(R.id.tv_message_tips);

        // The button starts disabled. Only updateSignUpButtonState enables it, once every field
        // passes.
        signUpButton.setEnabled(false);


    }

    @Override
    protected void initEvents() {

        // The country field works as a button that opens the region picker (see onViewClick).
        setOnClick((View) countryEditText);

        setOnClick(loginTextView);
        setOnClick(signUpButton);

        nicknameErrorTips = getResources().getString(R.string.signUpNicknameErrorTips);

        emailFormatTips = getResources().getString(R.string.signUpEmailFormatTips);
        passwordCorrectTips = getResources().getString(R.string.signUpPasswdCorrectTips);
        passwordMismatchTips = getResources().getString(R.string.signUpPasswordMismatchTips);
        emailOnlyFormatErrorTips = getResources().getString(R.string.signUpEmailOnlyFormatErrorTips);



        // Every nickname edit re-runs the full button check. The nickname tip appears only when
        // focus leaves an empty field.
        nicknameEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateSignUpButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nicknameEditText.setFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {

                    String nickname = nicknameEditText.getText().toString().trim();

                    if (StringUtil.isEmpty(nickname)) {

                        showTips(nicknameErrorTips);
                    }
                }
            }
        });

        emailEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                validateEmailField();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Gaining focus shows the format tip for the current region. Losing focus re-validates the
        // field.
        emailEditText.setFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (onlyEmailRegion) {
                        showTips(emailOnlyFormatErrorTips);
                    } else {
                        showTips(emailFormatTips);
                    }

                } else {

                    validateEmailField();
                }
            }
        });

        passwordEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The confirmation is rechecked on every password edit, because changing the
                // password can turn a match into a mismatch or back.
                validateConfirmPasswordField();

                updateSignUpButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEditText.setFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String passw = passwordEditText.getText().toString().trim();

                if (hasFocus) {

                    showTips(passwordCorrectTips);

                } else {

                    // When focus leaves, an invalid password keeps the rule tip on screen. A valid
                    // one hides the tip and turns the field green.
                    if (!VersionUtil2.isPasswordValid(passw)) {

                        showTips(passwordCorrectTips);
                    } else {
                        markFieldCorrect(passwordEditText);
                    }

                    validateConfirmPasswordField();
                }
            }
        });
        repasswordEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                validateConfirmPasswordField();
                updateSignUpButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        repasswordEditText.setFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String confirmPass = repasswordEditText.getText().toString().trim();

                if (!hasFocus) {

                    // When focus leaves, a mismatch shows the mismatch tip. A match hides the tip
                    // and turns the field green.
                    if (!passwordEditText.getText().toString().equals(confirmPass)) {

                        showTips(passwordMismatchTips);
                    } else {
                        markFieldCorrect(repasswordEditText);
                    }
                }
            }
        });


    }

    final void validateEmailField() {

        // All checks are skipped when no region code is known, because the phone check needs one.
        if ("".equals(countryCode))
            return;

        String email = emailEditText.getText().toString().trim();

        // An account that is empty, or is neither an email nor a phone number for countryCode,
        // gets the error background. For example, "abc" fails both checks and turns red.
        if (StringUtil.isEmpty(email)) {

            emailEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
        }else if (!StringUtil.isEmail(email) && !AccountValidator.isPhoneNumber(email, countryCode)) {

            emailEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
        } else {

            emailEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
        }

        // The button is rechecked after each email validation, so a newly valid or invalid account
        // enables or disables it.
        updateSignUpButtonState();
    }

    /**
     * Colours the confirmation field red while it differs from the password and green once it
     * matches. An empty confirmation is left as it is, as the user has not typed it yet.
     */
    final void validateConfirmPasswordField() {

        String confirm = repasswordEditText.getText().toString().trim();

        if (StringUtil.isEmpty(confirm))
            return;

        if (!passwordEditText.getText().toString().trim().equals(confirm)) {

            repasswordEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
        } else {

            repasswordEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
        }
    }

    @Override
    protected void initData() {

        presenter = new SignUpPresenter(this);
        presenter.attachView(this);


        //加载条款和隐私政策
        String terms = "<font color='#3399ff'><a href='https://vendor.example/terms-of-service/"
                + "' style='text-decoration:none; color:#3399ff'><b>" + getResources().getString(R.string.signUpServiceItemLabel) + "</b></a></font>";
        // Both anchors use the same styling and fill the two format arguments of the tips string.
        // LinkMovementMethod below makes them tappable.
        String policy = "<font color='#3399ff'><a href='https://vendor.example/privacy-policy/"
                + "' style='text-decoration:none; color:#3399ff'> <b>" + getResources().getString(R.string.signUpPolicyLabel) + "</b></a></font>";

        String text = getResources().getString(R.string.signUpServiceLabelTips, terms, policy);

        termsView.setText(Html.fromHtml(text));
        termsView.setMovementMethod(LinkMovementMethod.getInstance());

        // A country picked earlier is kept in MemoryCache under "mcache_country" and takes
        // precedence over the locale.
        country = getCachedCountry();

        if (country == null) {

            // Locale.getCountry returns an empty string when the locale has no region. That leaves
            // countryCode empty, so the validators return early.
            countryCode = Locale.getDefault().getCountry();
            int code = AccountValidator.getCallingCode(countryCode);

            String str = countryCode + " +" + code;
            countryEditText.setText(str);

        } else {

            // Shown as id, a space, "+" and the calling code. For example, id "FR" with cd 33
            // displays "FR +33".
            String str = country.getId() + " +" + country.getCd();
            countryEditText.setText(str);
            countryCode = country.getId();

        }

        // Regions whose hint and tips ask for an email only; onResume checks countryCode against
        // this list.
        emailOnlyCountries.add("US");
        emailOnlyCountries.add("CA");
        emailOnlyCountries.add("FR");
        emailOnlyCountries.add("GB");
        emailOnlyCountries.add("DE");
        emailOnlyCountries.add("IT");
        emailOnlyCountries.add("ES");

    }

    public CountryInfo getCachedCountry() {

        return MemoryCache.getInstance().get("mcache_country", CountryInfo.class);

    }
    @Override
    protected void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_Login:
                this.finish();
                break;
            case R.id.btn_signup://注册
                // The password and confirmation fields are read into identity and verifyCode and
                // passed to the presenter in that order, with nickname and countryCode.
                String account = emailEditText.getText().toString().trim();
                String identity = passwordEditText.getText().toString().trim();
                String verifyCode = repasswordEditText.getText().toString().trim();
                String nickname = nicknameEditText.getText().toString().trim();
                ViseLog.e("点击注册");
                presenter.signUp(account, identity, verifyCode, nickname, countryCode);
                
                break;
            case R.id.et_country:

                Intent intent = new Intent(SignUpActivity.this, SelectRegionActivity.class);
                // Request code 2 is the one onActivityResult matches for the picked country.
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     *
     * @param type 1-nickname,2-email,3-password,4-confirm password
     * @param message tip text shown above the fields
     */
    @Override
    public void showFieldError(int type, String message) {

        // Unlike showTips, an error puts the error background behind the tip. A type outside 1 to
        // 4 shows only the message and leaves every field's colour unchanged.
        this.tipsView.setVisibility(View.VISIBLE);
        this.tipsView.setText(message);
    this.tipsView.setBackground(getResources().getDrawable(R.drawable.text_bg_error));


        switch (type) {
            case 1:
                nicknameEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            case 2:
                emailEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            case 3:
                passwordEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            case 4:
                repasswordEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
        }
    }

    /**
     * Checks the fields in the order nickname, account, password, confirmation. The first failure
     * disables the button and returns without recolouring anything. Here the confirmation is only
     * checked for being non-empty; whether it matches is shown by validateConfirmPasswordField.
     */
    final void updateSignUpButtonState() {

        if ("".equals(countryCode)) {
            return;
        }

        String nickname = nicknameEditText.getText().toString().trim();

        if (StringUtil.isEmpty(nickname)) {

            signUpButton.setEnabled(false);
            return;
        }

        String email = emailEditText.getText().toString().trim();

        if (!StringUtil.isEmail(email) && !AccountValidator.isPhoneNumber(email, countryCode)) {

            signUpButton.setEnabled(false);
            return;
        }

        String passw = passwordEditText.getText().toString().trim();

        if (!VersionUtil2.isPasswordValid(passw)){
            signUpButton.setEnabled(false);
            return;
        }

        String confirm = repasswordEditText.getText().toString().trim();

        if (StringUtil.isEmpty(confirm)) {

            signUpButton.setEnabled(false);
            return;
        }

        //所有字段校验完成
        nicknameEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
        // From this point all four fields are green, including fields the user never focused.
        repasswordEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
        passwordEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
        emailEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));

        signUpButton.setEnabled(true);
    }

    private void showTips(String tips) {

        // Tips use the correct background, which marks them as guidance rather than errors.
        this.tipsView.setVisibility(View.VISIBLE);
        this.tipsView.setText(tips);
        this.tipsView.setBackground(getResources().getDrawable(R.drawable.text_bg_correct));
    }

    public void markFieldCorrect(EditText editText) {

        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the fields below
        // don't shift.
        tipsView.setVisibility(View.INVISIBLE);
        tipsView.setText("");

        editText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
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
    public void startVerification(String account, String identity, String password, String nickname) {


        // Passes the entered values to NotVerificationAccountActivity as extras, then finishes so
        // that pressing Back there doesn't return to this form.
        Intent intent = new Intent(this, NotVerificationAccountActivity.class);

        intent.putExtra("account", account);
        intent.putExtra("identity", identity);
        intent.putExtra("password", password);
        intent.putExtra("nickname", nickname);

        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on every resume, so returning from the region picker picks up the new
        // countryCode, because onActivityResult runs before onResume.
        if (emailOnlyCountries.contains(countryCode)) {

            onlyEmailRegion = true;

            emailEditText.setHint(getString(R.string.signUpEmailOnlyHintLabel));

        } else {

            onlyEmailRegion = false;

            emailEditText.setHint(getString(R.string.signUpEmailHint));
        }

        // If the account field still has focus, its tip is shown again as an error, using the
        // wording for the region.
        if (emailEditText.hasFocus()) {
            if (onlyEmailRegion) {
                showFieldError(2, emailOnlyFormatErrorTips);
            } else {
                showFieldError(2, emailFormatTips);
            }
        }
    }


    /*
     *
     * 处理选择国家/地区界面的返回结果
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's result for request 2 with RESULT_OK is handled; a cancelled pick keeps
        // the current country.
        if (requestCode == 2 && resultCode == RESULT_OK) {

            country = (CountryInfo)data.getSerializableExtra("select_country");

            if (country != null) {

                String str = country.getId() + " +" + country.getCd();
                countryEditText.setText(str);

                // Caching the pick means the next SignUpActivity starts with it through
                // getCachedCountry.
                MemoryCache.getInstance().put("mcache_country", country);

                countryCode = country.getId();
            }

            // The account is re-validated because whether it counts as a phone number depends on
            // countryCode.
            validateEmailField();
        }
    }
}
