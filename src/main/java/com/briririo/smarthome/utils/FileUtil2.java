/*
 * Builds app-private folder paths for snapshots and for a snapshot cache. External storage is used
 * when FileUtil.isAvailable() reports it, and internal storage otherwise. Each call asks
 * FileUtil.getTargetFolder for a "temp/" subfolder and then returns the parent path, which ends
 * with a slash.
 */
package com.briririo.smarthome.utils;

import android.content.Context;

import com.briririo.utils.FileUtil;

public class FileUtil2 {

    public static String getSnapShootDir(Context context) {
        String snapShootDir = null;
        if (FileUtil.isAvailable()) {
            snapShootDir = context.getExternalFilesDir(null).getAbsolutePath() + "/snapshoot/";
        } else {
            snapShootDir = context.getFilesDir().getAbsolutePath() + "/snapshoot/";
        }

        // The "temp/" subfolder is prepared here, but the returned path is the parent snapshot
        // folder.
        FileUtil.getTargetFolder(snapShootDir + "temp/");
        return snapShootDir;
    }


    public static String getSnapCacheDir(Context context) {
        String snapShootDir = null;
        if (FileUtil.isAvailable()) {
            snapShootDir = context.getExternalCacheDir().getAbsolutePath() + "/snapcache/";
        } else {
            snapShootDir = context.getCacheDir().getAbsolutePath() + "/snapcache/";
        }

        FileUtil.getTargetFolder(snapShootDir + "temp/");
        return snapShootDir;
    }


}
