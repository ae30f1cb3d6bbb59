/*
 * Shows the app settings screen with the current language, the notification ring and links to the
 * app's system permission page and the language chooser. Each resume asks the ring view model for
 * the server's ring setting. The observer shows the ring name. When the server's sound differs
 * from the stored one, it stores the new sound, makes a new notification channel id, checks the
 * push token upload and creates the channel again. initData fills the language label and wires the
 * click handlers.
 */
package com.briririo.smarthome.comphome.appsetting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.appsetting.ringnotification.EventNotificationRingViewModel
import com.briririo.smarthome.comphome.appsetting.ringnotification.NotificationRingActivity
import com.briririo.smarthome.comphome.appsetting.ringnotification.RingsConst
import com.briririo.smarthome.comphome.home.HomeShareViewModel
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.EventNotificationRingModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.notificationpush.CommonPushController
import com.briririo.smarthome.notificationpush.PushViewModel
import com.briririo.smarthome.utils.LanguageUtil
import com.briririo.smarthome.utils.MyUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

import java.util.Locale

class AppSettingFragment : BaseFragment() {

    /** ViewModel 区 Start */
    private val mHomeShareViewModel: HomeShareViewModel by lazy {
        // Scoped to the activity, so fragments in the same activity share this instance.
        ViewModelProvider(requireActivity(), InjectorUtil.getHomeShareModelFactory()).get(HomeShareViewModel::class.java)
    }

    private val mRingViewModel: EventNotificationRingViewModel by lazy {
        // Scoped to this fragment, so the ring query state lasts only as long as this screen.
        ViewModelProvider(this, InjectorUtil.getEventNotificationRingFactory())
            .get(EventNotificationRingViewModel::class.java)
    }

    private val mPushViewModel: PushViewModel by lazy {
        // NewInstanceFactory builds PushViewModel through its no-argument constructor and shares
        // it across the activity.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PushViewModel::class.java)
    }
    /** ViewModel 区 End */

    override fun layoutId() = R.layout.fragment_app_setting

    /**
     * Observing in onResume attaches an observer only when none is attached yet; the
     * viewLifecycleOwner ends it when the view is destroyed.
     */
    override fun onResume() {
        super.onResume()
        observe()
        // The query runs on every resume, so coming back from NotificationRingActivity refreshes
        // the shown ring name.
        mRingViewModel.qryNotificationRing()
    }

    override fun initData() {
        // With no language stored in the app, the label shows the device locale's language name.
        if (TextUtils.isEmpty(MKDataUtil.getCurrentLanguage())) {
            view?.findViewById<CustomSettingItem>(R.id.csiMultipleLanguages)?.rightTextView?.let { tv ->
                tv.text = Locale.getDefault().displayLanguage
            }
        } else {
            view?.findViewById<CustomSettingItem>(R.id.csiMultipleLanguages)?.rightTextView?.let { tv ->
                tv.text = LanguageUtil.showCurrentLanguage(requireContext(), MKDataUtil.getCurrentLanguage())
            }
        }
        handleClick()
    }

    private fun observe() {
        if (mRingViewModel.qryNotificationRingMD.hasObservers()) return
        mRingViewModel.qryNotificationRingMD.observe(viewLifecycleOwner) {
            // A null emission is skipped and leaves the label unchanged.
            if (it == null) return@observe
            if (it.success) {
                view?.findViewById<CustomSettingItem>(R.id.csiRingNotification)?.rightTextView?.let { tv ->
                    tv.text = RingsConst.getRingName(requireContext(), (it.data as EventNotificationRingModel).pushSound ?: "")
                }

                // Android fixes a channel's sound once the channel exists, so a changed sound
                // comes with a new random 8-character channel id followed by createChannel.
                if (MKDataUtil.getNotificationRing() != (it.data as EventNotificationRingModel).pushSound) {
                    ViseLog.e("检查到本地缓存的与服务器的不一致，更新缓存，并重新刷新通知")
                    MKDataUtil.putNotificationRing((it.data as EventNotificationRingModel).pushSound)
                    MKDataUtil.putNotificationChannelId(NormalUtil.getRandomNumbersAndLetters(8))
                    mPushViewModel.checkUploadPushToken(MyUtils.getMyIMEI(requireContext()))
                    CommonPushController.createChannel(requireContext())
                }
            } else {
                // A failed query shows the server's message and leaves the stored ring untouched.
                showTopToastError(it.msg)
            }
        }
    }

    private fun handleClick() {
        setSafeOnClickListener(requireView().findViewById<View>(R.id.csiRingNotification)) {
            startActivity(Intent(requireActivity(), NotificationRingActivity::class.java))
        }
        setSafeOnClickListener(requireView().findViewById<View>(R.id.csiAppPermissions)) {
            val intent = Intent()
            // NEW_TASK starts the system settings page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" scheme with this app's package name opens the details page of this
            // app.
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        setSafeOnClickListener(requireView().findViewById<View>(R.id.csiMultipleLanguages)) {
            // Posting on the activity-scoped view model notifies observers in the same activity
            // before the language screen opens.
            mHomeShareViewModel.mAboutUsToolbarChangeMD.postValue("")
            findNavController().navigate(R.id.multipleLanguagesFragment)
        }
    }
}
