/*
 * Shows a vertical list of camera devices from cameraDeviceList, or no-data views when that list
 * is empty. The host keeps the list current through removeItem, changeItem and insertItem, which
 * edit the list and tell the adapter which row changed. Tapping a row records its position and
 * opens a routed screen for result. On RESULT_OK that row is redrawn. An insert into an empty list
 * builds the adapter late by running initData again.
 */
package com.briririo.smarthome.devicelist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.SpacesItemDecoration
import com.briririo.smarthome.compdevicelist.R
import com.briririo.smarthome.data.DeviceModel

class CameraDeviceFragment : BaseFragment {
    private var mCameraAdapter: CameraDeviceAdapter? = null
    /**
     * Request code sent with every launch and matched in onActivityResult to pick out replies from
     * screens this fragment opened.
     */
    private var cameraDeviceListRequestCode = 1000
    private var cameraDeviceList: MutableList<DeviceModel> = mutableListOf()
    /**
     * Stays null until a row is tapped, and onActivityResult reads it with a non-null assertion.
     */
    private var clickedItemPosition: Int? = null

    private var mIvNodata: ImageView? = null
    private var mTvNodata: TextView? = null


    constructor()
    /**
     * Keeps the caller's list reference rather than a copy, so edits made here also show in the
     * caller's list.
     */
    constructor(cameraDeviceList: MutableList<DeviceModel>): this(){
        this.cameraDeviceList = cameraDeviceList
    }

    override fun layoutId(): Int {
        return R.layout.fragment_camera_device
    }

    /**
     * An empty list shows the no-data views and creates no adapter until insertItem adds a
     * device.
     */
    override fun initData() {
        mIvNodata = view?.findViewById(R.id.ivDeviceEmptyIcon)
        mTvNodata = view?.findViewById(R.id.tvDeviceListCameraNoDataTips)
        if (cameraDeviceList.isNotEmpty()) {
            val mLayoutManger = LinearLayoutManager(context)
            mLayoutManger.orientation = LinearLayoutManager.VERTICAL
            view!!.findViewById<RecyclerView>(R.id.rcvDeviceListCamera).layoutManager = mLayoutManger
            // Row spacing comes from the dp_20 dimension, cut to whole pixels.
            view!!.findViewById<RecyclerView>(R.id.rcvDeviceListCamera).addItemDecoration(SpacesItemDecoration(resources.getDimension(R.dimen.dp_20).toInt()))
            mCameraAdapter = CameraDeviceAdapter(this)
            view?.findViewById<RecyclerView>(R.id.rcvDeviceListCamera)?.adapter = mCameraAdapter
            mCameraAdapter?.setCameraListData(cameraDeviceList)
            mIvNodata?.visibility = View.GONE
            mTvNodata?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.rcvDeviceListCamera)?.visibility = View.VISIBLE
            mCameraAdapter?.setOnItemClickListener { view, position ->
                clickedItemPosition = position
                startActivityForResult(position)
            }
        } else {
            view?.findViewById<RecyclerView>(R.id.rcvDeviceListCamera)?.visibility = View.GONE
            mIvNodata?.visibility = View.VISIBLE
            mTvNodata?.visibility = View.VISIBLE
        }
    }

    fun removeItem(deviceId: String) {
        val iterator = cameraDeviceList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Every entry with a matching id is removed, not just the first one.
            if (item.deviceId == deviceId) {
                // The adapter is notified before iterator.remove so that indexOf still finds the
                // entry. For example, removing index 2 of 5 notifies position 2, and the list then
                // shrinks to 4.
                mCameraAdapter?.notifyItemRemoved(cameraDeviceList.indexOf(item))
                iterator.remove()
            }
        }
    }

    fun changeItem(device: DeviceModel) {
        cameraDeviceList.forEach {
            if (it.deviceId == device.deviceId) {
                it.deviceName = device.deviceName
                it.onlineFlag = device.onlineFlag
                // Only name and online flag are copied onto the existing entry, and the adapter is
                // told to redraw that row.
                mCameraAdapter?.notifyItemChanged(cameraDeviceList.indexOf(it))
            }
        }
    }

    fun insertItem(deviceModel: DeviceModel) {
        val iterator = cameraDeviceList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Drops any entry with the same id before appending, so a device is listed once. For
            // example, with 3 items and a match at index 1, the code notifies removal at 1 and
            // appends, then notifies an insert at 2.
            if (item.deviceId == deviceModel.deviceId) {
                mCameraAdapter?.notifyItemRemoved(cameraDeviceList.indexOf(item))
                iterator.remove()
            }
        }
        cameraDeviceList.add(deviceModel)
        // With no adapter yet but a live view, initData builds the list from the now non-empty
        // data. Without a view, the device is only stored and appears when initData next runs.
        if (mCameraAdapter == null && view != null) initData()
        else mCameraAdapter?.notifyItemInserted(cameraDeviceList.size - 1)
    }

    private fun startActivityForResult(position: Int) {
        // Model code 010601 opens the Aegis home screen, other cameras open live view
        val path = if ("010601" == cameraDeviceList[position].modelCode) {
            "/aegis_home/activity"
        } else {
            "/liveview/activity"
        }
        val postcard = ARouter.getInstance().build(path).withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", cameraDeviceList[position].pid)
        // Resolves the route so postcard.destination holds the target class that the explicit
        // Intent below needs.
        LogisticsCenter.completion(postcard)
        startActivityForResult(Intent(activity, postcard.destination).putExtras(postcard.extras), cameraDeviceListRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraDeviceListRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Redraws the tapped row so changes made on the opened screen show up.
                mCameraAdapter?.notifyItemChanged(clickedItemPosition!!)
            }
        }
    }

}
