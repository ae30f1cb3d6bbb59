/*
 * Collects a family name, asks FamilyAddNameViewModel to create the family and reacts to its
 * Boolean result. The loading indicator is switched on before the request and off when any result
 * arrives. On true it refreshes the family list through the activity-scoped FamilyAddViewModel,
 * marks the activity result as OK and navigates on with the new family id. On false it shows a
 * failure toast.
 */
package com.briririo.smarthome.compfamily.addfamily

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil

/**
 * 创建家庭
 * @ClassName FamilyAddNameFragment
 */
class FamilyAddNameFragment : BaseFragment() {
    private val mViewModel: FamilyAddNameViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyAddNickNameFactory()).get(
            FamilyAddNameViewModel::class.java
        )
    }
    private lateinit var familyAddViewModel: FamilyAddViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_family_add_name
    }

    override fun initData() {
        // Scoped to the activity, so this instance is shared with anything else in the same
        // activity that asks for FamilyAddViewModel.
        familyAddViewModel = ViewModelProvider(requireActivity())[FamilyAddViewModel::class.java]
        mBaseViewModel = mViewModel
        val llFamilyAddNickName = requireView().findViewById<View>(R.id.llFamilyAddNickName)
        hidSoftInput(llFamilyAddNickName)
        observe()
        val btnNameSave = requireView().findViewById<View>(R.id.btnNameSave)
        btnNameSave.setSafeOnClickListener {
            val ciNickName = requireView().findViewById<CommonItem>(R.id.ciNickName)
            val nickNameStr = ciNickName.etCommonItem?.text.toString().trim().toString()
            // Whitespace-only input such as "   " trims to empty, shows a tip and sends no
            // request.
            if (TextUtils.isEmpty(nickNameStr)) {
                showTopToast(getString(R.string.key_family_create_nickname_error_empty_tip))
                return@setSafeOnClickListener
            }
            mViewModel.isLoadingProgress().postValue(true)
            mViewModel.addFamily(nickNameStr)
        }
    }

    private fun observe() {
        mViewModel.updateAddFamilyRespMD.observe(this) {
            mViewModel.isLoadingProgress().postValue(false)
            if (it) {
                familyAddViewModel.doQryFamilyList()
                requireActivity().setResult(Activity.RESULT_OK)
                val bundle = Bundle()
                // familyId is set by the view model before it posts true, so it is current here;
                // it is null when the create response carries no id.
                bundle.putString("familyId", mViewModel.familyId)
                findNavController().navigate(
                    R.id.action_familyAddNameFragment_to_familyAddDeviceFragment2,
                    bundle
                )
            } else {
                showTopToast(getString(R.string.key_family_create_failure))
            }
        }
    }
}
