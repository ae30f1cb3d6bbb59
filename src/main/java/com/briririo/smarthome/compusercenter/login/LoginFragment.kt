/*
 * Drives the login form: it fills the region label and account field from saved data, checks
 * input, and passes the entered credentials to LoginViewModel. Every button checks the stored
 * privacy flag first and shows the consent dialog until that flag is true. Choosing a region goes
 * through SelectCountryFragment and comes back through the activity-scoped SelectCountryModel,
 * which updates mCountryInfo and mCountryCode. A login result comes back through
 * loginResultLiveData, is cleared at once, and is passed to LoginActivity.loginResponse. Accepting
 * or declining privacy runs initData again, so the listeners and observers are registered again
 * each time.
 */
package com.briririo.smarthome.compusercenter.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogPrivacyListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.recoverpassword.RecoverPasswordActivity
import com.briririo.smarthome.compusercenter.region.SelectCountryModel
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.SignUpActivity
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.PhoneCodeUtil
import com.vlog.ViseLog
import java.util.Locale
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class LoginFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_login

    /**
     * Field selectors for showErrorBg: 1 marks the account field and 2 marks the password field.
     */
    private val editAccountAction = 1
    private val editPasswordAction = 2

    private var mTvAreaCountry: TextView? = null
    private var mTvLogin: TextView? = null

    /**
     * Resets both fields to the normal background each time the fragment resumes, so an old error
     * highlight does not remain after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        hideErrorBg(view?.findViewById(R.id.ciUserCenterLoginAccount))
        hideErrorBg(view?.findViewById(R.id.ciUserCenterLoginPassword))
    }

    override fun initData() {
        // Loads the saved country. When none is saved, the label below falls back to the device
        // locale's display name.
        mCountryInfo = MKDataUtil.getCountryInfo(CountryInfo::class.java)

        // Gives the login model to BaseFragment. Reading mLoginViewModel here creates the lazy
        // model on the first call.
        mBaseViewModel = mLoginViewModel

        mTvAreaCountry = requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginAreaChoose).tvCommonItem
        mTvLogin = requireView().findViewById<CommonItem>(R.id.ciUserCenterLogin).tvCommonCenterItem
        // Uses the logged-in user's identity if present, otherwise the locale's country code (for
        // example "US" under en_US). This keeps mCountryCode non-null for the `!!` calls later on.
        mCountryCode = Session.getUserInfo()?.identity ?: Locale.getDefault().country
        mTvAreaCountry?.text = mCountryInfo?.nm ?: Locale.getDefault().displayCountry

        // A non-empty stored country-language status replaces the label chosen on the line above.
        if (!TextUtils.isEmpty(MKDataUtil.getCountryLanguageStatus())) {
            mTvAreaCountry?.text = MKDataUtil.getCountryLanguageStatus()

        }

        // Pre-fills the account field with the last session's account when one exists.
        val tUserName = Session.getUserInfo()?.account
        if (!TextUtils.isEmpty(tUserName)) {
            requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginAccount).etCommonItem?.setText(tUserName)
        }

        requireView().findViewById<View>(R.id.ciUserCenterLoginAreaChoose).onClick {
            // Privacy consent is required before any further action
            if (!MKDataUtil.getPrivacy()) {
                showPrivacyDialog()
                return@onClick
            }
            findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSelectCountryFragment4(mCountryCode))
        }

        // Typing in either field clears that field's error background, so a highlight set by
        // checkAccountAndPassword lasts only until the user edits the field.
        requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginAccount).etCommonItem?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hideErrorBg(view?.findViewById(R.id.ciUserCenterLoginAccount))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginPassword).etCommonItem?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hideErrorBg(view?.findViewById(R.id.ciUserCenterLoginPassword))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mTvLogin?.onClick {
            if (!MKDataUtil.getPrivacy()) {
                showPrivacyDialog()
                return@onClick
            }

            // Validation runs first. Only when it passes are the trimmed fields read and the login
            // started. The loading flag set here is cleared in observeLoginResponse.
            launch {
                if (checkAccountAndPassword()) {
                    hideTopToast()

                    val userName = requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginAccount).etCommonItem?.text.toString().trim()
                    val password = requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginPassword).etCommonItem?.text.toString().trim()
                    mLoginViewModel.isLoadingProgress().value = true
                    // Fall back to the globally stored country when none was chosen
                    MKDataUtil.putCountryInfo(mCountryInfo ?: MKDataUtil.getGlobalInfo(GlobalInfo::class.java)?.country)
                    mLoginViewModel.login(userName, password, mCountryCode!!, "")
                }
            }


        }

        requireView().findViewById<View>(R.id.tvUserCenterForgetPSW).onClick {
            if (!MKDataUtil.getPrivacy()) {
                showPrivacyDialog()
                return@onClick
            }

            goToForgetPasswordActivity()
        }

        requireView().findViewById<View>(R.id.ciUserCenterSignUp).onClick {
            if (!MKDataUtil.getPrivacy()) {
                showPrivacyDialog()
                return@onClick
            }

            goToSignUpActivity()
        }



        // The model is scoped to the activity, so a selection made in SelectCountryFragment
        // arrives here. It updates the label, the code sent to login, and the country saved on the
        // next login, all together.
        mSelectCountryInfo.mSelectCountry.observe(viewLifecycleOwner, {
            it?.let {
                mTvAreaCountry?.text = it.nm
                mCountryCode = it.id
                mCountryInfo = it

            }
        })

        observeLoginResponse()

        hidSoftInput(requireView().findViewById(R.id.clLoginContainer))

    }


    /**
     * The `this` owner is the fragment, not its view. Removing the old observers first keeps only
     * one result observer when initData runs again after the privacy dialog.
     */
    private fun observeLoginResponse() {
        if (mLoginViewModel.loginResultLiveData.hasObservers()) {
             mLoginViewModel.loginResultLiveData.removeObservers(this)
         }
         mLoginViewModel.loginResultLiveData.observe(this, {
             // Skips the null that this observer posts to consume a result.
             if (it == null) return@observe

             // Consume the result so it is not delivered again
             mLoginViewModel.loginResultLiveData.postValue(null)

             val userName = requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginAccount).etCommonItem?.text.toString().trim()
             val userPwd = requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginPassword).etCommonItem?.text.toString().trim()

             // Hides loading before passing the result on. If the host is not a LoginActivity, the
             // safe cast gives null and the result is dropped.
             mLoginViewModel.isLoadingProgress().value = false

             (activity as? LoginActivity)?.loginResponse(it, userName, userPwd, mCountryCode!!)

         })


         // On a network or server error, shows a toast, closes the loading indicator, and logs the
         // failure.
         mLoginViewModel.isNetworkError().observe(this@LoginFragment, {
             if (it) {
                 showTopToast(getString(R.string.key_common_error_network))
                 closeProgressLoading()
                 ViseLog.e("网络或服务器错误")
             }
         })

     }

    /**
     * Validates the entered account and password, highlighting the faulty field.
     */
    internal fun checkAccountAndPassword(): Boolean {
        // Checks run in order and stop at the first failure, so only one message shows. An empty
        // country code fails without showing any message.
        if ("" == mCountryCode) return false

        val userName = requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginAccount).etCommonItem?.text.toString().trim()
        if (TextUtils.isEmpty(userName)) {
            val errorMsg = getString(R.string.key_userCenter_error_account_void)
            showErrorBg(errorMsg, editAccountAction)
            return false
        }

        // The account passes if it is a valid phone number for the chosen country code or if it is
        // an email address. Either one is enough.
        if (!PhoneCodeUtil.checkNumber(userName, mCountryCode) && !AppUtil.isEmail(userName)) {
            val errorMsg = getString(R.string.key_userCenter_error_account_invalid)
            showErrorBg(errorMsg, editAccountAction)
            return false
        }

        if (TextUtils.isEmpty(requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginPassword).etCommonItem?.text.toString().trim())) {
            val errorMsg = getString(R.string.key_userCenter_error_password_void)
            showErrorBg(errorMsg, editPasswordAction)
            return false
        }

        // The trimmed password must also pass NormalUtil.isAllNumberOrChar. If it does not, the
        // password field is highlighted.
        if (!NormalUtil.isAllNumberOrChar(requireView().findViewById<CommonItem>(R.id.ciUserCenterLoginPassword).etCommonItem?.text.toString().trim())) {
            val errorMsg = resources.getString(R.string.key_userCenter_login_passwordError)
            showErrorBg(errorMsg, editPasswordAction)
            return false
        }

        return true
    }

    /**
     * Always shows the message as a top toast. Only actions 1 and 2 also set the error drawable,
     * so any other value shows the toast alone.
     */
    private fun showErrorBg(errorMsg: String?, action: Int) {
        showTopToast(errorMsg)
        if (action == editAccountAction) {
            val mCommonEditText = view?.findViewById<CommonItem>(R.id.ciUserCenterLoginAccount)
            mCommonEditText?.setCommonItemBackground(resources.getDrawable(R.drawable.inputedit_layers_error))
        } else if (action == editPasswordAction) {
            val mCommonEditText = view?.findViewById<CommonItem>(R.id.ciUserCenterLoginPassword)
            mCommonEditText?.setCommonItemBackground(resources.getDrawable(R.drawable.inputedit_layers_error))
        }
    }

    /**
     * Restores the normal input drawable. A null item is ignored.
     */
    private fun hideErrorBg(mCommonEditText: CommonItem?) {
        mCommonEditText?.setCommonItemBackground(resources.getDrawable(R.drawable.inputedit_layers_correct))
    }


    /**
     * Opens the password recovery screen.
     */
    private fun goToForgetPasswordActivity() {
        requireActivity().startActivity<RecoverPasswordActivity>()
    }

    /**
     * Opens the sign-up screen.
     */
    private fun goToSignUpActivity() {
        requireActivity().startActivity<SignUpActivity>()
    }

    /**
     * Created lazily with the activity as owner, so it is shared with the region-selection screen.
     */
    private val mSelectCountryInfo: SelectCountryModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getRegionModelFactory()).get(SelectCountryModel::class.java)
    }

    var mCountryInfo: CountryInfo? = null
    var mCountryCode: String? = null
    /**
     * Scoped to this fragment, unlike the country model.
     */
    private val mLoginViewModel: LoginViewModel by lazy { ViewModelProvider(this, InjectorUtil.getLoginModelFactory()).get(LoginViewModel::class.java) }


    /**
     * Each URL adds the app language and the current time in milliseconds, so every dialog opening
     * builds a different query string.
     */
    private fun showPrivacyDialog() {
        val privacyPolicyUrl = LoginUtils.getStaticResHost(requireContext()) + "/app_information/index.html?page=privacy-policy&corp=Briririo&lang=${AppUtil.getLang(BaseApplication.mAppContext)}&timestamp=${System.currentTimeMillis()}"
        val termsServiceUrl = LoginUtils.getStaticResHost(requireContext()) + "/app_information/index.html?page=terms-of-service&corp=Briririo&lang=${AppUtil.getLang(BaseApplication.mAppContext)}&timestamp=${System.currentTimeMillis()}"

        val termsService = getString(R.string.key_userCenter_signUp_password_tipsTermUse)
        val privacyPolicy = getString(R.string.key_userCenter_signUp_password_tipsPolicy)

        DialogUtils.showPrivacyDialog(requireContext(), object : OnDialogPrivacyListener {
            // Declining stores false and runs initData again, so the form is rebuilt and every
            // button will ask for consent again.
            override fun leftButton() {
                MKDataUtil.setPrivacy(false)
                initData()

            }

            // Accepting stores true and runs initData again. After that, the buttons go straight
            // to their actions.
            override fun rightButton() {
                MKDataUtil.setPrivacy(true)
                initData()

            }

            override fun serverItemClick() {
                // Opens the web-view route, passing the terms-of-service URL and title as string
                // extras. The privacy link below does the same with the privacy-policy values.
                ARouter.getInstance().build("/web_view/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", termsServiceUrl)
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", termsService)
                        .navigation()
            }

            override fun privacyItemClick() {
                ARouter.getInstance().build("/web_view/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", privacyPolicyUrl)
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", privacyPolicy)
                        .navigation()
            }


        })

    }


}
