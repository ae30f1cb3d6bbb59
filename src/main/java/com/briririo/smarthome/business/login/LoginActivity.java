/*
 * Runs the login screen: it keeps the selected country code, checks the account and password as
 * they are typed, and sends login through the presenter. On each resume the country comes from the
 * "mcache_country" memory-cache entry, or from the device locale when that entry is null, and is
 * shown as "<id> +<dial code>". The country picker is started with request code 2, and its result
 * updates both the cache and countryCode. The login button starts disabled and is enabled only by
 * updateLoginButton, which needs a non-empty country code, an account that passes the phone check
 * (for that country) or the email check, and a valid password. The presenter is attached in
 * initData and detached in onDestroy.
 */
package com.briririo.smarthome.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.business.login.bean.CountryInfo;
import com.briririo.smarthome.business.resetpasswd.ResetPasswdActivity;
import com.briririo.smarthome.business.signup.SignUpActivity;
import com.briririo.smarthome.framework.utils.AccountValidator;
import com.briririo.smarthome.framework.utils.VersionUtil2;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    private TextView forgetPasswordText;

    private Button loginButton;
    private Button signUpButton;

    private TextView createAccountText;

    private CustomEditext countryInput;

    CustomEditext accountInput;
    CustomEditext passwordInput;
    TextView messageTips;

    private ScrollView scrollView;
    // 选择国家信息的实体
    CountryInfo selectedCountry;
    // 默认当前系统语言下的国家代码
    private String countryCode;
    // 记录账号输入框输入值是否合法
    boolean accountInvalid = false;
    /**
     * Created and attached in initData and detached in onDestroy; onClick hands login requests to
     * it.
     */
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        countryInput = findView(R.id.et_country);
        accountInput = findView(R.id.et_account);
        passwordInput = findView(R.id.et_pwd);
        loginButton = findView(R.id.btn_login);
        forgetPasswordText =  findView(R.id.tv_forgetpsw);
        createAccountText = findView(R.id.tv_createaccout);
        signUpButton = findView(R.id.btn_signup);
        messageTips = findView(R.id.tv_message_tips);
        // Stays disabled until updateLoginButton finds a non-empty country code, a valid account
        // and a valid password.
        loginButton.setEnabled(false);
        scrollView = findView(R.id.sl_login);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 置空请求路径
        ViseHttp.mPath = "";
        // A country chosen earlier in the picker takes precedence over the locale default;
        // onActivityResult stores it before this method runs again.
        selectedCountry = getCachedCountry();

        if (selectedCountry == null) {
            // The locale's country may be an empty string, and updateLoginButton then keeps the
            // login button disabled.
            countryCode = Locale.getDefault().getCountry();
            int countryName = AccountValidator.getCountryCode(countryCode);
            String textHint = countryCode + " +" + countryName;
            countryInput.setText(textHint);
        } else {
            String textHint = selectedCountry.getId() + " +" + selectedCountry.getCd();
            countryInput.setText(textHint);
            countryCode = selectedCountry.getId();
        }
    }

    /**
     * Returns whatever onActivityResult last stored under "mcache_country", which can be null,
     * including when the picker returned no country.
     */
    public CountryInfo getCachedCountry() {
        return MemoryCache.getInstance()
                .get("mcache_country", CountryInfo.class);
    }

    @Override
    protected void bindListeners() {

        setClickListener(countryInput);
        setClickListener(loginButton);
        setClickListener(forgetPasswordText);
        setClickListener(createAccountText);
        setClickListener(passwordInput);
        setClickListener(signUpButton);

        // 账号输入框文本监听
        accountInput.setTextWatcher(new AccountTextWatcher(this));
        // 账号输入框焦点变化监听事件
        accountInput.setFocusListener(new AccountFocusListener(this));

        // 密码输入框文本监听
        passwordInput.setTextWatcher(new PasswordTextWatcher(this));

        // 账号输入框软键盘监听
        accountInput.setEditorActionListener(new AccountEditorActionListener(this));

        // 密码输入框键盘监听
        passwordInput.setEditorActionListener(new PasswordEditorActionListener(this));
    }

    /**
     * 校验账号是否合法，如果合法显示绿框，如果不合法显示红色警告
     */
    final void validateAccount() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String account = accountInput.getText().toString().trim();
        // When the field is empty the method returns early, so the background stays the same and
        // the login button state is not recomputed here.
        if ("".equals(account)) {
            // 账号为空时不需要改变默认背景
            return;

        } else if (!isAccountValid(account)) {
            // Only the account field's background changes on this path; accountInvalid records the
            // result.
            showFieldError(1, getResources().getString(R.string.loginEmailInvalidTips));
            accountInvalid = true;

        } else {
            showFieldValid(accountInput);
            accountInvalid = false;
        }

        // The button state is recomputed after every non-empty check, because a valid account
        // alone does not enable login.
        updateLoginButton();
    }



    /*
     * 根据账号密码输入是否合法，设置登录按钮状态
     */
    final void updateLoginButton() {
        // With an empty country code, for example when the locale reports no country, login stays
        // disabled whatever has been typed.
        if ("".equals(countryCode)) {
            setLoginEnabled(false);
            return;
        }
        String account = accountInput.getText().toString().trim();
        // An account must pass the phone check for the current countryCode or the email check; for
        // example "abc" fails both, so login is disabled.
        if (!AccountValidator.isValidPhone(account, countryCode)
                && !StringUtil.isEmail(account)) {
            setLoginEnabled(false);
        } else {
            // The password is checked only after the account passes, using the same VersionUtil2
            // rule as isPasswordValid.
            if (VersionUtil2.isValidPassword(passwordInput.getText().toString().trim())) {
                setLoginEnabled(true);
            } else {
                setLoginEnabled(false);
            }
        }
    }

    /**
     * 对应xml:
     * EditText 为红色警告：inputedit_layers_error
     */
    public void showFieldError(int fieldType, String errorMsg) {
        // fieldType 1 marks the account field and 2 marks the password field; any other value
        // changes nothing, and the tip text is not touched.
        switch (fieldType) {
            case 1:
                accountInput.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            case 2:
                passwordInput.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
                break;
            default:
                break;
        }

    }

    /**
     * 对应xml:
     * EditText 为绿色：inputedit_layers_correct
     */
    public void showFieldValid(CustomEditext fieldEditText) {
        // The shared tip line is hidden and cleared before the given field turns green.
        messageTips.setVisibility(View.INVISIBLE);
        messageTips.setText("");
        fieldEditText.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_correct));
    }

    /**
     * Shows the tip line with the correct-style background; showErrorTip differs only in using the
     * error drawable.
     */
    private void showSuccessTip(String errorMsg) {
        messageTips.setVisibility(View.VISIBLE);
        messageTips.setBackground(getResources().getDrawable(R.drawable.text_bg_correct));
        messageTips.setText(errorMsg);
    }

    private void showErrorTip(String errorMsg) {
        messageTips.setVisibility(View.VISIBLE);
        messageTips.setBackground(getResources().getDrawable(R.drawable.inputedit_layers_error));
        messageTips.setText(errorMsg);
    }

    private void setLoginEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
    }

    @Override
    public void onAccountCheckNeeded() {
        showProgressDialog();
    }

    @Override
    public void onPasswordCheckNeeded() {
        dismissProgressDialog();
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_country:
                // Request code 2 is what onActivityResult checks before reading the chosen
                // country.
                startActivityForResult(new Intent(this, SelectRegionActivity.class),
                        2);
                break;

            case R.id.btn_login:
                String account = accountInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                // countryCode is sent with the trimmed credentials, so the presenter receives the
                // country that the phone check used.
                presenter.login(account, password, countryCode);
                break;

            case R.id.tv_forgetpsw:
                startActivity(new Intent(this, ResetPasswdActivity.class));
                break;

            // The text link and the sign-up button both fall through to the same sign-up screen.
            case R.id.tv_createaccout:
            case R.id.btn_signup:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
        }
    }

    @Override
    public void navigateToNotVerifiedAccount(String account, String identity) {
        // Only account and identity are passed here, so the password and nickname extras that
        // NotVerificationAccountActivity reads stay absent on this path.
        Intent intent = new Intent(this, NotVerificationAccountActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("identity", identity);
        startActivity(intent);
    }

    @Override
    public void setAccount(String account) {
        // A null or empty account becomes "", so the field is cleared rather than given a null
        // value.
        account = StringUtil.isEmpty(account) ? "" : account;
        accountInput.setText(account);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * 选择国家/地区的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user cancelling the picker, leaves the previous country in
        // place.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            selectedCountry = (CountryInfo)data.getSerializableExtra("select_country");
            // The entry is written even when selectedCountry is null, and the next onResume, which
            // runs after this callback, then falls back to the locale country.
            MemoryCache.getInstance().put("mcache_country", selectedCountry);
            // 显示国家的时候显示缩写code
            if (selectedCountry != null) {
                String textHint = selectedCountry.getId() + " +" + selectedCountry.getCd();
                countryInput.setText(textHint);
                countryCode = selectedCountry.getId();
            }
            // The account is checked again because phone validity depends on the country that was
            // just chosen.
            validateAccount();
        }
    }

    /**
     * 判断账号是否合法
     * 用邮箱校验或手机号校验，任一通过即合法
     *
     * @param account 账号
     * @return true-合法，false-不合法
     */
    final boolean isAccountValid(String account) {
        // Null and empty strings are rejected before either library check runs.
        if (account == null || "".equals(account)) {
            return false;
        }
        // Either check is enough; for example an email address is valid even if it is not a phone
        // number for countryCode.
        return StringUtil.isEmail(account) || AccountValidator.isValidPhone(account, countryCode);
    }

    /**
     * 判断密码是否合法
     *
     * @param password 密码
     * @return true-合法，false-不合法
     */
    final boolean isPasswordValid(String password) {
        // Null and empty strings are rejected here; anything else is decided by
        // VersionUtil2.isValidPassword.
        if (password == null || "".equals(password)) {
            return false;
        }
        return VersionUtil2.isValidPassword(password);
    }
}
