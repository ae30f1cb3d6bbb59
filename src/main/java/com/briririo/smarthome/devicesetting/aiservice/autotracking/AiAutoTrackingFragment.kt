/*
 * Shows a device's AI auto-tracking switch and its list of trackable objects, and lets the user
 * change both. initData reads the device from the host activity's intent, builds an
 * activity-scoped view model through a factory and sets up a two-column grid adapter. It then
 * attaches observers and click handlers before asking for the switch state and the event list.
 * Each user action shows a progress overlay and calls a view model setter, and the observers hide
 * the overlay when a status, a list or a failure arrives. mCurrentFragmentIndex in the shared view
 * model records whether this screen or the tracking-view screen is current.
 */
package com.briririo.smarthome.devicesetting.aiservice.autotracking

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.p2p.setting.bean.AUTO_TRACKING_INFO
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.aiservice.autotracking.adapter.AiAutoTrackingListAdapter

class AiAutoTrackingFragment : BaseFragment() {

    private lateinit var mDeviceModel: DeviceModel

    private lateinit var aiAutoTrackingViewModel: AiAutoTrackingViewModel
    private lateinit var mAdapter: AiAutoTrackingListAdapter

    /**
     * Holds the valid prefix of the last event list received. It stays null until a list arrives
     * whose eventinfo is at least count long, and item taps send no request while it is null.
     */
    private var mTrackingEventArray: MutableList<AUTO_TRACKING_INFO>? = null

    override fun layoutId(): Int {
        return R.layout.fragment_ai_auto_tracking
    }

    override fun initData() {
        // The !! throws if the fragment has no activity or the intent lacks the device extra, so
        // this screen cannot open without a device.
        mDeviceModel =
            this.activity?.intent?.getParcelableExtra<DeviceModel?>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        val factory = AiAutoTrackingFactory(mDeviceModel)
        // The view model is scoped to the activity, not the fragment, so other fragments of the
        // same activity get this same instance and its state.
        aiAutoTrackingViewModel = ViewModelProvider(requireActivity(), factory)[AiAutoTrackingViewModel::class.java]
        mBaseViewModel = aiAutoTrackingViewModel

        mAdapter = AiAutoTrackingListAdapter(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rvTackingObjectList).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvTackingObjectList).adapter = mAdapter

        // Both requests run behind one overlay, and whichever response arrives first closes it.
        observe()
        handClick()
        showProgressLoading()
        aiAutoTrackingViewModel.requestGetAiAutoTrackingSwitch()
        aiAutoTrackingViewModel.requestGetAiAutoTrackingEventDetection()
    }

    private fun handClick() {
        (requireView().findViewById<View>(R.id.mcvAiAutoTrackingOn)).setSafeOnClickListener {
            showProgressLoading()
            aiAutoTrackingViewModel.requestSetAiAutoTrackingSwitch(1)
        }
        (requireView().findViewById<View>(R.id.mcvAiAutoTrackingOff)).setSafeOnClickListener {
            showProgressLoading()
            aiAutoTrackingViewModel.requestSetAiAutoTrackingSwitch(0)
        }

        // The view model receives the whole current list together with the tapped position, not a
        // single item.
        mAdapter.setItemBlock { _, position ->
            showProgressLoading()
            if (mTrackingEventArray != null) {
                aiAutoTrackingViewModel.requestSetAiAutoTrackingEventDetection(mTrackingEventArray!!, position)
            }
        }

        requireView().findViewById<View>(R.id.btnTry).setSafeOnClickListener {
            // The screen marker is set before navigating, and onHiddenChanged sets it back to
            // AUTO_TRACKING when this fragment is shown again.
            aiAutoTrackingViewModel.mCurrentFragmentIndex = "AUTO_TRACKING_VIEW"
            findNavController().navigate(R.id.aiAutoTrackingViewFragment)
        }
    }

    private fun observe() {
        aiAutoTrackingViewModel.mEnableStatusMD.observe(this) { status ->
            closeProgressLoading()
            updateSwitchStatus(status)
        }

        aiAutoTrackingViewModel.mAutoTrackingInfoMD.observe(this) {
            closeProgressLoading()
            // Only the first `count` entries of the event array are valid
            if (it.eventinfo.size >= it.count.value) {
                mTrackingEventArray = it.eventinfo.take(it.count.value.toInt()).toMutableList()
            }
            // Before any valid list has arrived, the adapter gets an empty list.
            mAdapter.setList(mTrackingEventArray ?: arrayListOf())
        }

        // A failed item change only closes the overlay, and the displayed list is left as it was.
        aiAutoTrackingViewModel.mChangeTrackingItemFailedMD.observe(this) {
            closeProgressLoading()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            aiAutoTrackingViewModel.mCurrentFragmentIndex = "AUTO_TRACKING"
        }
    }

    /**
     * A status of 1 highlights the On card and shows the object title, list and try button. A
     * status of 0 highlights the Off card and hides them. Any other value changes no views.
     */
    private fun updateSwitchStatus(status: Byte) {
        if (status == 1.toByte()) {
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOn)).setCardBackgroundColor(R.color.viewCard_background_color_selected)
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOn)).setTopDrawable(R.mipmap.ic_setting_notification_on_select)
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOff)).setCardBackgroundColor(R.color.viewCard_background_color)
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOff)).setTopDrawable(R.mipmap.ic_setting_notification_off)
            (requireView().findViewById<TitleTextView>(R.id.tvTrackingObject)).visibility = (View.VISIBLE)
            (requireView().findViewById<RecyclerView>(R.id.rvTackingObjectList)).visibility = (View.VISIBLE)
            (requireView().findViewById<Button>(R.id.btnTry)).visibility = (View.VISIBLE)
        } else if (status == 0.toByte()) {
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOff)).setCardBackgroundColor(R.color.viewCard_background_color_selected)
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOff)).setTopDrawable(R.mipmap.ic_setting_notification_off_select)
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOn)).setCardBackgroundColor(R.color.viewCard_background_color)
            (requireView().findViewById<MyCardView>(R.id.mcvAiAutoTrackingOn)).setTopDrawable(R.mipmap.ic_setting_notification_on)
            (requireView().findViewById<TitleTextView>(R.id.tvTrackingObject)).visibility = (View.GONE)
            (requireView().findViewById<RecyclerView>(R.id.rvTackingObjectList)).visibility = (View.GONE)
            (requireView().findViewById<Button>(R.id.btnTry)).visibility = (View.GONE)
        }
    }
}
