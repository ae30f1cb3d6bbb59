/*
 * Shows a screen with a single button, chosen by a navigation flag, that sends a scope update with
 * "1" (open button) or "0" (close button) and returns to the previous screen once the view model
 * reports a result. initData first resolves the device, then reads the navigation arguments, wires
 * the click handlers and the observer, and only then sets button visibility and the two labels.
 * Both handlers share the same device and MAC inputs. The observer resets the LiveData after
 * handling it, so the result triggers navigation once.
 */
package com.briririo.smarthome.compsentry.fingerprint.usetounlock

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintOpenOrCloseAegisBinding
import com.briririo.smarthome.compsentry.fingerprint.FingerPrintViewModel
import com.briririo.smarthome.compsentry.fingerprint.add.FingerPrintAddViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DoorbellBindStatusModel

import org.jetbrains.anko.sdk27.coroutines.onClick

class FingerPrintOpenOrCloseAegisFragment : BaseFragment() {

    private var binding: FragmentFingerprintOpenOrCloseAegisBinding? = null
    override fun layoutId(): Int {
        return R.layout.fragment_fingerprint_open_or_close_aegis
    }

    private val args: FingerPrintOpenOrCloseAegisFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so its LiveData and pending results are discarded when the fragment
     * is destroyed.
     */
    private val mViewModel: FingerPrintViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getFingerPrintFactory()
        )[FingerPrintViewModel::class.java]
    }

    private var isSwitchStatus = false
    private var mDbBindStatusModel: DoorbellBindStatusModel? = null

    /**
     * Scoped to the activity, so it shares state, such as mDeviceModel, with other fragments
     * hosted by the same activity.
     */
    private val mAddViewModel: FingerPrintAddViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFingerPrintAddFactory()
        )[FingerPrintAddViewModel::class.java]
    }
    private var mDeviceModel: DeviceModel? = null

    override fun initData() {
        binding = mBaseBinding as FragmentFingerprintOpenOrCloseAegisBinding?
        mDeviceModel = activity?.intent?.getParcelableExtra<Parcelable>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as? DeviceModel
        // A device already held by the shared add view model takes precedence over the one passed
        // in the intent.
        if (mAddViewModel.mDeviceModel != null) {
            mDeviceModel = mAddViewModel.mDeviceModel
        }
        // True shows only the open button, which sends "1"; false shows only the close button,
        // which sends "0".
        isSwitchStatus = args.mFromSettingToOpenOrClose
        mDbBindStatusModel = args.mFromSettingToOpenOrCloseModel

        handleClick()
        observe()

        if (isSwitchStatus) {
            binding?.btnOpen?.visibility = View.VISIBLE
            binding?.btnClose?.visibility = View.GONE
        } else {
            binding?.btnOpen?.visibility = View.GONE
            binding?.btnClose?.visibility = View.VISIBLE
        }
        binding?.cvAegis?.setText(mDbBindStatusModel?.lockName ?: "")
        binding?.cvSentry?.setText(mDeviceModel?.deviceName ?: "")
    }

    private fun observe() {
        mViewModel.updateFbScopeMD.observe(viewLifecycleOwner) {
            // While hidden the value is neither handled nor cleared, so it stays pending until a
            // later emission arrives while visible.
            if (isHidden) return@observe

            it?.let {
                // Posting null consumes the result so a re-attached observer does not navigate up
                // again; the null emission itself is skipped by let.
                mViewModel.updateFbScopeMD.postValue(null)
                closeProgressLoading()
                findNavController().navigateUp()
            }
        }
    }

    private fun handleClick() {
        binding?.btnOpen?.onClick {
            showProgressLoading()
            // A null MAC or a missing device pid is sent as an empty string instead of blocking
            // the request.
            mViewModel.updateFbScope(
                ConstantValue.DOORBELL_FB_MAC ?: "",
                "", "1",
                mDeviceModel?.pid ?: "", "", ""
            )
        }
        binding?.btnClose?.onClick {
            showProgressLoading()
            mViewModel.updateFbScope(
                ConstantValue.DOORBELL_FB_MAC ?: "",
                "", "0",
                mDeviceModel?.pid ?: "", "", ""
            )
        }
    }
}
