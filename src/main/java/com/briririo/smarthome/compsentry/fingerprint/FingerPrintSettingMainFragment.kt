/*
 * Runs the fingerprint settings screen for the device passed in the activity intent: the
 * normal-fingerprint list, the lock-binding entry, the unlock-scope switch and the arming state.
 * initData wires the clicks, registers the LiveData observers and builds the list. Each onResume
 * asks for the doorbell bind status, and it loads the device list and scope straight away only
 * when a MAC is already cached in ConstantValue.DOORBELL_FB_MAC. On a first visit that MAC is
 * filled by the bind-status observer, which then makes the list and scope requests itself. Each
 * observer posts null back to its LiveData after handling a value, so the same reply is not
 * handled twice, and the shared ignoreChange flag keeps code-driven switch updates from acting as
 * user toggles.
 */
package com.briririo.smarthome.compsentry.fingerprint

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.BR
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class FingerPrintSettingMainFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    companion object {
        /**
         * Lives in the companion object, so every instance shares it. It starts true and is
         * cleared only after getFbScopeObserve first applies the switch state, so onCheckedChanged
         * drops any toggle made before the first scope reply.
         */
        var ignoreChange: Boolean = true
        const val TAG_UNLOCK = "unlock"
    }

    /**
     * Value of lockSwitch in the scope reply that means the unlock switch is on.
     */
    private val mSwitchFlag = "1"

    /**
     * Created on first use and scoped to this fragment through the factory from InjectorUtil.
     */
    private val mViewModel by lazy {
        val factory = InjectorUtil.getFingerPrintFactory()
        ViewModelProvider(this, factory).get(FingerPrintViewModel::class.java)
    }

    /**
     * Holds the last successful bind-status data and stays null until one arrives. It is handed to
     * the bind and open/close screens, and onCheckedChanged treats null as not bound.
     */
    private var mDbBindStatusModel: DoorbellBindStatusModel? = null

    //普通指纹适配器
    private lateinit var mNormalAdapter: CommonAdapter<FingerSettingItemModel.NormalFd>

    //普通指纹数据
    private lateinit var mNormalData: MutableList<FingerSettingItemModel.NormalFd>

    /**
     * Left uninitialized when the intent has no device extra, which onResume checks before using
     * pid.
     */
    private lateinit var mDeviceModel: DeviceModel

    override fun layoutId(): Int = R.layout.fragment_fingerprint_setting_main

    override fun initData() {
        // When the extra is missing, both the device assignment and the MAC reset are skipped.
        this.activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = it
            // A MAC cached for an earlier device must not be reused for this one.
            ConstantValue.DOORBELL_FB_MAC = null
        }
        // These wiring steps find their widgets through view, and every lookup uses ?., so a
        // missing view makes them do nothing rather than fail.
        handleClick()
        observe()

        //处理普通指纹
        mNormalData = mutableListOf()
        mNormalAdapter = CommonAdapter(R.layout.recycler_item_fingerprint_normal, BR.bean)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        view?.findViewById<RecyclerView>(R.id.normalRecycler)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.normalRecycler)?.adapter = mNormalAdapter
        //设置间隔
        view?.findViewById<RecyclerView>(R.id.normalRecycler)?.addItemDecoration(CommonAdapter.SpacesItemDecoration(0, 0, true))

        // position indexes mNormalData, the same list the adapter was given in
        // fbDeviceListObserve. The chosen entry is passed as a Serializable to the operate screen.
        mNormalAdapter.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            bundle.putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NORMAL_FP", mNormalData[position])

            findNavController().navigate(
                R.id.action_fingerPrintSettingMainFragment_to_fingerPrintOperateFragment, bundle
            )
        }
    }


    /**
     * Runs on every return to this screen, for example after the add activity or a back
     * navigation, so the list, scope and bind status are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        // Without a device there is no pid to query, so no requests are made and the dialog's OK
        // button finishes the activity.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        activity?.finish()
                    }
                })
            return
        }
        // With a MAC cached from an earlier bind-status reply, the list and scope load at once
        // instead of waiting for the bind-status round trip.
        if (TextUtils.isEmpty(ConstantValue.DOORBELL_FB_MAC).not()) {
            mViewModel.fbDeviceList(ConstantValue.DOORBELL_FB_MAC ?: "")
            mViewModel.getFbScope(ConstantValue.DOORBELL_FB_MAC ?: "", "", "", "", "", "")
        }
        // The bind-status observer closes this loading indicator.
        showProgressLoading()
        mViewModel.checkDoorBellBindStatus(mDeviceModel.pid)
    }


    private fun observe() {

        getFbScopeObserve()

        checkDoorBellBndStatusObserve()

        fbDeviceListObserve()

        fbRestartDataObserve()

    }


    /**
     * 指纹重置结果
     */
    private fun fbRestartDataObserve() {
        // Code "0" shows success, "551" and "500" share the offline message with the code as its
        // argument, "807" shows the no-permission message, and any other code shows the server's
        // msg.
        mViewModel.fbRestartDataMD.observe(viewLifecycleOwner, {
            it?.run {
                // The null posted here comes back through this observer, where the it?.run guard
                // skips it.
                mViewModel.fbRestartDataMD.postValue(null)
                closeProgressLoading()
                if ("0" == it.code) {
                    showTopToast(this@FingerPrintSettingMainFragment.getString(R.string.key_fingerprint_setting_button_reset_success_tips))
                } else if ("551" == it.code || "500" == it.code) {
                    showTopToastError(getString(R.string.key_fingerprint_setting_device_offline, it.code))
                } else if ("807" == it.code) {
                    showTopToastError(getString(R.string.key_fingerprint_setting_device_nopremission))
                } else {
                    showTopToastError(it.msg)
                }


            }
        })
    }

    /**
     * 普通指纹列表
     */
    private fun fbDeviceListObserve() {
        mViewModel.fbDeviceListMD.observe(viewLifecycleOwner, {
            it?.run {
                //清除数据
                mViewModel.fbDeviceListMD.postValue(null)
                // Only code "0" changes the list. If normalFd is null, the list and the add hint
                // stay as they were.
                if ("0" == this.code) {
                    data?.let {
                        it.normalFd?.let {
                            mNormalData.clear()
                            mNormalData.addAll(it)
                            mNormalAdapter.setData(mNormalData)

                            //修改提示条的显示隐藏
                            if (mNormalData.size >= 15) {
                                view!!.findViewById<TextView>(R.id.tvNormal).visibility =
                                    View.GONE
                            } else {
                                view!!.findViewById<TextView>(R.id.tvNormal).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                } else {
                    ViseLog.i("result = $this")
                }


            }
        })
    }

    private fun checkDoorBellBndStatusObserve() {
        mViewModel.checkDoorBellBindStatusMD.observe(viewLifecycleOwner, {
            it?.run {
                // Closes the loading indicator that onResume showed before asking for the bind
                // status.
                closeProgressLoading()
                //清除数据
                mViewModel.checkDoorBellBindStatusMD.postValue(null)
                if (this.success) {
                    //拿到fbMac,请求普通指纹的数据和使用范围
                    if (TextUtils.isEmpty(ConstantValue.DOORBELL_FB_MAC) && it.data.fbMac != null) {
                        mViewModel.fbDeviceList(it.data.fbMac ?: "")
                        mViewModel.getFbScope(it.data.fbMac ?: "", "", "", "", "", "")
                    }

                    //存储 绑定开关锁的信息
                    mDbBindStatusModel = it.data
                    if (it.data.isBind) {
                        view?.findViewById<CustomSettingItem>(R.id.CSIBindFP)?.rightTextView?.text =
                            it.data.lockName
                    } else {
                        view?.findViewById<CustomSettingItem>(R.id.CSIBindFP)?.rightTextView?.text =
                            getString(R.string.key_fingerprint_setting_device_not_bind)
                    }
                    // Stored even when fbMac is null, which clears the cache so the next onResume
                    // skips the direct requests.
                    ConstantValue.DOORBELL_FB_MAC = it.data.fbMac
                } else {
                    ViseLog.i("it = $this")
                }
            }
        })
    }

    private fun getFbScopeObserve() {
        mViewModel.getFbScopeMD.observe(viewLifecycleOwner, {
            it?.run {
                //清除数据
                mViewModel.getFbScopeMD.postValue(null)

                ViseLog.i("getFbScope data = ${data}")
                closeProgressLoading()
                if (this.success) {
                    //开启使用范围
                    if (this.data?.lockSwitch?.equals(mSwitchFlag) == true) {
                        // Raising ignoreChange around setChecked makes onCheckedChanged ignore
                        // this change made by code.
                        ignoreChange = true
                        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.setChecked(
                            true, false
                        )
                        ignoreChange = false
                    } else {
                        ignoreChange = true
                        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.setChecked(
                            false, false
                        )
                        ignoreChange = false
                    }
                    //布防开关
                    if (this.data?.defendedSwitch?.equals("1") == true) {
                        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.rightTextView?.text =
                            getString(R.string.key_fingerprint_security_atHome)
                    } else if (this.data?.undefendedSwitch?.equals("1") == true) {
                        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.rightTextView?.text =
                            getString(R.string.key_fingerprint_security_disarming)
                    } else {
                        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.rightTextView?.text =
                            getString(R.string.key_fingerprint_security_Nothing)
                    }
                } else {
                    ViseLog.i("it = $this")
                }

            }
        })
    }

    private fun handleClick() {
        //添加普通指纹
        view?.findViewById<TextView>(R.id.tvNormal)?.onClick {
            // Opens the add screen through ARouter with the device pid and the add-type flag set
            // to true.
            ARouter.getInstance().build("/finger_print/activity/add")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel.pid)
                .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_FINGERPRINT_ADD_TYPE", true)
                .navigation()
        }

        //重置从指纹
        view?.findViewById<Button>(R.id.btnRestartFb)?.onClick {
            //重置从指纹
            showProgressLoading()
            // Resets using the cached MAC, or an empty string if none is cached.
            // fbRestartDataObserve closes the loading indicator and reports the result.
            mViewModel.fbRestart(ConstantValue.DOORBELL_FB_MAC ?: "")
        }

        //绑定指纹机
        view?.findViewById<CustomSettingItem>(R.id.CSIBindFP)?.onClick {
            // mDbBindStatusModel is still null here if no bind-status reply has succeeded yet.
            findNavController().navigate(
                FingerPrintSettingMainFragmentDirections.actionFingerPrintSettingMainFragmentToFingerPrintBindFragment(
                    mDbBindStatusModel
                )
            )
        }

        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.onClick {
            findNavController().navigate(
                FingerPrintSettingMainFragmentDirections.actionFingerPrintSettingMainFragmentToFingerPrintSecurityFragment()
            )
        }

        // The tag lets onCheckedChanged tell this switch apart from other buttons that may share
        // the listener.
        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.tag = TAG_UNLOCK
        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)
            ?.mSwitchBtn?.setOnCheckedChangeListener(this)
    }


    /**
     * When a lock is bound, a user toggle opens the open/close screen with the new checked state.
     * Without a bound lock, the toggle is undone and a toast explains why.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (TAG_UNLOCK == buttonView?.tag) {
            if (ignoreChange) return
            if (mDbBindStatusModel?.isBind == true) {
                findNavController().navigate(
                    FingerPrintSettingMainFragmentDirections.actionFingerPrintSettingMainFragmentToFingerPrintOpenOrCloseAegisFragment(
                        mDbBindStatusModel,
                        isChecked
                    )
                )
            } else {
                showTopToast(getString(R.string.key_fingerprint_setting_usefor_noDevice))
                //重置状态
                view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.toggle()
            }
        }
    }
}
