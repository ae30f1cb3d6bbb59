/*
 * Downloads the file at the URL passed to execute into a Downloads folder on a background thread.
 * Percent progress and a final status go out through DownloadCallBack. doInBackground names the
 * file from the Content-Disposition header or falls back to a fixed name, then streams the body to
 * disk in 4 KB chunks and records any failure in isError. onProgressUpdate and onPostExecute relay
 * results to the callback on the main thread. The isFinished flag, set by destroy, setFinished or
 * completion, stops the copy loop at the next chunk.
 */
package com.briririo.smarthome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.briririo.smarthome.BaseApplication;
import com.vlog.ViseLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadApkTask extends AsyncTask<String, Integer, String> {

    /**
     * Status codes handed to DownloadCallBack.finish; STATUS_OK comes with the downloaded file,
     * and STATUS_ERROR comes with null.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = -1;
    private File file;
    private String fileName;

    public interface DownloadCallBack {
        void inPre();

        void inProgress(int progress);

        void finish(int stauts, File file);
    }


    private Context context;
    private DownloadCallBack mCallBack;

    public DownloadApkTask(Context context, DownloadCallBack callBack) {
        this.context = context;
        this.mCallBack = callBack;
    }

    /**
     * Set by doInBackground's catch block and read by onPostExecute to choose the reported status.
     */
    private boolean isError = false;

    @Override
    protected String doInBackground(String... requests) {

        FileOutputStream fileOutputStream = null;
        BufferedInputStream bufferedInputStream = null;

        try {
            // Only the first argument given to execute is used as the download URL.
            URL murl = new URL(requests[0]);
            HttpURLConnection connection = (HttpURLConnection) murl.openConnection();
            connection.setRequestMethod("GET");
            try {
                String contentDisposition = connection.getHeaderField("Content-Disposition");
                // The name is the text after "filename=", with quotes stripped and only the last
                // path segment kept; e.g. `attachment; filename="app.apk"` gives "app.apk". A
                // missing header, a missing "filename=", or a name of "", "." or ".." throws here
                // and falls back to "Briririo.apk".
                fileName = contentDisposition.split("filename=")[1];
                fileName = new File(fileName.replace("\"", "")).getName();
                if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                    throw new IllegalArgumentException("invalid file name: " + fileName);
                }
            } catch (Exception e) {
                fileName = "Briririo.apk";
                ViseLog.i(e.getMessage());
            }
            // The header length is the denominator for the percent. A length of 0 makes the
            // division below throw, and the outer catch turns that into an error result.
            int fileLength = connection.getContentLength();
            bufferedInputStream = new BufferedInputStream(connection.getInputStream());

            // On Android 10 and later the file goes into the app-specific external Downloads
            // folder; on earlier versions it goes into the shared public Downloads folder.
            String downloadDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? BaseApplication.mAppContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
            file = new File(downloadDir);

            // A new path gets its parent folders created first. An existing file is deleted, and
            // the FileOutputStream below creates it again empty.
            if (!file.exists()) {
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                file.createNewFile();
            } else {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] bytes = new byte[1024 * 4];
            int len = -1;
            long currrentLength = 0;
            while ((len = bufferedInputStream.read(bytes)) != -1) {

                // Checked once per chunk, so a stop takes effect after at most one more read; the
                // method returns without setting isError.
                if (isFinished) {
                    return null;
                }
                currrentLength += len;
                // Bytes so far are multiplied by 100 as a long before dividing; e.g. 250,000 of
                // 1,000,000 bytes gives 25.
                int per = (int) ((currrentLength * 100) / fileLength);
                publishProgress(per);
                fileOutputStream.write(bytes, 0, len);
                fileOutputStream.flush();

            }

            fileOutputStream.flush();

        } catch (Exception e) {
            ViseLog.e(e.toString());
            isError = true;
        } finally {
            // Both streams are closed on success and on failure; errors while closing are only
            // logged.
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
                if (bufferedInputStream != null)
                    bufferedInputStream.close();
            } catch (IOException e) {
                ViseLog.i(e.toString());
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        if (mCallBack != null) {
            mCallBack.inProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Reports STATUS_OK only when no exception occurred and a network is still active at this
        // moment; otherwise it reports STATUS_ERROR with a null file.
        isFinished = true;
        if (isNetworkConnected() && !isError) {
            if (mCallBack != null) {
                mCallBack.finish(STATUS_OK, file);
            }
        } else {
            if (mCallBack != null) {
                mCallBack.finish(STATUS_ERROR, null);
            }
        }
    }

    /**
     * Counts as connected only when an active network exists and reports itself available.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    private boolean isFinished = false;

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }


    /**
     * cancel(true) interrupts the worker, isFinished ends the copy loop, and the cleared callback
     * makes the later null checks skip any progress or finish calls.
     */
    public void destroy() {
        if (!isCancelled()) {
            cancel(true);
        }

        isFinished = true;
        mCallBack = null;
    }
}
