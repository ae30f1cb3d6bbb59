/*
 * Email step of sign-up: it takes the SetUpBean passed from the username screen, checks the typed
 * email, writes it into the bean as the account and forwards the bean to the password screen. For
 * identity "CN" it also shows a link that forwards the bean, unchanged, to phone-number sign-up.
 * The accepted email is also kept in a companion field, and onResume puts it back into the input,
 * so the text survives leaving the screen and coming back.
 */
package com.briririo.smarthome.compusercenter.signup

import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import kotlinx.android.synthetic.main.fragment_sign_up_email.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class SignUpEmailFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: SignUpEmailFragmentArgs by navArgs()   //用户名页传递过来的参数

    private var mSetUpBean: SetUpBean? = null

    companion object {
        /**
         * Shared by every instance and kept for the life of the process, so any later visit to
         * this screen refills the last accepted email.
         */
        var mSignUpEmail: String? = null   // 记录邮箱
    }

    override fun layoutId(): Int = R.layout.fragment_sign_up_email

    override fun initData() {
        mSetUpBean = args.mFromUsernameBean
        //CN手机注册
        if (mSetUpBean?.identity == "CN") {
            tvSignUpPhoneNumber.visibility = View.VISIBLE
        } else {
            tvSignUpPhoneNumber.visibility = View.GONE
        }

        handleClick()

        //隐藏键盘
        hidSoftInput(llSignUpEmail)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and overwrites whatever is in the field with the stored email.
        if (!TextUtils.isEmpty(mSignUpEmail)) {
            ciEmail?.etCommonItem?.setText(mSignUpEmail)
        }
    }

    private fun handleClick() {

        /**
         * 点击next,跳转设置密码页
         */
        btnEmailNext?.onClick {
            // Text is trimmed first, so input made only of spaces counts as empty.
            if (ciEmail?.etCommonItem?.text?.trim().isNullOrEmpty()) {//邮箱空
                showTopToast(getString(R.string.key_userCenter_error_email_void))
                return@onClick
            } else {
                if (!AppUtil.isEmail(ciEmail?.etCommonItem?.text.toString().trim())) {
                    showTopToast(getString(R.string.key_userCenter_error_email_invalid))
                    return@onClick
                }
            }
            // Stored only after both checks pass, so an invalid address is never kept.
            mSignUpEmail = ciEmail?.etCommonItem?.text.toString().trim()   // 记录邮箱
            // If the bean is null this assignment is skipped and null is still passed on.
            mSetUpBean?.account = ciEmail?.etCommonItem?.text.toString().trim()  //账号
            findNavController().navigate(SignUpEmailFragmentDirections.actionSignUpEmailFragmentToSignUpSetPasswdFragment(mSetUpBean))
        }

        /**
         * 点击phone number
         */
        tvSignUpPhoneNumber.onClick {
            // The bean is forwarded without setting the account.
            findNavController().navigate(SignUpEmailFragmentDirections.actionSignUpEmailFragmentToSignUpPhoneNumberFragment(mSetUpBean))
        }
    }
}
