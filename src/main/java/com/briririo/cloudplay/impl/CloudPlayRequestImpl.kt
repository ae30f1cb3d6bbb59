/*
 * Resolves a playback URL for a recorded event, and also downloads that clip, deletes events and
 * sets their favorite flag. requestCloudPlaybackUrl picks the route from streamUriFlag. Flag 1
 * asks the app backend for a ready URL. Any other value gets AWS session credentials, from the
 * MKDataUtil cache or from the backend, and passes them to requestAWSPlaybackUrl. That method asks
 * Kinesis Video for an HLS session URL on an IO coroutine. It also keeps the endpoint, request
 * body and credentials that the download methods read later, so a download must follow a
 * successful URL request. Retrofit calls are collected in mCallList so that releaseResources can
 * cancel them and silence later callbacks.
 */
package com.briririo.cloudplay.impl

import android.text.TextUtils
import com.amazonaws.AmazonClientException
import com.amazonaws.regions.Region
import com.amazonaws.services.kinesisvideo.AWSKinesisVideoClient
import com.amazonaws.services.kinesisvideo.model.APIName
import com.amazonaws.services.kinesisvideo.model.GetDataEndpointRequest
import com.amazonaws.services.kinesisvideo.model.GetDataEndpointResult
import com.amazonaws.services.kinesisvideoarchivedmedia.AWSKinesisVideoArchivedMediaClient
import com.amazonaws.services.kinesisvideoarchivedmedia.model.DiscontinuityMode
import com.amazonaws.services.kinesisvideoarchivedmedia.model.GetHLSStreamingSessionURLRequest
import com.amazonaws.services.kinesisvideoarchivedmedia.model.GetHLSStreamingSessionURLResult
import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSFragmentSelector
import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSFragmentSelectorType
import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSTimestampRange
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.cloudplay.aws.auth.AWSStaticCredentialsProvider
import com.briririo.cloudplay.aws.auth.BasicAWSSessionCredentials
import com.briririo.cloudplay.aws.auth.GetAWSVideoData
import com.briririo.cloudplay.aws.download.ClipFragmentSelector
import com.briririo.cloudplay.aws.download.ClipTimestampRange
import com.briririo.cloudplay.aws.download.RequestBodyBean
import com.briririo.cloudplay.aws.utils.AWSPlayerUtils
import com.briririo.cloudplay.interf.CloudPlayRequestInterface
import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.network.DeviceHttpHelper2
import com.briririo.smarthome.network.EventCenterHttpHelper2
import com.vlog.ViseLog
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delegating CoroutineScope to MainScope() makes every plain launch here run on the main
 * dispatcher unless a dispatcher is given. That is why the blocking SDK work asks for
 * Dispatchers.IO explicitly.
 */
class CloudPlayRequestImpl : CloudPlayRequestInterface, CoroutineScope by MainScope() {
    var provider: AWSStaticCredentialsProvider? = null
    var basicAWSSessionCredentials: BasicAWSSessionCredentials? = null
    var getDataEndpointRequest: GetDataEndpointRequest? = null
    /**
     * Playback mode string put on every HLS session URL request.
     */
    val Mode = "ON_DEMAND"
    var hlsTimestampRange: HLSTimestampRange? = null;
    var hlsFragmentSelector: HLSFragmentSelector? = null;
    /**
     * The clip range and selector repeat the HLS range in whole seconds as strings. They go into
     * requestBodyBean, whose toString() becomes the download request body.
     */
    var clipTimestampRange: ClipTimestampRange? = null
    var clipFragmentSelector: ClipFragmentSelector? = null
    var requestBodyBean: RequestBodyBean? = null
    var getHLSStreamingSessionURLRequest: GetHLSStreamingSessionURLRequest? = null
    var kinesisVideo: AWSKinesisVideoClient? = null
    var kinesisVideoArchivedContent: AWSKinesisVideoArchivedMediaClient? = null
    /**
     * Set only inside requestAWSPlaybackUrl. The download methods treat a null result or empty
     * endpoint as "no playable session yet" and return "" at once.
     */
    var getDataEndpointResult: GetDataEndpointResult? = null
    var getHLSStreamingSessionURLResult: GetHLSStreamingSessionURLResult? = null
    var cloudPlayUrl: String? = null
    private var authModel: AWSAuthInfoModel? = null
    private var mStreamRegion: String? = null
    /**
     * Holds every enqueued Retrofit Call so releaseResources can cancel them. Only Call objects
     * are ever added, which the cast in releaseResources depends on.
     */
    var mCallList: MutableList<Any> = mutableListOf<Any>()
    @Volatile
    var isStopLaunch = false
    @Volatile
    var isInterrupt = false
    @Volatile
    var mLoadVideoTryAgain = true


    companion object {
        /**
         * Matched case-insensitively against the AmazonClientException text. Either token error
         * resets the cached auth time to 0, so the next request fetches fresh credentials.
         */
        const val AWS_UNRECOGNIZED_EXCEPTION = "UnrecognizedClientException"
        const val AWS_ERROR_EXPIRED_TOKEN = "ExpiredTokenException"
        /**
         * 860202 reports a failure while resolving the data endpoint. 860209 reports a failure
         * while requesting the HLS session URL. 404 is used for any Retrofit transport failure or
         * non-2xx response.
         */
        const val ERROR_CODE_860209 = "860209"
        const val ERROR_CODE_860202 = "860202"
        const val ERROR_CODE_404 = "404"
    }

    /**
     * Asks the backend for a ready-made URL. On an HTTP 2xx, block gets the body's code and data
     * as strings, and a null body yields the text "null" for both. Otherwise it gets "404" with
     * the HTTP message or the exception text.
     */
    private fun requestAliCloudPlaybackUrl(pid: String, block: (code: String, playbackURL: String) -> Unit) {
        val call = DeviceHttpHelper2.getCloudPlayerUrl(pid)
        call.enqueue(object : Callback<BaseTResp<String>> {
            override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
                if (response.isSuccessful) {
                    block.invoke(response.body()?.code.toString(), response.body()?.data.toString())
                } else {
                    block.invoke(ERROR_CODE_404, response.message())
                }
            }

            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                block.invoke(ERROR_CODE_404, t.toString())
            }
        })
        mCallList.add(call)
    }

    /**
     * Fetches AWS credentials for a region. On HTTP 2xx, block gets the body's code and data,
     * where data may be null. On failure or a non-2xx status it gets "404" and null. The caller
     * treats only code "0" as usable.
     */
    private fun requestAWSAuthInfo(streamRegion: String, block: (code: String, authModel: AWSAuthInfoModel?) -> Unit) {
        val call = DeviceHttpHelper2.awsAuthInterface(streamRegion)
        call.enqueue(object : Callback<BaseTResp<AWSAuthInfoModel?>> {
            override fun onFailure(call: Call<BaseTResp<AWSAuthInfoModel?>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                block.invoke(ERROR_CODE_404, null)
            }

            override fun onResponse(call: Call<BaseTResp<AWSAuthInfoModel?>>, response: Response<BaseTResp<AWSAuthInfoModel?>>) {
                if (response.isSuccessful) {
                    block.invoke(response.body()?.code.toString(), response.body()?.data ?: null)
                } else {
                    block.invoke(ERROR_CODE_404, null)
                }
            }
        })
        mCallList.add(call)
    }


    /**
     * Entry point for playback. It resets the stop flag and the retry allowance, and stores the
     * region that the download methods read later. The stored region is also the cache key for
     * credentials.
     */
    override fun requestCloudPlaybackUrl(eventModel: PlayBackParamBean, block: (pid: String, code: String, playbackURL: String) -> Unit) {
        isStopLaunch = false
        mStreamRegion = eventModel.streamRegion
        mLoadVideoTryAgain = true
        when (eventModel.streamUriFlag) {
            1//阿里云播放地址
            -> {
                requestAliCloudPlaybackUrl(eventModel.eventPid!!) { code, playbackUrl ->
                    block.invoke(eventModel.eventPid ?: "", code, playbackUrl)
                }
            }
            else -> {
                // The cached expiry is a single millisecond timestamp read without a region, while
                // the model itself is cached per region. Both must be valid to skip the network
                // call.
                val exp = MKDataUtil.getAWSAuthTime()
                val nowTime = System.currentTimeMillis()
                //判断token有效期
                if (exp > nowTime && MKDataUtil.getAWSAuthModel(mStreamRegion ?: "", AWSAuthInfoModel::class.java) != null) {
                    ViseLog.i("aws token 有效期")
                    authModel = MKDataUtil.getAWSAuthModel(mStreamRegion ?: "", AWSAuthInfoModel::class.java)
                    if (authModel == null) {
                        return
                    }
                    requestAWSPlaybackUrl(authModel, eventModel, block)
                } else {
                    // Cache miss or expiry: fetch credentials, start the playback request with
                    // them, then cache them. Caching happens only when exp is positive, stored as
                    // exp*1000. For example, exp 1700000000 is stored as 1700000000000 ms, which
                    // the next call compares with currentTimeMillis.
                    requestAWSAuthInfo(eventModel.streamRegion ?: "") { code, authModel ->
                        if (code == "0") {
                            this@CloudPlayRequestImpl.authModel = authModel
                            requestAWSPlaybackUrl(authModel, eventModel, block)
                            if (authModel?.exp ?: -1L > 0) {
                                eventModel.streamRegion?.let {
                                    MKDataUtil.putAWSAuthModel(it, authModel)
                                }
                                MKDataUtil.putAWSAuthTime(authModel?.exp?.times(1000))
                            }
                        } else {
                            // A non-"0" backend code is passed straight through with an empty URL.
                            block.invoke(eventModel.eventPid ?: "", code, "")
                        }
                    }
                }

            }
        }

    }

    /**
     * Builds the AWS requests on an IO coroutine and reports the outcome through deliver. Success
     * gives code "0" and the URL. Failure gives the code of the stage that failed and the
     * exception text. It also stores the endpoint result, requestBodyBean and the auth model that
     * downLoadVideo and downLoadVideo2 need.
     */
    fun requestAWSPlaybackUrl(authModel: AWSAuthInfoModel?, eventModel: PlayBackParamBean, block: (pid: String, code: String, playbackURL: String) -> Unit) {
        var mStartTime = 0L
        var mEndTime = 0L
        // Updated before each SDK call so the catch blocks report the stage that failed.
        var mErrorCode = ERROR_CODE_860202
        // Results reach block on the main thread, as the download results do.
        val deliver = { code: String, result: String ->
            launch(Dispatchers.Main) { block.invoke(eventModel.eventPid ?: "", code, result) }
        }
        try {
            launch(Dispatchers.IO) {
                try {
                    try {
                        // Seconds are turned into milliseconds. The start is moved earlier by
                        // expectTime, but the end is worked out before that shift. Example: start
                        // 1000 s, duration 30 s, expectTime 5 s gives start 995000 ms and end
                        // 1030000 ms.
                        mStartTime = (eventModel.playbackStartTime ?: 0) * 1000
                        mEndTime = mStartTime + (eventModel.duration ?: 0) * 1000
                        mStartTime -= eventModel.expectTime * 1000
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Any missing part of the credentials ends the coroutine without calling
                    // block.
                    if (TextUtils.isEmpty(authModel?.ak)) {
                        return@launch
                    }
                    if (TextUtils.isEmpty(authModel?.sk)) {
                        return@launch
                    }
                    if (TextUtils.isEmpty(authModel?.st)) {
                        return@launch
                    }
                    basicAWSSessionCredentials = BasicAWSSessionCredentials(authModel?.ak, authModel?.sk, authModel?.st);
                    provider = AWSStaticCredentialsProvider(basicAWSSessionCredentials);

                    getDataEndpointRequest = GetDataEndpointRequest();
                    getDataEndpointRequest?.setAPIName(APIName.GET_HLS_STREAMING_SESSION_URL);
                    getDataEndpointRequest?.setStreamName(eventModel.fullStreamName)

                    getHLSStreamingSessionURLRequest = GetHLSStreamingSessionURLRequest();

                    kinesisVideo = AWSKinesisVideoClient(provider);
                    // Region.getRegion on an unknown region string leads to the generic Exception
                    // branch below and is reported with code 860202.
                    kinesisVideo?.setRegion(Region.getRegion(eventModel.streamRegion));
                    kinesisVideoArchivedContent = AWSKinesisVideoArchivedMediaClient(provider);
                    mErrorCode = ERROR_CODE_860202
                    // A blocking network call, which is why this whole body runs on
                    // Dispatchers.IO.
                    getDataEndpointResult = kinesisVideo?.getDataEndpoint(getDataEndpointRequest);
                    val os = arrayOf<Any?>(getDataEndpointResult?.getDataEndpoint())
                    val cs = arrayOf<Class<*>>(String::class.java)

                    ViseLog.e("endpoint = " + getDataEndpointResult?.getDataEndpoint());
                    // Passes the stream's data endpoint to the archived-media client through
                    // AWSPlayerUtils.invokeMethod, under the method name setEndpoint with a single
                    // String parameter type. The HLS request then goes to the endpoint returned
                    // for this stream.
                    AWSPlayerUtils.invokeMethod(kinesisVideoArchivedContent, "setEndpoint", cs, os);

                    hlsTimestampRange = HLSTimestampRange();
                    hlsTimestampRange?.setStartTimestamp(Date(mStartTime));
                    hlsTimestampRange?.setEndTimestamp(Date(mEndTime));

                    hlsFragmentSelector = HLSFragmentSelector();
                    hlsFragmentSelector?.setTimestampRange(hlsTimestampRange);
                    // cloudChannelType 2 selects by producer timestamps. The value 1 and any other
                    // value keep server timestamps.
                    var selectorType = HLSFragmentSelectorType.SERVER_TIMESTAMP//默认云端存储 类别
                    when (eventModel.cloudChannelType) {
                        1 -> {
                            //云端存储
                            selectorType = HLSFragmentSelectorType.SERVER_TIMESTAMP
                        }
                        2 -> {
                            //视频流透传
                            selectorType = HLSFragmentSelectorType.PRODUCER_TIMESTAMP
                        }
                    }
                    hlsFragmentSelector?.setFragmentSelectorType(selectorType);
                    ViseLog.i("hlsFragmentSelector = " + hlsFragmentSelector + ", selectorType= " + selectorType);

                    clipTimestampRange = ClipTimestampRange()
                    // Whole seconds. With the example above, the clip range is "995" to "1030".
                    clipTimestampRange?.setStartTimestamp((mStartTime / 1000).toString())
                    clipTimestampRange?.setEndTimestamp((mEndTime / 1000).toString())
                    clipFragmentSelector = ClipFragmentSelector()
                    clipFragmentSelector?.setTimestampRange(clipTimestampRange)
                    clipFragmentSelector?.setFragmentSelectorType(selectorType)

                    requestBodyBean = RequestBodyBean()
                    requestBodyBean?.setStreamName(eventModel.fullStreamName)
                    requestBodyBean?.setFragmentSelector(clipFragmentSelector)
                    ViseLog.i("requestBodyBean = " + requestBodyBean)
                    getHLSStreamingSessionURLRequest?.setStreamName(eventModel.fullStreamName);
                    getHLSStreamingSessionURLRequest?.setPlaybackMode(Mode);
                    getHLSStreamingSessionURLRequest?.setHLSFragmentSelector(hlsFragmentSelector);
                    // DiscontinuityMode.ALWAYS is set on every session URL request.
                    getHLSStreamingSessionURLRequest?.setDiscontinuityMode(DiscontinuityMode.ALWAYS);
                    mErrorCode = ERROR_CODE_860209
                    getHLSStreamingSessionURLResult = kinesisVideoArchivedContent?.getHLSStreamingSessionURL(getHLSStreamingSessionURLRequest)
                    ViseLog.e("亚马逊播放url = " + getHLSStreamingSessionURLResult?.getHLSStreamingSessionURL())
                    cloudPlayUrl = getHLSStreamingSessionURLResult?.getHLSStreamingSessionURL()
                    val playUrl = cloudPlayUrl
                    // A URL that arrives after releaseResources is dropped, and a null URL is
                    // never delivered.
                    if (!isStopLaunch && playUrl != null) {
                        deliver("0", playUrl)
                    }
                } catch (e: AmazonClientException) {
                    // The two token errors are checked before the retry branch, so they are
                    // reported at once and never retried.
                    if (e.toString().contains(AWS_ERROR_EXPIRED_TOKEN, true)) {
                        //返回错误码  token过期
                        MKDataUtil.putAWSAuthTime(0L)
                        deliver(mErrorCode, e.toString())
                    } else if (e.toString().contains(AWS_UNRECOGNIZED_EXCEPTION, true)) {
                        //返回错误码  授权过期
                        MKDataUtil.putAWSAuthTime(0L)
                        deliver(mErrorCode, e.toString())
                    } else if (mLoadVideoTryAgain) {
                        ViseLog.i("获取视频失败，重试一次")
                        mLoadVideoTryAgain = false
                        // The retry starts a fresh IO coroutine with the same credentials and
                        // event. Because the flag is now false, a second failure of this kind is
                        // delivered instead of retried.
                        requestAWSPlaybackUrl(authModel, eventModel, block)
                    } else {
                        deliver(mErrorCode, e.toString())
                    }
                    e.printStackTrace()
                } catch (e: Exception) {
                    // A stream region the SDK does not know (setRegion) fails the stage as well.
                    deliver(mErrorCode, e.toString())
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs state left by a successful requestAWSPlaybackUrl. Without it, successBlock gets ""
     * right away on the caller's thread. The body sent is requestBodyBean.toString(), so the clip
     * matches the range last requested. Progress reports are ignored.
     */
    override fun downLoadVideo(videoPath: String, successBlock: (String) -> Unit) {
        if (authModel == null || mStreamRegion == null || getDataEndpointResult == null || TextUtils.isEmpty(getDataEndpointResult?.getDataEndpoint())) {
            successBlock.invoke("")
            return
        }
        launch(Dispatchers.IO) {
            try {
                val endpoint = getDataEndpointResult?.getDataEndpoint() ?: ""
                val playbackBody = requestBodyBean.toString()
                val streamRegion = mStreamRegion
                val sessionToken = authModel?.st ?: ""
                val ak = authModel?.ak;
                val sk = authModel?.sk;
                GetAWSVideoData.getAWSVideoData(
                    endpoint,
                    playbackBody,
                    streamRegion,
                    sessionToken,
                    ak,
                    sk,
                    videoPath = videoPath,
                    block = {
                        launch(Dispatchers.Main) {
                            ViseLog.i("下载完成，回调路径：$it")
                            if (!isStopLaunch) {
                                successBlock.invoke(it)
                            }
                        }
                    },
                    downloadingBlock = {

                    }
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }
    /**
     * Same as downLoadVideo, but it also passes progress to downloadingBlock on the thread
     * GetAWSVideoData uses. After cancelDownload, every later progress report becomes -99 so the
     * caller can tell a cancel from real progress.
     */
    override fun downLoadVideo2(videoPath: String, successBlock: (String) -> Unit, downloadingBlock: (Int) -> Unit) {
        isInterrupt = false
        if (authModel == null || mStreamRegion == null || getDataEndpointResult == null || TextUtils.isEmpty(getDataEndpointResult?.getDataEndpoint())) {
            successBlock.invoke("")
            return
        }
        launch(Dispatchers.IO) {
            try {
                val endpoint = getDataEndpointResult?.getDataEndpoint() ?: ""
                val playbackBody = requestBodyBean.toString()
                val streamRegion = mStreamRegion
                val sessionToken = authModel?.st ?: ""
                val ak = authModel?.ak;
                val sk = authModel?.sk;
                GetAWSVideoData.getAWSVideoData(
                    endpoint,
                    playbackBody,
                    streamRegion,
                    sessionToken,
                    ak,
                    sk,
                    videoPath = videoPath,
                    block = {
                        launch(Dispatchers.Main) {
                            ViseLog.i("下载完成，回调路径：$it")
                            if (!isStopLaunch) {
                                successBlock.invoke(it)
                            }
                        }
                    },
                    downloadingBlock = {
                        if (isInterrupt) {
                            downloadingBlock.invoke(-99)
                        } else {
                            downloadingBlock.invoke(it)
                        }
                    }
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Reports only whether the HTTP status was 2xx. The backend code inside the body is not read.
     */
    override fun deleteVideo(pid: String, block: (success: Boolean) -> Unit) {
        val call = DeviceHttpHelper2.deleteCloudData(pid)
        call.enqueue(object : Callback<BaseTResp<String>> {
            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                block.invoke(false)
            }

            override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
                if (response.isSuccessful) {
                    block.invoke(true)
                } else {
                    block.invoke(false)
                }
            }
        })
        mCallList.add(call)
    }

    /**
     * Sends the local and cloud values to the backend as given. As in deleteVideo, success means
     * only an HTTP 2xx status.
     */
    override fun deleteVideo2(pid: String, local: Int, cloud: Int, block: (Boolean) -> Unit) {
        val call = DeviceHttpHelper2.deleteEvent(pid, local, cloud)
        call.enqueue(object : Callback<BaseResult<Any>> {
            override fun onFailure(call: Call<BaseResult<Any>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                block.invoke(false)
            }

            override fun onResponse(call: Call<BaseResult<Any>>, response: Response<BaseResult<Any>>) {
                if (response.isSuccessful) {
                    block.invoke(true)
                } else {
                    block.invoke(false)
                }
            }
        })
        mCallList.add(call)
    }

    override fun setFavoriteVideo(pid: String, isFavorite: Boolean, block: (success: Boolean) -> Unit) {
        // The favorite flag is sent as "1" or "0". Success means only an HTTP 2xx status.
        val call = EventCenterHttpHelper2.updateCollectionStatus(pid, if (isFavorite) "1" else "0")
        call.enqueue(object : Callback<BaseTResp<String>> {
            override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                block.invoke(false)
            }

            override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
                if (response.isSuccessful) {
                    block.invoke(true)
                } else {
                    block.invoke(false)
                }
            }
        })
        mCallList.add(call)
    }

    /**
     * Sets the stop flag first, so callbacks already queued on the main thread see it and drop
     * their results. It then cancels every tracked call, empties the list and interrupts any
     * download in progress.
     */
    override fun releaseResources() {
        isStopLaunch = true
        //有回调，需要取消任务
        (mCallList as List<Call<*>>).forEach {
            it.cancel()
        }
        mCallList.clear()
        GetAWSVideoData.interruptedDownload()
    }

    /**
     * Unlike releaseResources, this does not set isStopLaunch, so a completion callback can still
     * reach the caller after a cancel.
     */
    override fun cancelDownload() {
        isInterrupt = true
        GetAWSVideoData.interruptedDownload()
    }

}
