/*
 * Lets the user rename a device: it takes the DeviceModel from the navigation arguments, swaps in
 * the Session entry with the same pid when one exists, and shows its name in an edit field. The
 * button sends the typed name to AegisViewModel.doDevNameSet. The result comes back through the
 * doDevNameSetMD LiveData, which initData subscribes to right after wiring the button. On success
 * the fragment posts an EvDeviceStatus, updates Session and navigates up; on failure it shows the
 * message.
 */
package com.briririo.smarthome.compaegis.deviceinformation

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.AegisViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceNameFragment : BaseFragment() {

    /**
     * Nullable because it is only assigned in initData, and stays null if the arguments carry no
     * model.
     */
    private var mDeviceModel: DeviceModel? = null
    /**
     * Built lazily, so the ViewModel is created on first use in handleClick or observe.
     */
    private val mViewModel: AegisViewModel by lazy {
        ViewModelProvider(this,
            InjectorUtil.aegisFactory
        )[AegisViewModel::class.java]
    }

    override fun layoutId(): Int = R.layout.fragment_aegis_device_name

    override fun initData() {
        mDeviceModel = DeviceNameFragmentArgs.fromBundle(requireArguments()).mDeviceModel

        // Prefers the Session copy by pid, so later changes to mDeviceModel act on that shared
        // object; if the lookup returns null the passed-in model is kept.
        mDeviceModel?.pid?.let {
            val deviceModelByPID = Session.getDeviceModelByPID(it)
            if (deviceModelByPID != null) {
                mDeviceModel = deviceModelByPID
            }
        }


        val ciAegisDevName = view?.findViewById<CommonItem>(R.id.ciAegisDevName)
        ciAegisDevName?.etCommonItem?.setText(mDeviceModel?.deviceName)

        handleClick()

        observe()

        // The !! throws if the fragment has no view when initData runs.
        hidSoftInput(view?.findViewById<View>(R.id.llAegisDeviceName)!!)

    }





    /*设置设备名字*/
    private fun handleClick() {

        val btnSetAegisDevName = view?.findViewById<Button>(R.id.btnSetAegisDevName)
        btnSetAegisDevName?.onClick {

            val etCommonItem: Editable? =
                view?.findViewById<CommonItem>(R.id.ciAegisDevName)?.etCommonItem?.text

            // TextUtils.isEmpty is true for null or zero length, so a name of only spaces still
            // passes.
            if (TextUtils.isEmpty(etCommonItem)) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_ipcSettings_device_name_set_tips),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {

                        }
                    }
                )
                return@onClick
            }

            // The loading indicator stays up until observe receives a non-null result.
            showProgressLoading()
            // With no model the pid sent is an empty string.
            mViewModel.doDevNameSet(mDeviceModel?.pid ?: "", view?.
            findViewById<CommonItem>(R.id.ciAegisDevName)?.etCommonItem?.text.toString())
        }

    }


    /*订阅设置设备名字回调*/
    private fun observe(){
        mViewModel.doDevNameSetMD.observe(
            viewLifecycleOwner
        ) {
            // Null values are skipped, which makes the reset below a no-op for this observer.
            it?.let {

                closeProgressLoading()
                // Clears the stored result so a re-created view observing again is not handed the
                // old result a second time.
                mViewModel.doDevNameSetMD.postValue(null)
                if (it.success) {
                    val evDeviceStatus = EvDeviceStatus()
                    evDeviceStatus.status = 2
                    // Shares the mDeviceModel reference, so the next assignment renames
                    // mDeviceModel itself too.
                    evDeviceStatus.deviceModel = mDeviceModel
                    evDeviceStatus.deviceModel?.deviceName =
                        view?.findViewById<CommonItem>(R.id.ciAegisDevName)?.etCommonItem
                            ?.text.toString()
                    EventBus.getDefault().post(evDeviceStatus)
                    Session.updateDeviceNameToSession(mDeviceModel?.pid ?: "",view?.
                    findViewById<CommonItem>(R.id.ciAegisDevName)?.etCommonItem?.text.toString())
                    // Only reached on success; on failure the screen stays open so the user can
                    // retry.
                    findNavController().navigateUp()
                }else{
                    showTopToast(it.msg)
                }

            }

        }


    }




}
