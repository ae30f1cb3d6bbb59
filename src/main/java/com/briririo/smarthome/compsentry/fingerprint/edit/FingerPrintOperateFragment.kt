/*
 * Lets the user rename or delete one fingerprint of a device. initData takes the device from the
 * host activity's intent and the fingerprint from the fragment arguments, fills the name field,
 * then wires up clicks and observers. A rename goes straight to mViewModel.updateFbName. A delete
 * first asks the device-side mTUTKViewModel to remove the fingerprint by its byte id, and only if
 * that reports true does it call batchDelFb on the backend with the pid. On success either path
 * navigates up, and each observer resets its LiveData to null after handling a result so the same
 * value is not handled twice.
 */
package com.briririo.smarthome.compsentry.fingerprint.edit

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintOperateBinding
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintEditTUTKFactory
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 指纹操作：修改指纹名称，或者删除指纹
 */
class FingerPrintOperateFragment : BaseFragment() {

    /**
     * Cast from mBaseBinding in initData; every view access goes through ?. so it is a no-op while
     * this is null.
     */
    private var binding: FragmentFingerprintOperateBinding? = null

    /**
     * The normal fingerprint from the arguments; its nickName also decides whether Save is shown.
     */
    private var mNormalFd: FingerSettingItemModel.NormalFd? = null

    /**
     * Id sent to the device delete; it stays 0 when no fingerprint was passed or parsing failed.
     */
    private var mFbId = 0.toByte()   //指纹ID
    private var mFbName: String? = null //指纹名称

    private var mSpecialFd: FingerSettingItemModel.SpecialFd? = null

    /**
     * Set to "1" for a normal fingerprint or "2" for a special one, and passed as the type to
     * updateFbName.
     */
    private var mFbType: String? = null     //指纹类型
    /**
     * Used by both the rename and the backend delete; null is sent as "".
     */
    private var mPid: String? = null         //指纹 - pid

    /**
     * lateinit, so it is checked with isInitialized before use.
     */
    private lateinit var mDeviceModel: DeviceModel
    private var mTUTKViewModel: FingerPrintEditTUTKViewModel? = null

    /**
     * Created lazily on first use, which happens in observe.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorUtil.getFingerPrintEditFactory()).get(FingerPrintEditViewModel::class.java) }

    override fun layoutId(): Int = R.layout.fragment_fingerprint_operate

    override fun initData() {
        binding = mBaseBinding as FragmentFingerprintOperateBinding?
        /**
         * 获取上一个页面传过来的参数，设备对象
         */
        activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = it
        }

        // Without a device, only the dialog is shown and setup stops here, so mTUTKViewModel stays
        // null and no clicks or observers are registered.
        if (!this::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(requireContext(),
                    getString(R.string.key_ipcSettings_device_offline_tips),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {
                            findNavController().navigateUp()
                        }
                    })
            return
        }

        // Built here and not lazily because its factory needs the device.
        mTUTKViewModel = ViewModelProvider(this, FingerPrintEditTUTKFactory(mDeviceModel)).get(FingerPrintEditTUTKViewModel::class.java)

        /**
         * 获取传入的正常指纹参数
         */
        if (arguments?.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NORMAL_FP") != null) {
            mNormalFd = arguments?.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NORMAL_FP") as FingerSettingItemModel.NormalFd?
        }


        // handleClick runs before setText below, so the TextWatcher already reacts to the initial
        // name and hides Save while it equals nickName.
        handleClick()

        observe()

        // java.lang.Byte.valueOf throws for text outside -128..127 or non-numeric text, for
        // example "200". The catch then hides Delete, and mFbId keeps its previous value.
        try {
            if (mSpecialFd != null) {
                mFbType = "2"
                mPid = mSpecialFd!!.pid
                mFbId = java.lang.Byte.valueOf(mSpecialFd!!.fbId)
                binding?.ciFingerprintName?.etCommonItem?.setText(mSpecialFd!!.nickName)

            } else if (mNormalFd != null) {
                mFbType = "1"
                mPid = mNormalFd?.pid
                mFbId = java.lang.Byte.valueOf(mNormalFd?.fbId)
                binding?.ciFingerprintName?.etCommonItem?.setText(mNormalFd?.nickName)
            } else {
                // Nothing was passed, so there is nothing to delete.
                binding?.btnFpOperateDelete?.visibility = View.GONE
            }
            // Records the name as first shown, after setText.
            mFbName = binding?.ciFingerprintName?.etCommonItem?.text?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.i("String 转 byte 异常")
            binding?.btnFpOperateDelete?.visibility = View.GONE
        }

        // The !! throws if the view or flFPOperate is missing.
        hidSoftInput(view?.findViewById<View>(R.id.flFPOperate)!!)
    }


    private fun observe() {
        // 修改指纹名称
        mViewModel.updateFbNameMD.observe(viewLifecycleOwner, { it ->
            it?.run {
                mViewModel.updateFbNameMD.postValue(null)
                closeProgressLoading()
                if (success) {
                    findNavController().navigateUp()
                } else showTopToast(msg)
            }
        })

        //删除后台指纹数据
        mViewModel.batchDelFbMD.observe(viewLifecycleOwner, { it: BaseResult<String>? ->
            it?.run {
                mViewModel.batchDelFbMD.postValue(null)
                closeProgressLoading()
                // Only a backend code of "0" counts as a successful delete; any other code shows
                // msg.
                if ("0" == code) {
                    findNavController().navigateUp()
                } else showTopToast(msg)
            }
        })

        //固件指纹删除结果
        mTUTKViewModel?.deleteFBStatusMD?.observe(viewLifecycleOwner, { b ->
            b?.let {
                mTUTKViewModel?.deleteFBStatusMD?.postValue(null)
                if (it) {
                    ViseLog.i("固件指纹数据删除成功，开始清除后台指纹数据")
                    // With an empty pid, batchDelFb is not called.
                    if (!TextUtils.isEmpty(mPid)) {
                        mViewModel.batchDelFb(mPid ?: "")
                    }
                } else {
                    // A device failure ends the flow here, with the offline tip shown.
                    closeProgressLoading()
                    showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
                    ViseLog.i("it.status = $it")
                }
            }
        })


    }

    private fun handleClick() {
        binding?.btnFpOperateDelete?.onClick {
            onExitDialog()
        }

        binding?.btnFpOperateSave?.onClick {

            // trim() means a name of only spaces counts as empty and is rejected below.
            mInputFpName = binding?.ciFingerprintName?.etCommonItem?.text.toString().trim()

            if (TextUtils.isEmpty(mInputFpName)) {
                showTopToast(getString(R.string.key_fingerprint_detail_name_void))
                return@onClick
            }
            showProgressLoading()
            mViewModel.updateFbName(mPid ?: "", mInputFpName ?: "", mFbType ?: "")
        }

        // Save is hidden only while the raw, untrimmed text equals mNormalFd's nickName exactly.
        // Any other text, including the same name with a trailing space, shows it.
        binding?.ciFingerprintName?.etCommonItem?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ViseLog.i("editable?.toString() = " + s?.toString())
                if (s != null && s.toString() == mNormalFd?.nickName) {
                    binding?.btnFpOperateSave?.visibility = View.GONE
                } else {
                    binding?.btnFpOperateSave?.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private var mInputFpName: String? = null


    /**
     * 点击删除，弹出确认框，确认后删除固件中的指纹
     */
    private fun onExitDialog() {

        // Only the right (OK) button starts the delete; cancel does nothing.
        val del = getString(R.string.key_fingerprint_detail_delete_tips)
        DialogUtils.showOkCancelDialog(requireContext(), del,
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()
                        // The result arrives through deleteFBStatusMD in observe, which continues
                        // the delete on the backend.
                        mTUTKViewModel?.deleteFBStatus(mFbId)
                    }

                    override fun leftButton() {
                    }
                })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the device-side view model together with the view, not with the fragment.
        mTUTKViewModel?.destroy()
    }
}
