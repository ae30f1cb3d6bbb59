/*
 * Shows accessory devices in two grids, one for devices with either of two storage model codes and
 * one for everything else, and keeps both grids in step with later edits. initData splits
 * accessoryDeviceList into storageDevices and otherDevices, then shows or hides each grid with its
 * label and either builds its adapter or hands the adapter the new list. removeItem, changeItem
 * and insertItem then edit accessoryDeviceList, the matching group list and its adapter together.
 * This keeps adapter positions equal to the list indexes that the click handlers read. Each
 * adapter is created only when its group first has items.
 */
package com.briririo.smarthome.devicelist

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compdevicelist.BR
import com.briririo.smarthome.compdevicelist.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicelist.data.CommonDeviceModel
import kotlinx.android.synthetic.main.fragment_accessory_device.*

class AccessoryDeviceFragment(
	private var accessoryDeviceList: MutableList<DeviceModel> = mutableListOf()
) : BaseFragment() {

	// Stays null until its group first has items; the null-safe calls below skip adapter updates
	// until then.
	private var otherDeviceAdapter: CommonAdapter<CommonDeviceModel>? = null

	private var storageDeviceAdapter: CommonAdapter<CommonDeviceModel>? = null

	// Backing list for the other-device grid; its order must match the adapter's positions because
	// the click and removal code index into it.
	private val otherDevices = mutableListOf<CommonDeviceModel>()

	private val storageDevices = mutableListOf<CommonDeviceModel>()


	override fun layoutId(): Int {
		return R.layout.fragment_accessory_device
	}

	override fun initData() {
		// Both group lists are rebuilt from scratch on each call, so repeated calls do not
		// duplicate entries.
		otherDevices.clear()
		storageDevices.clear()
		if (accessoryDeviceList.isNotEmpty()){
			filterStationAndOtherDevices()
			updateStorageDeviceUi()
			updateOtherDeviceList()
		} else {
			// With no devices, any existing adapters get the emptied lists, and view visibility is
			// left as it was.
			otherDeviceAdapter?.setData(otherDevices)
			storageDeviceAdapter?.setData(storageDevices)
		}

	}

	private fun filterStationAndOtherDevices() {
		for (index in 0 until accessoryDeviceList.size) {
			// Only these two model codes send a device to the storage grid; every other code,
			// including null, goes to the other grid.
			if (accessoryDeviceList[index].modelCode == "011001" || accessoryDeviceList[index].modelCode == "011002") {
				storageDevices.add(CommonDeviceModel(accessoryDeviceList[index], true))
			} else {
				otherDevices.add(CommonDeviceModel(accessoryDeviceList[index], true))
			}
		}

	}

	private fun updateStorageDeviceUi() {
		if (storageDevices.isEmpty()) {
			rcyFragmentAccessoryDeviceStorage.visibility = View.GONE
			tvFragmentAccessoryDeviceStorageLabel.visibility = View.GONE
		} else {
			rcyFragmentAccessoryDeviceStorage.visibility = View.VISIBLE
			tvFragmentAccessoryDeviceStorageLabel.visibility = View.VISIBLE
			// The first time the group has items, the adapter is built and that also loads the
			// data; later calls only push the list.
			if (storageDeviceAdapter == null) {
				initStorageDeviceListAdapter()
			} else {
				storageDeviceAdapter?.setData(storageDevices)
			}
		}
	}

	private fun initStorageDeviceListAdapter() {

		// Two columns scrolling vertically; the spacing decoration uses the dp_10 dimension,
		// truncated to whole pixels, for both gaps.
		val gridLayoutManager = GridLayoutManager(activity, 2)
		gridLayoutManager.orientation = RecyclerView.VERTICAL

		storageDeviceAdapter = CommonAdapter(R.layout.item_common_device, BR.commonBean)
		rcyFragmentAccessoryDeviceStorage.layoutManager = gridLayoutManager
		rcyFragmentAccessoryDeviceStorage.adapter = storageDeviceAdapter
		rcyFragmentAccessoryDeviceStorage.addItemDecoration(
			CommonAdapter.SpacesItemDecoration(resources.getDimension(R.dimen.dp_10).toInt(), resources.getDimension(R.dimen.dp_10).toInt(), true)
		)
		storageDeviceAdapter?.setData(storageDevices)
		// position indexes storageDevices directly, so the adapter and this list must hold the
		// same items in the same order.
		storageDeviceAdapter?.setOnItemClickListener { _, position ->
			// 进入设备配置
			ARouter.getInstance().build("/device_setting/activity").withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", storageDevices[position].pid).withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_DEVICE_SETTING", false).navigation()
		}
	}

	private fun updateOtherDeviceList() {
		if (otherDevices.isEmpty()) {
			rcyCommonDevice.visibility = View.GONE
			tvFragmentAccessoryCommonDeviceLabel.visibility = View.GONE
		} else {
			rcyCommonDevice.visibility = View.VISIBLE
			tvFragmentAccessoryCommonDeviceLabel.visibility = View.VISIBLE
			if (otherDeviceAdapter == null) {
				initOtherDeviceListAdapter()
			} else {
				otherDeviceAdapter?.setData(otherDevices)
			}
		}
	}

	private fun initOtherDeviceListAdapter() {
		val gridLayoutManager = GridLayoutManager(activity, 2)
		gridLayoutManager.orientation = RecyclerView.VERTICAL

		otherDeviceAdapter = CommonAdapter(R.layout.item_common_device, BR.commonBean)
		rcyCommonDevice.layoutManager = gridLayoutManager
		rcyCommonDevice.adapter = otherDeviceAdapter
		rcyCommonDevice.addItemDecoration(
			CommonAdapter.SpacesItemDecoration(resources.getDimension(R.dimen.dp_10).toInt(), resources.getDimension(R.dimen.dp_10).toInt(), true)
		)
		otherDeviceAdapter?.setData(otherDevices)
		// The target screen depends on modelType: one code opens the keypad settings route,
		// another opens the gateway route with a tap action, and all others open sub-device
		// settings.
		otherDeviceAdapter?.setOnItemClickListener { _, position ->
			// 进入设备配置
			if (otherDevices[position].modelType == "010409") {
				ARouter.getInstance().build("/keypad_device_settings/activity").withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", otherDevices[position].pid).navigation()
			} else if (otherDevices[position].modelType == "010701") {
				ARouter.getInstance().build("/aegis_gateway_main/activity").withAction("com.briririo.smarthome.common.IntentKey.ACTION_SINGLE_TAP_TO_GATEWAY").withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", otherDevices[position].pid).navigation()
			} else {
				ARouter.getInstance().build("/sub_device_settings/activity").withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", otherDevices[position].pid).navigation()
			}
		}

	}

	fun removeItem(deviceId: String) {
		// Every entry with this deviceId leaves the source list, while each group loop below stops
		// after its first match.
		val iterator = accessoryDeviceList.iterator()
		while (iterator.hasNext()){
			val deviceModel = iterator.next()
			if (deviceModel.deviceId == deviceId){
				iterator.remove()
			}
		}
		run loop@{
			val iterator = storageDevices.iterator()
			while (iterator.hasNext()) {
				val storage = iterator.next()
				// 找到要删除的Item
				if (storage.deviceId == deviceId) {
					// The index is read before the entry leaves the list, so the adapter removes
					// the same position.
					val index = storageDevices.indexOf(storage)
					storageDeviceAdapter?.removeItem(index)
					iterator.remove()
					if (storageDevices.isEmpty()) {
						rcyFragmentAccessoryDeviceStorage.visibility = View.GONE
						tvFragmentAccessoryDeviceStorageLabel.visibility = View.GONE
					}
					// return@loop exits run, which ends the search after the first match.
					return@loop
				}
			}
		}

		run loop@{
			val iterator = otherDevices.iterator()
			while (iterator.hasNext()) {
				val storage = iterator.next()
				// 找到要删除的Item
				if (storage.deviceId == deviceId) {
					val index = otherDevices.indexOf(storage)
					otherDeviceAdapter?.removeItem(index)
					iterator.remove()
					// 删除网关时，继续向后查找并删除第一个属于该网关的按键
					if (storage.modelType == "010701"){
						// The scan continues from the removed entry onward, so only a later entry
						// with the same gatewayPid is found, and at most one is removed. For [G,
						// light, button of G], removing G drops index 0, then indexOf finds the
						// button at index 1 in the shortened list.
						while (iterator.hasNext()){
							val button = iterator.next()
							if (button.gatewayPid == storage.gatewayPid && button.modelType == "010409"){
								val indexTemp = otherDevices.indexOf(button)
								otherDeviceAdapter?.removeItem(indexTemp)
								iterator.remove()
								break
							}

						}
					}
					if (otherDevices.isEmpty()) {
						rcyCommonDevice.visibility = View.GONE
						tvFragmentAccessoryCommonDeviceLabel.visibility = View.GONE
					}
					return@loop
				}
			}
		}
	}

	fun changeItem(device: DeviceModel) {
		// Only the name and online flag are copied; the source entry keeps its other fields.
		accessoryDeviceList.forEach {
			if (it.deviceId == device.deviceId) {
				it.deviceName = device.deviceName
				it.onlineFlag = device.onlineFlag
			}
		}
		run loop@{
			storageDevices.forEach {
				if (it.deviceId == device.deviceId) {
					val index = storageDevices.indexOf(it)
					// A null name becomes an empty string in the group model.
					it.deviceName = device.deviceName ?: ""
					it.onlineFlag = device.onlineFlag
					// The adapter gets a fresh model built from device, while the group list keeps
					// its patched entry.
					val commonDeviceModel = CommonDeviceModel(device, true)
					storageDeviceAdapter?.notifyItemChange(index, commonDeviceModel)
					return@loop
				}
			}
		}
		run loop@{
			otherDevices.forEach {
				if (it.deviceId == device.deviceId) {
					val index = otherDevices.indexOf(it)
					it.deviceName = device.deviceName ?: ""
					it.onlineFlag = device.onlineFlag
					val commonDeviceModel = CommonDeviceModel(device, true)
					otherDeviceAdapter?.notifyItemChange(index, commonDeviceModel)
					return@loop
				}
			}
		}

	}

	fun insertItem(device: DeviceModel) {
		// Entries with the same deviceId are removed first, so calling insertItem for a known
		// device replaces it, and the device ends up last in its group.
		val iterator = accessoryDeviceList.iterator()
		while (iterator.hasNext()){
			val deviceModel = iterator.next()
			if (deviceModel.deviceId == device.deviceId){
				iterator.remove()
			}
		}
		accessoryDeviceList.add(device)
		val commonDeviceModel = CommonDeviceModel(device, true)
		when (device.modelCode) {
			"011001", "011002" -> {
				run loop@{
					storageDevices.forEach {
						if (it.deviceId == device.deviceId) {
							val index = storageDevices.indexOf(it)
							storageDeviceAdapter?.removeItem(index)
							storageDevices.remove(it)
							return@loop
						}
					}
				}
				// The device is added before the adapter check. If the adapter is still null,
				// initStorageDeviceListAdapter then loads a list that already holds the new
				// device, so no separate insert is needed.
				storageDevices.add(commonDeviceModel)
				rcyFragmentAccessoryDeviceStorage.visibility = View.VISIBLE
				tvFragmentAccessoryDeviceStorageLabel.visibility = View.VISIBLE
				// apply returns the adapter, so the elvis branch runs only when the adapter is
				// null.
				storageDeviceAdapter?.apply {
					insertItem(commonDeviceModel)
				} ?: initStorageDeviceListAdapter()

			}
			else -> {
				run loop@ {
					otherDevices.forEach {
						if (it.deviceId == device.deviceId) {
							val index = otherDevices.indexOf(it)
							otherDeviceAdapter?.removeItem(index)
							otherDevices.remove(it)
							return@loop
						}
					}
				}
				// The same ordering applies here: the list gains the device before a null adapter
				// is built from it.
				otherDevices.add(commonDeviceModel)
				rcyCommonDevice.visibility = View.VISIBLE
				tvFragmentAccessoryCommonDeviceLabel.visibility = View.VISIBLE
				otherDeviceAdapter?.apply {
					insertItem(commonDeviceModel)
				} ?: initOtherDeviceListAdapter()
			}
		}
	}
}
