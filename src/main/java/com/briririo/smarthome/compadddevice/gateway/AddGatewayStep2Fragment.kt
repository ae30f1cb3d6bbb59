/*
 * Lets the user pick an existing device from a two-column grid and then leads to the step that
 * checks connection distance. The load starts from the activity-scoped GatewayAddViewModel at the
 * end of initData, and its LiveData result toggles between an empty view and the list. Tapping a
 * grid item stores it in mSelectModel and enables the next button. The next button runs a series
 * of checks, stops any Bluetooth scan or connection, and hands the chosen device model to the
 * shared ViewModel before navigating. Each resume clears the choice, so it must be made again.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.adapter.AegisAdapter
import com.briririo.smarthome.utils.DialogUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class AddGatewayStep2Fragment : BaseFragment(), OnItemClickListener {

    /**
     * Activity-scoped, so later steps read the same instance and see mDeviceModel set here.
     */
    private lateinit var mAddGatewayViewModel: GatewayAddViewModel

    private lateinit var mGatewayAdapter: AegisAdapter

    /**
     * Null means nothing has been picked. onResume resets it to null, and onItemClick sets it.
     */
    private var mSelectModel: SelectAegisModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_step2
    }

    override fun initData() {
        // Scoping to requireActivity() rather than the fragment is what lets state pass between
        // the step fragments.
        mAddGatewayViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GatewayAddViewModel::class.java)
        // The observer and click handlers are wired before queryAegis runs at the end, so the
        // loaded list has somewhere to land.
        observe()

        handClick()

        mGatewayAdapter =
            AegisAdapter(
                mutableListOf(),
                this
            )
        requireView().findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice).apply {
            setHasFixedSize(true)
            // Two columns, with items filled left to right by position.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mGatewayAdapter
        }

        mAddGatewayViewModel.queryAegis()
    }

    override fun onResume() {
        super.onResume()
        // Going back to this screen from a later step drops the earlier choice and greys the next
        // button again.
        mSelectModel = null
        checkIsSelectAegis()
    }

    /**
     * Syncs the next button with mSelectModel. It greys the button and marks it unclickable when
     * null, and uses the normal style otherwise.
     */
    private fun checkIsSelectAegis() {
        if (mSelectModel == null) {
            requireView().findViewById<Button>(R.id.btnAddGatewayStep2Next).isClickable = false
            requireView().findViewById<Button>(R.id.btnAddGatewayStep2Next).setBackgroundResource(R.drawable.bg_common_button_disable)
        } else {
            requireView().findViewById<Button>(R.id.btnAddGatewayStep2Next).isClickable = true
            requireView().findViewById<Button>(R.id.btnAddGatewayStep2Next).setBackgroundResource(R.drawable.bg_common_button)
        }
    }

    private fun handClick() {
        // Opens the web view route with the store URL from MKDataUtil and a localized title, both
        // passed as string extras.
        requireView().findViewById<View>(R.id.btAddDeviceSelectDeviceStore).onClick {
            ARouter.getInstance().build("/web_view/activity")
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", MKDataUtil.getStoreUrl())
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                    getString(R.string.key_add_accessories_device_void_button_store)
                )
                .navigation()
        }

        setSafeOnClickListener(requireView().findViewById<View>(R.id.btnAddGatewayStep2Next)) {
            // Guards a tap even while the button is marked unclickable, showing a "select a
            // device" dialog.
            if (mSelectModel == null) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_add_gateway_selectDevice_Empty),
                    getString(R.string.key_common_ok)
                )

                return@setSafeOnClickListener
            }

            // In family mode with a current family set, any device whose type is not 0 is refused
            // with a no-permission dialog.
            if (!Session.isPersonalMode() && Session.getCurrentFamily() != null && mSelectModel?.deviceModel?.type != 0) {
                // 不是管理员
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_fingerprint_setting_device_nopremission), getString(
                        R.string.key_common_ok
                    )
                )
                return@setSafeOnClickListener
            }

            if (!Session.isPersonalMode() && Session.getCurrentFamily() != null && mSelectModel?.deviceModel?.familyId != Session.getCurrentFamily()?.family?.familyId && mSelectModel?.deviceModel?.type != 0) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_add_keypad_bind_aegis_family_invalid),
                    getString(R.string.key_common_ok)
                )
                return@setSafeOnClickListener
            }

            // A device that already reports a non-empty hubVersion is rejected with an error
            // dialog.
            if (!TextUtils.isEmpty(mSelectModel?.deviceModel?.hubVersion)) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_add_gateway_selectDevice_error),
                    getString(R.string.key_common_ok)
                )
                return@setSafeOnClickListener
            }

            // Scanning is stopped and any live BLE link is closed, so the next step starts with no
            // scan running and no open connection.
            BleScanHelper.getInstance().dispose()

            if (BleConnectHelper.getInstance().isConnected()){
                BleConnectHelper.getInstance().disconnect()
            }

            // Hands the choice to later steps through the shared ViewModel. It must be set before
            // navigating.
            mAddGatewayViewModel.mDeviceModel = mSelectModel?.deviceModel
            findNavController().navigate(R.id.action_addGatewayStep2Fragment_to_addGatewayConnectDistanceFragment)

        }
    }

    private fun observe() {
        // Observed with the fragment as the lifecycle owner. An empty result shows the empty
        // layout and hides the list; otherwise the adapter's contents are replaced with a copy of
        // the result.
        mAddGatewayViewModel.queryAegisMD.observe(this) { result->
            if (result.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.llAddDeviceSelectDeviceEmpty)
                    .visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.rlAddDeviceSelectDeviceList).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llAddDeviceSelectDeviceEmpty)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.rlAddDeviceSelectDeviceList).visibility =
                    View.VISIBLE
                mGatewayAdapter.setList(result.toMutableList())
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // The position comes from the adapter, so the selection is whatever item is currently
        // shown there.
        mSelectModel = mGatewayAdapter.getItem(position)
        checkIsSelectAegis()
    }
}
