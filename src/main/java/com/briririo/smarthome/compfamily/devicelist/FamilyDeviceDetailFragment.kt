/*
 * Shows one family device, received in the arguments under "memberBean", and lets the user delete
 * it. initData gets the activity-scoped FamilyViewModel and uses it to give the detail view model
 * its family from Session. It then registers the delete observer and fills in the icon, name,
 * version or gateway row, and owner. Confirming the dialog starts deleteFamilyDevice, and the
 * LiveData result either trims the shared device list and navigates up, or shows a failure toast.
 */
package com.briririo.smarthome.compfamily.devicelist

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.family.FamilyViewModel
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.IconUtil
import com.briririo.smarthome.utils.NormalUtil
import org.greenrobot.eventbus.EventBus

class FamilyDeviceDetailFragment : BaseFragment() {

    /**
     * Fragment-scoped and created on first use through the injector's factory, so each detail
     * screen gets its own instance.
     */
    internal val mViewModel: FamilyDeviceDetailViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyDeviceDetailFactory()).get(
            FamilyDeviceDetailViewModel::class.java
        )
    }
    /**
     * Activity-scoped, so it is shared with the other family screens, and its
     * sFamilyDetailModel.deviceList is changed in place after a successful delete.
     */
    private lateinit var mFamilyViewModel: FamilyViewModel
    var familyDeviceModel: DeviceModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_family_device_detail
    }

    override fun initData() {
        mFamilyViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getFamilyFactory()).get(FamilyViewModel::class.java)

        // The detail view model reads familyId from this family when it builds the delete request,
        // so this must run before any delete.
        mViewModel.homeFamilyInfo = Session.getFamilyById(mFamilyViewModel.homeFamilyInfo?.family?.familyId!!)

        mBaseViewModel = mViewModel
        observe()

        // Null when the argument is absent; the name then falls back to "--", and the other rows
        // stay unset or empty.
        familyDeviceModel = arguments?.getParcelable("memberBean")
        requireView().findViewById<ImageView>(R.id.ivDeviceIcon)
            .setImageResource(IconUtil.getDeviceIcon(familyDeviceModel?.modelCode))
        requireView().findViewById<TextView>(R.id.tvDeviceName).text = familyDeviceModel?.deviceName ?: "--"

        val newVersion = NormalUtil.getNewVersion(familyDeviceModel?.deviceVersion)
        // An empty version string is handled as an accessory: the row is relabelled as gateway and
        // shows the name of the shared-list device whose deviceId equals gatewayDeviceId, and if
        // several match, the last one wins.
        if (TextUtils.isEmpty(newVersion)) {
            requireView().findViewById<CustomSettingItem>(R.id.ciVersion).leftImageView?.setImageResource(R.mipmap.ic_peripherals_setting_gateway)
            requireView().findViewById<CustomSettingItem>(R.id.ciVersion).leftTextView?.text =
                getString(R.string.key_accessorySetting_device_gateway_label)
            familyDeviceModel?.gatewayDeviceId?.let {
                mFamilyViewModel.sFamilyDetailModel?.deviceList?.forEach { model ->
                    if (model.deviceId == it) {
                        requireView().findViewById<CustomSettingItem>(R.id.ciVersion).rightTextView?.text =
                            model.deviceName
                    }
                }
            }
        } else {
            requireView().findViewById<CustomSettingItem>(R.id.ciVersion).rightTextView?.text = newVersion

        }

        val ownerUid = familyDeviceModel?.ownerTinyuid
        // The owner is found by tiny uid in Session, and if no member matches, the row text is set
        // to null.
        val familyMemberModel = Session.getFamilyMemberByTinyUid(ownerUid)

        requireView().findViewById<CustomSettingItem>(R.id.ciDeviceOwner).rightTextView?.text =
            familyMemberModel?.nickname

        setSafeOnClickListener(requireView().findViewById(R.id.btnDelete)) {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_family_device_detail_delete_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {
                    }

                    override fun rightButton() {
                        // The spinner is turned on before the request and turned off in the
                        // observer on both outcomes.
                        mViewModel.isLoadingProgress.postValue(true)
                        // The device pid is sent as the deviceIds value.
                        mViewModel.deleteFamilyDevice(familyDeviceModel?.pid!!)
                    }
                })
        }
    }

    private fun observe() {
        // Bound to the fragment's lifecycle, and it receives true or false from the view model.
        mViewModel.updateFamilyDeviceDeleteRespMD.observe(this, {
            mViewModel.isLoadingProgress.postValue(false)

            if (it) {
                mFamilyViewModel.sFamilyDetailModel?.deviceList?.let { deviceModels ->
                    val iterator = deviceModels.iterator()//首先获得迭代器对象。
                    // Removing through the iterator lets entries be dropped while the list is
                    // being walked.
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // This drops the device itself and every entry whose gatewayPid is its
                        // pid, and posts one event per removed entry. For example, deleting
                        // gateway "A" with two accessories whose gatewayPid is "A" removes three
                        // items and posts three events.
                        if (item.pid == familyDeviceModel?.pid || item.gatewayPid == familyDeviceModel?.pid) {
                            iterator.remove()
                            EventBus.getDefault().post(EvDeviceStatus().apply {
                                status = 1
                                deviceModel = item
                            })
                        }
                    }
                }
                // Navigation happens only on success, so a failure keeps the user on this screen.
                findNavController().navigateUp()
            } else
                showTopToast(getString(R.string.key_family_device_detail_delete_failure))
        })
    }
}
