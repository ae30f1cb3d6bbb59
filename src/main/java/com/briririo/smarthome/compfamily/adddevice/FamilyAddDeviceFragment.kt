/*
 * Lets the user choose personal devices that are not yet in a family and add them to that family,
 * either while a family is being created or from an existing family's screen. initData works out
 * the family id, wires the observers and click handlers, then asks the fragment's view model for
 * the user's devices. That result is filtered against the device list held by the activity-scoped
 * family view model and shown as a two-column grid. When Add is pressed, the checked devices plus
 * any gateways they depend on are sent to the view model. The confirmed devices are then merged
 * into the shared family list, announced on the EventBus, and the screen moves on.
 */
package com.briririo.smarthome.compfamily.adddevice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.addfamily.FamilyAddActivity
import com.briririo.smarthome.compfamily.family.FamilyActivity
import com.briririo.smarthome.compfamily.family.FamilyViewModel
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class FamilyAddDeviceFragment : BaseFragment() {
    /**
     * Shared with the host activity, so sFamilyDetailModel here is the same family detail the
     * other family screens read; it is only assigned in initData, so observers and click handlers
     * must not run before it.
     */
    lateinit internal var mFamilyViewModel: FamilyViewModel
    /**
     * Created on first use and scoped to this fragment, unlike mFamilyViewModel.
     */
    internal val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getFamilyAddDeviceFactory()
        ).get(FamilyAddDeviceViewModel::class.java)
    }
    /**
     * Stays null until the first non-empty device query, so the Add handler must treat a null list
     * as empty.
     */
    private var mFamilyAddDevicesAdapter: FamilyAddDevicesAdapter? = null
    override fun layoutId(): Int {
        return R.layout.fragment_family_add_devices
    }

    override fun initData() {
        mFamilyViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFamilyFactory()
        ).get(FamilyViewModel::class.java)
        // Inside an existing family the id comes from the shared family info; otherwise the caller
        // passes it as the "familyId" argument, and it may be null.
        if (requireActivity() is FamilyActivity) {
            mViewModel.homeFamilyId = mFamilyViewModel.homeFamilyInfo?.family?.familyId
        } else {
            val familyId = arguments?.getString("familyId")
            ViseLog.e(familyId)
            mViewModel.homeFamilyId = familyId
        }

        mBaseViewModel = mViewModel
        observe()

        // The empty state is shown first and is only replaced once the personal-device query
        // answers.
        requireView().findViewById<LinearLayout>(R.id.llDeviceEmpty).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvDeviceList).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.llAdd).visibility = View.VISIBLE
        // for family created ,btnAdd show , need to add device
        if (requireActivity() is FamilyAddActivity)
            requireView().findViewById<Button>(R.id.btnAdd).visibility = View.VISIBLE
        else
            requireView().findViewById<Button>(R.id.btnAdd).visibility = View.GONE
        setSafeOnClickListener(requireView().findViewById(R.id.btnAdd), onClick = {
            val selectedDevices = ArrayList<DeviceModel>()
            mFamilyAddDevicesAdapter?.getList()?.forEach {
                if (it?.isCheck == true) {
                    selectedDevices.add(it.deviceModel)
                }
            }
            if (mFamilyAddDevicesAdapter?.getList().isNullOrEmpty()) {
                if (requireActivity() is FamilyActivity) {
                    ARouter.getInstance().build("/add_devices/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "-1")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
                        .navigation()
                    requireActivity().finish()
                    return@setSafeOnClickListener
                }
            }
            // nothing selected: go to adding a new device
            if (selectedDevices.isEmpty()) {
                ARouter.getInstance().build("/add_devices/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "-1")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
                    .navigation()
                requireActivity().finish()
                return@setSafeOnClickListener
            }
            mViewModel.isLoadingProgress().postValue(true)
            // 查询网关设备
            // 添加子设备到家，需要把对应网关设备一块添加进去（网关是可以不被选中的）
            checkGatewayDevice(selectedDevices)
            mViewModel.addDeviceToFamily(selectedDevices)
        })

        if (requireActivity() is FamilyAddActivity)
            requireView().findViewById<TextView>(R.id.tvIgnore).visibility = View.VISIBLE
        else
            requireView().findViewById<TextView>(R.id.tvIgnore).visibility = View.GONE
        // Skipping device selection still moves on to member invitation, carrying the same family
        // id as a successful add.
        setSafeOnClickListener(requireView().findViewById(R.id.tvIgnore), onClick = {
            val bundle = Bundle().apply {
                putString(
                    "familyId",
                    mViewModel.homeFamilyId
                )
            }
            this.findNavController().navigate(
                R.id.action_familyAddDeviceFragment2_to_familyMemberInviteFragment2,
                bundle
            )
        })

        // load device list
        mViewModel.queryPersonDevice()
    }

    /**
     * Reloads when the fragment becomes visible again, so devices added elsewhere in the meantime
     * stop being offered.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            mViewModel.queryPersonDevice()
    }

    /**
     * 检查网关设备（如果设备互联需要）
     */
    private fun checkGatewayDevice(selectedDevices: MutableList<DeviceModel>) {
        // 网关列表
        val gateways = HashSet<DeviceModel>()
        // For each selected device that names a gatewayPid and is not its own gateway, the
        // family's current device list is searched for a device whose pid equals that gatewayPid.
        // For example, a sensor with gatewayPid "g1" pulls in the family device whose pid is "g1".
        selectedDevices.forEach {
            if (!TextUtils.isEmpty(it.gatewayPid)) {
                // the device being checked decides this flag
                var isSelfGateway = false
                // The flag is set only for the entry of selectedDevices that is the device being
                // checked.
                for (device in selectedDevices) {
                    if (device === it) isSelfGateway = device.gatewayPid == device.pid
                }
                if (!isSelfGateway) {
                    // Only gateways already present in the shared family detail can be found; if
                    // that detail or its list is null, nothing is added.
                    mFamilyViewModel.sFamilyDetailModel?.deviceList?.run familyDevices@ {
                        for (device in this@familyDevices) {
                            if (it.gatewayPid == device.pid) {
                                gateways.add(device)
                            }
                        }
                    }
                }
            }
        }
        // Gateways are collected separately and appended after the loop, because adding to
        // selectedDevices while iterating over it would fail.
        selectedDevices.addAll(gateways)
    }

    private fun observe() {
        /**
         * add device to local
         */
        mViewModel.updateFamilyAddDevicesRespMD.observe(this, Observer {
            mViewModel.isLoadingProgress().postValue(false)

            // Devices are matched by deviceId, so one the shared list already holds is neither
            // added nor announced again.
            it.forEach { newDevice ->
                if (mFamilyViewModel.sFamilyDetailModel?.deviceList?.find { oldDevice ->
                        return@find oldDevice.deviceId == newDevice.deviceId
                    } == null) {
                    mFamilyViewModel.sFamilyDetailModel?.deviceList?.add(newDevice)

                    // decrypt device password
                    if (!TextUtils.isEmpty(newDevice.devicePassword)) {
                        // The password arrives encrypted and is decrypted with the app's common
                        // key and IV before the device is used locally; an empty result is only
                        // logged.
                        val key = EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext)
                        val iv = EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext)
                        newDevice.devicePassword = AesUtil.decryptWithIVHexStr(newDevice.devicePassword, key, iv, true)
                        if (TextUtils.isEmpty(newDevice.devicePassword))
                            ViseLog.e("Device password decrypt failure : ${newDevice.deviceName}")
                    }

                    newDevice.familyId = mViewModel.homeFamilyId
                    if (newDevice.type == null)
                        // A device with no type gets 0 when no family id is known and 2 when there
                        // is one.
                        newDevice.type = if (TextUtils.isEmpty(newDevice.familyId)) 0 else 2

                    val evDeviceStatus = EvDeviceStatus()
                    // Status 0 together with the device is what the device-list subscribers
                    // receive for each newly added device.
                    evDeviceStatus.status = 0
                    evDeviceStatus.deviceModel = newDevice
                    // device list
                    EventBus.getDefault().post(evDeviceStatus)
                }
            }
            // During family creation the flow continues to member invitation; from an existing
            // family it simply returns to the previous screen.
            if (requireActivity() is FamilyAddActivity) {
                val bundle = Bundle().apply {
                    putString(
                        "familyId",
                        mViewModel.homeFamilyId
                    )
                }
                this.findNavController().navigate(
                    R.id.action_familyAddDeviceFragment2_to_familyMemberInviteFragment2,
                    bundle
                )
            } else {
                requireActivity().onBackPressed()
            }
        })

        // Server or network errors are shown as a top toast.
        mViewModel.updateNetworkDataErrorMD.observe(this, Observer {
            showTopToast(it)
        })

        // list personal devices not yet in the family
        mViewModel.updateQueryPersonalDevicesRespMD.observe(this, Observer {
            mViewModel.isLoadingProgress().postValue(false)
            // A false result leaves the current view untouched.
            if (it) {
                launch {
                    // A personal device counts as un-added when no device with the same deviceId
                    // is in the shared family list; a null personal list yields no items.
                    val unadded = mViewModel.personDeviceList?.filter { device ->
                        return@filter mFamilyViewModel.sFamilyDetailModel?.deviceList?.find { it.deviceId == device.deviceId } == null
                    }
                    // 过滤设备
                    val items = ArrayList<AddItem>()
                    unadded?.forEach {
                        // Every item starts unchecked.
                        items.add(AddItem(false, it))
                    }
                    if (items.isEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.llDeviceEmpty).visibility =
                            View.VISIBLE
                        // In an existing family the grid and Add button stay visible even when
                        // empty, so Add falls through to the add-new-device flow.
                        if (requireActivity() is FamilyActivity) {
                            requireView().findViewById<RecyclerView>(R.id.rvDeviceList).visibility =
                                View.VISIBLE
                            requireView().findViewById<Button>(R.id.btnAdd).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rvDeviceList).visibility =
                                View.GONE
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llDeviceEmpty).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvDeviceList).visibility =
                            View.VISIBLE
                        initAdapter(items)
                    }
                }
            }
        })
    }

    // init adapter
    internal fun initAdapter(list: List<AddItem>?) {
        // A null list still yields a working adapter with an empty list; otherwise the items are
        // passed as a mutable list.
        mFamilyAddDevicesAdapter =
            if (list == null) FamilyAddDevicesAdapter(requireContext(), ArrayList<AddItem>()) else
                FamilyAddDevicesAdapter(
                    requireContext(),
                    list.toMutableList()
                )

        val linearLayoutManager = GridLayoutManager(context, 2)
        // The grid is rebuilt each time the query returns with items, replacing the previous
        // adapter.
        requireView().findViewById<RecyclerView>(R.id.rvDeviceList).apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mFamilyAddDevicesAdapter
        }

        mFamilyAddDevicesAdapter?.apply {
            // While a family is being created, Add stays visible regardless of selection;
            // otherwise its visibility follows the flag the adapter passes to this block.
            setClickBlock {
                // create family
                if (requireActivity() is FamilyAddActivity) {
                    return@setClickBlock
                }
                if (it) {
                    requireView().findViewById<Button>(R.id.btnAdd).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.btnAdd).visibility = View.GONE
                }
            }
        }
    }
}
