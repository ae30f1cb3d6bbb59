/*
 * Uploads the locally stored log records to S3 when a login token exists, and otherwise deletes
 * them. doWork reads the user id and then calls uploadLog. uploadLog fetches temporary AWS
 * credentials through an RxJava call on io threads, writes all records into a timestamped text
 * file in the cache directory, and hands that file to startUploadFile. The Rx callbacks and the
 * transfer listener settle the shared CompletableDeferred, and doWork awaits it as its result:
 * success, or retry when fetching credentials, writing the file or the transfer fails. After a
 * completed upload, the uploaded records are removed from the database and every txt file in the
 * cache directory is deleted.
 */
package com.briririo.logsystem.worker

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.ObjectMetadata
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.logsystem.aws.BriririoAWSUtil
import com.briririo.logsystem.db.AppDatabase
import com.briririo.logsystem.db.LogFileDao
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.logsystem.helper.BriririoLogHttpHelper
import com.briririo.smarthome.data.aws.AWSTempAuth
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DateUtil
import com.vlog.ViseLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadLogWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {


    /**
     * Taken from the input data in doWork and appended to the S3 key. If the id is absent, the key
     * ends with the text null.
     */
    private var mUserId: String? = null;

    companion object {
        const val TAG = "upload_log"
        const val KEY_USER_ID = "user_id"
    }

    /**
     * Holds the credential subscription so that it can be cleared when doWork catches an
     * exception.
     */
    private val mRxJavaManager = CompositeDisposable()

    /**
     * The result that doWork returns. Only the first complete call takes effect, so a later retry
     * or success from another callback does not change an outcome that is already set.
     */
    private val mUploadResult = CompletableDeferred<Result>()

    /**
     * Set to true when an upload run starts. Set back to false when there are no credentials, on
     * an Rx or transfer error, when progress reaches the total, and after a completed transfer.
     */
    internal var mStartUploadFile = false

    override suspend fun doWork(): Result {
        try {
            mUserId = inputData.getString(KEY_USER_ID)

            val mBriririoLogHttpHelper = BriririoLogHttpHelper();
            val mLogDao = AppDatabase.getInstance(applicationContext).getLogsDao()

            // Without a token, the stored logs are wiped and the worker reports success without
            // contacting the server.
            val token = MKDataUtil.getToken()
            if (!TextUtils.isEmpty(token)) {
                uploadLog(mLogDao, mBriririoLogHttpHelper)
                // Suspends until one of the asynchronous paths started by uploadLog completes the
                // deferred.
                return mUploadResult.await()
            } else {
                ViseLog.i("用户未登录，清空日志信息")
                mLogDao.deleteAll()
            }
        } catch (e: Exception) {
            mRxJavaManager.clear();
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * 将本地日志上传到服务器上
     */
    private fun uploadLog(mLogDao: LogFileDao, mBriririoLogHttpHelper: BriririoLogHttpHelper): Result {
        mStartUploadFile = true
        mBriririoLogHttpHelper.getAWSTempAuth()
        mRxJavaManager.add(
            mBriririoLogHttpHelper.getAWSTempAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ resp ->
                    try {
                        // A response that is not successful means no upload credentials were
                        // obtained, and it leads to a retry below.
                        if (resp.success) {
                            val data = resp.data
                            // A successful response that carries no credentials ends the run as a
                            // success, leaving the records in place.
                            if (data == null) {
                                mStartUploadFile = false
                                mUploadResult.complete(Result.success())
                            }
                            if (data != null) {
                                val all = mLogDao.getAll();
                                ViseLog.i("--日志数量：" + all.size);
                                // With no records there is nothing to upload, so the work succeeds
                                // without creating a file.
                                if (all.isEmpty()) mUploadResult.complete(Result.success())
                                if (all.isNotEmpty()) {

                                    // The file is named from the current time, for example a name
                                    // like 20240101120000.txt, placed directly in the cache
                                    // directory so that deleteAllTxt can find it later.
                                    val logFile = File(
                                        applicationContext.cacheDir.path + File.separator +
                                                DateUtil.getCurrent(DateUtil.FORMAT_YYYYMMDDHHMMSS) + ".txt"
                                    );
                                    ViseLog.d(logFile.absolutePath);

                                 val fileWriter =   FileWriter(logFile);
                                    // use closes the writer when the block ends, so the file is
                                    // complete on disk before startUploadFile reads it.
                                    fileWriter.use { writer ->
                                        //日志逐条转为json格式，用换行符隔开
                                        run {
                                            var index = 0
                                            while (index < all.size) {
                                                val sizeJson =GsonUtil.gson().toJson(all.get(index))
                                                // Each record is written on its own line as its JSON
                                                // wrapped in square brackets, so three records give
                                                // three lines of the form [{...}].
                                                writer.write("[");
                                                writer.write(sizeJson);
                                                writer.write("]");
                                                writer.write("\n");
                                                index += 1
                                            }
                                        }


                                    }

                                    // The lambda runs only from the listener's COMPLETED branch,
                                    // so records are deleted only after S3 reports the transfer as
                                    // done.
                                    startUploadFile(data,logFile) {
                                        ViseLog.i("上传成功，删除已上传的日志记录");

                                        try {
                                            fileWriter.flush();
                                            fileWriter.close();
                                        } catch (e: IOException) {
                                            ViseLog.i(e.toString());
                                        }

                                        // Only the records read into all are deleted, so records
                                        // stored after getAll stay for the next run. The worker
                                        // result is set once this deletion has finished.
                                        MainScope().launch {
                                            withContext(Dispatchers.IO) {
                                                mLogDao.deleteLogs(all)
                                            }
                                            mUploadResult.complete(Result.success())
                                        }

                                        //删除临时文件
                                        if (logFile.isFile && logFile.exists()) {
                                            // startUploadFile has usually already deleted this
                                            // file on completion, so this check normally finds
                                            // nothing.
                                            ViseLog.i("删除文件： " + logFile.delete());
                                        }
                                        val parentFile = logFile.parentFile

                                        // The cache directory is the parent, so every txt file in
                                        // it is removed, not only the file from this run.
                                        deleteAllTxt(parentFile)

                                    }

                                }

                            }
                        } else {
                            ViseLog.i("暂时无可上传日志");
                            //获取上传凭证失败
                            mUploadResult.complete(Result.retry())
                        }
                    } catch (e: IOException) {
                        ViseLog.e(e.message)
                        mUploadResult.complete(Result.retry())
                    }
                }, { e ->
                    ViseLog.e(e);
                    // Errors from the credential request itself, such as network failures, also
                    // lead to a retry.
                    mStartUploadFile = false
                    mUploadResult.complete(Result.retry())
                })
        )
        // This value is not the worker result; reading the records, writing the file and the S3
        // upload finish later on an io thread, and doWork waits for mUploadResult, which they set.
        return Result.success();
    }

    /**
     * 开启上传文件到S3
     * @param awsTempAuth 上传凭证
     * @param uploadFile 待上传的文件
     * @param block 上传成功后回调
     */
    private fun startUploadFile(awsTempAuth: AWSTempAuth, uploadFile: File, block: () -> Unit) {
        // Builds the transfer client from the temporary access key, secret key, session token and
        // region. When no client is returned, the work is retried.
        val transferUtility: TransferUtility? = BriririoAWSUtil.getTransferUtility(
            applicationContext,
            awsTempAuth.ak,
            awsTempAuth.sk,
            awsTempAuth.st,
            awsTempAuth.rgn
        )
        if (transferUtility != null) {

            // The middle part is whole minutes since the epoch. For example, at 125000 ms it is
            // 125000 / 60000 = 2, so the key is path + "2/" + user id, and uploads within the same
            // minute from the same user share a key.
            val key = awsTempAuth.path+ System.currentTimeMillis() / 60000 +"/"+mUserId;
            ViseLog.d("----start upload file:$key----");
            transferUtility.upload(
                awsTempAuth.bkt,
                key,
                uploadFile,
                ObjectMetadata(),
                null,
                object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {

                        if (state != null) {
                            // On completion the local file is deleted before the callback runs,
                            // and that callback deletes the records and completes the result.
                            if (state == TransferState.COMPLETED) {
                                val delete = uploadFile.delete();
                                ViseLog.d("----upload file complete:" + uploadFile.absolutePath + "----File delete:$delete ----")
                                block.invoke()
                                mStartUploadFile = false;
                            } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                                mUploadResult.complete(Result.retry())
                            }
                        }

                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        ViseLog.d("----upload progress:$id:$bytesCurrent/$bytesTotal----");
                        // Reaching the total byte count clears the flag even before the COMPLETED
                        // state arrives.
                        if (bytesCurrent == bytesTotal) {
                            mStartUploadFile = false;
                        }
                    }

                    override fun onError(id: Int, ex: Exception) {
                        ViseLog.e("----upload file to s3 error id:$id----");
                        ViseLog.e(ex);
                        mStartUploadFile = false;
                        mUploadResult.complete(Result.retry())
                    }
                })
        } else {
            mUploadResult.complete(Result.retry())
        }

    }


    /**
     * Deletes each plain file in the given directory whose name ends in txt in any letter case,
     * for example log.TXT. Subdirectories are skipped, and a null directory returns immediately.
     */
    internal fun deleteAllTxt(parentFile: File?) {

        if (parentFile == null) {
            return
        }

        // listFiles returns null when the path is not a readable directory, and the non-null
        // assertion below then throws.
        val files = parentFile.listFiles();
        for (file in files!!) {
            ViseLog.i("发现文件：" + file.getName());
            if (file.isFile && file.getName().endsWith("txt", true)) {
                val delete = file.delete();
                ViseLog.i("删除Txt文件" + file.getName() + ": " + delete);
            }
        }
    }
}
