/*
 * A rating prompt built as a DialogFragment cannot be cancelled, so it closes only through one of
 * its three buttons. Each button first dismisses the dialog, then writes an app start value and a
 * last evaluation time through MKDataUtil. The store button and the ticked next-time path also
 * save the current version int. The store button then hands off to EvaluationImp, and the ticked
 * next-time path opens the feedback route through ARouter.
 */
package com.briririo.smarthome.base.wiget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.utils.EvaluationImp
import com.briririo.smarthome.utils.PackageUtil
import com.briririo.utils.ScreenUtils

class EvaluationDialog : DialogFragment() {

    /**
     * The width is set in onStart because the dialog's window exists by then. It is the screen
     * width minus dip2px of 15f: on a 1080 px screen where that comes to 45 px, the dialog is 1035
     * px wide.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // With both the back key and outside taps disabled, the only way out is one of the
            // buttons below.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setLayout(
                    ScreenUtils.getScreenWidth(requireContext()) - ScreenUtils.dip2px(
                        requireContext(),
                        15f
                    ), ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_evaluation, null, false)

        dialogView.findViewById<View>(R.id.btnClose).setOnClickListener {
            dismiss()
            // Close writes start value 0 and the current time but leaves the stored version
            // unchanged.
            MKDataUtil.setAppStartTime(0)
            MKDataUtil.setLastEvaluateTime(System.currentTimeMillis())
        }

        dialogView.findViewById<View>(R.id.btnNextTime).setOnClickListener {
            dismiss()
            // The checkbox is looked up through the fragment's root view, which is the dialogView
            // returned at the end of this method.
            if (view!!.findViewById<AppCompatCheckBox>(R.id.cbNeverDisplay).isChecked) {
                MKDataUtil.setAppStartTime(1)
                MKDataUtil.setLastEvaluateTime(System.currentTimeMillis())
                MKDataUtil.setLastEvaluateVersion(PackageUtil.getVersionInt())
                ARouter.getInstance().build("/feedback/home_activity").navigation()
            } else {
                MKDataUtil.setAppStartTime(0)
                MKDataUtil.setLastEvaluateTime(System.currentTimeMillis())
            }
        }

        dialogView.findViewById<View>(R.id.btnGoToAppStore).setOnClickListener {
            dismiss()
            // The store button writes the minimum Int and Long values, which differ from the 0 and
            // current-time values the other buttons store.
            MKDataUtil.setAppStartTime(Integer.MIN_VALUE)
            MKDataUtil.setLastEvaluateTime(Long.MIN_VALUE)
            MKDataUtil.setLastEvaluateVersion(PackageUtil.getVersionInt())
            val evaluationapp= EvaluationImp()
            evaluationapp.evaluate(requireActivity())
        }

        return dialogView
    }
}
