/*
 * Shows the sign-up step where the user picks a password, then registers the account and moves on
 * to activation. initData takes the sign-up data passed in through navigation arguments. If that
 * data is present, it builds the clickable terms and privacy text, wires up the submit button and
 * starts watching the view model's sign-up result. A button click checks both password fields,
 * copies the password into the shared SetUpBean and calls signUp. The observer then closes the
 * loading view and shows the error or navigates on, passing the same bean.
 */
package com.briririo.smarthome.compusercenter.signup

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_sign_up_set_passwd.*
import kotlinx.android.synthetic.main.fragment_sign_up_set_passwd.view.*
import kotlinx.coroutines.cancel
import org.jetbrains.anko.sdk27.coroutines.onClick

class SignUpSetPasswdFragment: BaseFragment() {

    private val args: SignUpSetPasswdFragmentArgs by navArgs()

    /**
     * Holds the bean taken from the navigation arguments; the passwords are written into it before
     * sign-up and it is then passed to the activation screen.
     */
    private lateinit var mSetUpBean: SetUpBean

    /**
     * Created on first use with the user-center factory and tied to this fragment, so it lasts as
     * long as the fragment.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserCenterFactory()).get(UserCenterViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_sign_up_set_passwd

    override fun initData() {
        args.mFromEmailBean?.let {
            mSetUpBean = it
        }

        // When the argument is null, the bean stays unset and no views, click handler or observer
        // are set up. Because the click handler is never attached, the unset bean is never read.
        if (!::mSetUpBean.isInitialized) {
            ViseLog.e("mSetUpBean未初始化")
            return
        }

        initView()
        handleClick()
        observe()
        hidSoftInput(rlSignUpSetPasswd)
    }

    /**
     * Builds the legal notice text so the terms-of-use and privacy-policy parts can be tapped,
     * coloured and underlined, each opening its page in the web-view route.
     */
    private fun initView() {
        val privacyPolicyUrl =
            LoginUtils.getStaticResHost(requireContext()) + "/app_information/index.html?page=privacy-policy&corp=Briririo&lang=${AppUtil.getLang(
                BaseApplication.mAppContext) }&timestamp=${System.currentTimeMillis()}"
        val termsOfServiceUrl =
            LoginUtils.getStaticResHost(requireContext()) + "/app_information/index.html?page=terms-of-service&corp=Briririo&lang=${AppUtil.getLang(
                BaseApplication.mAppContext)}&timestamp=${System.currentTimeMillis()}"
        val tipsPolicy =
            getString(R.string.key_userCenter_signUp_password_tipsPolicy)
        val tipsTermUse =
            getString(R.string.key_userCenter_signUp_password_tipsTermUse)
        val tipsAll = getString(R.string.key_userCenter_signUp_password_tipsAll,
            tipsTermUse,
            tipsPolicy)

        val policyStart = tipsAll.indexOf(tipsPolicy)
        val policyEnd = policyStart + tipsPolicy.length
        val termUseStart = tipsAll.indexOf(tipsTermUse)
        val termUseEnd = termUseStart + tipsTermUse.length
        val ss = SpannableStringBuilder()
        ss.append(tipsAll)
        //协议
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //协议
                ARouter.getInstance().build("/web_view/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", termsOfServiceUrl)
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", tipsTermUse)
                    .navigation()
            }
        }, termUseStart, termUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //隐私策略
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/web_view/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", privacyPolicyUrl)
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", tipsPolicy)
                    .navigation()
            }
        }, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //设置颜色
        ss.setSpan(activity?.resources?.getColor(R.color.white_text)?.let { ForegroundColorSpan(it) }, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Added after the whole-text white span so the two link ranges are drawn in blue.
        ss.setSpan(activity?.resources?.getColor(R.color.material_blue_500)?.let { ForegroundColorSpan(it) }, termUseStart, termUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(activity?.resources?.getColor(R.color.material_blue_500)?.let { ForegroundColorSpan(it) }, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(UnderlineSpan(), termUseStart, termUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A LinkMovementMethod is needed for taps on the TextView to reach the ClickableSpans.
        view?.tvSignUpClause?.movementMethod = LinkMovementMethod.getInstance()
        view?.tvSignUpClause?.text = ss
    }


    private fun observe() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        mViewModel.signUpMD.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Clears the result after handling it, so an old response is not handled again
                // when the view is rebuilt and observes the LiveData once more.
                mViewModel.signUpMD.postValue(null)
                closeProgressLoading()
                // Only the codes "0" and "507" move on to activation; any other code shows the
                // server message.
                if (it.code != "0" && it.code != "507") {
                    showTopToast(it.msg)
                } else {
                    findNavController().navigate(SignUpSetPasswdFragmentDirections.actionSignUpSetPasswdFragmentToSignUpActivateAccountFragment(
                        mSetUpBean))
                }
            }
        })
    }

    private fun handleClick() {
        // Checks run in order and stop at the first failure: empty password, password not passing
        // isAllNumberOrChar, empty retype, then a mismatch between the two fields.
        view?.btnSetPwdLogin?.onClick {
            //检测两次输入密码是否一致
            if (view?.ciPwd?.etCommonItem?.text?.trim()
                    .isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_password_void))
                return@onClick
            } else if (!NormalUtil.isAllNumberOrChar(view?.ciPwd?.etCommonItem?.text.toString().trim())) {
                showTopToast(getString(R.string.key_userCenter_login_passwordError))
                return@onClick
            } else if (view?.ciRepwd?.etCommonItem?.text?.trim()
                    .isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_passwordretype_void))
                return@onClick
            }

            // Both values are trimmed before they are compared, so spaces at the start or end of
            // either field do not count as a mismatch.
            if (view?.ciPwd?.etCommonItem?.text.toString().trim() != view?.ciRepwd?.etCommonItem?.text.toString().trim()) {
                showTopToast(getString(R.string.key_userCenter_error_passwordretype_invalid))
                return@onClick
            }
            mSetUpBean.rePasswd = view?.ciRepwd?.etCommonItem?.text.toString().trim()
            mSetUpBean.passwd = view?.ciPwd?.etCommonItem?.text.toString().trim()
            //开始注册
            showProgressLoading()
            mViewModel.signUp(mSetUpBean)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the coroutine scope of this fragment when its view is destroyed.
        cancel()
    }

}
