/*
 * Builds each callback the live-view model needs through a small top-level factory, so a call site
 * names only the listener interface and never the concrete class. Most factories take only the
 * model, which the returned object keeps so it can post results. A few also capture values fixed
 * at request time: an enable byte, a status and luminance, a scroll position, a record path or a
 * flag. The stop-live-view factories instead wrap a suspend block as a lambda with a
 * CoroutineScope receiver. Every call returns a new object, so two requests share nothing but the
 * model they post to.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.listener.CloseAlarmListener
import com.briririo.business.liveview.listener.CommonLiveOrPlaybackListener
import com.briririo.business.liveview.listener.FloodLightParamsListener
import com.briririo.business.liveview.listener.GetDeviceHealthAssessmentListener
import com.briririo.business.liveview.listener.GetSirenStatusListener
import com.briririo.business.liveview.listener.GetSpotLightParamsListener
import com.briririo.business.liveview.listener.OpenAlarmListener
import com.briririo.business.liveview.listener.PtzStatusListener
import com.briririo.business.liveview.listener.QueryTimeLineEventListener
import com.briririo.business.liveview.listener.RecordStatusListener
import com.briririo.business.liveview.listener.SpotLightSwitchStatusListener
import com.briririo.business.liveview.listener.SwitchResolutionListener
import com.briririo.smarthome.compliveview.data.SnapshotBean
import com.briririo.smarthome.utils.RxTimerUtil
import kotlinx.coroutines.CoroutineScope

/*
 * The listeners BaseLiveViewViewP2PModel hands to LiveViewBusiness2, one factory per call site;
 * each returns the callback class of this package that posts the result to the model's live data.
 */

internal fun newStartLiveViewListener(
    statusBlock: (() -> Unit)?,
    model: BaseLiveViewViewP2PModel,
    successBlock: ((Byte?) -> Unit)?,
    failureBlock: ((Int) -> Unit)?
): CommonLiveOrPlaybackListener = LiveViewCallback(statusBlock, model, successBlock, failureBlock)

/**
 * Unlike the live-view factory, playback gets only the status block and the model, with no success
 * or failure hooks.
 */
internal fun newStartPlayBackListener(statusBlock: (() -> Unit)?, model: BaseLiveViewViewP2PModel): CommonLiveOrPlaybackListener =
    PlayBackCallback(statusBlock, model)

/**
 * Returns the tick callback that RxTimerUtil runs, not a P2P listener; it keeps the failure block
 * and the model for when the timer fires.
 */
internal fun newLoadVideoDataRxNext(failureBlock: ((Int) -> Unit)?, model: BaseLiveViewViewP2PModel): RxTimerUtil.IRxNext =
    LoadVideoDataTimeoutCallback(failureBlock, model)

/**
 * The suspend block is not run here; it runs only through stopLiveViewSuccess when the returned
 * lambda is launched in some CoroutineScope.
 */
internal fun newStopLiveViewSuccessBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit =
    { stopLiveViewSuccess(block) }

/**
 * Same wrapping as the success block, but routed through stopLiveViewFail.
 */
internal fun newStopLiveViewFailBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit =
    { stopLiveViewFail(block) }

/**
 * Returned as a plain () -> Unit; enableDisconnect is fixed when the task is built, not when it
 * runs.
 */
internal fun newStopPlayBackCallback(model: BaseLiveViewViewP2PModel, enableDisconnect: Boolean): () -> Unit =
    DestroyLiveViewDisconnectTask(model, enableDisconnect)

/**
 * Captures the snapshot bean, which may be null; the String it later receives comes from whoever
 * invokes the returned function.
 */
internal fun newSaveBitmapCallback(snapshot: SnapshotBean?): (String) -> Unit = SnapshotPathSetter(snapshot)

/**
 * Has no declared return type, so callers see the concrete TimeLineEventParserProvider rather than
 * an interface, and it needs no model.
 */
internal fun newTimeLineEventParser() = TimeLineEventParserProvider()

internal fun newOpenAlarmListener(model: BaseLiveViewViewP2PModel): OpenAlarmListener = OpenSirenAlarmCallback(model)

internal fun newCloseAlarmListener(model: BaseLiveViewViewP2PModel): CloseAlarmListener = CloseSirenAlarmCallback(model)

internal fun newGetSirenStatusListener(model: BaseLiveViewViewP2PModel): GetSirenStatusListener = SirenStatusCallback(model)

/**
 * Three factories share PtzStatusListener but return different classes, so the call site chooses
 * how the reply is handled by which factory it calls.
 */
internal fun newRotateLeftOrRightListener(model: BaseLiveViewViewP2PModel): PtzStatusListener = RotateLeftOrRightCallback(model)

internal fun newOnPtzStatusListener(model: BaseLiveViewViewP2PModel): PtzStatusListener = PtzStatusFirstCallback(model)

internal fun newOnPtzStatusListener2(model: BaseLiveViewViewP2PModel): PtzStatusListener = PtzStatusSecondCallback(model)

internal fun newSwitchResolutionListener(model: BaseLiveViewViewP2PModel): SwitchResolutionListener = SwitchResolutionListenerImpl(model)

internal fun newFloodLightParamsListener(model: BaseLiveViewViewP2PModel): FloodLightParamsListener = FloodLightParamsCallback(model)

/**
 * enable is the value being requested; SetFloodLightParamsCallback posts this byte back, not a
 * value from the reply.
 */
internal fun newSetFloodLightParamsListener(model: BaseLiveViewViewP2PModel, enable: Byte): FloodLightParamsListener =
    SetFloodLightParamsCallback(model, enable)

internal fun newGetSpotLightParamsListener(model: BaseLiveViewViewP2PModel): GetSpotLightParamsListener = SpotLightParamsCallback(model)

/**
 * The popup flag is captured per request, so two queries made with different flags keep their own
 * setting.
 */
internal fun newSpotLightSwitchStatusListener(model: BaseLiveViewViewP2PModel, enableLightAdjustPopup: Boolean): SpotLightSwitchStatusListener =
    SpotLightSwitchStatusCallback(model, enableLightAdjustPopup)

/**
 * status and luminance are echoed to observers by SetSpotLightSwitchStatusCallback when the device
 * answers with a non-null bean.
 */
internal fun newSetSpotLightSwitchStatusListener(model: BaseLiveViewViewP2PModel, status: Byte, luminance: Byte): SpotLightSwitchStatusListener =
    SetSpotLightSwitchStatusCallback(model, status, luminance)

internal fun newGetDeviceHealthAssessmentListener(model: BaseLiveViewViewP2PModel): GetDeviceHealthAssessmentListener =
    DeviceHealthAssessmentCallback(model)

/**
 * scrollPosition is bound when the query is made, so the reply carries the position the query
 * started from.
 */
internal fun newQueryTimeLineEventListener(model: BaseLiveViewViewP2PModel, scrollPosition: Long): QueryTimeLineEventListener =
    QueryTimeLineEventCallback(model, scrollPosition)

/**
 * Same listener type and arguments as newQueryTimeLineEventListener, but a different class handles
 * the reply.
 */
internal fun newQueryAcrossDayTimeLineEventListener(model: BaseLiveViewViewP2PModel, scrollPosition: Long): QueryTimeLineEventListener =
    TimeLineEventQueryCallback(model, scrollPosition)

/**
 * The record path is bound when the listener is created, so each listener is tied to one path;
 * note that the path comes before the model here.
 */
internal fun newRecordStatusListener(recordPath: String, model: BaseLiveViewViewP2PModel): RecordStatusListener =
    RecordStatusCallback(recordPath, model)
