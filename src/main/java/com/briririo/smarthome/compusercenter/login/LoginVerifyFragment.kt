/*
 * Runs the verification-code step of login on top of BaseVerificationCodeFragment, sharing one
 * LoginViewModel that is also assigned to mBaseViewModel. initParameter copies the account,
 * password and country code from the navigation arguments into fields. Requesting a code,
 * submitting it and forwarding the result all read those fields with !!, so they throw until
 * initParameter has run.
 */
package com.briririo.smarthome.compusercenter.login

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseVerificationCodeFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil

class LoginVerifyFragment : BaseVerificationCodeFragment() {

  private var loginAccount: String? = null
  private var loginPassword: String? = null
  private var countryCode: String? = null

  private val loginVerifyArgs by navArgs<LoginVerifyFragmentArgs>()
  /**
   * Created on first use, scoped to this fragment, through the factory from InjectorUtil.
   */
  private val mLoginViewModel: LoginViewModel by lazy {
    ViewModelProvider(this, InjectorUtil.getLoginModelFactory())[LoginViewModel::class.java]
  }

  override fun initData() {
    super.initData()
    observe()
  }

  override fun initParameter(initInfo: (String, String, String, String) -> Unit) {
    mBaseViewModel = mLoginViewModel
    countryCode = loginVerifyArgs.countryCode
    loginAccount = loginVerifyArgs.loginAccount
    loginPassword = loginVerifyArgs.loginPassword
    // Hands the base class a title, a subtitle formatted with the account, the account itself and
    // the string "verify".
    initInfo(getString(R.string.key_userCenter_loginIMEI_viewTitle),
        getString(R.string.key_userCenter_loginIMEI_viewSubtitle, loginAccount),
        loginAccount!!, "verify")
  }

  override fun getVerificationCode() {
    mLoginViewModel.getLoginVerifyCode(loginAccount!!, countryCode!!)
  }

  /**
   * A null or empty code shows a toast and returns before any loading indicator or login request.
   */
  override fun checkVerificationCode(code: String?) {
    if (code.isNullOrEmpty()) {
      resources?.getString(R.string.key_userCenter_error_code_void)?.let { showTopToast(it) }
      return
    }
    showProgressLoading()
    mLoginViewModel.login(loginAccount!!, loginPassword!!, countryCode!!, code)
  }

  override fun activateLater() {
  }

  private fun observe() {
    // Every result closes the loader; if the host is not a LoginActivity, the safe cast gives null
    // and the result is dropped.
    mLoginViewModel.loginResultLiveData.observe(this) {
      closeProgressLoading()
      (activity as? LoginActivity)?.loginResponse(it, loginAccount!!, loginPassword!!, countryCode!!)
    }

    mLoginViewModel.isNetworkError().observe(this) {
      // Only true acts; a false network-error value is ignored.
      if (it) {
        showTopToast(getString(R.string.key_common_error_network))
        closeProgressLoading()
      }
    }
  }
}
