/*
 * Sign-up screen where the user enters a user name. initData takes the SetUpBean from the
 * navigation arguments, wires the save button and hides the keyboard, and onResume refills the
 * field from the shared mUserName. On save, the trimmed name is validated and stored both in
 * mUserName and in the bean's nickName. The bean is then passed to the phone-number screen or the
 * e-mail screen, depending on its identity.
 */
package com.briririo.smarthome.compusercenter.signup

import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.utils.NormalUtil
import kotlinx.android.synthetic.main.fragment_sign_up_username.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class SignUpUsernameFragment : BaseFragment() {
    /**
     * Stays null when no bean was passed; then nickName is not recorded, but navigation still
     * happens and sends null onward.
     */
    private var mSetUpBean: SetUpBean? = null

    /**
     * Read lazily from the fragment's arguments through SignUpUsernameFragmentArgs.fromBundle.
     */
    private val args: SignUpUsernameFragmentArgs by navArgs()

    override fun layoutId(): Int = R.layout.fragment_sign_up_username

    override fun initData() {
        mSetUpBean = args.mFromAreaBean
        handleClick()
        hidSoftInput(llSignUpName)
    }

    override fun onResume() {
        super.onResume()
        // Because mUserName lives in the companion, it outlives this fragment instance and refills
        // the field when the user comes back.
        if (!TextUtils.isEmpty(mUserName)) {
            ciUsername?.etCommonItem?.setText(mUserName)
        }

        // Resets the e-mail screen's shared mSignUpEmail each time this screen resumes.
        SignUpEmailFragment.mSignUpEmail = null
    }

    private fun handleClick() {
        btnUsernameSave?.onClick {
            // Input made only of spaces counts as empty, because it is trimmed before the check.
            if (ciUsername?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_username_void))
                return@onClick
            }

            // A name that NormalUtil.checkSignUserNameCharacter rejects gets the too-long message.
            if (!NormalUtil.checkSignUserNameCharacter(ciUsername?.etCommonItem?.text?.trim()?.toString())) {
                showTopToast(getString(R.string.key_userCenter_error_username_moreThanMax))
                return@onClick
            }

            // Saved before navigating, so that onResume can restore it after the user returns.
            mUserName = ciUsername?.etCommonItem?.text.toString().trim()

            mSetUpBean?.nickName = ciUsername?.etCommonItem?.text.toString().trim()
            // "CN" accounts continue with a phone number, all others with an e-mail address
            if (mSetUpBean?.identity == "CN") {
                val action = SignUpUsernameFragmentDirections.actionSignUpUsernameFragmentToSignUpPhoneNumberFragment(
                        mSetUpBean)
                findNavController().navigate(action)
            } else {
                val action = SignUpUsernameFragmentDirections.actionSignUpUsernameFragmentToSignUpEmailFragment(
                        mSetUpBean)
                findNavController().navigate(action)
            }
        }
    }

    companion object {
        var mUserName: String? = null
    }
}
