/*
 * Lets the user name a newly added fingerprint, then moves on to the finger-use screen. The view
 * model is scoped to the activity, so values set by earlier steps (mFbID, mFbPId, mFbType) are
 * readable here. initData wires the save button, pre-fills the name and registers the response
 * observer. Save checks the text and requests the rename. The observer then clears the response,
 * hides the loading indicator, and either navigates or shows the server message.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class FingerSetNameFragment : BaseFragment() {

    /**
     * Created on first access and obtained from the activity's store, so the fragments of this add
     * flow share one instance.
     */
    private val mViewModel: FingerPrintAddViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFingerPrintAddFactory()
        ).get(FingerPrintAddViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_finger_set_name
    }

    override fun initData() {
        handleClick()
        // The non-null assertion throws if the fragment's view does not exist yet.
        hidSoftInput(view?.findViewById<View>(R.id.clSetName)!!)
        updateFbNameObserve()
        // For example, if mFbID is 3, the field shows the prefix resource followed by "-3".
        view?.findViewById<CommonItem>(R.id.ciFingerprintName)?.etCommonItem?.setText(getString(R.string.key_fingerprint_add_name_prefix) + "-" + mViewModel.mFbID)

    }

    private fun handleClick() {

        view?.findViewById<Button>(R.id.btnAddFPStepThreeSave)?.onClick {
            // The text is trimmed first, so an input of only spaces counts as empty and is
            // rejected.
            if (TextUtils.isEmpty(view?.findViewById<CommonItem>(R.id.ciFingerprintName)?.etCommonItem?.text.toString()
                    .trim()
                )
            ) {
                showTopToastError(getString(R.string.key_fingerprint_detail_name_void))
                return@onClick
            }
            if (!NormalUtil.checkFPNameCharaters(
                    view?.findViewById<CommonItem>(R.id.ciFingerprintName)?.etCommonItem?.text
                        .toString().trim()
                )
            ) {
                showTopToastError(getString(R.string.key_fingerprint_detail_name_limit))
                return@onClick
            }
            // Without a PID from the earlier save step, no rename is requested and the whole
            // activity closes.
            if (TextUtils.isEmpty(mViewModel.mFbPId)) {
                ViseLog.i("后台保存接口没有返回指纹PID")
                activity?.finish()
            } else {
                showProgressLoading()
                mViewModel.updateFbName(
                    mViewModel.mFbPId ?: "",
                    view?.findViewById<CommonItem>(R.id.ciFingerprintName)?.etCommonItem?.text.toString()
                        .trim(),
                    mViewModel.mFbType.toString()
                )
            }
        }
    }

    private fun updateFbNameObserve() {
        mViewModel.updateFbNameMD.observe(viewLifecycleOwner, { resp ->
            if (isHidden) return@observe
            resp?.let {
                // Resetting to null stops this response from being handled again when the observer
                // becomes active later; the null emission itself is skipped by let.
                mViewModel.updateFbNameMD.postValue(null)
                closeProgressLoading()
                if (it.success) {
                    findNavController().navigate(
                        FingerSetNameFragmentDirections.actionFingerSetNameFragmentToFingerSetFingerUseFragment()
                    )
                } else {
                    // On failure the user stays on this screen and can edit the name and retry.
                    showTopToastError(it.msg)
                }
            }
        })
    }
}
