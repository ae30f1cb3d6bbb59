/*
 * Collects the phone number during sign-up. initData takes the SetUpBean passed from the previous
 * screen, wires the two click handlers and hides the keyboard. On Next, the input must be
 * non-empty and must pass PhoneCodeUtil.checkNumber for the bean's identity. The accepted number
 * is then stored both in the companion field and in the bean's account before the bean goes on to
 * the password screen. The text link instead sends the same bean to the email screen.
 */
package com.briririo.smarthome.compusercenter.signup

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.utils.PhoneCodeUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class SignUpPhoneNumberFragment : BaseFragment() {
    private var mSetUpBean: SetUpBean? = null

    companion object {
        /**
         * Living in the companion, this value outlives any one fragment instance. It holds the
         * last number that passed validation, so onResume can refill the field when the user comes
         * back.
         */
        var mSignUpEmail: String? = null
    }

    override fun initData() {
        // 接收上个页面的全局变量对象
        mSetUpBean = args.mFromUsernameBean
        handleClick()
        // 隐藏键盘
        hidSoftInput(requireView().findViewById(R.id.rlFragmentSignUpPhoneNumber))

    }

    override fun onResume() {
        super.onResume()

        // The field is filled only after an earlier successful Next, so a first visit shows an
        // empty field.
        if (!TextUtils.isEmpty(mSignUpEmail)) {
            requireView().findViewById<CommonItem>(R.id.ciFragmentSignUpPhoneNumber)
                .etCommonItem?.setText(mSignUpEmail)
        }
    }

    private fun handleClick() {

        requireView().findViewById<Button>(R.id.btnFragmentSignUpPhoneNumberNext)?.onClick {

            // Trimming means input of only spaces counts as empty and gets the void-phone toast.
            val phone = requireView().findViewById<CommonItem>(R.id.ciFragmentSignUpPhoneNumber).etCommonItem?.text?.trim()
            when {
                phone.isNullOrEmpty() -> {
                    showTopToast(getString(R.string.key_userCenter_error_phone_void))
                    return@onClick
                }
            }
            val phoneEt = requireView().findViewById<CommonItem>(R.id.ciFragmentSignUpPhoneNumber)?.etCommonItem?.text.toString().trim()
            // With no bean, identity is null and is passed to checkNumber as is.
            if (!PhoneCodeUtil.checkNumber(phoneEt, mSetUpBean?.identity)) {

                showTopToast(getString(R.string.key_userCenter_error_phone_invalid))
                return@onClick
            }

            mSignUpEmail = requireView().findViewById<CommonItem>(R.id.ciFragmentSignUpPhoneNumber).etCommonItem?.text.toString().trim()

            // With a null bean this assignment is skipped, and null is forwarded to the next
            // screen.
            mSetUpBean?.account =
                requireView().findViewById<CommonItem>(R.id.ciFragmentSignUpPhoneNumber).etCommonItem?.text.toString().trim()
            val action =
                SignUpPhoneNumberFragmentDirections.actionSignUpPhoneNumberFragmentToSignUpSetPasswdFragment(
                    mSetUpBean
                )
            findNavController().navigate(action)
        }
        requireView().findViewById<TextView>(R.id.tvFragmentSignUpPhoneNumber)?.onClick {
            val action =
                SignUpPhoneNumberFragmentDirections.actionSignUpPhoneNumberFragmentToSignUpEmailFragment(
                    mSetUpBean
                )
            findNavController().navigate(action)
        }
    }

    private val args by navArgs<SignUpPhoneNumberFragmentArgs>()

    override fun layoutId()=R.layout.fragment_sign_up_phone_number
}
