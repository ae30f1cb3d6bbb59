/*
 * Factory functions that turn the doorbell live-view view model and caller-supplied lambdas into
 * listener, timer and command-callback objects, plus suspend helpers for disconnecting, remote
 * unlocking and querying lock status. Every function builds a fresh object per call and passes its
 * arguments straight through, so any state lives in the view model or in the bean or lambda the
 * caller hands in. The suspend helpers run inside the caller's coroutine. destroyLiveViewBlock
 * instead returns a lambda that does nothing until it is invoked.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.listener.CloseAlarmListener
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackStartListener
import com.briririo.business.liveview.listener.GetSirenStatusListener
import com.briririo.business.liveview.listener.OpenAlarmListener
import com.briririo.business.liveview.listener.RecordStatusListener
import com.briririo.business.liveview.listener.StopLiveViewListener
import com.briririo.business.liveview.listener.SwitchResolutionListener
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.compliveview.data.LockStatusBean
import com.briririo.smarthome.compliveview.data.MediaRecordBean
import com.briririo.smarthome.compliveview.data.SnapshotBean
import com.briririo.smarthome.utils.RxTimerUtil
import kotlin.jvm.internal.Ref

/*
 * The listeners and steps DoorBellLiveViewViewModel hands to LiveViewBusiness, the commander and
 * its coroutines; each returns the class of this package that does the work.
 */

internal fun startLiveViewListener(
    statusBlock: (() -> Unit)?,
    viewModel: DoorBellLiveViewViewModel,
    successBlock: ((Byte?) -> Unit)?,
    failureBlock: ((Int) -> Unit)?
): CommonLiveOrPlaybackStartListener = StartLiveViewListener(statusBlock, viewModel, successBlock, failureBlock)

/**
 * Built with no arguments, so nothing from the caller reaches this listener.
 */
internal fun stopLiveViewListener(): StopLiveViewListener = StopLiveViewCallback()

internal fun imageUriCallback(snapshot: SnapshotBean?): (String) -> Unit = SnapshotPathSetter(snapshot)

/**
 * The bean is wrapped in a Ref.ObjectRef holder, with its element set before Mp4PathSetter
 * receives it, so the setter gets the holder rather than the bean itself.
 */
internal fun mp4UriCallback(bean: MediaRecordBean): (String) -> Unit =
    Mp4PathSetter(Ref.ObjectRef<MediaRecordBean>().also { it.element = bean })

internal fun openAlarmListener(viewModel: DoorBellLiveViewViewModel): OpenAlarmListener = OpenSirenAlarmListener(viewModel)

internal fun closeAlarmListener(viewModel: DoorBellLiveViewViewModel): CloseAlarmListener = CloseSirenAlarmListener(viewModel)

internal fun getSirenStatusListener(viewModel: DoorBellLiveViewViewModel): GetSirenStatusListener = SirenStatusListener(viewModel)

internal fun switchResolutionListener(viewModel: DoorBellLiveViewViewModel): SwitchResolutionListener = SwitchResolutionCallback(viewModel)

internal fun recordStatusListener(filePath: String, viewModel: DoorBellLiveViewViewModel): RecordStatusListener =
    StartRecordListener(filePath, viewModel)

internal fun loadVideoDataTimerListener(failureBlock: ((Int) -> Unit)?, viewModel: DoorBellLiveViewViewModel): RxTimerUtil.IRxNext =
    VideoLoadTimeoutListener(failureBlock, viewModel)

internal fun refuseAnswerCallback(viewModel: DoorBellLiveViewViewModel): BriririoCmdCallback<FWCommonResponse> =
    RefuseAnswerCallback(viewModel)

/**
 * DisconnectCameraAction is constructed inside the lambda, so each invocation builds a new action,
 * and none runs until the returned block is called.
 */
internal fun destroyLiveViewBlock(viewModel: DoorBellLiveViewViewModel): suspend () -> Unit =
    { DisconnectCameraAction(viewModel).execute() }

internal suspend fun getRemoteUnLockRandomTask(viewModel: DoorBellLiveViewViewModel, lockPid: String, doorbellPid: String, intentLock: Int) =
    RemoteUnLockRandomAction(viewModel, lockPid, doorbellPid, intentLock).execute()

/**
 * The parameter order differs from tryRemoteUnlockFlow, which takes the view model as receiver and
 * the two pids last, so call sites must follow this order.
 */
internal suspend fun tryRemoteUnlockTask(
    randomNum: String,
    offlineKey: String,
    intentLock: Int,
    viewModel: DoorBellLiveViewViewModel,
    lockPid: String,
    doorbellPid: String
) = viewModel.tryRemoteUnlockFlow(randomNum, offlineKey, intentLock, lockPid, doorbellPid)

internal suspend fun queryLockStatusBlock(lockPid: String, viewModel: DoorBellLiveViewViewModel): LockStatusBean =
    queryLockStatus(lockPid, viewModel)
