/*
 * Collects a phone number to bind to the account and hands it to the phone authorization screen.
 * The area item shows the stored country's name, or else the device locale's display country. The
 * identity of the session user serves as the region for validation. On a tap of next, the entered
 * text is checked for emptiness and then validity, each failure showing a top toast. A passing,
 * trimmed number is passed on through the navigation action.
 */
package com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail

import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.utils.PhoneCodeUtil
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_user_center_bind_phone.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class UserCenterBindPhoneFragment : BaseFragment() {

    private var mAccount: String? = null
    /**
     * Taken from the session user's identity in initData and passed to PhoneCodeUtil.checkNumber;
     * it stays null when there is no user info.
     */
    private var mDefaultCountryCode: String? = null

    override fun layoutId(): Int = R.layout.fragment_user_center_bind_phone

    override fun initData() {
        mDefaultCountryCode = Session.getUserInfo()?.identity
        // The device locale is used when no country info is stored or its name is null.
        ciBindPhoneArea?.tvCommonItem?.text = MKDataUtil.getCountryInfo(CountryInfo::class.java)?.nm
                ?: Locale.getDefault().displayCountry

        handleClick()

        hidSoftInput(rlUserCenterBindPhone)
    }

    private fun handleClick() {
        btnBindPhoneNext?.onClick {
            // Whitespace-only input such as "  " trims to empty, so it stops here with the
            // void-phone toast before any format check.
            if (ciPhoneNumber?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_phone_void))
                return@onClick
            }
            if (!PhoneCodeUtil.checkNumber(
                            ciPhoneNumber?.etCommonItem?.text.toString().trim(),
                            mDefaultCountryCode
                    )
            ) {
                showTopToast(getString(R.string.key_userCenter_error_phone_invalid))
                return@onClick
            }

            // Stored trimmed, so " 5551234 " is sent as "5551234".
            mAccount = ciPhoneNumber?.etCommonItem?.text.toString().trim()

            findNavController().navigate(
                    UserCenterBindPhoneFragmentDirections.actionUserCenterBindPhoneFragmentToUserCenterPhoneAuthFragment(
                            mAccount
                    )
            )
        }
    }
}
