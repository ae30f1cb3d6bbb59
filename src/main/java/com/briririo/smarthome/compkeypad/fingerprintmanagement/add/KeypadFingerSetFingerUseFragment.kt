/*
 * Lets the user choose how a newly added keypad fingerprint is used, either only for unlocking or
 * for the operations channel, and saves that choice to the device. On start it queries the
 * keypad's device info and preselects an item from fingerprintScene. Each tap on an item swaps the
 * two check marks and stores the matching string in mParam, and Save sends mParam. The view model
 * is shared through the activity and supplies the device model whose deviceId and gatewayPid feed
 * both requests; a successful save finishes the activity.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.HelpWebUtil

class KeypadFingerSetFingerUseFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this fragment reads the same KeypadFingerAddViewModel instance,
     * and its mDeviceModel, as the other fragments of the activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getKeypadFingerAddFactory()
        ).get(KeypadFingerAddViewModel::class.java)
    }

    /**
     * Sent on save: "0,0,0,0" means unlock-only and "1,0,0,0" means the operations channel. The
     * click handlers, the query result and a failed save each set it together with the visible
     * check mark.
     */
    private var mParam: String = "0,0,0,0"

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_finger_set_finger_use
    }

    override fun initData() {
        //查门锁模式
        queryKeypadInfo()
        //相关点击事件
        handleFingerUseClick()
    }

    /**
     * 处理相关点击事件
     */
    private fun handleFingerUseClick() {
        //设置仅解锁使用
        requireView().findViewById<View>(R.id.cLayoutUse).setSafeOnClickListener {
            showUseForUnlockItem()
            mParam = "0,0,0,0"
        }
        //设置密码操作接口通道
        requireView().findViewById<View>(R.id.cLayoutOperation).setSafeOnClickListener {
            showAvailableOperationsItem()
            mParam = "1,0,0,0"
        }
        //密码接口通道图标点击事件
        requireView().findViewById<View>(R.id.tvOperationHelpLick).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(requireContext(), "010409", "keypad_available_operations")
        }
        //保存
        requireView().findViewById<View>(R.id.btnFingerUseSave).setSafeOnClickListener {
            // The loading indicator shown here is closed by the save callback, whether the save
            // succeeds or fails.
            showProgressLoading()
            // The string is passed as an argument, so the failure branch compares against the
            // value that was actually sent, not against a later value of mParam.
            sendQueryAndSetParamProperties(mParam)
        }
    }

    /**
     * 选中查房门锁模式为1时，初始化展示的item
     */
    private fun showAvailableOperationsItem() {
        // Exactly one check mark is visible at a time. INVISIBLE rather than GONE keeps the hidden
        // image's space, so the row layout does not shift.
        requireView().findViewById<ImageView>(R.id.ivSelectedOperation).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivSelected).visibility = View.INVISIBLE
    }

    /**
     * 选中查房门锁模式为0时，初始化展示的item
     */
    private fun showUseForUnlockItem() {
        requireView().findViewById<ImageView>(R.id.ivSelectedOperation).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
    }

    /**
     * 查门锁当前的模式，用来决定初始化的item选中哪个
     */
    private fun queryKeypadInfo() {
        // The query result is applied only when the response reports success. Then "0" selects
        // unlock-only and any other fingerprintScene value selects the operations channel. A
        // failed or null response leaves mParam and the check marks as they were.
        KeypadHelper.keyPadQueryDeviceInfo(mViewModel.mDeviceModel?.deviceId ?: "") {
            closeProgressLoading()
            if (it?.success == true) {
                //同步门锁状态信息 0是门锁模式，1是接口通道
                if (it.data.fingerprintScene == "0") {
                    mParam = "0,0,0,0"
                    showUseForUnlockItem() //仅解锁使用
                } else {
                    mParam = "1,0,0,0"
                    showAvailableOperationsItem()  //密码操作接口
                }
            }
        }
    }

    /**
     * 发送同步模式
     */
    private fun sendQueryAndSetParamProperties(param: String) {
        // The callback returns a code string and a message. "0" closes the activity; any other
        // code is turned into a message by ErrorCodeUtils and shown as a top toast.
        KeypadHelper.keyPadSendQueryAndSetParamProperties(
            mViewModel.mDeviceModel?.deviceId ?: "",
            Session.getDeviceModelByPID(mViewModel.mDeviceModel?.gatewayPid ?: "")?.hubMac.toString(),
            "1",
            param,
        ) { retCode, msg ->
            closeProgressLoading()
            if (retCode == "0") {
                activity?.finish()
            } else {
                // On failure the check mark moves to the other item than the one just sent, and
                // mParam follows the item shown.
                if(param == "0,0,0,0"){
                    mParam = "1,0,0,0"
                    showAvailableOperationsItem()
                }else {
                    mParam = "0,0,0,0"
                    showUseForUnlockItem()
                }
                showTopToastError(
                    ErrorCodeUtils.getErrorMessageByCode(
                        requireContext(),
                        retCode,
                        msg
                    )
                )
            }
        }
    }

    /**
     * Pending KeypadHelper requests are cancelled when the view goes away, because the callbacks
     * above reach views through requireView(), which throws once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.cancelRequest()
    }
}
