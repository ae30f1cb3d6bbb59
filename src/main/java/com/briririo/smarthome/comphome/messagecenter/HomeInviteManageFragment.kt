/*
 * Shows the pending device and family invitations the user can accept or refuse, and applies the
 * choice. A refresh walks the query types in mQryList one at a time through a Reactive Streams
 * subscriber that requests one item at a time. In the device step the shared view model reloads,
 * rows are built from Session's gateway devices, and the next item is requested. In the family
 * step the family list is fetched and pending family invites are appended. Accepting or refusing
 * opens a confirm dialog and calls the view model, and the result observers update Session and
 * start a new refresh; mWaitDevices and mSubscription hold the walk's position and are reset by
 * cancelRequest before each new walk.
 */
package com.briririo.smarthome.comphome.messagecenter

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.adapter.WrapContentLinearLayoutManager
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.home.HomeShareViewModel
import com.briririo.smarthome.comphome.home.HomeViewModel
import com.briririo.smarthome.comphome.messagecenter.adapter.HomeInviteAdapter
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ShareModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_home_invite_manage.*
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class HomeInviteManageFragment : BaseFragment(), HomeInviteAdapter.OnInviteStatusListener {
    /**
     * Holds the device-list query subscriptions; disposed in onDetach so a pending query cannot
     * touch the adapter afterwards.
     */
    private var compositeDisposable = CompositeDisposable()
    private val TYPE_QRY_DEVICE = "device"
    private val TYPE_QRY_FAMILY = "family"
    /**
     * Order of steps in a walk: device comes first, so its setNewData replaces the rows and the
     * family step's setLoadMoreData appends to them.
     */
    private var mQryList: MutableList<String>? = null
    /**
     * Handle of the current walk; each request(1) lets at most one more query type through, and
     * cancel stops the walk.
     */
    private var mSubscription : Subscription? = null
    /**
     * True only between the device step's refreshData call and the isPullToRefresh event that
     * continues it.
     */
    private var mWaitDevices = false
    /**
     * Family state value that getFamilyListObserve turns into an invitation row.
     */
    private var INVITE_STATUS_INVITE:Int=0
    /**
     * Device matched to the invite being answered, read again when the result arrives.
     */
    private var mDeviceModel:DeviceModel? = null
    /**
     * Last accept/refuse choice: 0 means refuse; null or any other value is handled as accept in
     * checkDeviceInviteObserve.
     */
    private var acceptFlag:Int? = null
    /**
     * Scoped to this fragment; carries the accept/refuse calls and their results.
     */
    private val mViewModel:HomeViewModel by lazy {
        ViewModelProvider(this,InjectorUtil.getHomeModelFactory()).get(HomeViewModel::class.java)
    }
    private lateinit var mHomeInviteAdapter: HomeInviteAdapter

    /**
     * Scoped to the activity, so its LiveData is shared with other screens; it drives both query
     * steps and receives the unread flag.
     */
    private val mShareViewModel:HomeShareViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getHomeShareModelFactory()).get(HomeShareViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home_invite_manage
    }

    override fun initData() {
        observe()
        mQryList = Collections.synchronizedList(ArrayList<String>())
        mQryList?.add(TYPE_QRY_DEVICE)
        mQryList?.add(TYPE_QRY_FAMILY)
        llMessageData?.visibility = View.GONE
        // Starts empty; rows only arrive through the refresh walk.
        mHomeInviteAdapter = HomeInviteAdapter(requireContext(),ArrayList(),false)
        mHomeInviteAdapter.setOnInviteStatusListener(this)
        val layout = WrapContentLinearLayoutManager(requireContext())
        layout.orientation = LinearLayoutManager.VERTICAL
        rvInviteManage?.layoutManager = layout
        rvInviteManage?.adapter = mHomeInviteAdapter
        val horizontalSpace = resources.getDimension(R.dimen.dp_20).toInt()
        val verticalSpace = resources.getDimension(R.dimen.dp_20).toInt()
        rvInviteManage?.addItemDecoration(CommonAdapter.SpacesItemDecoration(verticalSpace, horizontalSpace, true))
        refreshFamilyAndDeviceInviteData()
    }

    /**
     * 数据异步刷新
     */
    private fun refreshFamilyAndDeviceInviteData() {
        // Clearing first means the family step's duplicate check and the empty/non-empty decision
        // see only rows from this walk.
        mHomeInviteAdapter.allData?.clear()
        // Stops any earlier walk and clears mWaitDevices, so a late isPullToRefresh from it cannot
        // start a second device step.
        cancelRequest()
        // The loader stays up across the device step and is closed when the family-list result
        // arrives.
        showProgressLoading()
        // fromIterable emits nothing until MySubscriber requests; observeOn delivers each type on
        // the main thread, so qryShareDevice and the adapter run there.
        Flowable
                .fromIterable(mQryList)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySubscriber())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            ViseLog.i("--onHiddenChanged-")
            // Redraws the current rows at once before the new walk clears and reloads them.
            mHomeInviteAdapter.notifyDataSetChanged()
            refreshFamilyAndDeviceInviteData()
        }
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.dispose()
    }

    /**
     * Must run before the first walk so its LiveData results have observers; viewLifecycleOwner
     * throws if the view does not exist yet.
     */
    private fun observe(){
        checkFamilyInviteObserve()
        checkDeviceInviteObserve()
        getFamilyListObserve()
        // Registered with the fragment as owner, unlike the other observers, which use
        // viewLifecycleOwner. The shared view model is activity-scoped, so this fires after
        // mShareViewModel.refreshData() and is what moves the chain from the device step on.
        // It also hands a new observer the value of an earlier refresh and fires for refreshes
        // started elsewhere, so it acts only while the walk waits on its device step.
        mShareViewModel.isPullToRefresh.observe(this, Observer {
            ViseLog.i("isPullToRefresh")
            if (!mWaitDevices) return@Observer
            // Cleared before querying so a further isPullToRefresh event does not repeat the
            // device step.
            mWaitDevices = false
            qryDevices(TYPE_QRY_DEVICE)
        })
    }

    private fun getFamilyListObserve(){
        mShareViewModel.updateMessageCenterMD.observe(viewLifecycleOwner, Observer {
            it?.let {
                closeProgressLoading() // UI上关闭
                // Only code "0" adds rows; otherwise msg, if any, is shown and the list and unread
                // flag stay as they were.
                if (it.code == "0"){
                    val tempList = arrayListOf<ShareModel>()
                    it.data?.forEach {familyModel ->
                        //显示是邀请部分
                        if(familyModel.state == INVITE_STATUS_INVITE) {
                            var alreadyShown = false // 是否已经存在数据
                            val type = ConstantValue.TYPE_MESSAGE_FAMILY//表示家庭邀请
                            // Only rows already in the adapter are checked, not those collected in
                            // tempList, so a family listed twice in one response yields two rows.
                            mHomeInviteAdapter.allData.forEach { temp->
                                if(temp.inviteId == familyModel.familyId) {
                                    alreadyShown = true
                                }
                            }
                            if(!alreadyShown) {
                                tempList.add(
                                    ShareModel(
                                        type,
                                        familyModel.familyName ?: "",
                                        familyModel.inviter ?: "",
                                        familyModel.familyId ?: ""
                                    )
                                )
                            }
                        }
                    }
                    // Appended after the device rows set by the device step.
                    mHomeInviteAdapter.setLoadMoreData(tempList)
                    updateUIStatus()
                }else {
                    it.msg?.let { msg -> showErrorMessage(msg)}
                }
            }
        })
    }

    private fun updateUIStatus(){
        // Example: no guestFlag 2 devices and no family with state 0 leaves the adapter empty, so
        // the unread flag becomes false and the empty view replaces the list.
        if (mHomeInviteAdapter.allData == null || mHomeInviteAdapter.allData.isEmpty()){
            mShareViewModel.unReadMsgNumMD.postValue(false)//红点
            llMessageData?.visibility = View.VISIBLE
            rvInviteManage?.visibility = View.GONE
        } else {
            mShareViewModel.unReadMsgNumMD.postValue(true)
            llMessageData?.visibility = View.GONE
            rvInviteManage?.visibility = View.VISIBLE
        }
    }

    private fun checkDeviceInviteObserve(){
        mViewModel.getCheckInvitationMD().observe(viewLifecycleOwner, Observer {
            it?.let {
                closeProgressLoading() // UI上关闭
                // Posting null clears the stored result, so a later observer, such as one on a
                // recreated view, does not apply it again; the null is skipped by the let.
                mViewModel.getCheckInvitationMD().postValue(null)
                if(it.success) {
                    // Example: isAccept 1 sets guestFlag 1 and isAccept 0 removes the device from
                    // Session; qryDevices lists only guestFlag 2, so either way the device drops
                    // out of the list.
                    if (acceptFlag == null || acceptFlag != 0) {
                        mDeviceModel?.guestFlag = 1;
                    } else {
                        Session.removeDeviceByDeviceID(mDeviceModel?.deviceId);
                    }
                    // Copies the new guestFlag into Session before the refresh, which rebuilds the
                    // device rows from Session.
                    updateDeviceInviteStatus();
                    refreshFamilyAndDeviceInviteData();
                }else {
                    showErrorMessage(it.msg)
                }
            }
        })
    }

    private fun checkFamilyInviteObserve(){
        // Same handling as device results, but success only reloads the lists; Session is not
        // changed here.
        mViewModel.getCheckFamilyInviteMD().observe(viewLifecycleOwner) {
            if (it == null){
                return@observe
            }
            closeProgressLoading() // UI上关闭
            mViewModel.getCheckFamilyInviteMD().postValue(null)
            if (it.code == "0"){
                refreshFamilyAndDeviceInviteData()
            }else {
                it.msg?.let { msg -> showErrorMessage(msg)}
                ViseLog.i("it.code = ${it.code}")
            }
        }
    }

    /**
     * 接受|拒绝邀请
     */
    override fun onInviteStatus(data: ShareModel?, isAccept: Int) {
        ViseLog.i("--onInviteStatus--")
        // Stored because the result observer reads the choice and the device later, after the
        // dialog and the network call.
        acceptFlag = isAccept
        mDeviceModel = Session.getShareDevicesById(data?.inviteId)
        checkInvite(data,mDeviceModel,isAccept)
    }

    private fun checkInvite(data: ShareModel?, deviceModel: DeviceModel?, accept: Int) {
        // Values other than 0 or 1 show no dialog and send nothing; both branches differ only in
        // texts, and the right button sends the choice as "0" or "1".
        when(accept){
            0->{
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_messageCenter_button_refuse_tips),getString(R.string.key_common_cancel), getString(R.string.key_messageCenter_button_refuse), object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()
                        // Family rows send their inviteId, which holds the familyId; every other
                        // row is treated as a device invite and sends the matched device's
                        // invitationId, or an empty string when none was found.
                        if (data != null && data.type == ConstantValue.TYPE_MESSAGE_FAMILY){//家庭邀请
                            mViewModel.checkFamilyInvite(data.inviteId, accept.toString())
                        }else{//设备邀请
                            mViewModel.checkInvitation(deviceModel?.invitationId ?: "", accept.toString())
                        }
                    }

                    // Cancelling only closes the dialog; acceptFlag and mDeviceModel keep this
                    // choice until the next onInviteStatus.
                    override fun leftButton() {

                    }
                })
            }
            1->{
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_messageCenter_button_accept_tips),getString(R.string.key_common_cancel), getString(R.string.key_messageCenter_button_accept), object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()
                        if (data != null && data.type == ConstantValue.TYPE_MESSAGE_FAMILY){//家庭邀请
                            mViewModel.checkFamilyInvite(data.inviteId, accept.toString())
                        }else{//设备邀请
                            mViewModel.checkInvitation(deviceModel?.invitationId ?: "", accept.toString())
                        }
                    }

                    override fun leftButton() {

                    }
                })

            }
        }
    }

    /**
     * Runs one walk step. The device step only starts a reload and waits for isPullToRefresh; the
     * family step's result arrives in getFamilyListObserve and requests nothing more.
     */
    fun qryShareDevice(qryType: String) {
        ViseLog.i("==qryShareDevice== $qryType")
        if (TYPE_QRY_DEVICE == qryType) {
            mWaitDevices = true
            mShareViewModel.refreshData()
        } else {
            mShareViewModel.getFamilyList()
        }
    }

    /**
     * 查询设备邀请
     */
    private fun qryDevices(qryType: String) {
        ViseLog.i("==qryDevices==")
        // The list is built in flatMap on an io thread from Session's gateway devices, then shown
        // on the main thread.
        val flowable = Observable.just(qryType)
                .flatMap {
                    var shareDeviceList = ArrayList<ShareModel>()
                    Session.getGatewayDeviceList().forEach { device ->
                        //邀请的设备
                        device.guestFlag?.let { guestFlag ->
                            if (2 == guestFlag) {
                                val type = if ("010601" == device.modelCode) {//表示门锁
                                    ConstantValue.TYPE_MESSAGE_LOCK
                                }else{
                                    ConstantValue.TYPE_MESSAGE_DEVICE
                                }
                                var inviter = device.nickname
                                // Example: nickname null or empty with a mobile set gives the
                                // mobile as inviter; both missing gives an empty string.
                                if (TextUtils.isEmpty(inviter)) {
                                    inviter = device.mobile
                                }
                                shareDeviceList.add(ShareModel(type, device.deviceName, inviter?:"", device.invitationId?:""))
                            }
                        }
                    }
                    Observable.just(shareDeviceList)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Replaces all rows, since the device step runs first in a walk.
                    mHomeInviteAdapter.setNewData(it)
                    updateUIStatus()
                    // Lets the subscriber take the next type, the family step; without it the walk
                    // stops after devices.
                    requestNext()
                }
        compositeDisposable.add(flowable)
    }

    /**
     * Applies mDeviceModel's guestFlag to every Session device with the same pid, then stores the
     * list back.
     */
    private fun updateDeviceInviteStatus() {
        var allDevices: MutableList<DeviceModel>? = Session.getAllDevices();
        if (allDevices != null) {
            for (i in 0 until allDevices!!.size ) {
                if (allDevices!!.get(i).pid == mDeviceModel?.pid) {
                    allDevices!!.get(i).guestFlag = mDeviceModel?.guestFlag
                }
            }
        }
        if (allDevices != null) {
            Session.updateDeviceList(allDevices);
        }
    }

    /**
     * Receives the query types in order and never asks for more than one at a time, so each next
     * type waits for requestNext.
     */
    inner class MySubscriber: Subscriber<String> {
        override fun onSubscribe(subscription: Subscription) {
            mSubscription = subscription
            // Requests only the first type; the rest are held by the flow until requestNext.
            mSubscription?.request(1)
        }

        override fun onNext(message: String?) {
            qryShareDevice(message ?: "")
        }

        /**
         * Errors and completion only log; the loader and list are left as they are.
         */
        override fun onError(t: Throwable) {
            ViseLog.i("=========$t===========")
        }

        override fun onComplete() {
            ViseLog.i("========= onComplete ===========")
        }
    }

    private fun requestNext(){
        // Does nothing before the first walk subscribes, and is a no-op once the subscription is
        // cancelled.
        mSubscription?.request(1)
    }

    private fun cancelRequest() {
        // Cleared first so an outstanding device-step reload result is ignored once the walk is
        // gone.
        mWaitDevices = false
        mSubscription?.cancel()
    }

    /**
     * 消息
     */
    private fun showErrorMessage(msg:String?){
        // A null msg shows an empty dialog; no button callback is passed.
        DialogUtils.showOkDialog(requireContext(), msg ?: "",getString(R.string.key_common_ok), null)
    }
}
