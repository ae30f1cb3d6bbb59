/*
 * Lets the user choose what a device's button does on a click, using two lists. The first list's
 * choice and a delay slider are written to the device over BLE. The second list's choice is saved
 * to the cloud under the device pid. initData builds both lists into shared lists held on
 * AegisViewModel and attaches their adapters. It then queries the device if a BLE link is up, or
 * shows a connect placeholder if not, and always asks the cloud for the stored value. Results come
 * back through LiveData watched in observe(), which sets the checked rows, the slider and which
 * views are visible.
 */
package com.briririo.smarthome.compaegis.configuration

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.BR
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.compaegis.repository.AegisViewModel
import com.briririo.smarthome.compaegis.repository.ButtonEventListItemModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.compaegis.settings.AegisSettingFragmentArgs
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.json.JSONObject

/**
 * Takes its DeviceModel from AegisSettingFragmentArgs, so it must be opened with those navigation
 * arguments.
 */
class ButtonEventSettingFragmentNew : BaseFragment() {

    /**
     * Scoped to this fragment and built through InjectorUtil's factory; it is first created when
     * initData runs.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.buttonEventFactory).get(
            ButtonEventViewModel::class.java
        )
    }

    /**
     * Its pid is the cloud key for both reading and saving, and handleClick reads its btAddress
     * when it starts a search.
     */
    private var mDeviceModel: DeviceModel? = null
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; it supplies the version, the reconnect and search-error events, and the
     * not-connected dialog trigger.
     */
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel
    private var mCommonOtherAdapter: CommonAdapter<ButtonEventListItemModel>? = null
    private var mActionListAdapter: CommonAdapter<ButtonEventListItemModel>? = null

    override fun layoutId(): Int {
        return R.layout.fragment_button_event_setting_new
    }

    override fun initData() {
        // Hands this view model to BaseFragment through its mBaseViewModel field.
        mBaseViewModel = mViewModel
        mDeviceModel = AegisSettingFragmentArgs.fromBundle(requireArguments()).mDeviceModel
        // Copied into the view model before the parser listener is registered and before any
        // query, so those calls can use the device.
        mViewModel.mDeviceModel = mDeviceModel
        mViewModel.registerParserListener()

        mAegisHomeViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AegisHomeViewModel::class.java)

        // Read once here; a version change later on the shared view model does not reach this
        // screen.
        mViewModel.mAegisVersion = mAegisHomeViewModel.getAegisVersion()

        // Both lists and their adapters are set up before observe() runs, so results arriving from
        // LiveData find the adapters already in place.
        setActionListData()
        setOtherListData()
        handleClick()
        observe()

        //获取蓝牙连接状态
        if (!BleConnectHelper.getInstance().isConnected()) {
            //初次进入蓝牙没连接取默认值
            val llDefault = requireView().findViewById<LinearLayout>(R.id.llDefault)
            // When there is no link, the placeholder is shown and the action list and delay row
            // are hidden. The item click, the slider release and updateActionUI repeat this same
            // three-view toggle.
            llDefault.visibility = View.VISIBLE

            val rvButtonActions = requireView().findViewById<RecyclerView>(R.id.rvButtonActions)
            rvButtonActions.visibility = View.GONE

            val llButtonSettingDelay = requireView().findViewById<LinearLayout>(R.id.llButtonSettingDelay)
            llButtonSettingDelay.visibility = View.GONE
        } else {
            // No rows are checked here; the device's reply is applied through the updateActionUI
            // observer.
            mViewModel.queryActionFromBle()
        }

        //从云端获取
        showProgressLoading()
        // Runs whatever the BLE state is; with no device the pid sent is empty. The loader is
        // closed in the getActionValueMD observer.
        mViewModel.getActionValue(
            mDeviceModel?.pid ?: "",
            ConstantValue.ACTION_TYPE_CLICK
        )
    }

    //Action动作处理初始化
    private fun setActionListData() {
        // Clearing first keeps the shared list from collecting duplicates each time the fragment
        // starts up. The order of the adds sets the positions the click listener indexes by.
        AegisViewModel.mActionList.clear()
        //①
        AegisViewModel.mActionList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_unlockorlock,
                getString(R.string.key_aegisSetting_buttonAction_reverse_title),
                getString(R.string.key_aegisSetting_buttonAction_reverse_subTitle),
                ConstantValue.EXECACTION_0,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                true
            )
        )
        //②
        AegisViewModel.mActionList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_lock,
                getString(R.string.key_aegisSetting_buttonAction_lock_title),
                getString(R.string.key_aegisSetting_buttonAction_lock_subTitle),
                ConstantValue.EXECACTION_2,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                false
            )
        )
        //③
        AegisViewModel.mActionList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_unlock,
                getString(R.string.key_aegisSetting_buttonAction_unLock_title),
                getString(R.string.key_aegisSetting_buttonAction_unLock_subTitle),
                ConstantValue.EXECACTION_1,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                false
            )
        )
        //不响应
        AegisViewModel.mActionList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_blank,
                getString(R.string.key_aegisSetting_buttonAction_blank_title),
                getString(R.string.key_aegisSetting_buttonAction_blank_subTitle),
                ConstantValue.EXECACTION_3,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                false
            )
        )

        // Both adapters use the same row layout and bind each item to BR.bean.
        mActionListAdapter = CommonAdapter(
            R.layout.recycler_item_button_event_list, BR.bean
        )
        val mLayoutManagerButton = LinearLayoutManager(requireContext())
        mLayoutManagerButton.orientation = RecyclerView.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvButtonActions)?.layoutManager = mLayoutManagerButton
        view?.findViewById<RecyclerView>(R.id.rvButtonActions)?.adapter = mActionListAdapter

        //RecyclerView添加自定义间距
        val dpMargin = resources.getDimension(R.dimen.dp_20).toInt()
        // The same dimension is used for both the gap between items and the outer margin.
        val dpSpace = resources.getDimension(R.dimen.dp_20).toInt()
        val itemDecoration: CommonAdapter.SpacesItemDecoration =
            CommonAdapter.SpacesItemDecoration(dpSpace, dpMargin, true)
        view?.findViewById<RecyclerView>(R.id.rvButtonActions)?.addItemDecoration(itemDecoration)

        mActionListAdapter?.setData(AegisViewModel.mActionList)

        // Clicking a row does not check it directly. The row is only checked once the device
        // answers and updateActionUI compares actionEnableType.
        mActionListAdapter?.setOnItemClickListener { view, position ->
            ViseLog.i("--position--$position")

            if (!BleConnectHelper.getInstance().isConnected()) {
                //蓝牙没连接显示默认界面
                val llDefault = requireView().findViewById<LinearLayout>(R.id.llDefault)
                llDefault.visibility = View.VISIBLE

                val rvButtonActions = requireView().findViewById<RecyclerView>(R.id.rvButtonActions)
                rvButtonActions.visibility = View.GONE

                val llButtonSettingDelay = requireView().findViewById<LinearLayout>(R.id.llButtonSettingDelay)
                llButtonSettingDelay.visibility = View.GONE

                // The click path posts false to isBleNotConnectDialogMD, while the slider-release
                // path below posts true.
                mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(false)
            } else {
                //设置到蓝牙
                showProgressLoading()
                // For example, tapping position 1 takes EXECACTION_2 from the second entry.
                // toInt() throws NumberFormatException if that value is not a plain integer
                // string.
                mViewModel.actionEnableTypeTmp = AegisViewModel.mActionList[position].execAction.toInt()
                mViewModel.setActionFromBle()
            }
        }

        //延时进度条，松手后设置到蓝牙
        view?.findViewById<SignSeekBar>(R.id.delaySeekBar)?.apply {
            // Only the release callback acts, so one drag gesture leads to one BLE write; moving
            // the thumb sends nothing.
            setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    seekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    seekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {

                    if (!BleConnectHelper.getInstance().isConnected()) {
                        //蓝牙没连接显示默认界面
                        val llDefault = requireView().findViewById<LinearLayout>(R.id.llDefault)
                        llDefault.visibility = View.VISIBLE

                        val rvButtonActions = requireView().findViewById<RecyclerView>(R.id.rvButtonActions)
                        rvButtonActions.visibility = View.GONE

                        val llButtonSettingDelay =
                            requireView().findViewById<LinearLayout>(R.id.llButtonSettingDelay)
                        llButtonSettingDelay.visibility = View.GONE

                        mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                    } else {
                        //设置到蓝牙
                        showProgressLoading()
                        // The released value goes into mTimeoutTmp. The slider is later set back
                        // from mTimeout when updateActionUI runs.
                        mViewModel.mTimeoutTmp = progress
                        mViewModel.setActionFromBle()
                    }
                }

                override fun getProgressOnFinally(
                    seekBar: SignSeekBar?, progress: Int, progressFloat: Float,
                    fromUser: Boolean
                ) {
                }
            })
        }
    }

    //其它动作处理初始化
    private fun setOtherListData() {
        // The first entry starts checked and stays so until the cloud value arrives and overrides
        // it.
        AegisViewModel.mCommonOtherList.clear()
        //不设置
        AegisViewModel.mCommonOtherList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_blank,
                getString(R.string.key_aegisSetting_buttonSet_blank_title),
                getString(R.string.key_aegisSetting_buttonSet_blank_subTitle),
                ConstantValue.EXECACTION_NONE,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                true
            )
        )
        //撤防模式
        AegisViewModel.mCommonOtherList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_disarmed,
                getString(R.string.key_aegisSetting_buttonSet_disarmed_title),
                getString(R.string.key_aegisSetting_buttonSet_disarmed_subTitle),
                ConstantValue.EXECACTION_SCENEDISARM,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                false
            )
        )
        //在家模式
        AegisViewModel.mCommonOtherList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_athome,
                getString(R.string.key_aegisSetting_buttonSet_athome_title),
                getString(R.string.key_aegisSetting_buttonSet_athome_subTitle),
                ConstantValue.EXECACTION_SCENEHOMEARM,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                false
            )
        )
        //防护模式
        AegisViewModel.mCommonOtherList.add(
            ButtonEventListItemModel(
                R.mipmap.ic_smartlock_button_event_protection,
                getString(R.string.key_aegisSetting_buttonSet_protection_title),
                getString(R.string.key_aegisSetting_buttonSet_protection_subTitle),
                ConstantValue.EXECACTION_SCENEARM,
                0,
                ConstantValue.ACTION_TYPE_CLICK,
                false
            )
        )

        mCommonOtherAdapter = CommonAdapter(
            R.layout.recycler_item_button_event_list,
            BR.bean
        )
        val mLayoutManagerOther = LinearLayoutManager(requireContext())
        mLayoutManagerOther.orientation = RecyclerView.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvButtonOtherActions)?.layoutManager = mLayoutManagerOther
        view?.findViewById<RecyclerView>(R.id.rvButtonOtherActions)?.adapter = mCommonOtherAdapter

        //RecyclerView添加自定义间距
        val dpMargin = resources.getDimension(R.dimen.dp_20).toInt()
        val dpSpace = resources.getDimension(R.dimen.dp_20).toInt()
        val itemDecoration: CommonAdapter.SpacesItemDecoration =
            CommonAdapter.SpacesItemDecoration(dpSpace, dpMargin, true)
        view?.findViewById<RecyclerView>(R.id.rvButtonOtherActions)?.addItemDecoration(itemDecoration)

        mCommonOtherAdapter?.setData(AegisViewModel.mCommonOtherList)

        // Keeps a single selection: every entry is cleared, then the tapped one is checked at
        // once, before the save returns.
        mCommonOtherAdapter?.setOnItemClickListener { view, position ->
            ViseLog.i("--position--$position")

            cancelAllCheck()
            AegisViewModel.mCommonOtherList[position].isCheck = true

            //设置到云端
            val jsonActionValue = JSONObject()
            // Builds a body with the entry's execAction under EXECACTION_TAG and its delay under
            // DELAY_TAG. Every entry in this list was built with delay 0.
            jsonActionValue.put(
                ConstantValue.EXECACTION_TAG,
                AegisViewModel.mCommonOtherList[position].execAction
            )
            jsonActionValue.put(ConstantValue.DELAY_TAG, AegisViewModel.mCommonOtherList[position].delay)
            // actionType is ACTION_TYPE_CLICK for every entry built above.
            mViewModel.saveActionValue(
                mDeviceModel?.pid ?: "",
                AegisViewModel.mCommonOtherList[position].actionType,
                jsonActionValue.toString()
            )

            // A full refresh is used because two rows change: the old selection and the new one.
            mCommonOtherAdapter?.notifyDataSetChanged()
        }
    }

    private fun observe() {
        // This observer is tied to viewLifecycleOwner, while the other three are tied to the
        // fragment itself.
        mViewModel.getActionValueMD.observe(viewLifecycleOwner) {
            // While the fragment is hidden the result is dropped entirely, including the loader
            // close below.
            if (isHidden) return@observe
            closeProgressLoading()
            if (it.success) {
                cancelAllCheck()
                // An empty body leaves every row unchecked, and no adapter refresh follows.
                if (!TextUtils.isEmpty(it.data)) {
                    val jsonActionValue = JSONObject(it.data)
                    for (itEntity in AegisViewModel.mCommonOtherList) {
                        // Compares strings, so if the stored value equals EXECACTION_SCENEARM only
                        // the fourth row ends up checked. getString throws JSONException if the
                        // tag is missing.
                        itEntity.isCheck = itEntity.execAction == jsonActionValue.getString(
                            ConstantValue.EXECACTION_TAG
                        )
                    }
                    mCommonOtherAdapter?.notifyDataSetChanged()
                }
            } else {
                ViseLog.i(it.msg)
            }
        }

        mAegisHomeViewModel.updateBleSearchErrorMD.observe(this, Observer {
            // Error codes 1 and 2 are both treated as a search timeout; any other value does
            // nothing here.
            if (it == 1 || it == 2) {
                closeProgressLoading()
                // Posts null to the fragment view model's own updateBleSearchErrorMD, not the
                // shared one observed above.
                mViewModel.updateBleSearchErrorMD.postValue(null)
                //蓝牙超时提示
                showBleSearchTimeoutDialog()
            }
        })

        // On reconnect the device is queried again, and the list is refreshed with its current
        // checks until the reply arrives.
        mAegisHomeViewModel.updateBleDataReadyMD.observe(this, Observer {
            closeProgressLoading()
            ViseLog.i("设备已重新连接")
            mViewModel.queryActionFromBle()
            mActionListAdapter?.notifyDataSetChanged()
        })

        // Fired by the view model once a BLE read or write has completed; it closes the loader
        // opened by the click, slider or connect paths.
        mViewModel.updateActionUI.observe(this, Observer {
            closeProgressLoading()
            updateActionUI()
        })
    }

    private fun updateActionUI() {
        //获取蓝牙连接状态
        val bleConnected = BleConnectHelper.getInstance().isConnected()
        // With no link this returns after swapping the views, so neither the row checks nor the
        // slider are touched.
        if (!bleConnected) {
            //蓝牙没连接显示默认界面
            val llDefault = requireView().findViewById<LinearLayout>(R.id.llDefault)
            llDefault.visibility = View.VISIBLE

            val rvButtonActions = requireView().findViewById<RecyclerView>(R.id.rvButtonActions)
            rvButtonActions.visibility = View.GONE

            val llButtonSettingDelay = requireView().findViewById<LinearLayout>(R.id.llButtonSettingDelay)
            llButtonSettingDelay.visibility = View.GONE
            return
        }

        for (itEntity in AegisViewModel.mActionList) {
            // actionEnableType is an Int and execAction a String, so the number is turned into
            // text first; for example, 2 checks the row whose execAction equals "2".
            itEntity.isCheck = itEntity.execAction == mViewModel.actionEnableType.toString()
        }
        // Overwrites any value the user dragged to with the timeout the device reported.
        view?.findViewById<SignSeekBar>(R.id.delaySeekBar)?.setProgress(mViewModel.mTimeout)

        val llDefault = requireView().findViewById<LinearLayout>(R.id.llDefault)
        llDefault.visibility = View.GONE

        val rvButtonActions = requireView().findViewById<RecyclerView>(R.id.rvButtonActions)
        rvButtonActions.visibility = View.VISIBLE

        val llButtonSettingDelay = requireView().findViewById<LinearLayout>(R.id.llButtonSettingDelay)
        llButtonSettingDelay.visibility = View.VISIBLE

        mActionListAdapter?.notifyDataSetChanged()
    }

    private fun showBleSearchTimeoutDialog() {
        // A plain OK dialog shown after both error codes 1 and 2 from the shared view model.
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_aegis_home_error_tips_scan_not_found),
            getString(R.string.key_common_ok)
        )
    }

    //取消所有选中
    private fun cancelAllCheck() {
        // An empty list returns at once; otherwise every entry ends unchecked.
        if (AegisViewModel.mCommonOtherList.size <= 0) return
        for (itEntity in AegisViewModel.mCommonOtherList) {
            itEntity.isCheck = false
        }
    }

    //处理点击事件
    private fun handleClick() {
        //点击连接
        requireView().findViewById<View>(R.id.llDefault).setSafeOnClickListener {
            // 判断是否有权限
            if (!BleHelper.checkBlePermission(requireContext())) {
                // The checks run in order: permission, then whether BLE is enabled, then the link.
                // The first one that fails posts its request and stops the click.
                ViseLog.e("蓝牙权限开启请求")
                mViewModel.updateBleLocationPermissionRequestMD.postValue(
                    true
                )
                return@setSafeOnClickListener
            }
            // 判断BLE是否可用
            if (!BleHelper.isBleEnable()) {
                ViseLog.e("蓝牙Ble开启请求")
                // The view model is expected to act on this flag; nothing is shown from this
                // fragment.
                mViewModel.bleEnableRequestMD.postValue(true)
                return@setSafeOnClickListener
            }
            // 连接已注册的蓝牙
            if (BleConnectHelper.getInstance().isConnected()) {
                // Already connected, so only a fresh read is needed; the reply comes back through
                // updateActionUI.
                showProgressLoading()
                mViewModel.queryActionFromBle()
            } else {
                showProgressLoading()
                // The !! throws if the device or its btAddress is null. The loader is closed by
                // the observers in observe(), on data-ready or on search error code 1 or 2.
                mViewModel.startSearch(mViewModel.mDeviceModel?.btAddress!!)
            }
        }
    }

}
