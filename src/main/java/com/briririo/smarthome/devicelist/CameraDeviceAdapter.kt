/*
 * Displays camera devices as RecyclerView rows, one per DeviceModel. setCameraListData swaps in
 * the list and triggers a full rebind; onCreateViewHolder inflates the row layout and stores its
 * binding on the holder; onBindViewHolder fills the row, picks the snapshot through loadSnapshot,
 * sets the online-state views and wires the row buttons to ARouter routes keyed by the device pid.
 * The fragment supplies the context for drawables, strings and image loads, and requireContext
 * throws if it is detached, so binding needs an attached fragment.
 */
package com.briririo.smarthome.devicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter
import com.briririo.smarthome.compdevicelist.R
import com.briririo.smarthome.compdevicelist.databinding.ItemCameraDeviceBinding
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceDefaultBackgroundUtils
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.IconUtil
import com.briririo.utils.FileUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class CameraDeviceAdapter(private val mFragment: Fragment) : BaseRecyclerViewAdapter() {
    /**
     * Starts empty, so getItemCount returns 0 until setCameraListData runs; the whole list is
     * replaced there, never edited in place.
     */
    private var mCameraDeviceList: List<DeviceModel> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; the binding is kept
        // on the holder so onBindViewHolder can cast it back.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_camera_device, parent, false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.setBinding(binding)

        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = mCameraDeviceList[position]
        val binding = holder.binding
        // as? yields null when the holder carries another binding type, and every later step uses
        // ?. so such a row is left unfilled instead of throwing.
        val itemCameraDeviceBinding = binding as? ItemCameraDeviceBinding
        itemCameraDeviceBinding?.setVariable(com.briririo.smarthome.compdevicelist.BR.cameraBean, mCameraDeviceList[position])
        // Applies the layout expressions now rather than on the next frame, so a recycled row does
        // not briefly show the previous device.
        itemCameraDeviceBinding?.executePendingBindings()

        loadSnapshot(model, itemCameraDeviceBinding)
        itemCameraDeviceBinding?.tvCameraDeviceNick?.text = model.deviceName
        IconUtil.setBatteryIcon(itemCameraDeviceBinding?.ivCameraBattery, model.battery, model.chargeFlag)
        itemCameraDeviceBinding?.ivCameraDeviceOnlineSrc?.setImageDrawable(ContextCompat.getDrawable(mFragment.requireContext(), IconUtil.getDeviceIcon(model.modelCode, false)))

        // Flags 1 and 2 show the icon tip and hide the text; 0 does the reverse and sets the
        // offline string.
        when (model.onlineFlag) {
            1, 2 -> {
                itemCameraDeviceBinding?.tvCameraDeviceOnlineTips?.visibility = View.GONE
                itemCameraDeviceBinding?.ivCameraDeviceOnlineTips?.visibility = View.VISIBLE
            }
            0 -> {
                itemCameraDeviceBinding?.tvCameraDeviceOnlineTips?.visibility = View.VISIBLE
                itemCameraDeviceBinding?.ivCameraDeviceOnlineTips?.visibility = View.GONE
                itemCameraDeviceBinding?.tvCameraDeviceOnlineTips?.text = mFragment.getString(R.string.key_deviceList_offline)
            }
        }

        // Listeners are set on each bind so the captured model matches the row's current position.
        itemCameraDeviceBinding?.ivCameraDeviceSetting?.onClick {
            ARouter.getInstance().build("/device_setting/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", model.pid)
                .navigation()
        }

        // The add button shows only when guestFlag is null or 0, a user is signed in with a uid
        // equal to the device's userId, and the model code supports accessories; for example
        // guestFlag 1 hides it whatever the user. Each branch sets visibility explicitly because
        // holders are reused.
        if ((model.guestFlag == null) || (model.guestFlag == 0)) {
            val userInfo = Session.getUserInfo()
            if (userInfo != null && userInfo.uid == model.userId) {
                if (ModelCodeUtil.Function.supportBindAccessory(model.modelCode)) {
                    itemCameraDeviceBinding?.ivCameraDeviceAdd?.visibility = View.VISIBLE
                } else {
                    itemCameraDeviceBinding?.ivCameraDeviceAdd?.visibility = View.GONE
                }
            } else {
                itemCameraDeviceBinding?.ivCameraDeviceAdd?.visibility = View.GONE
            }
        } else {
            itemCameraDeviceBinding?.ivCameraDeviceAdd?.visibility = View.GONE
        }

        itemCameraDeviceBinding?.ivCameraDeviceEventCenter?.onClick {
            ARouter.getInstance().build("/event_center/activity")
                .withInt("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG", 1)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", model.pid)
                .navigation()
        }

        itemCameraDeviceBinding?.ivCameraDeviceAdd?.onClick {
            // Select type "0" plus the model code, pid and the whole model as a Parcelable are
            // passed to the add-devices screen.
            ARouter.getInstance().build("/add_devices/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "0")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", model.modelCode)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", model.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", model)
                .navigation()
        }

        itemCameraDeviceBinding?.llSettingBanner?.onClick { }
    }

    override fun getItemCount(): Int {
        return mCameraDeviceList.size
    }

    private fun loadSnapshot(deviceModel: DeviceModel, viewDataBinding: ItemCameraDeviceBinding?) {
        // The snapshot is looked up as a local file named after the device id, e.g. id "abc" gives
        // snapShootPath + "abc.jpg".
        val imgUrl = (GalleryStorageManager.snapShootPath + deviceModel.deviceId + ".jpg")
        // Default background for the model code, used both as the image when no snapshot exists
        // and as the placeholder otherwise.
        val defaultUrl = DeviceDefaultBackgroundUtils.defaultResource(deviceModel.modelCode)
        // Exits before any image load when the binding or its snapshot view is absent.
        if (viewDataBinding?.ivCameraDeviceSnapshot == null) {
            return
        }

        // Offline devices get their snapshot (or default background) drawn with a mask overlay
        if (!FileUtil.isFileExist(mFragment.requireContext(), imgUrl)) {
            // Online flags 1 and 2 load the image plainly; any other flag takes the masked load
            // with bg_mask.
            if (deviceModel.onlineFlag == 1 || deviceModel.onlineFlag == 2) {
                GlideUtil.loadImageWithCache(mFragment.requireContext(), defaultUrl, defaultUrl, viewDataBinding.ivCameraDeviceSnapshot)
            } else {
                GlideUtil.loadImageMask(mFragment.requireContext(), defaultUrl, viewDataBinding.ivCameraDeviceSnapshot, defaultUrl, R.drawable.bg_mask)
            }
        } else {
            if (deviceModel.onlineFlag == 1 || deviceModel.onlineFlag == 2) {
                GlideUtil.loadImageWithCache(mFragment.requireContext(), imgUrl, defaultUrl, viewDataBinding.ivCameraDeviceSnapshot)
            } else {
                GlideUtil.loadImageMask(mFragment.requireContext(), imgUrl, viewDataBinding.ivCameraDeviceSnapshot, defaultUrl, R.drawable.bg_mask)
            }
        }
    }

    fun setCameraListData(cameraDeviceList: List<DeviceModel>) {
        // Keeps the caller's list reference, then notifyDataSetChanged rebinds every visible row.
        mCameraDeviceList = cameraDeviceList
        notifyDataSetChanged()
    }
}
