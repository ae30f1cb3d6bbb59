/*
 * First step of password recovery: it fills the region label and the account field from the
 * session and stored settings, lets the user pick another region, checks the typed account, and
 * then moves to the verification step. mDefaultId is the state shared by all of it. initData sets
 * it, the region observer replaces it, the region click passes it on, and the Next click uses it
 * both for the phone check and as the bean's identity. Every view lookup goes through view, so
 * initData is only useful once the fragment's view exists.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.region.SelectCountryModel
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.utils.PhoneCodeUtil
import com.vlog.ViseLog
import java.util.Locale
import org.jetbrains.anko.sdk27.coroutines.onClick

class RecoverPasswordMainFragment : BaseFragment() {

    /**
     * Region id. It is read only inside the click handlers, which are attached after initData
     * assigns it, so it is never read unset.
     */
    private lateinit var mDefaultId: String

    /**
     * One bean is reused across Next clicks. Each successful click overwrites identity and account
     * before navigating.
     */
    private val mSetUpBean: SetUpBean by lazy {
        SetUpBean()
    }

    /**
     * Taken from the activity's ViewModelProvider, so any fragment of the same activity that asks
     * for SelectCountryModel gets this same instance.
     */
    private val mSelectCountry: SelectCountryModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getRegionModelFactory()).get(SelectCountryModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_recover_password_main
    }

    override fun initData() {
        // With no logged-in user on a device whose locale is en_US, this gives "US".
        mDefaultId = Session.getUserInfo()?.identity ?: Locale.getDefault().country
        // Label order: the stored country-language text first, then the stored CountryInfo name,
        // then the device's display country name.
        if (!TextUtils.isEmpty(MKDataUtil.getCountryLanguageStatus())) {
            view?.findViewById<CommonItem>(R.id.ciRecoverPwdArea)?.tvCommonItem?.text =
                MKDataUtil.getCountryLanguageStatus()
        } else {
            view?.findViewById<CommonItem>(R.id.ciRecoverPwdArea)?.tvCommonItem?.apply {
                text = MKDataUtil.getCountryInfo(CountryInfo::class.java)?.nm ?: Locale.getDefault().displayCountry
            }
        }
        // Without an account name, fall back to the email, then prefer the mobile number
        val account = Session.getUserInfo()?.let {
            // A null or empty account name counts as missing. account is null altogether when
            // there is no session user.
            it.account
                ?.takeIf { str ->
                    !TextUtils.isEmpty(str)
                } ?: kotlin.run {
                var result = ""
                if (!TextUtils.isEmpty(it.email)) {
                    result = it.email.orEmpty()
                }

                if (!TextUtils.isEmpty(it.mobile)) {
                    result = it.mobile.orEmpty()
                }

                result
            }
        }
        // A null account (no user) and an empty one both leave the field as the layout sets it.
        if (!TextUtils.isEmpty(account)) {
            view?.findViewById<CommonItem>(R.id.ciRecoverPwdAccount)?.etCommonItem?.setText(account)
        }
        handleClick()
        observe()
        hidSoftInput(view!!.findViewById(R.id.rlRecoverPwdMain))
    }

    private fun observe() {
        // Observes with the view lifecycle as owner, so the observer goes with this fragment's
        // view.
        mSelectCountry.mSelectCountry.observe(viewLifecycleOwner) {
            view?.findViewById<CommonItem>(R.id.ciRecoverPwdArea)
                ?.tvCommonItem?.text = it.nm
            // A null id becomes an empty string, and that string is what the picker and the phone
            // check then receive.
            mDefaultId = it.id.orEmpty()
            ViseLog.i("observe = $it")
        }
    }

    private fun handleClick() {
        // Sends the current mDefaultId as the mToSelectCountry argument.
        view?.findViewById<CommonItem>(R.id.ciRecoverPwdArea)?.onClick {
            findNavController().navigate(
                RecoverPasswordMainFragmentDirections
                    .actionRecoverPasswordMainFragmentToSelectCountryFragment2(mDefaultId)
            )
        }

        view?.findViewById<Button>(R.id.btnRecoverPwdNext)?.onClick {
            val trimAccount = view?.findViewById<CommonItem>(R.id.ciRecoverPwdAccount)?.etCommonItem?.text?.trim()
            // Trimming first means input made only of spaces is treated as empty.
            if (trimAccount.isNullOrEmpty()) {
                showTopToast(
                    getString(R.string.key_userCenter_error_emailPhone_void)
                )
                return@onClick
            }
            // Text that passes as an email skips the phone check. Anything else must pass
            // checkNumber for the current region id.
            if (!AppUtil.isEmail(
                    view?.findViewById<CommonItem>(R.id.ciRecoverPwdAccount)?.etCommonItem?.text
                        .toString().trim()
                )
            ) {
                if (!PhoneCodeUtil.checkNumber(
                        view?.findViewById<CommonItem>(R.id.ciRecoverPwdAccount)?.etCommonItem?.text
                            .toString().trim(),
                        mDefaultId
                    )
                ) {
                    showTopToast(
                        getString(R.string.key_userCenter_error_account_invalid)
                    )
                    return@onClick
                }
            }
            // The bean is filled only after validation passes, so a rejected click leaves the
            // earlier values in place.
            mSetUpBean.identity = mDefaultId
            mSetUpBean.account = view?.findViewById<CommonItem>(R.id.ciRecoverPwdAccount)
                ?.etCommonItem?.text.toString().trim()
            findNavController().navigate(
                RecoverPasswordMainFragmentDirections
                    .actionRecoverPasswordMainFragmentToRecoverPasswordGetAuthFragment(mSetUpBean)
            )
        }

        view?.findViewById<TextView>(R.id.tvLogin)?.onClick {
            // This ends the whole activity rather than only leaving this fragment.
            activity?.finish()
        }
    }
}
