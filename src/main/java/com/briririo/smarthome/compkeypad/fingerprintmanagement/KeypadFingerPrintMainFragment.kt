/*
 * Shows a keypad's fingerprint list and lets the user choose whether fingerprints unlock the
 * keypad or trigger a set of available operations. On every resume it picks a device model: the
 * host activity's pid is looked up in Session, and a DeviceModel passed in the intent extras
 * replaces that lookup. With that model it asks KeypadHelper for the fingerprint list and for the
 * device info. The list result switches the screen between a filled list and an empty placeholder,
 * and the device info's fingerprintScene decides which of two check marks shows. The list and
 * adapter are created in initData and filled by the list callback, and pending KeypadHelper
 * requests are cancelled when the view is destroyed.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compkeypad.BR
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

class KeypadFingerPrintMainFragment : BaseFragment() {

    /**
     * May stay uninitialized when neither the Session lookup nor the intent extra supplies a
     * model, which is why onResume checks isInitialized before any query uses it.
     */
    private lateinit var mDeviceModel: DeviceModel
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    /**
     * Looked up once in initData and kept nullable, so later UI updates use safe calls on them.
     */
    private var llDataEmpty: LinearLayout? = null // 无数据界面
    private var llEmptyAddContainer: LinearLayout? = null // 无数据添加容器
    private lateinit var mNormalAdapter: CommonAdapter<KeypadQueryPasswordListModel>
    /**
     * The one list instance behind the adapter, also used for click positions and for the
     * 50-fingerprint limit in the toolbar add button.
     */
    private lateinit var mNormalData: MutableList<KeypadQueryPasswordListModel>


    override fun layoutId(): Int {
        return R.layout.fragment_keypad_fingerprint_main
    }

    override fun onResume() {
        super.onResume()
        // 获取用户设备模型
        val activityPid = try {
            (activity as? KeypadFingerPrintActivity)?.pid
        } catch (e: UninitializedPropertyAccessException) {
            // Reading the activity's lateinit pid before it is assigned throws, so that case
            // counts as no pid and skips the Session lookup.
            null
        }
        activityPid?.run {
            Session.getDeviceModelByPID(this)?.let {
                mDeviceModel = it
            }
        }
        // 获取跳转携带的模型数据
        val model = (activity as? KeypadFingerPrintActivity)?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        // Runs after the Session lookup, so a model in the extras always replaces the one found by
        // pid.
        if (model != null) {
            mDeviceModel = activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }

        // With no model from either source, the queries are skipped and the user is shown an
        // offline dialog whose OK button navigates up.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(requireContext(), getString(R.string.key_ipcSettings_device_offline_tips), getString(R.string.key_common_ok), object : OnDialogOkListener {
                override fun rightButton() {
                    findNavController().navigateUp()
                }
            })
            return
        }

        if (NormalUtil.compareVersion(mDeviceModel.deviceVersion, "V1.0.3.1")) {
            view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSetFingerUse)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSetFingerUse)?.visibility = View.GONE
        }
        // Both queries run on every resume, so coming back from the add or details screen reloads
        // the list and the selected mode.
        queryFingerListData()
        queryKeypadInfo()
    }

    /**
     * 指纹数据获取
     */
    private fun queryFingerListData() {
        // A missing deviceId is sent as an empty string. The callback stops the loading dialog and
        // the pull-to-refresh spinner whatever the outcome.
        KeypadHelper.kayPadQueryPasswordList(mDeviceModel.deviceId ?: "", "1", "1") {
            closeProgressLoading()
            requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.keypadFingerRefreshContainer).isRefreshing = false
            // A null or failed response is handled like an empty list and shows the placeholder,
            // and the response is logged.
            if (it != null && it.success == true) {
                if (it.data.isNotEmpty()) {
                    haveDataUpdateUiState()
                    // Clearing and refilling the same instance keeps mNormalData and the adapter
                    // rows in step, so a click position indexes the row that was tapped.
                    mNormalData.clear()
                    mNormalData.addAll(it.data)
                    mNormalAdapter.setData(mNormalData)
                } else {
                    noDataUpdateUiState()
                }
            } else {
                noDataUpdateUiState()
                ViseLog.i(it)
            }
        }

    }

    override fun initData() {
        llDataEmpty = view?.findViewById(R.id.llDataEmpty)
        llEmptyAddContainer = view?.findViewById(R.id.llEmptyAddContainer)
        iniTitle()

        // 初始化数据
        mNormalData = arrayListOf()
        // Each row is bound through the BR.bean data-binding variable of item_keypad_fingerprint.
        mNormalAdapter = CommonAdapter(R.layout.item_keypad_fingerprint, BR.bean)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvKeypadNormal)?.layoutManager = linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.rvKeypadNormal)?.adapter = mNormalAdapter
        // 设置分割线

        view?.findViewById<RecyclerView>(R.id.rvKeypadNormal)?.addItemDecoration(CommonAdapter.SpacesItemDecoration(0, 0, true))

        // The tapped fingerprint model is passed to the details destination as a Serializable
        // bundle extra.
        mNormalAdapter.setOnItemClickListener { _, position ->
            val bundle = Bundle()
            bundle.putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_NORMAL_FP", mNormalData[position])
            findNavController().navigate(R.id.action_keypadFingerPrintMainFragment_to_keypadFingerPrintDetailsFragment, bundle)
        }

        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.keypadFingerRefreshContainer).run {
            // Pull-to-refresh shows the loading dialog and reruns only the list query, not the
            // device info query.
            setOnRefreshListener {
                showProgressLoading()
                queryFingerListData()
            }
        }
        initClick()

        // 列表未处于顶部时禁用下拉刷新
        requireView().findViewById<RecyclerView>(R.id.rvKeypadNormal).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is the top edge of the first laid-out child, or 0 when the list is empty.
                // For example, a first row scrolled up by 30px gives -30 and disables refresh,
                // while a list at rest gives 0 and enables it.
                val isTop = if (requireView().findViewById<RecyclerView>(R.id.rvKeypadNormal).childCount == 0) 0 else requireView().findViewById<RecyclerView>(R.id.rvKeypadNormal).getChildAt(0).top
                requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.keypadFingerRefreshContainer).isEnabled = isTop >= 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun initClick() {
        // "0,0,0,0" requests the unlock mode and "1,0,0,0" the operations mode. The result
        // callback maps these same strings back to the matching check mark.
        requireView().findViewById<View>(R.id.cLayoutUse).setSafeOnClickListener {
            showProgressLoading()
            sendQueryAndSetParamProperties("0,0,0,0")
        }
        requireView().findViewById<View>(R.id.cLayoutOperation).setSafeOnClickListener {
            showProgressLoading()
            sendQueryAndSetParamProperties("1,0,0,0")
        }
        requireView().findViewById<View>(R.id.tvOperationHelpLick).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(requireContext(), "010409", "keypad_available_operations")
        }
    }

    /**
     * 查询键盘信息
     */
    private fun queryKeypadInfo() {
        // The check marks are only updated while the fragment is visible, because the show methods
        // call requireView.
        KeypadHelper.keyPadQueryDeviceInfo(mDeviceModel.deviceId ?: "") {
            closeProgressLoading()
            if (it != null && it.success == true && isVisible) {
                // Only "0" selects the unlock item. Any other value, including null, selects the
                // operations item.
                if (it.data.fingerprintScene == "0") {
                    showUseForUnlockItem()
                } else {
                    showAvailableOperationsItem()
                }
            }
        }
    }

    /**
     * 发送查询属性和设置属性
     */
    private fun sendQueryAndSetParamProperties(param: String) {
        val deviceId = mDeviceModel.deviceId ?: ""
        // The gateway is found through the device's gatewayPid, and its hubMac goes with the
        // request.
        val gatewayModel = Session.getDeviceModelByPID(mDeviceModel.gatewayPid ?: "")
        KeypadHelper.keyPadSendQueryAndSetParamProperties(
            deviceId,
            gatewayModel?.hubMac.toString(),
            "1",
            param
        ) { code, msg ->
            closeProgressLoading()
            // On code "0" the requested item is checked. On any other code the opposite item is
            // checked and an error toast is shown, so a failed "1,0,0,0" leaves the unlock mark
            // on.
            if (code == "0") {
                if (param == "0,0,0,0") {
                    showUseForUnlockItem()
                } else {
                    showAvailableOperationsItem()
                }
            } else {
                if (param == "0,0,0,0") {
                    showAvailableOperationsItem()
                } else {
                    showUseForUnlockItem()
                }
                showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), code, msg))
            }
        }
    }

    /**
     * The two check marks are kept mutually exclusive. INVISIBLE rather than GONE keeps each row's
     * layout space.
     */
    private fun showAvailableOperationsItem() {
        requireView().findViewById<ImageView>(R.id.ivSelectedOperation).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivSelected).visibility = View.INVISIBLE
    }

    private fun showUseForUnlockItem() {
        requireView().findViewById<ImageView>(R.id.ivSelectedOperation).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
    }

    /**
     * 无数据界面UI变化
     */
    private fun noDataUpdateUiState() {
        // Hides both mode selectors and the list so only the placeholder shows. Each call sets a
        // new click listener on the add container, opening the add screen for the current model.
        requireView().findViewById<TextView>(R.id.tvUseTitle).visibility = View.GONE
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cLayoutUse).visibility = View.GONE
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cLayoutOperation).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvDataTitle).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvKeypadNormal).visibility = View.GONE
        llDataEmpty?.visibility = View.VISIBLE
        llEmptyAddContainer?.setOnClickListener {
            ARouter.getInstance().build("/keypad_finger_print/activity/add")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel as Parcelable)
                .navigation()
        }

    }

    /**
     * 有数据界面UI变化
     */
    private fun haveDataUpdateUiState() {
        // Reverses noDataUpdateUiState. The placeholder's click listener stays set but cannot be
        // reached while the placeholder is hidden.
        requireView().findViewById<TextView>(R.id.tvUseTitle).visibility = View.VISIBLE
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cLayoutUse).visibility = View.VISIBLE
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cLayoutOperation).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tvDataTitle).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvKeypadNormal).visibility = View.VISIBLE
        llDataEmpty?.visibility = View.GONE
    }

    /**
     * 界面标题初始化
     */
    private fun iniTitle() {
        // Skipped entirely when the view is null. The back icon finishes the whole activity
        // instead of navigating up in the graph.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                activity?.finish()
            }
            tvToolbarTitle.text = getString(R.string.key_keypad_setting_finger_management)
            tvRightIcon.visibility = View.VISIBLE
            tvRightIcon.setImageResource(R.mipmap.ic_common_add)
            tvRightIcon.setSafeOnClickListener {
                // The 50 limit is checked against the last loaded list, so fingerprints added
                // elsewhere since the last resume are not counted.
                if (mNormalData.size >= 50) {
                    DialogUtils.showOkDialog(requireContext(), getString(R.string.key_keypad_fingerprint_number_max), getString(R.string.key_common_ok))
                } else {
                    ARouter.getInstance().build("/keypad_finger_print/activity/add")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel.pid)
                        .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel as Parcelable)
                        .navigation()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending KeypadHelper requests are cancelled here because their callbacks call
        // requireView, which throws once the view is gone.
        KeypadHelper.cancelRequest()
    }

}
