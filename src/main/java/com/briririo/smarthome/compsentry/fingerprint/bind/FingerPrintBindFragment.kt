/*
 * Lets the user link a doorbell device to one of their Aegis locks for fingerprint use, or unlink
 * a lock that is already linked. The navigation argument decides the mode: a bound model shows the
 * linked lock with an unbind button, otherwise the current person's locks fill a two-column grid
 * to pick from. The picked lock's pid, owner and details are copied into the shared
 * DoorbellBindStatusModel, which is then passed to the bind screen or used for the unbind request.
 * Replies arrive through two ViewModel LiveData values that the observers reset to null so each
 * reply is handled once.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_fingerprint_bind.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class FingerPrintBindFragment : BaseFragment() {
    override fun layoutId(): Int = R.layout.fragment_fingerprint_bind


    /**
     * 解绑标识 远程解绑
     */
    private val DB_BIND_REMOTE = "2"

    /**
     * Taken from the activity intent; its name fills the unbind screen and its userId decides who
     * may unbind, and initData checks isInitialized because the extra may be absent.
     */
    private lateinit var mDeviceModel: DeviceModel

    /**
     * fragment args
     */
    private val args: FingerPrintBindFragmentArgs by navArgs()

    /**
     * mDbBindStatusModel  DoorbellBindStatusModel 控制设备与锁绑定与否
     */
    private lateinit var mDbBindStatusModel: DoorbellBindStatusModel

    /**
     * common adapter
     */
    private lateinit var mCommonAdapter: CommonAdapter<AegisBindStatusModel>

    /**
     * common data
     */
    private lateinit var mCommonData: MutableList<AegisBindStatusModel>

    /**
     * Locks built by qryDevices, trimmed of already-bound entries by the status reply, then copied
     * into mCommonData, which the adapter shows and item clicks index into.
     */
    private lateinit var mAegisStatusList: MutableList<AegisBindStatusModel>

    /**
     * Pid of the lock to bind or unbind, taken from the bound model in initData or from the
     * selected item in setDefaultSelectItemValue.
     */
    private lateinit var mLockPid: String

    private var mSelectedPosition: Int = 0

    /**
     * Owner of the selected lock, set only in setDefaultSelectItemValue; the select button
     * compares it with the logged-in user id, so it stays null until a lock is selected.
     */
    private var mUserId: String?=null

    /**
     * ViewModel
     */
    private val mViewModel by lazy {
        // Created on first access, which happens when observe() registers the observers.
        ViewModelProvider(this, InjectorUtil.getFingerPrintBindFactory())
            .get(FingerPrintBindViewModel::class.java)
    }

    override fun initData() {
        // Reads the device from the hosting activity's intent rather than from the navigation
        // args; a missing extra leaves mDeviceModel uninitialized.
        activity?.intent?.apply {
            getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
                mDeviceModel = it
            }
        }
        /**
         * 设备未初始化直接退出不处理
         */
        if (!::mDeviceModel.isInitialized){
            ViseLog.e("DeviceModel未初始化")
            // Without a device there is nothing to show, so the user is sent back; the return
            // skips all setup below, including observers and adapter.
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_ipcSettings_device_offline_tips),getString(R.string.key_common_ok), object : OnDialogOkListener {
                override fun rightButton() {
                    findNavController().navigateUp()
                }
            })
            return
        }
        /**
         * FingerPrint Args
         */
        args.mFromFingerPrintSetting?.let {
            mDbBindStatusModel = it
        }
        handleClick()
        observe()
        mCommonData = mutableListOf()
        mAegisStatusList = mutableListOf()
        mCommonAdapter = CommonAdapter(R.layout.recycler_item_fingerprint_bind_device, BR.bean)
        // Two columns scrolling vertically; the same 20dp value serves as horizontal and vertical
        // spacing.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        deviceRecycler?.layoutManager = layoutManager
        deviceRecycler?.adapter = mCommonAdapter
        val spacingInPixels =
            resources.getDimension(R.dimen.dp_20).toInt()
        val spacingVerticalInPixels =
            resources.getDimension(R.dimen.dp_20).toInt()
        deviceRecycler?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                spacingInPixels,
                spacingVerticalInPixels,
                true
            )
        )
        // Single selection: the old mark is cleared, index i is marked, the chosen lock is copied
        // into mLockPid, mUserId and mDbBindStatusModel, and the list is handed back to the
        // adapter to redraw.
        mCommonAdapter.setOnItemClickListener { itemView, i ->
            cancelAllSelect()
            mSelectedPosition = i
            mCommonData[i].isSelect = true
            setDefaultSelectItemValue(mCommonData[i])
            mCommonAdapter.setData(mCommonData)
        }
        /**
         * 解绑设置界面的设备名称
         */
        cvUnBindSentry?.setText(mDeviceModel.deviceName?:"")

        /**
         * 判断门铃是否绑定门锁
         */
        if (::mDbBindStatusModel.isInitialized && mDbBindStatusModel.isBind) {
            mLockPid = mDbBindStatusModel.lockPid
            rlUnbind?.visibility = View.VISIBLE
            llBindAegis?.visibility = View.GONE
            this.cvUnBindAegis?.setText(mDbBindStatusModel.lockName)
        } else {
            rlUnbind?.visibility = View.GONE
            llBindAegis?.visibility = View.VISIBLE
            qryDevices()
        }
    }

    /**
     * cancel all select
     */
    private fun cancelAllSelect() {
        // Stops at the first selected item, relying on the click handler and default selection to
        // keep at most one item selected.
        for (info in mCommonData) {
            if (info.isSelect) {
                info.isSelect = false
                break
            }
        }
    }

    private fun observe(){
        unBindFbDeviceObserve()
        checkLockBindStatusObserve()
    }

    /**
     * 监听查询门铃绑定Aegis门锁
     */
    private fun checkLockBindStatusObserve() {
        // Reply to the pid list sent by qryDevices; posting null clears the stored value so it is
        // not handled again on re-observe, and the null delivery is skipped by the let.
        mViewModel.checkLockBindStatusMD.observe(viewLifecycleOwner, Observer {
            it?.let { checkLockBindStatusResp ->
                mViewModel.checkLockBindStatusMD.postValue(null)
                if (checkLockBindStatusResp.success) {
                    ViseLog.i("bindFbDevice data = " + checkLockBindStatusResp.data)
                    /**
                     * 移除已经绑定设备
                     */
                    checkLockBindStatusResp.data.forEach {
                        if (it.isBind) {
                            this.mAegisStatusList.remove(it)
                        }
                    }
                    // If every lock is already bound there is nothing to pick, so the screen
                    // closes after the dialog.
                    if (this.mAegisStatusList.size <= 0) {
                        DialogUtils.showOkDialog(
                            requireContext(),
                            getString(R.string.key_fingerprint_setting_usefor_noDevice),
                            getString(R.string.key_common_ok),
                            object : OnDialogOkListener {
                                override fun rightButton() {
                                    findNavController().navigateUp()
                                }
                            })
                        return@Observer
                    } else {
                        if (this.mAegisStatusList.size > 0) {
                            // The first remaining lock is preselected so mLockPid and mUserId have
                            // values without a tap; for locks A, B, C with B bound, A and C remain
                            // and A is selected.
                            this.mAegisStatusList[0].isSelect = true
                            setDefaultSelectItemValue(this.mAegisStatusList[0])
                        }
                        mCommonData.clear()
                        mCommonData.addAll(this.mAegisStatusList)
                        mCommonAdapter.setData(mCommonData)
                    }
                } else {
                    /**
                     * 查询失败时仍展示门锁数据 默认选中第一条
                     */
                    if (this.mAegisStatusList.size > 0) {
                        this.mAegisStatusList[0].isSelect = true
                        setDefaultSelectItemValue(this.mAegisStatusList[0])
                    }
                    mCommonData.clear()
                    mCommonData.addAll(this.mAegisStatusList)
                    mCommonAdapter.setData(mCommonData)
                }
            }
        })
    }

    /**
     * 监听门铃解绑
     */
    private fun unBindFbDeviceObserve() {
        // The loading shown before the request is closed on every non-null reply, success or
        // failure.
        mViewModel.unbindFbDeviceMD.observe(viewLifecycleOwner, Observer {
            it?.let {
                closeProgressLoading()
                mViewModel.unbindFbDeviceMD.postValue(null)
                if (it.success) {
                    //解绑成功
                    if (isVisible) {
                        // The success dialog, and with it the navigation back, only appears while
                        // the fragment is visible.
                        DialogUtils.showOkDialog(
                            this.requireActivity(),
                            getString(R.string.key_keypad_delete_success_tips),
                            getString(R.string.key_common_ok),
                            object : OnDialogOkListener {
                                override fun rightButton() {
                                    findNavController().navigateUp()
                                }
                            })
                    }
                } else {
                    ViseLog.i("解除绑定失败")
                    // Shows the server message followed by its code in parentheses; the user stays
                    // on this screen.
                    DialogUtils.showOkDialog(this.requireContext(), "${it.msg}(${it.code})", getString(R.string.key_common_ok))
                }
            }
        })
    }

    /**
     * handle click
     */
    private fun handleClick() {
        // Checks in order: the selected lock must belong to the logged-in user, then a lock pid
        // must be set; only then is mDbBindStatusModel, already holding the selected lock's
        // fields, passed to the bind screen.
        btnSelectAegis?.onClick {
            // 判断当前用户是否为所选门锁的用户
            if (mUserId != LoginUtils.getUserID()) {
                showTopToast(getString(R.string.key_fingerprint_setting_device_nopremission))
            } else {
                //判断是否有选择Aegis
                if (TextUtils.isEmpty(mLockPid)) {
                    showTopToast(getString(R.string.key_fingerprint_setting_usefor_select_tips))
                } else {
                    findNavController().navigate(
                        FingerPrintBindFragmentDirections.actionFingerPrintBindFragmentToSentryBindAegisFragment(
                            mDbBindStatusModel
                        )
                    )
                }
            }
        }

        btnDeviceUnbind?.onClick {
            // Only the owner of the doorbell device may unbind; anyone else gets a dialog whose
            // button only closes it.
            if (mDeviceModel.userId == LoginUtils.getUserID()) {
                onUnbindDialog(getString(R.string.key_fingerprint_unBind_tips))
            } else {
                checkOperatePermission(getString(R.string.key_fingerprint_setting_device_nopremission))
            }
        }
    }

    /**
     * 不允许操作提示框
     */
    private fun checkOperatePermission(content: String?) {
        DialogUtils.showOkDialog(requireContext(),
            content ?: "",
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {
                }
            })
    }

    /**
     * 弹出提示框 确认是否解绑门铃
     */
    private fun onUnbindDialog(content: String?) {
        DialogUtils.showOkCancelDialog(requireContext(),
            content ?: "",
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                // Confirm button: sends the doorbell MAC from ConstantValue, the lock MAC and
                // doorbell pid from mDbBindStatusModel, mLockPid and the remote flag, with the
                // result handled by unbindFbDeviceObserve.
                override fun rightButton() {
                    // 发送解绑请求
                    showProgressLoading()
                    mViewModel.unbindFbDevice(
                        ConstantValue.DOORBELL_FB_MAC.orEmpty(),
                        mDbBindStatusModel.lockMac.orEmpty(),
                        mDbBindStatusModel.dbPid,
                        mLockPid,
                        DB_BIND_REMOTE
                    )
                }

                override fun leftButton() {
                }
            })
    }

    /**
     * 查询设备列表
     */
    private fun qryDevices() {
        // If the session holds no locks, the user is told and sent back and no request is made.
        val mAegisList = Session.getCurrentPersonAegisList()
        if (mAegisList.size <= 0) {
            //提示没设备
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_fingerprint_setting_usefor_noDevice),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }

        // removeDuplicate works in place on the list held by Session.getCurrentPersonAegisList(), so
        // duplicates are dropped from the session list itself. Because it goes through a HashSet,
        // the order that comes back is not the session order, and that new order decides which
        // lock becomes item 0 and is selected by default.
        removeDuplicate(mAegisList)
        // 查询那些设备和门铃绑定锁 将PID传递给服务器做处理
        var mSb = StringBuilder()
        // Builds a comma-separated pid string and an AegisBindStatusModel list in the same order;
        // pids p1, p2, p3 give "p1,p2,p3", with index 0 starting the builder so no leading comma
        // appears.
        for (index in 0 until mAegisList.size) {
            if (index == 0) {
                mSb = StringBuilder(mAegisList[index].pid)
                /**
                 * 修改门锁为AegisBindStatusModel
                 */
                mAegisStatusList.add(
                    AegisBindStatusModel(
                        mAegisList[index].pid,
                        mAegisList[index].deviceName,
                        mAegisList[index].deviceId,
                        mAegisList[index].userId,
                        mAegisList[index].userId
                    )
                )
                continue
            }
            mSb.append(",").append(mAegisList[index].pid)
            mAegisStatusList.add(
                AegisBindStatusModel(
                    mAegisList[index].pid,
                    mAegisList[index].deviceName,
                    mAegisList[index].deviceId,
                    mAegisList[index].userId,
                    mAegisList[index].userId
                )
            )
        }
        ViseLog.i("AegisPids = $mSb")
        // One request covers every pid; checkLockBindStatusObserve handles the reply.
        mViewModel.checkLockBindStatus(mSb.toString())
    }

    /**
     * 设置默认选中数据
     */
    private fun setDefaultSelectItemValue(mSelectModel: AegisBindStatusModel) {
        // Keeps the fragment's pid and owner id in step with the selection and writes the lock
        // fields into mDbBindStatusModel, the object later used for navigation and unbinding.
        mLockPid = mSelectModel.lockPid
        mUserId = mSelectModel.userId
        mDbBindStatusModel.apply {
            lockName = mSelectModel.lockName
            lockMac = mSelectModel.lockMac
            lockPid = mSelectModel.lockPid
        }

    }

     /**
     * 去重
     */
     private fun removeDuplicate(listData: MutableList<DeviceModel>) {
        // Which entries count as duplicates is decided by DeviceModel's equals and hashCode.
        val set: HashSet<DeviceModel> = HashSet(listData)
        listData.clear()
        listData.addAll(set)
    }

}
