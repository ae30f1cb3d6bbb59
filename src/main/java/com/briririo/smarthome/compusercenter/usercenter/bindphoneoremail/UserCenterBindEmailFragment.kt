/*
 * Validates the email typed into the bind form and, if it passes, navigates to the phone-auth step
 * with the trimmed address as the argument. The click handler checks for emptiness first and
 * format second. At the first failure it shows a top toast and stops.
 */
package com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail

import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import kotlinx.android.synthetic.main.fragment_user_center_bind_email.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class UserCenterBindEmailFragment : BaseFragment() {


    override fun layoutId(): Int {
        return R.layout.fragment_user_center_bind_email
    }

    override fun initData() {
        handleClick()
        hidSoftInput(rlUserCenterBindEmail)
    }

    private fun handleClick() {
        btnBindEmailNext?.onClick {
            // A missing field gives null and so counts as empty. Whitespace-only input also
            // counts: for example, "  " trims to "" and stops here.
            ciBindEmail?.etCommonItem?.text?.trim().let {
                if (TextUtils.isEmpty(it)){
                    showTopToast(getString(R.string.key_family_member_invite_invalid_empty_tips))
                    return@onClick

                }
            }
            if (!AppUtil.isEmail(ciBindEmail?.etCommonItem?.text.toString().trim())) {
                showTopToast(getString(R.string.key_family_member_invite_invalid_email_tips))
                return@onClick
            }
            // Stored just before navigating, where it becomes the mFromBindPhone argument of the
            // action.
            mAccount = ciBindEmail?.etCommonItem?.text.toString().trim()

            findNavController().navigate(
                UserCenterBindEmailFragmentDirections
                    .actionUserCenterBindEmailFragmentToUserCenterPhoneAuthFragment(mAccount)
            )
        }

    }

    private var mAccount: String? = null


}
