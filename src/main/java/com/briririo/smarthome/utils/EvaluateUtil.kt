/*
 * Shows an evaluation dialog from a fragment once several conditions are met. register adds two
 * lifecycle observers. When the activity is destroyed, a stored app start counter in MKDataUtil
 * goes up by one. On each fragment resume, the dialog is shown only if more than a week has passed
 * since the stored last evaluate time, the counter is at least 20, the fragment has resumed at
 * least twice, the current version differs from the last evaluated one, and this instance has not
 * shown it yet.
 */
package com.briririo.smarthome.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.wiget.EvaluationDialog
import com.vlog.ViseLog

const val POP_EVALUATE_DIALOG_LIMIT_TIME = 20
/**
 * One week in milliseconds: 1000 × 60 × 60 × 24 × 7 = 604,800,000, which still fits in an Int.
 */
const val POP_EVALUATE_TIME_PERIOD = 1000 * 60 * 60 * 24 * 7
class EvaluateUtil {
    private var fragmentResumeTime = 0
    private var shown  = false
    private var appStartLimitCount = POP_EVALUATE_DIALOG_LIMIT_TIME
    private var popEvaluateTimePeriod = POP_EVALUATE_TIME_PERIOD

    fun register(fragment:Fragment){
        // Both versions are read once, at register time, so the resume checks compare those
        // captured values.
        val lastEvaluateVersion = MKDataUtil.getLastEvaluateVersion()
        val currentVersion = PackageUtil.getVersionInt()
        fragment.requireActivity().lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // 退出app 累计进程 + 1
                MKDataUtil.setAppStartTime(MKDataUtil.getAppStartTime() + 1)
            }
        })

        fragment.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME) {

                var lastEvaluateTime = MKDataUtil.getLastEvaluateTime()
                // On the first resume with no stored time, now is recorded, so the week starts
                // counting then and the dialog cannot appear on that resume.
                if(lastEvaluateTime == 0L){
                    lastEvaluateTime = System.currentTimeMillis()
                    MKDataUtil.setLastEvaluateTime(lastEvaluateTime)
                }

                val currentTime = System.currentTimeMillis()
                // Counted per instance, so the dialog can appear only from the second resume after
                // register onward.
                fragmentResumeTime ++
                val appStartTime = MKDataUtil.getAppStartTime()
                ViseLog.setTag("LifeCycle")
                    .d("----------appStartTime:$appStartTime--fragmentResumeTime:$fragmentResumeTime--appStartLimitCount:$appStartLimitCount- 时间差:${currentTime - lastEvaluateTime}-currentVersion:$currentVersion-")
                // Example: a stored time 8 days ago gives a gap of about 691,200,000 ms, which
                // exceeds the period and moves on to the count checks.
                if (currentTime - lastEvaluateTime > popEvaluateTimePeriod){
                    if (appStartTime >= appStartLimitCount && fragmentResumeTime >= 2){
                        if (lastEvaluateVersion == currentVersion){
                            return@LifecycleEventObserver
                        }
                        // shown is held only in this instance and not stored, so it stops repeats
                        // only while this EvaluateUtil lives.
                        if (shown){
                            return@LifecycleEventObserver
                        }
                        EvaluationDialog().show(fragment.childFragmentManager,"EvaluationDialog")
                        shown = true
                    }
                }
            }
        })
    }
}
