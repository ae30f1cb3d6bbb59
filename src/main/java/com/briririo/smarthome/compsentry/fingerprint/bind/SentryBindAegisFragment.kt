/*
 * Shows a doorbell-to-lock binding screen for the DoorbellBindStatusModel passed in through
 * navigation arguments, putting its lock and doorbell names on two cards. A button tap checks the
 * shared ConstantValue.DOORBELL_FB_MAC and the model's MAC and pids, then asks
 * FingerPrintBindViewModel to bind them with the fixed mode DB_BIND_REMOTE. The result comes back
 * through bindFingerPrintMD, which observe() watches; it resets the value to null after reading
 * it. On success it calls updateFbScope on the second view model and shows a dialog that pops
 * back. With no model, a dialog pops back and neither the click handler nor the observer is set
 * up.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import android.text.TextUtils
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.FingerPrintViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 门铃绑定门锁
 */
class SentryBindAegisFragment : BaseFragment() {
    /**
     * Read lazily from the fragment's arguments, which SentryBindAegisFragmentArgs.fromBundle
     * parses.
     */
    private val args: SentryBindAegisFragmentArgs by navArgs()
    /**
     * Set only in initData; every later use relies on the null check there and uses !!.
     */
    private var mDbBindStatusModel: DoorbellBindStatusModel? = null


    override fun layoutId(): Int {
        return R.layout.fragment_sentry_bind_aegis
    }

    /**
     * Scoped to this fragment and built by the factory from InjectorUtil.
     */
    private val mViewModel: FingerPrintBindViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFingerPrintBindFactory()).get(
            FingerPrintBindViewModel::class.java
        )
    }

    private val mFingerViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFingerPrintFactory()).get(
            FingerPrintViewModel::class.java
        )
    }
    /**
     * Sent as the last argument of every bindFingerPrint call from this screen.
     */
    private val DB_BIND_REMOTE = "2"

    override fun initData() {
        ViseLog.i("===initData===")
        val toBindModel = args.ToBindModel
        // Overwrites the field only with a non-null argument, so a value already held is kept.
        if (toBindModel != null) {
            mDbBindStatusModel = toBindModel
        }
        // Returning here leaves the button without a handler and skips observe(), so no result is
        // ever handled.
        if (mDbBindStatusModel == null) {
            ViseLog.e("mDbBindStatusModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().popBackStack()
                    }
                }
            )
            return
        }
        // Goes through view?, so if the view does not exist yet the names are skipped silently.
        mDbBindStatusModel!!.lockName?.let {
            view?.findViewById<MyCardView>(R.id.cvAegis)?.setText(it)
        }
        mDbBindStatusModel!!.dbName?.let {
            view?.findViewById<MyCardView>(R.id.cvSentry)?.setText(it)
        }
        view?.findViewById<Button>(R.id.btnSentryBindAegis)
            ?.onClick {
                // All four values must be non-empty. The !! and ?: "" in the call below depend on
                // this check.
                if (TextUtils.isEmpty(ConstantValue.DOORBELL_FB_MAC) || TextUtils.isEmpty(
                        mDbBindStatusModel!!.lockMac
                    ) || TextUtils.isEmpty(
                        mDbBindStatusModel!!.dbPid
                    ) || TextUtils.isEmpty(mDbBindStatusModel!!.lockPid)
                ) {
                    showTopToastError(getString(R.string.key_fingerprint_setting_device_nopremission))
                    return@onClick
                }
                // The loading indicator is closed only when the observer receives a non-null
                // result.
                showProgressLoading()
                mViewModel.bindFingerPrint(
                    ConstantValue.DOORBELL_FB_MAC ?: "", mDbBindStatusModel!!.lockMac!!,
                    mDbBindStatusModel!!.dbPid!!, mDbBindStatusModel!!.lockPid!!, DB_BIND_REMOTE
                )
            }
        // Registered on viewLifecycleOwner, so results stop arriving once the view is destroyed.
        observe()
    }


    private fun observe() {
        mViewModel.bindFingerPrintMD.observe(viewLifecycleOwner) {
            if (it != null) {
                closeProgressLoading()
                // Resetting to null means an observer attached later, such as after the view is
                // recreated, skips the old result.
                mViewModel.bindFingerPrintMD.postValue(null)
                if (it.success) {
                    // Runs even when the fragment is not visible; only the dialog below is
                    // skipped.
                    mFingerViewModel.updateFbScope(
                        ConstantValue.DOORBELL_FB_MAC ?: "", "", "1", mDbBindStatusModel!!.dbPid ?: "", "",""
                    )
                    if (!this.isVisible) {
                        return@observe
                    }
                    DialogUtils.showOkDialog(
                        requireActivity(),
                        getString(R.string.key_add_common_result_successfully_title),
                        getString(R.string.key_common_ok),
                        object : OnDialogOkListener {
                            override fun rightButton() {
                                findNavController().popBackStack()
                            }
                        }
                    )
                } else {
                    ViseLog.i("绑定失败")
                    if (!this.isVisible) {
                        return@observe
                    }
                    DialogUtils.showOkDialog(
                        requireActivity(),
                        "${it.msg}(${it.code})",
                        getString(R.string.key_common_ok)
                    )
                }
            }
        }
    }
}
