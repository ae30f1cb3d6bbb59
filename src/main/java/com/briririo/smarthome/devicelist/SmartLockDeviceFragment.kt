/*
 * Shows smart-lock devices in a two-column grid by wrapping each DeviceModel in a
 * CommonDeviceModel for a CommonAdapter. Tapping an item opens a routed screen through ARouter
 * with that device's pid. initData builds the adapter only when the list passed in the constructor
 * is non-empty. removeItem, changeItem and insertItem edit smartLockDeviceList and the adapter by
 * matching index, so the two must stay in the same order. If no adapter exists yet, insertItem
 * builds the grid through initData instead.
 */
package com.briririo.smarthome.devicelist

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compdevicelist.BR
import com.briririo.smarthome.compdevicelist.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicelist.data.CommonDeviceModel
import kotlinx.android.synthetic.main.fragment_accessory_device.*

class SmartLockDeviceFragment : BaseFragment {

    // Stays null until initData sees a non-empty list, so every ?. call on it does nothing before
    // then.
    private var mSmartLockAdapter: CommonAdapter<CommonDeviceModel>? = null
    // Wrapper list given to the adapter, cleared and refilled on each initData.
    private val mCommonDatas = mutableListOf<CommonDeviceModel>()
    // Index i here is the adapter position i; every edit method and the click handler rely on
    // this.
    private var smartLockDeviceList: MutableList<DeviceModel> = mutableListOf()

    constructor() : super()

    constructor(smartLockDeviceList: MutableList<DeviceModel>) : this() {
        this.smartLockDeviceList = smartLockDeviceList
    }

    override fun layoutId(): Int {
        return R.layout.fragment_accessory_device
    }

    override fun initData() {
        mCommonDatas.clear()
        if (smartLockDeviceList.isNotEmpty()) {
            //3.定义适配器参数
            mSmartLockAdapter = CommonAdapter(
                R.layout.item_common_device,
                BR.commonBean
            )

            //4.定义布局管理器和分隔线
            val layoutManager = GridLayoutManager(activity, 2)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            rcyCommonDevice.layoutManager = layoutManager
            rcyCommonDevice.adapter = mSmartLockAdapter
            rcyCommonDevice.addItemDecoration(
                CommonAdapter.SpacesItemDecoration(
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    resources.getDimension(R.dimen.dp_10).toInt(),
                    true
                )
            )
            // The range covers every index, so three devices give wrappers at positions 0, 1 and
            // 2, each built with false.
            for (i in 0..(smartLockDeviceList.size - 1)) {
                mCommonDatas.add(CommonDeviceModel(smartLockDeviceList[i], false))
            }
            mSmartLockAdapter?.setData(mCommonDatas)
            mSmartLockAdapter?.setOnItemClickListener { view, position ->
                //7.设置点击事件
                val item = smartLockDeviceList[position]
                ARouter.getInstance()
                    .build("/aegis_home/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", item.pid)
                    .navigation()
            }
        } else {
            // If an earlier call built an adapter, this hands it the just-cleared list, which
            // empties the grid.
            mSmartLockAdapter?.setData(mCommonDatas)
        }

    }

    fun removeItem(deviceId: String) {
        val iterator = smartLockDeviceList.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (it.deviceId == deviceId) {
                // The index is taken before iterator.remove, so it still matches the adapter
                // position; every device with that deviceId is removed from both lists.
                mSmartLockAdapter?.removeItem(smartLockDeviceList.indexOf(it))
                iterator.remove()
            }

        }

    }

    fun changeItem(device: DeviceModel) {

        smartLockDeviceList.forEach {
            if (it.deviceId == device.deviceId) {
                // Only field values change inside forEach; the list is not resized, so the
                // iteration stays valid.
                val index = smartLockDeviceList.indexOf(it)

                it.deviceName = device.deviceName
                it.onlineFlag = device.onlineFlag

                val dev = CommonDeviceModel(device, false)
                // The adapter gets a fresh wrapper built from the incoming device, not from the
                // edited list entry.
                mSmartLockAdapter?.notifyItemChange(index, dev)
            }
        }

    }

    fun insertItem(device: DeviceModel) {
        val iterator = smartLockDeviceList.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            // Dropping any entry with the same deviceId first keeps the device from appearing
            // twice; for example, inserting an updated A into [A, B] gives [B, A].
            if (it.deviceId == device.deviceId) {
                mSmartLockAdapter?.removeItem(smartLockDeviceList.indexOf(it))
                iterator.remove()
            }
        }

        smartLockDeviceList.add(device)

        if (mSmartLockAdapter == null) {
            // initData runs only once the fragment's view exists; until then the device waits in
            // the list for a later initData.
            if (view != null) {
                initData()
            }
            return
        }

        val dev = CommonDeviceModel(device, false)
        mSmartLockAdapter?.insertItem(dev)
    }
}
