/*
 * Asks Google Play for an in-app review: it requests a ReviewInfo asynchronously and launches the
 * review flow on the given Activity only if that request succeeds, logging either outcome.
 */
package com.briririo.smarthome.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.vlog.ViseLog

class EvaluationImp {
    fun evaluate(context: Activity) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                // Completion here only marks the flow ending; it carries no result about whether
                // the user reviewed.
                flow.addOnCompleteListener {
                    ViseLog.d("----task.isSuccessful = true----")
                }
            } else {
                ViseLog.d("----task.isSuccessful = false----")
            }
        }
    }
}
