/*
 * Shows the final screen of the password change flow, and its single button closes the host
 * activity, which ends the whole flow.
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compusercenter.R
import kotlinx.android.synthetic.main.fragment_modify_password_result.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class UserCenterModifyPWDResultFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_modify_password_result
    }

    override fun initData() {
        // The button finishes the activity, not just this fragment, so the user does not step back
        // through the earlier password screens.
        btnPwdResult?.onClick {
            activity?.finish()
        }
    }


}
