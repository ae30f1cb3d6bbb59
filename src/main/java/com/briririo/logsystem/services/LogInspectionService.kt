/*
 * Runs an Android service that repeatedly counts the stored log rows and uploads them once the
 * count reaches LOG_NUM_MAX. A single coroutine on the IO dispatcher runs the check loop and is
 * started by whichever of onBind or onStartCommand comes first. Its delay grows from 3 s to 30 s
 * as rounds pass without an upload. An upload fetches temporary AWS credentials, writes every row
 * to a cache text file and sends that file to S3; on completion it deletes those rows and stops
 * the service. mStartUploadFile is read by the loop and written by the Rx and S3 callbacks to
 * avoid starting a second upload.
 */
package com.briririo.logsystem.services

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.model.ObjectMetadata
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.logsystem.aws.BriririoAWSUtil
import com.briririo.logsystem.bean.CommitLogReqParam
import com.briririo.logsystem.bean.LogFileBean
import com.briririo.logsystem.db.AppDatabase
import com.briririo.logsystem.db.LogFileDao
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.logsystem.helper.BriririoLogHttpHelper
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.data.LogReqModel
import com.briririo.smarthome.data.aws.AWSTempAuth
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DateUtil
import com.vlog.ViseLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

const val LOG = "LOG" //logcat tag

/**
 * Upload threshold, read from MKSettingUtil only in onBind. While it is still 0 (service started
 * but never bound), any count including 0 meets currentLogNum >= LOG_NUM_MAX.
 */
var LOG_NUM_MAX = 0

/**
 * 日志点检服务
 */
class LogInspectionService : Service(), CoroutineScope by MainScope() {

  //每次点检加1，触发上传后归0
  private var mEmptyInspectionCount = 0
  /**
   * Delay in milliseconds between check rounds. refreshInspectionPeriod overwrites it before the
   * first delay, so the loop never waits the initial 60000.
   */
  private var mInspectionPeriod: Long = 60000
  /**
   * A non-null job stops dealLogBusiness from launching a second loop when both onBind and
   * onStartCommand run.
   */
  private var mInspectionJob: Job? = null

  private var mRxTimerUtil: RxTimerUtil? = null
  /**
   * Assigned in onCreate, which runs before onBind and onStartCommand; every use is null-safe.
   */
  private var mLogDao: LogFileDao? = null
  /**
   * True while an upload is running. The loop and uploadImmediately check it before starting
   * another upload, and the success and error callbacks reset it.
   */
  private var mStartUploadFile = false
  /**
   * Collects the Rx subscriptions so that onDestroy can dispose them all with clear().
   */
  private val mRxJavaManager = CompositeDisposable()
  private val mBriririoLogHttpHelper by lazy {
    BriririoLogHttpHelper()
  }
  /**
   * Last segment of the S3 object key. It stays empty if the service was only bound and never
   * started with the user id extra.
   */
  private var mUserId = ""

  companion object {
    /**
     * Returned from onBind and holds only a weak reference, so getService returns null once the
     * service has been collected.
     */
    class LocalBinder constructor(service: LogInspectionService) : Binder() {
      private val strWeekRef: WeakReference<LogInspectionService> = WeakReference(service)
      fun getService(): LogInspectionService? {
        return strWeekRef.get()
      }
    }
  }

  /**
   * Loads the stored maximum before starting the loop, so a bound service compares counts against
   * it instead of 0.
   */
  override fun onBind(intent: Intent?): IBinder {
    ViseLog.d("----LogInspectionService onBind----")
    LOG_NUM_MAX = MKSettingUtil.getLogMaxCounts()
    dealLogBusiness()
    return LocalBinder(this)
  }

  override fun unbindService(conn: ServiceConnection) {
    super.unbindService(conn)
    ViseLog.d("----LogInspectionService unbindService----")
  }

  override fun onCreate() {
    super.onCreate()
    mLogDao = AppDatabase.getInstance(BriririoFramework.getInstance().mApplication).getLogsDao()
    ViseLog.d("----LogInspectionService onCreate----")
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    ViseLog.d("----LogInspectionService onStartCommand----")
    // Read on every start command, so a later intent without the extra resets the id to an empty
    // string.
    mUserId = intent?.getStringExtra("com.briririo.smarthome.common.IntentKty.extra.userid") ?: ""
    dealLogBusiness()
    intent?.run {
      // An optional single entry under the LOG key is posted straight through saveLog without
      // being stored, separately from the batch loop.
      val singleLog = getParcelableExtra<LogFileBean>("LOG")
      ViseLog.d("single LOG:$singleLog")
      singleLog?.run {
        mRxJavaManager.add(
          mBriririoLogHttpHelper.saveLog(CommitLogReqParam(listOf(this)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              ViseLog.d("upload log success:${it.data}")
            }, {
              ViseLog.e(it)
            })
        )
      }
    }
    return super.onStartCommand(intent, flags, startId)
  }

  /**
     *  处理日志业务
     */
  private fun dealLogBusiness() {
    // The loop stops when the scope is cancelled in onDestroy.
    if (mInspectionJob == null) {
      mInspectionJob = launch(Dispatchers.IO) {
        while (isActive) {
          mEmptyInspectionCount++
          //如果没有日志上传，达到数量上传日志
          val currentLogNum = checkLogNum()
          // Uploads when the count is at or above the threshold and no upload is running. For
          // example, with LOG_NUM_MAX 50, a count of 50 calls uploadLog, which returns once its
          // request is subscribed. The round counter then resets to 0, so the next delay is 3000
          // ms.
          if (currentLogNum >= LOG_NUM_MAX && !mStartUploadFile) {
            ViseLog.d("---- EmptyInspectionCount:$mEmptyInspectionCount Thread:${Thread.currentThread().name} currentLogNum:$currentLogNum  maxLimit:${LOG_NUM_MAX}  isUploading:$mStartUploadFile ----")
            uploadLog()
            mEmptyInspectionCount = 0
          }
          //检查遍历周期
          refreshInspectionPeriod()
          delay(mInspectionPeriod)
        }
      }
    }
  }

  /**
   * Uploads without waiting for the threshold, but does nothing if an upload is already flagged.
   */
  fun uploadImmediately() {
    launch(Dispatchers.IO) {
      if (!mStartUploadFile) {
        //立即上传
        uploadLog()
      }
    }
  }

  /**
   * Alternative upload path that posts rows as request models over HTTP instead of writing a file
   * to S3.
   */
  private fun uploadLogWithHttps() {
    mStartUploadFile = true
    launch(Dispatchers.IO) {
      val logList = mLogDao?.getAll() ?: return@launch
      if (logList.isNotEmpty()) {
        //优先上传前100条
        var targetLogList = logList
        // Caps one batch at 100 rows. For example, with 250 stored rows, rows 0..99 are sent and
        // only those are deleted on success, leaving 150.
        if (logList.size > 100) {
          ViseLog.i("日志上传超过100条，先上传100条")
          targetLogList = logList.subList(0, 100)
        }
        val requestList = arrayListOf<LogReqModel<Map<String, String>>>()
        targetLogList.forEach { log ->
          var resMsgStr = if (TextUtils.isEmpty(log.resMsg)) {
            log.cmdPara ?: ""
          } else {
            log.resMsg + ":" + log.cmdPara
          }
          if (log.spendTime > 0) {
            resMsgStr += " 耗时：${log.spendTime}"
          }
          requestList.add(
            getCommonBody(
              cmd = log.cmd ?: "",
              resType = log.resType,
              cmdType = log.cmdType ?: "",
              cmdFrom = log.cmdFrom ?: "",
              cmdTo = log.cmdTo ?: "",
              resMsg = resMsgStr,
              resCode = log.resCode ?: "",
              occurTimeInSeconds = log.occurTime
            )
          )
        }
        //上传成功后删除已上传的日志
        mRxJavaManager.add(mBriririoLogHttpHelper.saveLogWithOldUrl(requestList)
          .subscribeOn(Schedulers.io())
          .subscribe({
            // Runs on the IO scheduler and deletes only the rows that were sent.
            mStartUploadFile = false
            ViseLog.i("upload log with old url success:${it.data}")
            mLogDao?.deleteLogs(targetLogList)
            ViseLog.i("Finished delete logs form room db")
          }, {
            mStartUploadFile = false
            ViseLog.e(it)
          })
        )
      }
    }
  }

  /**
   * Fetches credentials first. Then, on the IO scheduler, it writes each stored row as JSON
   * wrapped in brackets, one per line, into a timestamp-named .txt file in cacheDir and passes
   * that file to startUploadFile.
   */
  private fun uploadLog() {
    mStartUploadFile = true
    mRxJavaManager.add(
      mBriririoLogHttpHelper.getAWSTempAuth()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({
          // A failed response or missing data clears the flag so that a later round can retry.
          if (it.success) {
            val awsAuth = it.data
            if (awsAuth == null) {
              mStartUploadFile = false
            }
            awsAuth?.run {
              val logList = mLogDao?.getAll()
              ViseLog.i("--日志数量：" + (logList?.size ?: 0))
              // If the list is empty, no file is written and the flag is cleared.
              if (logList.isNullOrEmpty()) mStartUploadFile = false
              if (!logList.isNullOrEmpty()) {
                //生成文件
                val file = File(
                  cacheDir.path +
                    File.separator +
                    DateUtil.getCurrent(DateUtil.FORMAT_YYYYMMDDHHMMSS) + ".txt"
                )
                ViseLog.d(file.absolutePath)
                try {
                  val writer = FileWriter(file)
                  // use closes the writer when the block ends, so the whole file is on disk before
                  // the upload starts.
                  writer.use { fileWriter ->
                    logList.forEach { log ->
                      val dumpStr = GsonUtil.gson().toJson(log)
                      writer.write("[")
                      writer.write(dumpStr)
                      writer.write("]")
                      writer.write("\n")
                    }
                  }
                  // Runs only when S3 reports COMPLETED. It deletes exactly the rows read above,
                  // so rows added during the upload stay for a later round. startUploadFile has
                  // already deleted the file, which the exists check allows for.
                  startUploadFile(this, file) {
                    ViseLog.i("上传成功，删除已上传的日志记录")
                    //删除已上传的参数
                    try {
                      writer.flush()
                      writer.close()
                    } catch (ie: IOException) {
                      ViseLog.i(ie.toString())
                    }
                    launch (Dispatchers.IO){
                      mLogDao?.deleteLogs(logList)
                      if (file.isFile && file.exists()) {
                        ViseLog.i("删除文件： " + file.delete())
                      }
                      launch (Dispatchers.Main){
                        // stopSelf does not destroy the service while a client is still bound to
                        // it.
                        stopSelf()
                      }
                    }
                  }
                } catch (e: IOException) {
                  ViseLog.e(e.message)
                }
              }
            }
          } else {
            mStartUploadFile = false
          }
        }, {
          ViseLog.e(it)
          mStartUploadFile = false
        })
    )
  }

  /**
   * Builds a TransferUtility from the temporary keys and region. If that returns null, nothing is
   * uploaded and the callback never runs.
   */
  private fun startUploadFile(
    awsTempAuth: AWSTempAuth,
    file: File,
    callback: () -> Unit
  ) {
    val transferUtility = BriririoAWSUtil.getTransferUtility(
      this, awsTempAuth.ak,
      awsTempAuth.sk, awsTempAuth.st, awsTempAuth.rgn
    )
    transferUtility?.run {
      val objectMetaData = ObjectMetadata()
      val path = awsTempAuth.path
      // The key is path, then minutes since the epoch, then "/" and the user id. For example, path
      // "logs/" at 1,700,000,000,000 ms gives "logs/28333333/" followed by the id.
      val currentMin = System.currentTimeMillis() / (1000 * 60)
      val key = "${path}${currentMin}/${mUserId}"
      ViseLog.d("----start upload file:$key----")
      upload(awsTempAuth.bkt, key, file, objectMetaData, null, object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState?) {
          state?.run {
            // Only COMPLETED triggers cleanup; other states are ignored.
            if (this == TransferState.COMPLETED) {
              val deleteResult = file.delete()
              ViseLog.d("----upload file complete:${file.absolutePath}" + "----File delete:${deleteResult} ----")
              callback()
              mStartUploadFile = false
            }
          }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
          ViseLog.d("----upload progress:$id:$bytesCurrent/$bytesTotal----")
          // Clears the flag once all bytes are sent, which can happen before COMPLETED arrives.
          if (bytesCurrent == bytesTotal) {
            mStartUploadFile = false
          }
        }

        override fun onError(id: Int, ex: Exception?) {
          ViseLog.e("----upload file to s3 error id:$id----")
          ViseLog.e(ex)
          mStartUploadFile = false
        }
      })
    }
  }

  /**
     *  更新点检周期
     *  点检周期3000-6000-12000-30000
     */
  private fun refreshInspectionPeriod() {
    // The ranges overlap at their ends and when picks the first match: 0..10 give 3000, 11..20
    // give 6000, 21..30 give 12000, and 31 or more give 30000. Because the count is reset to 0
    // after an upload, the next round waits 3000 ms.
    mInspectionPeriod = when (mEmptyInspectionCount) {
      in 0..10 -> 3000
      in 10..20 -> 6000
      in 20..30 -> 12000
      else -> 30000
    }
  }

  /**
   * cancel() ends the loop and pending launches, and clear() disposes the Rx calls. The database
   * instance is then released, so the DAO held here must not be used afterward.
   */
  override fun onDestroy() {
    super.onDestroy()
    cancel()
    mRxJavaManager.clear()
    AppDatabase.destroyInstance()
    ViseLog.i("onDestroy")
  }

  private fun checkLogNum(): Int {
    // Returns 0 when the DAO is not set, which still meets a threshold of 0.
    return mLogDao?.getLogAmounts() ?: 0
  }

  private fun <T> getCommonBody(
    cmd: String,//键名
    resType: Int,//执行结果：0正常，其他错误码
    cmdType: String,//记录不同的日志类型
    cmdFrom: String,//发送端标示
    cmdTo: String,//接收端标示
    resMsg: String,//返回文案
    resCode: String,//返回码
    //日志发生时间, 如果日志都是实时上传, 传0, 客户端将采用当前时间作为时间戳, 否则请传入正确的时间戳,
    // 时间戳无毫秒和微秒位, 秒数+000补齐
    occurTimeInSeconds: Long = 0
  ): LogReqModel<T> {
    return LogReqModel<T>().apply {
      this.cmd = cmd
      this.resType = resType
      this.cmdType = cmdType
      this.cmdFrom = cmdFrom
      // A nonzero time is treated as milliseconds and divided by 1000, so 1700000000123 becomes
      // 1700000000. Zero takes the current time in seconds.
      this.occurTimeInSeconds =
        if (occurTimeInSeconds == 0L) System.currentTimeMillis() / 1000 else occurTimeInSeconds / 1000
      this.resMsg = resMsg
      this.cmdTo = cmdTo
      this.resCode = resCode
    }
  }

  private fun deleteFiles() {

  }
}
