/*
 * Lets the user pick the ring sound used for event notifications and saves that choice on the
 * server. The list is built locally from RingsConst, and then the server's current setting is
 * fetched to mark the selected item. Tapping an item sends a set request through the ViewModel.
 * The two LiveData observers close the progress spinner that each request opened. After a
 * successful save on Android O or later, the notification channel is rebuilt under a new id,
 * because an existing channel keeps the sound it was created with.
 */
package com.briririo.smarthome.comphome.appsetting.ringnotification

import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.SpacesItemDecoration
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.appsetting.ringnotification.model.RingListModel
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.notificationpush.CommonPushController
import com.briririo.smarthome.notificationpush.PushViewModel
import com.briririo.smarthome.utils.MyUtils
import com.briririo.smarthome.utils.NormalUtil
import kotlin.math.roundToInt

class EventNotificationRingFragment: BaseFragment(),
    OnItemClickListener {

    /**
     * The ViewModel is scoped to this fragment and gets its repository from the injector factory.
     */
    private val mViewModel: EventNotificationRingViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getEventNotificationRingFactory()
        ).get(EventNotificationRingViewModel::class.java)
    }

    /**
     * The ViewModel is scoped to the activity, so it is shared with other screens of the same
     * activity.
     */
    private val mPushViewModel: PushViewModel by lazy {
        ViewModelProvider(requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PushViewModel::class.java)
    }

    private var mRingListAdapter: RingListAdapter? = null
    private var mDeviceModel: DeviceModel? = null


    override fun layoutId(): Int {
        return R.layout.fragment_user_notification_ring
    }

    /**
     * Builds the rows before observing and querying, so the server result has an adapter to
     * update.
     */
    override fun initData() {
        val ringlist = ArrayList<RingListModel>()
        var index = 0
        for (key in RingsConst.RING_KEYS) {
            var model: RingListModel? = RingListModel()
            model?.key = key
            // The first ring is marked as selected until the query result replaces the selection.
            model?.isCheck = index == 0
            model?.name = RingsConst.getRingName(requireContext(), key)
            model?.isPlaying = false
            model?.time = 2
            // RING_RES is read in parallel with RING_KEYS by index, so it needs at least as many
            // entries.
            model?.resid = RingsConst.RING_RES[index]
            ringlist.add(model!!)

            index++
        }

        initAdapter(ringlist)

        observe()
        showProgressLoading()
        mViewModel.qryNotificationRing()
        mBaseViewModel = mViewModel
    }

    private fun observe() {
        mViewModel.qryNotificationRingMD.observe(this, androidx.lifecycle.Observer {
            closeProgressLoading()
            if (it == null) return@Observer
            if (it.success) {
                // A missing data object or sound reaches the adapter as an empty string.
                mRingListAdapter?.updateSelect(it.data?.pushSound?:"")
            } else {
                showTopToastError(it.msg)
            }
        })

        mViewModel.setNotificationRingMD.observe(this, androidx.lifecycle.Observer {
            closeProgressLoading()
            if (it==null) return@Observer
            if (it.success) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //以保证每次修改都是一个新的通道
                    MKDataUtil.putNotificationChannelId(NormalUtil.getRandomNumbersAndLetters(8)!!)
                    // Re-checks the push token upload for this device with the IMEI before the
                    // channel is recreated.
                    mPushViewModel.checkUploadPushToken(MyUtils.getMyIMEI(requireContext()))
                    CommonPushController.createChannel(requireContext())
                }
            } else {
                showTopToastError(it.msg)
            }
        })

        // A network error only hides the spinner, and the current selection stays as it is.
        mViewModel.isNetworkError().observe(this) {
            closeProgressLoading()
        }
    }

    private fun initAdapter(ringlist: List<RingListModel>) {
        mRingListAdapter = RingListAdapter(requireContext(), ringlist.toMutableList(), this)
        val layoutManager = LinearLayoutManager(context)
        // view!! needs the fragment view to exist, so initData has to run after the view is
        // created.
        view!!.findViewById<RecyclerView>(R.id.rvRingList).run {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = mRingListAdapter
            val divider = this@EventNotificationRingFragment.resources.getDimension(R.dimen.dp_15).roundToInt()
            addItemDecoration(SpacesItemDecoration(divider))
        }
    }


    override fun onItemClick(view: View, position: Int) {
        showProgressLoading()
        // The position maps straight to RING_KEYS because the rows were built in that same order;
        // for example, tapping row 2 sends RING_KEYS[2].
        mViewModel.setNotificationRing(RingsConst.RING_KEYS[position])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any ring preview that the adapter is still playing once the view is gone.
        mRingListAdapter?.releasePlay()
    }

}
