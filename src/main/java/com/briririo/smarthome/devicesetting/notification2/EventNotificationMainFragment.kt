/*
 * Shows and edits a device's per-event push notification switches, backed by an
 * EventNotificationViewModel scoped to the activity, so other screens in the same activity can
 * share it. On start the screen draws the EventNotificationModel saved locally for the device pid.
 * It then asks for the current settings and, on P2P cameras, asks the device for its alert
 * settings through a DeviceSettingTUTKViewModel scoped to the fragment. Each switch carries a
 * string tag: a flip writes 1 or 0 into the matching model field and sends the whole model, and a
 * successful answer is saved under the pid and redrawn. A model field of -1 hides that row. The
 * interval row opens the interval screen with the last known alert settings, or queries them first
 * when none are known.
 */
package com.briririo.smarthome.devicesetting.notification2

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.cache.SpCache
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.EventNotificationModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.eventdetect.EventDetectOldFragment
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.vlog.ViseLog
import java.io.Serializable
import java.util.HashMap

/**
 * Implements the switch listener itself, so every switch bound in updateNotificationView reports
 * to onCheckedChanged, which tells them apart only by their tag.
 */
class EventNotificationMainFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Set in initData from the activity's ViewModelStore and read everywhere else, so nothing may
     * touch it before initData runs; it holds the device model, the notification model and both
     * response LiveData values.
     */
    private lateinit var eventNotificationViewModel: EventNotificationViewModel
    /**
     * Stays null when the shared view model has no device model; then every P2P query and the TUTK
     * observer are skipped through the safe calls.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Device alert settings, first taken from the sp_motion cache for the device id and then
     * replaced by each non-null answer from eventDetectStatusMD; null means none are known yet,
     * which makes the interval row query instead of navigate on P2P devices.
     */
    private var mNotifycation : APP_NOTIFICATION_REQ? = null
    /**
     * Opened on the cache named sp_motion; this screen only reads from it, with the device id as
     * the key.
     */
    private var mSpcMotion: SpCache? = null
    /**
     *  TUTK设备使⽤FlagValue
     */
    private val mSwitchValues: MutableMap<Int, Int> = HashMap()
    /**
     *  设备model
     */
    private var mDeviceModel : DeviceModel? = null
    /**
     * Layout holding every switch row, its divider line and the interval row that the code below
     * looks up by id.
     */
    override fun layoutId(): Int = R.layout.fragment_event_notification

    /**
     * Order matters: the view models and cached alert settings are set up before handClick and
     * observe bind to them, and the stored model is drawn before the queries start, so the screen
     * is filled while loading.
     */
    override fun initData() {
        eventNotificationViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getEventNotificationFactory()).get(EventNotificationViewModel::class.java);
        mDeviceModel = eventNotificationViewModel.mDeviceModel
        // A missing model code is passed as an empty string rather than null; this flag decides
        // both the P2P query at start-up and what a tap on the interval row does.
        eventNotificationViewModel.isSupportP2P = ModelCodeUtil.Camera.isSupportP2pDevice(mDeviceModel?.modelCode?: "")
        if (mDeviceModel != null) {
            // Unlike the shared view model, this one is scoped to the fragment and built from the
            // device model; the null check above is what makes the !! hold.
            mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel!!)).get(DeviceSettingTUTKViewModel::class.java)
        }
        // The cache is created on every initData call and kept only for the single read below.
        mSpcMotion = SpCache(requireContext(), "sp_motion")
        // A missing device id, or an entry of any other type, leaves mNotifycation null.
        var apiRet = mSpcMotion?.get(mDeviceModel?.deviceId)
        if (apiRet is APP_NOTIFICATION_REQ) {
            mNotifycation = apiRet
        }
        // Needs requireView(), so initData must run after the view exists.
        handClick()
        observe()
        // The locally saved model for the pid may be null; updateNotificationView then draws a
        // blank default.
        eventNotificationViewModel.eventNotificationModel = MKSettingUtil.getEventNotification(eventNotificationViewModel.mDeviceModel?.pid, EventNotificationModel::class.java)
        // Draws the stored state at once, before any answer arrives.
        updateNotificationView()

        // 本地记录⼀个默认推送间隔 1
        if (eventNotificationViewModel.mDeviceModel?.notifyInterval ?: 0 <= 0) {
            eventNotificationViewModel.mDeviceModel?.notifyInterval = 1
        }
        // getIntervalName turns the stored number into display text, e.g. 1 gives "1" followed by
        // the unit string.
        requireView().findViewById<TextView>(R.id.tvIntervalValue).text = eventNotificationViewModel.mDeviceModel?.notifyInterval?.let { getIntervalName(it) }
        requireView().findViewById<TextView>(R.id.tvIntervalValue).visibility = View.VISIBLE

        // 该型号隐藏时间间隔选项
        if (TextUtils.equals(eventNotificationViewModel.mDeviceModel?.modelCode, "010601")){
            requireView().findViewById<LinearLayout>(R.id.llIntervalSetting).visibility = View.GONE
        }

        // One loading dialog covers both queries; each observer closes it, so on P2P devices the
        // first answer to arrive closes it.
        showProgressLoading()

        // 查询推送设置
        eventNotificationViewModel.qryNotification()

        // 查询事件检测状态
        if (eventNotificationViewModel.isSupportP2P) {
            mTUTKViewModel?.qryEventDetectStatus()
        }
    }

    /**
     * Refreshes only the interval text when the fragment is shown again, so a value changed on the
     * shared device model while it was hidden shows up; the switches are not redrawn here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            requireView().findViewById<TextView>(R.id.tvIntervalValue).text = eventNotificationViewModel.mDeviceModel?.notifyInterval?.let { getIntervalName(it) }
            requireView().findViewById<TextView>(R.id.tvIntervalValue).visibility = View.VISIBLE
        }
    }

    /**
     * Each observer closes the loading dialog on every delivery, success or not, so a failed
     * request never leaves it on screen.
     */
    private fun observe() {
        // Observed with the fragment itself as the owner; a false value means the query did not
        // succeed and the rows keep what they showed.
        eventNotificationViewModel.updateQryNotificationRespMD.observe(this) {
            closeProgressLoading()

            if (!it) return@observe

            // Redraws every row from the view model's current model.
            updateNotificationView()
        }

        eventNotificationViewModel.updateSetNotificationRespMD.observe(this) {
            // Runs after setNotification from onCheckedChanged; false means the change was not
            // accepted and nothing is saved.
            closeProgressLoading()

            if (!it) return@observe
            // LiveData keeps its last value, so resetting it to false keeps a later delivery, such
            // as one to a re-registered observer, from saving and redrawing a second time; that
            // false delivery only closes the dialog and returns.
            eventNotificationViewModel.updateSetNotificationRespMD.postValue(false)

            //存事件通知
            var pid = eventNotificationViewModel.mDeviceModel?.pid
            // Saves the model that was just sent under the device pid, the same key initData reads
            // it back with on the next visit.
            MKSettingUtil.putEventNotification(pid, eventNotificationViewModel.eventNotificationModel as Parcelable?)

            // Redraws so hidden or shown rows follow the saved values, e.g. turning the master
            // switch off hides the event list.
            updateNotificationView()
        }

        // Bound to the view's lifecycle; the dialog is closed even for a null value, which is
        // otherwise ignored.
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it != null) {
                // Posting null after a real answer clears the held value, so the same answer is
                // applied only once.
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                ViseLog.i("查询Alert返回（byte[]）：")
                // This answer is what the interval row later hands to the interval screen.
                mNotifycation = it
            }
        })
    }

    /**
     * setSafeOnClickListener comes from the base fragment; the handler only chooses between
     * querying again and navigating.
     */
    private fun handClick() {
        requireView().findViewById<View>(R.id.rlInterval).setSafeOnClickListener {
            // On a P2P device with no alert settings known, a tap only starts another query; once
            // the observer stores the answer, the next tap navigates.
            if (eventNotificationViewModel.isSupportP2P && mNotifycation == null) {
                // P2P 查询事件检测状态
                showProgressLoading()
                mTUTKViewModel?.qryEventDetectStatus()
            } else {
                val bundle = Bundle()
                // On devices that are not P2P mNotifycation can still be null here, and a null
                // value is then put in the bundle under this key.
                bundle.putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION", mNotifycation as Serializable?)
                findNavController().navigate(R.id.action_eventNotificationMainFragment_to_eventNotificationIntervalFragment, bundle)
            }

        }
    }

    /**
     * Redraws every row from the shared model and rebinds tags and listeners each time, so it can
     * be called again after each answer. Each event field follows one rule: -1 hides the row and
     * its divider, 1 shows it switched on, and any other value shows it switched off.
     */
    private fun updateNotificationView() {
        // With no stored or fetched model, a blank one carrying the pid is drawn but not written
        // back, so flips made on it change nothing in the view model and send nothing.
        val eventNotificationModel = eventNotificationViewModel.eventNotificationModel?: EventNotificationModel().apply {
            pid = eventNotificationViewModel.mDeviceModel?.pid
        }

        // Only the exact value 0 hides the list of per-event rows; any other value keeps them
        // visible.
        requireView().findViewById<LinearLayout>(R.id.llEventNotificationContainer).visibility = if (eventNotificationModel.notification == 0) View.GONE else View.VISIBLE

        // Total
        requireView().findViewById<UISwitchButton>(R.id.usbMotionDetectionSwitch).setChecked(eventNotificationModel.notification == 1, false)
        // onCheckedChanged switches on this tag, so every switch must get a distinct tag from the
        // companion object.
        requireView().findViewById<UISwitchButton>(R.id.usbMotionDetectionSwitch).tag = TAG_TOTAL
        requireView().findViewById<UISwitchButton>(R.id.usbMotionDetectionSwitch).setOnCheckedChangeWidgetListener(this)

        // 移动帧测
        if (eventNotificationModel.motion == -1) {
            requireView().findViewById<View>(R.id.line_motion).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationMotion).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_motion).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationMotion).visibility = View.VISIBLE
            // Motion
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationMotion).mSwitchBtn?.tag = TAG_MOTION
            // The switch sits inside CustomSettingItem and may be null; the row is then shown but
            // has no switch to tag or listen to.
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationMotion).mSwitchBtn?.setChecked(eventNotificationModel.motion == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationMotion).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 声⾳检测
        if (eventNotificationModel.sound == -1) {
            requireView().findViewById<View>(R.id.line_sound).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSound).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_sound).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSound).visibility = View.VISIBLE
            // Sound
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSound).mSwitchBtn?.tag = TAG_SOUND
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSound).mSwitchBtn?.setChecked(eventNotificationModel.sound == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSound).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // ⼈体检测
        if (eventNotificationModel.body == -1) {
            requireView().findViewById<View>(R.id.line_body).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationBody).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_body).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationBody).visibility = View.VISIBLE
            // Body
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationBody).mSwitchBtn?.tag = TAG_BODY
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationBody).mSwitchBtn?.setChecked(eventNotificationModel.body == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationBody).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // ⼈脸检测
        if (eventNotificationModel.face == -1) {
            requireView().findViewById<View>(R.id.line_face).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationFace).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_face).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationFace).visibility = View.VISIBLE
            // Face
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationFace).mSwitchBtn?.tag = TAG_FACE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationFace).mSwitchBtn?.setChecked(eventNotificationModel.face == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationFace).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 包裹检测
        if (eventNotificationModel.parcel == -1) {
            requireView().findViewById<View>(R.id.line_parcel).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationParcel).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_parcel).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationParcel).visibility = View.VISIBLE
            // Parcel
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationParcel).mSwitchBtn?.tag = TAG_PARCEL
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationParcel).mSwitchBtn?.setChecked(eventNotificationModel.parcel == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationParcel).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 车辆检测
        if (eventNotificationModel.vehicle == -1) {
            // The divider id for the vehicle row is spelled line_veicle in the layout.
            requireView().findViewById<View>(R.id.line_veicle).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationVehicle).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_veicle).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationVehicle).visibility = View.VISIBLE
            // Vehicle
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationVehicle).mSwitchBtn?.tag = TAG_VEHICLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationVehicle).mSwitchBtn?.setChecked(eventNotificationModel.vehicle == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationVehicle).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 宠物检测
        if (eventNotificationModel.animal == -1) {
            requireView().findViewById<View>(R.id.line_pet).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationPet).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_pet).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationPet).visibility = View.VISIBLE
            // Pet
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationPet).mSwitchBtn?.tag = TAG_PET
            // The pet row reads and writes the model's animal field.
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationPet).mSwitchBtn?.setChecked(eventNotificationModel.animal == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationPet).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 防盗报警动作检测
        if (eventNotificationModel.antiTheft == -1) {
            requireView().findViewById<View>(R.id.line_steal).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSteal).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_steal).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSteal).visibility = View.VISIBLE
            // Steal
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSteal).mSwitchBtn?.tag = TAG_STEAL
            // The steal row reads and writes antiTheft.
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSteal).mSwitchBtn?.setChecked(eventNotificationModel.antiTheft == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSteal).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 逗留检测
        if (eventNotificationModel.stay == -1) {
            requireView().findViewById<View>(R.id.line_stay).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationStay).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_stay).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationStay).visibility = View.VISIBLE
            // stay
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationStay).mSwitchBtn?.tag = TAG_STAY
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationStay).mSwitchBtn?.setChecked(eventNotificationModel.stay == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationStay).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 上锁
        if(eventNotificationModel.lock == -1) {
            requireView().findViewById<View>(R.id.line_lock).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventlock).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_lock).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventlock).visibility = View.VISIBLE
            // Lock and door rows follow the same -1 rule, but their tags have no event-property
            // entry, so their state travels only in the notification model.
            requireView().findViewById<CustomSettingItem>(R.id.ciEventlock).mSwitchBtn?.tag = TAG_AEGIS_LOCK
            requireView().findViewById<CustomSettingItem>(R.id.ciEventlock).mSwitchBtn?.setChecked(eventNotificationModel.lock == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventlock).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }
        // 开锁
        if(eventNotificationModel.unlock == -1) {
            requireView().findViewById<View>(R.id.line_unlock).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventUnlock).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_unlock).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventUnlock).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventUnlock).mSwitchBtn?.tag = TAG_AEGIS_UNLOCK
            requireView().findViewById<CustomSettingItem>(R.id.ciEventUnlock).mSwitchBtn?.setChecked(eventNotificationModel.unlock == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventUnlock).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }


        // 门磁打开
        if(eventNotificationModel.doorOpen == -1) {
            requireView().findViewById<View>(R.id.line_door_open).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorOpen).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_door_open).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorOpen).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorOpen).mSwitchBtn?.tag = TAG_AEGIS_DOOR_OPEN
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorOpen).mSwitchBtn?.setChecked(eventNotificationModel.doorOpen == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorOpen).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 门磁关闭
        if(eventNotificationModel.doorClose == -1) {
            requireView().findViewById<View>(R.id.line_door_close).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorClose).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_door_close).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorClose).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorClose).mSwitchBtn?.tag = TAG_AEGIS_DOOR_CLOSE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorClose).mSwitchBtn?.setChecked(eventNotificationModel.doorClose == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorClose).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 门锁久未上锁
        if(eventNotificationModel.unlockLongTime == -1) {
            requireView().findViewById<View>(R.id.line_forget_lock).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetLock).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_forget_lock).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetLock).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetLock).mSwitchBtn?.tag = TAG_AEGIS_FORGET_LOCK
            // The forget-lock row is bound to unlockLongTime, and the row after it to
            // doorOpenLongTime.
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetLock).mSwitchBtn?.setChecked(eventNotificationModel.unlockLongTime == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetLock).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }

        // 门久未关
        if(eventNotificationModel.doorOpenLongTime == -1) {
            requireView().findViewById<View>(R.id.line_forget_close_door).visibility = View.GONE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetCloseDoor).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.line_forget_close_door).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetCloseDoor).visibility = View.VISIBLE
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetCloseDoor).mSwitchBtn?.tag = TAG_AEGIS_FORGET_CLOSE_DOOR
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetCloseDoor).mSwitchBtn?.setChecked(eventNotificationModel.doorOpenLongTime == 1, false)
            requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetCloseDoor).mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        }
    }

    /**
     * Maps a flip back to a model field by the switch's tag, stores 1 for on and 0 for off, and
     * then sends the whole model, not just the changed field. For example, turning Sound on sets
     * sound to 1, records 1 under the sound event property in mSwitchValues, and sends the model
     * with every other field as it was.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(buttonView?.tag) {
            TAG_TOTAL -> {
                // The master switch changes only the model; it has no event-property entry in
                // mSwitchValues.
                eventNotificationViewModel.eventNotificationModel?.notification = if(isChecked) 1 else 0
                view?.findViewById<UISwitchButton>(R.id.usbMotionDetectionSwitch)?.setChecked(isChecked, false)
            }

            TAG_MOTION -> {
                eventNotificationViewModel.eventNotificationModel?.motion = if(isChecked) 1 else 0
                // Camera event kinds are also recorded by EVENT_PROPERTY value, so setAlerts can
                // build a device request from the kinds flipped on this screen; a kind flipped
                // twice keeps only its last value.
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationMotion)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_SOUND -> {
                eventNotificationViewModel.eventNotificationModel?.sound = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_SOUND.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSound)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_BODY -> {
                eventNotificationViewModel.eventNotificationModel?.body = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationBody)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_FACE -> {
                eventNotificationViewModel.eventNotificationModel?.face = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationFace)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_PARCEL -> {
                eventNotificationViewModel.eventNotificationModel?.parcel = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationParcel)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_VEHICLE -> {
                eventNotificationViewModel.eventNotificationModel?.vehicle = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationVehicle)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_PET -> {
                eventNotificationViewModel.eventNotificationModel?.animal = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationPet)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_STAY -> {
                eventNotificationViewModel.eventNotificationModel?.stay = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_STAY.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationStay)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_STEAL -> {
                eventNotificationViewModel.eventNotificationModel?.antiTheft = if(isChecked) 1 else 0
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_THEFT.value] = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventNotificationSteal)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_AEGIS_UNLOCK -> {
                // Door lock events change only the model and never mSwitchValues.
                eventNotificationViewModel.eventNotificationModel?.unlock = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventUnlock)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_AEGIS_LOCK -> {
                eventNotificationViewModel.eventNotificationModel?.lock = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventlock)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_AEGIS_DOOR_OPEN -> {
                eventNotificationViewModel.eventNotificationModel?.doorOpen = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorOpen)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_AEGIS_DOOR_CLOSE -> {
                eventNotificationViewModel.eventNotificationModel?.doorClose = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventDoorClose)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_AEGIS_FORGET_LOCK -> {
                eventNotificationViewModel.eventNotificationModel?.unlockLongTime = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetLock)?.mSwitchBtn?.setChecked(isChecked, false)
            }

            TAG_AEGIS_FORGET_CLOSE_DOOR -> {
                eventNotificationViewModel.eventNotificationModel?.doorOpenLongTime = if(isChecked) 1 else 0
                requireView().findViewById<CustomSettingItem>(R.id.ciEventForgetCloseDoor)?.mSwitchBtn?.setChecked(isChecked, false)
            }
        }

        // Reached for every tag, including one not matched above; with no model in the view model
        // nothing is sent and no dialog is shown.
        val eventNotificationModel = eventNotificationViewModel.eventNotificationModel?: return

        showProgressLoading()
        // The answer comes back through updateSetNotificationRespMD, whose observer closes the
        // dialog, saves the model and redraws.
        eventNotificationViewModel.setNotification(eventNotificationModel)
    }

    /**
     * Builds a device alert request from the last known settings plus the kinds recorded in
     * mSwitchValues, copies its count and event list into mNotifycation, and sends it through the
     * TUTK view model.
     */
    private fun setAlerts() {
        ViseLog.i("--setAlerts--")
        val req = APP_NOTIFICATION_REQ()
        req.interval = mNotifycation?.interval
        // A positive sensitivity held in EventDetectOldFragment's companion wins; otherwise the
        // last known sensitivity is kept, which is null when none is known.
        if (EventDetectOldFragment.mCurrentSensitivityValue > 0) {
            req.sensitivity = FWUnsignedChar(EventDetectOldFragment.mCurrentSensitivityValue.toShort())
        } else {
            req.sensitivity = mNotifycation?.sensitivity
        }
        // The count and the event array both follow the map size; with motion on and sound off
        // recorded, count is 2 and the array holds two entries in the HashMap's iteration order
        // rather than the order of the flips.
        mNotifycation?.count = FWUnsignedChar(mSwitchValues.size.toShort())
        req.count = FWUnsignedChar(mSwitchValues.size.toShort())
        // With nothing recorded the array is empty and count is 0.
        req.eventinfos = arrayOfNulls(mSwitchValues.size)
        var index = 0
        for ((key, value) in mSwitchValues) {
            req.eventinfos[index] = NOTIFICATION_EVENT()
            req.eventinfos[index].enable = FWUnsignedChar(value.toShort())
            // index advances only after the type is set, so enable and type land in the same
            // entry.
            req.eventinfos[index++].type = FWUnsignedChar(key.toShort())
        }
        // When mNotifycation exists it now holds the same array as the request.
        mNotifycation?.eventinfos = req.eventinfos
        mTUTKViewModel?.setAlerts(req)
    }

    /**
     * Values up to 10 are shown as they are; larger ones are divided by 60 with integer division,
     * so 300 gives 5 and 90 gives 1, each followed by the same unit string.
     */
    private fun getIntervalName(interval: Int): String {
        val result = if (interval <= 10) {
            interval.toString() + " " + getString(R.string.key_ipcSettings_event_notification_time_interval_minute_unit)
        } else {
            (interval / 60).toString() + " " + getString(R.string.key_ipcSettings_event_notification_time_interval_minute_unit)
        }
        return result
    }

    /**
     * Tags are compared with equals in onCheckedChanged, so their texts only need to be distinct;
     * in this file they serve only as switch tags.
     */
    companion object {
        private const val TAG_TOTAL = "total"
        private const val TAG_MOTION = "Motion"
        private const val TAG_SOUND = "Sound"
        private const val TAG_BODY = "Body"
        private const val TAG_FACE = "Face"
        private const val TAG_PARCEL = "Parcel"
        private const val TAG_VEHICLE = "Vehicle"
        private const val TAG_PET = "Pet"
        private const val TAG_STAY = "stay"
        private const val TAG_STEAL = "Steal"

        /** 门锁事件 */
        private const val TAG_AEGIS_UNLOCK = "unlock"
        private const val TAG_AEGIS_LOCK = "lock"
        private const val TAG_AEGIS_DOOR_OPEN = "doorOpen"
        private const val TAG_AEGIS_DOOR_CLOSE = "doorClose"
        private const val TAG_AEGIS_FORGET_LOCK = "forget_unlock"
        private const val TAG_AEGIS_FORGET_CLOSE_DOOR = "for_close_door"
    }
}
