/*
 * Shows a device's live stream through BaseLiveFragment and wires its buttons to stopping or
 * restarting that stream. The right button, back press and pause all call destroyLive and do
 * nothing after it. The left button runs BackAction once the teardown is done, and BackAction
 * picks where to go from mProcessType and the device's model code. Retry and reload both run in
 * lifecycleScope, so they stop when the fragment's lifecycle ends. Retry destroys the stream
 * before loading it again. Reload loads it in place and then hides the loading view on the main
 * thread.
 */
package com.briririo.smarthome.devicesetting.guide

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseLiveFragment
import com.briririo.smarthome.devicesetting.aiservice.aitesting.AiTestingActivity
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdjustGuideFragment : BaseLiveFragment() {
    private val args: AdjustGuideFragmentArgs by navArgs()

    override fun initClickEvent() {
        // The right button only stops the stream and leaves the screen as it is.
        setRight { destoryLiveView {} }
        // A new BackAction is created on each tap and runs only inside destroyLive's completion
        // callback.
        setLeft { destoryLiveView(BackAction()) }
        // Retry does a full teardown and reload, started in lifecycleScope.
        setRetry { lifecycleScope.launch { reIntVideo() } }
        // Reload skips the teardown. The scope is passed in so the loading view can be dismissed
        // from within the reload callback.
        setReload { lifecycleScope.launch { reloadLiveView(lifecycleScope) } }
    }

    override fun initData() {
        // Whether this screen adjusts the angle comes from the navigation arguments and is handed
        // to the base before the first load.
        setBase(args.isAdjustAngle)
        liveViewReload {
            ViseLog.d("----liveViewReload success 1----")
        }
    }

    fun startLiveView() {
        // A failure reported without a code is passed on as -2011, so liveFailed always receives a
        // number.
        startLive(onFailed = { code: Int? -> liveFailed(code ?: -2011) })
    }

    /**
     * The block is called from destroyLive's callback, so anything passed here happens only after
     * the stream is down.
     */
    private fun destoryLiveView(block: () -> Unit) {
        destroyLive {
            ViseLog.d("----destroyLiveView called----")
            block()
        }
    }

    /**
     * Runs only after destroyLive finishes, so the stream is torn down before this screen is left.
     */
    private inner class BackAction : () -> Unit {
        override fun invoke() {
            // Process types 1 and 3 only close the current screen
            if (mProcessType == 1 || mProcessType == 3) {
                requireActivity().finish()
            } else if (mDeviceModel?.modelCode == "011101") {
                requireActivity().finish()
            } else {
                // Inside AiTestingActivity, go back within its navigation graph. Otherwise open
                // the AI test screen with the same device and process type, then finish this
                // activity.
                if (requireActivity() is AiTestingActivity) {
                    findNavController().navigateUp()
                } else {
                    // The device and process type are passed on as extras, so the AI test screen
                    // starts with the same context this one had.
                    ARouter.getInstance().build("/ai/ai_test_activity")
                        .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                        .withInt("processType", mProcessType)
                        .navigation()
                    requireActivity().finish()
                }
            }
        }
    }

    fun reIntVideo() {
        // Retry tears the stream down completely before reloading it.
        destoryLiveView {
            liveViewReload {
                ViseLog.d("----liveViewReload success----")
            }
        }
    }

    private fun reloadLiveView(scope: CoroutineScope) {
        liveViewReload {
            ViseLog.d("----liveViewReload success----")
            // The reload callback's thread is not assumed, so dismissing the loading view is moved
            // to the main dispatcher.
            scope.launch(Dispatchers.Main) {
                dismissVideoLoading()
            }
        }
    }

    private fun liveViewReload(block: (() -> Unit)?) {
        // The Byte that reloadLive reports is ignored. A null block makes this a plain reload.
        reloadLive { _: Byte? -> block?.invoke() }
    }

    /**
     * A back press only stops the stream. Unlike the left button, it never runs BackAction.
     */
    fun onBackPressed() {
        destoryLiveView {}
    }

    override fun onPause() {
        super.onPause()
        // The live view is destroyed on every pause, and nothing runs afterwards.
        destoryLiveView {}
    }
}
