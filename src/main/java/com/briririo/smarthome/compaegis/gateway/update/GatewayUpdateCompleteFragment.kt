/*
 * Shows the result screen after a gateway firmware update, with success or failure text and image
 * picked by a boolean navigation argument. initData drives the flow: it casts the base binding,
 * reads the argument, sets up the toolbar through iniView, fills the result views, then calls
 * checkNextProcess. checkNextProcess runs in both branches and only acts when the host activity's
 * intent carries a given extra. It then shows one button that finishes the activity.
 */
package com.briririo.smarthome.compaegis.gateway.update

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentGatewayUpdateCompleteBinding
import com.vlog.ViseLog

/**
 * Description:升级结果页
 *
 */
class GatewayUpdateCompleteFragment : BaseFragment() {
    /**
     * Built from the fragment's arguments bundle; mToUpdateComplete is false when the key is
     * absent.
     */
    private val args: GatewayUpdateCompleteFragmentArgs by navArgs()
    private var binding: FragmentGatewayUpdateCompleteBinding? = null
    /**
     * True means the upgrade succeeded; it selects the texts and image in initData.
     */
    private var mUpgradeResult = false
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    override fun layoutId(): Int {
        return R.layout.fragment_gateway_update_complete
    }

    override fun initData() {
        // Stays null if mBaseBinding is null, and every later binding?. call then does nothing.
        binding = mBaseBinding as FragmentGatewayUpdateCompleteBinding?
        mUpgradeResult = args.mToUpdateComplete
        iniView()
        if (mUpgradeResult) {
            binding?.titleTextView?.setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_success))
            binding?.titleTextView?.setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_success_desc))
            binding?.ivUpgradeResult?.setImageResource(R.mipmap.ic_setting_device_ota_update_successful)
            checkNextProcess()

        } else {
            binding?.titleTextView?.setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail))
            binding?.titleTextView?.setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail_desc))
            binding?.ivUpgradeResult?.setImageResource(R.mipmap.ic_setting_device_ota_update_fail)
            checkNextProcess()
        }
    }

    private fun iniView() {
        // When the fragment's view is null the whole block is skipped and the lateinit toolbar
        // fields stay unset.
        view?.run {
            tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
            tvRightIcon = findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                // Back closes the whole host activity, not just this fragment.
                activity?.finish()
            }
            tvToolbarTitle.setText(getString(R.string.key_ipcSettings_device_firmware_update))
        }

    }

    /**
     *  描述：升级完成后判断是否需要跳转到下一步
     */
    private fun checkNextProcess() {
        // Only the presence of the key is tested, so the button appears even if the stored boolean
        // is false; that value is only logged.
        if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
            ViseLog.i("是否从添加流程跳转过来的？：" + requireActivity().intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false))
            binding?.btnOtaRetry?.visibility = View.VISIBLE
            binding?.btnOtaRetry?.text = getString(R.string.key_common_complete)
            binding?.btnOtaRetry?.setOnClickListener {
                requireActivity().finish()
            }
            // The secondary link is hidden, so its text and listener stay unseen while it is GONE.
            binding?.tvCalibrateLater?.visibility = View.GONE
            binding?.tvCalibrateLater?.text = getString(R.string.key_add_ble_result_link_calibrationLater)
            binding?.tvCalibrateLater?.setOnClickListener {
                requireActivity().finish()
            }
        }
    }
}
