/*
 * This is the region step of sign-up. It shows the chosen region, opens the country picker and
 * hands the selected identity to the username step inside a SetUpBean. mDefaultId starts as the
 * session user's identity or the device locale's country, and is replaced by whatever the
 * activity-scoped SelectCountryModel emits. The same id is sent to the picker and written into the
 * bean on submit. The label shows the stored language status if there is one, else the stored
 * country name, else the locale's display country.
 */
package com.briririo.smarthome.compusercenter.signup

import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.region.SelectCountryModel
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.data.CountryInfo
import com.vlog.ViseLog
import java.util.Locale
import org.jetbrains.anko.sdk27.coroutines.onClick

class SignUpAreaFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_sign_up_area
    }

    private var mLastCountry: String? = null
    private lateinit var mDefaultId: String
    private val mSelectCountry by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getRegionModelFactory()).get(
            SelectCountryModel::class.java
        )
    }

    private val mSetUpBean by lazy { SetUpBean() }
    override fun initData() {
        // Example: with no session user and an en_US locale, this gives "US".
        mDefaultId = Session.getUserInfo()?.identity ?: Locale.getDefault().country
        if (!TextUtils.isEmpty(MKDataUtil.getCountryLanguageStatus())) {
            view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonItem?.text =
                MKDataUtil.getCountryLanguageStatus()
        } else {
            view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonItem?.text =
                MKDataUtil.getCountryInfo(CountryInfo::class.java)?.nm ?: Locale.getDefault().displayCountry
        }
        // The model is scoped to the activity, so a pick made on the country screen reaches this
        // step after navigating back; the view lifecycle as owner drops the observer with the view.
        mSelectCountry.mSelectCountry.observe(viewLifecycleOwner) {
            view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonItem?.text = it.nm
            // A null id from the picker becomes an empty string. Submit still accepts it, because
            // only the label text is checked.
            mDefaultId = it.id ?: ""
            ViseLog.i("observe = $it")
        }
        handleClick()
    }

    override fun onResume() {
        super.onResume()
        // This clears the username step's shared field each time this step is shown, so a name
        // from an earlier pass through the flow does not remain.
        SignUpUsernameFragment.mUserName = null
    }

    /**
     * 点击事件
     */
    private fun handleClick() {
        //提交
        view?.findViewById<Button>(R.id.btnAreaLogin)?.onClick {
            val text = view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonItem?.text?.trim()
            // A label that is only spaces trims to empty and shows the region prompt. A missing
            // view gives null and takes the same branch.
            if (text.isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_signUp_region_title))
            } else {
                // The bean is created lazily once per fragment instance, so repeated submits
                // update and pass the same object.
                mSetUpBean.identity = mDefaultId
                findNavController().navigate(SignUpAreaFragmentDirections.actionSignUpAreaFragmentToSignUpUsernameFragment(mSetUpBean))
            }
        }
        //地区选择器
        view?.findViewById<CommonItem>(R.id.ciArea)?.onClick {
            findNavController().navigate(
                SignUpAreaFragmentDirections.actionSignUpAreaFragmentToSelectCountryFragment(
                    mDefaultId
                )
            )
        }

        //去登录
        view?.findViewById<TextView>(R.id.tvGoToLogin)?.onClick {
            // Finishing the host activity ends the whole sign-up flow, not just this step.
            activity?.finish()
        }
    }
}
