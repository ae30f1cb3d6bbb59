package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import android.text.Editable
import android.text.TextUtils
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

class KeypadFingerSetNameFragment : BaseFragment() {

    /**
     * Activity-scoped, so mFbID, mFbPId, mFbType and mDeviceModel are the values shared with the
     * other fragments of this activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getKeypadFingerAddFactory()
        ).get(KeypadFingerAddViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_finger_set_name
    }

    override fun initData() {
        // The default name joins the prefix, a hyphen and mFbID. For example, a prefix resolving
        // to "Finger" and mFbID 3 gives "Finger-3".
        view?.findViewById<CommonItem>(R.id.ciKeyPadFPName)?.etCommonItem?.setText(getString(R.string.key_fingerprint_add_name_prefix) + "-" + mViewModel.mFbID)
        //根据设备版本号，显示下一步或完成
        if (checkKeypadFingerUse()) {
            view?.findViewById<Button>(R.id.btnKeyPadFPAddSave)?.setText(R.string.key_common_next)
        } else {
            view?.findViewById<Button>(R.id.btnKeyPadFPAddSave)?.setText(R.string.key_common_complete)
        }

        keypadFingerAddSaveClick()
        hidSoftInput(requireView().findViewById(R.id.clSetName))
    }


    /**
     * 完成按钮点击处理
     */
    private fun keypadFingerAddSaveClick() {
        view?.findViewById<Button>(R.id.btnKeyPadFPAddSave)?.let {
            it.setSafeOnClickListener {
                var etInputName: Editable? = view?.findViewById<CommonItem>(R.id.ciKeyPadFPName)?.etCommonItem?.text
                // Checks run in order, so a blank or whitespace-only name shows the empty-name
                // message before any character check is made.
                if (TextUtils.isEmpty(etInputName.toString().trim())) {
                    showTopToastError(getString(R.string.key_fingerprint_detail_name_void))
                    return@setSafeOnClickListener
                }
                // Allowed characters are decided by NormalUtil.checkFPNameCharaters on the trimmed
                // text, which is the same trimmed form that updateFingerName sends.
                if (!NormalUtil.checkFPNameCharaters(etInputName.toString().trim())) {
                    showTopToastError(getString(R.string.key_fingerprint_detail_name_limit))
                    return@setSafeOnClickListener
                }
                // Without a fingerprint PID the name cannot be sent, so the activity closes, the
                // entered name is dropped, and the use-selection step is skipped.
                if (!TextUtils.isEmpty(mViewModel.mFbPId)) {
                    showProgressLoading()
                    mViewModel.mFbPId?.let { pid -> updateFingerName(pid) }
                } else {
                    ViseLog.i("后台保存接口没有返回指纹PID")
                    activity?.finish()
                }
            }
        }
    }


    /**
     * 更新指纹名称
     */
    private fun updateFingerName(fbPid: String) {
        // The field is read again here rather than passed in, so the request carries whatever the
        // field holds at the moment it is built.
        var etInputName: Editable? = view?.findViewById<CommonItem>(R.id.ciKeyPadFPName)?.etCommonItem?.text
        KeypadHelper.keyPadUpdateFbName(fbPid, etInputName.toString().trim(), mViewModel.mFbType.toString()) { retCode, msg ->
            closeProgressLoading()
            if (retCode == "0") {
                if (checkKeypadFingerUse()) {
                    findNavController().navigate(KeypadFingerSetNameFragmentDirections.actionKeypadFingerSetNameFragmentToKeypadFingerSetFingerUseFragment())
                } else {
                    activity?.finish()
                }
            } else {
                showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), retCode, msg))
                ViseLog.i("后台更新指纹名称接口失败")
            }
        }
    }

    /**
     * 将设备版本号与V1.0.3.1比较
     */
    private fun checkKeypadFingerUse(): Boolean {
        // NormalUtil.compareVersion decides the result; a true result inserts the fingerprint-use
        // step after naming.
        return NormalUtil.compareVersion(mViewModel.mDeviceModel?.deviceVersion, "V1.0.3.1")
    }

    /**
     * Cancels pending KeypadHelper requests with the view, because the rename callback navigates
     * and calls requireContext().
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.cancelRequest()
    }
}
