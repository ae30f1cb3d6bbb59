/*
 * Shows, as a two-column grid, the devices whose gatewayPid matches the AI box pid held by the
 * activity-scoped AiBoxMainViewModel. initData reads the navigation arguments, builds the adapter
 * and starts observing mChildDeviceListMD, and only then asks the view model for the personal or
 * family device list, depending on the Session mode. Pull-to-refresh and every EvDeviceStatus
 * event ask again with refresh set to true. The observer filters the list, switches between the
 * grid and the no-data layout, and sends a tapped device's pid to the AI recognition screen or the
 * live view screen, depending on destination.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseMVVMFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compaibox.databinding.FragmentAiboxChildDevicesBinding
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiBoxChildDeviceFragment :
    BaseMVVMFragment<FragmentAiboxChildDevicesBinding, AiBoxChildDeviceViewModel>() {
    /**
     * Read lazily from the fragment arguments; only destination is used here.
     */
    val mArgs: AiBoxChildDeviceFragmentArgs by navArgs()

    private lateinit var aiBoxPid: String

    /**
     * 选设备的adapter
     */
    private var mChildDeviceAdapter: CommonAdapter<DeviceModel>? = null

    /**
     * Destination 1 opens AI recognition and any other value opens live view; 2 is used only until
     * initData copies the argument in.
     */
    private var mDestination: Int = 2


    /**
     * Any posted EvDeviceStatus forces a reload on the main thread; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceModifySubscribe(evDeviceStatus: EvDeviceStatus) {
        getData(true)
    }

    /**
     * Scoped to the activity, so the pid it holds is shared with the other AI box screens; it is
     * first created when initData reads pid.
     */
    private val mAiBoxMainViewModel by lazy<AiBoxMainViewModel> {
        ViewModelProvider(
            requireActivity(),
            AiBoxInjector.getDeviceSettingFactory()
        )
            .get(AiBoxMainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering at creation lets status events reach deviceModifySubscribe; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_aibox_child_devices
    }

    override fun initData() {
        super.initData()
        mDestination = mArgs.destination
        // Must be set before deviceListObserve, because the filter compares against this lateinit
        // value.
        aiBoxPid = mAiBoxMainViewModel.pid
        mDataBinding?.destination = mDestination
        initAdapter()
        deviceListObserve()
        getData(false)
        // The spinner is cleared at once, since the reload only reads Session data and posts it.
        getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener {
            getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing =
                false
            getData(true)
        }
    }

    /**
     * With refresh false, the view model re-posts a list it already holds; with true, it reads
     * Session again.
     */
    private fun getData(refresh: Boolean) {
        if (Session.isPersonalMode()) {
            mViewModel?.getPersonDevice("all", refresh)
        } else {
            mViewModel?.getFamilyDevice(Session.getCurrentFamilyId(), refresh)
        }
    }

    /**
     * 初始化AddDevice列表
     */
    fun initAdapter() {
        // BR.deviceModel is the binding variable that each grid cell is bound to.
        mChildDeviceAdapter = CommonAdapter(R.layout.item_aibox_child_device, BR.deviceModel)
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.orientation = RecyclerView.VERTICAL
        getView()?.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)!!.layoutManager =
            layoutManager


        getView()?.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)!!.adapter =
            mChildDeviceAdapter
        getView()?.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)!!.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                resources.getDimension(R.dimen.dp_20).toInt(),
                resources.getDimension(R.dimen.dp_20).toInt(),
                true
            )
        )
        // The grid starts empty until the observer delivers its first list.
        mChildDeviceAdapter?.setData(null)
    }


    private fun deviceListObserve() {
        mViewModel?.mChildDeviceListMD?.observe(this) {
            if (it == null) {
                return@observe
            }


            // Example: with three devices of which two have gatewayPid equal to aiBoxPid, two
            // tiles show; with none matching, the no-data layout shows instead.
            var filterDevice = mutableListOf<DeviceModel>()

            it.forEach { device ->
                if (device.gatewayPid == aiBoxPid) {
                    filterDevice.add(device)
                }
            }

            if (filterDevice.isEmpty()) {
                showContentView(false)
            } else {
                showContentView(true)
                mChildDeviceAdapter?.setData(filterDevice)
                // The listener is replaced on each emission so that position indexes the
                // filterDevice list currently shown.
                mChildDeviceAdapter?.setOnItemClickListener { view, position ->
                    val item = filterDevice[position]
                    if (mDestination == 1) {
                        ARouter.getInstance().build("/ai_recognition/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", item.pid)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/liveview/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", item.pid)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * True hides llNoData and shows the title and grid; false does the reverse.
     */
    fun showContentView(showContent: Boolean) {
        getView()?.findViewById<LinearLayout>(R.id.llNoData)!!.visibility =
            if (showContent) View.GONE else View.VISIBLE
        getView()?.findViewById<TitleTextView>(R.id.titleTextView)!!.visibility =
            if (showContent) View.VISIBLE else View.GONE
        getView()?.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)!!.visibility =
            if (showContent) View.VISIBLE else View.GONE
    }

}
