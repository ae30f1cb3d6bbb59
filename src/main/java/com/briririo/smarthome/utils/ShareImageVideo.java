/*
 * Sends images, a video or text to one named app through a chooser built on a send intent. Each
 * method first checks that the app is installed, reporting onUninstalled if not, then checks its
 * payload, reporting onUriDataNull if it is missing. If either check fails the method returns
 * without launching, and a null listener is skipped. The intent is tied to the given package with
 * setPackage before createChooser wraps it.
 */
package com.briririo.smarthome.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 分享照片至第三方
 */
public class ShareImageVideo {

    /**
     * These fields are public and non-final, so other code can reassign them; shareVideo compares
     * packageName against the current value of YOUTUBE_PACKAGE_NAME.
     */
    public static String TWITTER_PACKAGE_NAME = "com.twitter.android";
    public static String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    public static String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";
    public static String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";

    /**
     * 分享图片至第三方APP
     *
     * @param context     上下文
     * @param title       标题
     * @param packageName 第三方应用包名
     * @param list        URI入参
     * @param listener    结果回调
     */
    public static void shareImages(Context context, String title, String packageName, ArrayList<Uri> list, shareListener listener) {
        if (!AppInstallCheckUtil.checkAppInstalled(context, packageName)) {
            if (listener != null) listener.onUninstalled(packageName);
            return; // 检查应用是否安装
        }
        if (list == null || list.size() == 0) {
            if (listener != null) listener.onUriDataNull();
            return;
        }
        Intent shareIntent;
        // A single Uri uses ACTION_SEND with one EXTRA_STREAM; two or more use
        // ACTION_SEND_MULTIPLE with the whole list.
        if (list.size() == 1) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, list.get(0));
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
        }
        shareIntent.setType("image/*");
        shareIntent.setPackage(packageName);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    public static void shareVideo(Context context, String title, String packageName, Uri uri, shareListener listener) {
        if (!AppInstallCheckUtil.checkAppInstalled(context, packageName)) {
            if (listener != null) listener.onUninstalled(packageName);
            return; // 检查应用是否安装
        }
        if (uri == null) {
            if (listener != null) listener.onUriDataNull();
            return;
        }
        // 添加视频到Intent并分享
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/*");

        // 目标分享APP为YouTube时添加NEW_TASK标识
        if (YOUTUBE_PACKAGE_NAME.equals(packageName)) {
            // setFlags replaces any existing flags rather than adding to them; none are set on
            // this intent before this point.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        shareIntent.setPackage(packageName);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    public static void shareText(Context context, String title, String packageName, String str, shareListener listener) {
        if (!AppInstallCheckUtil.checkAppInstalled(context, packageName)) {
            if (listener != null) listener.onUninstalled(packageName);
            return; // 检查应用是否安装
        }
        // A null or empty string reports onUriDataNull, the same callback used for a missing Uri.
        if (TextUtils.isEmpty(str)) {
            if (listener != null) listener.onUriDataNull();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, str);
        shareIntent.setType("text/plain");

        shareIntent.setPackage(packageName);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * Neither callback is called when the share launches.
     */
    public interface shareListener {
        /**
         * 应用未安装
         *
         * @param uninstalledPackageName 未安装应用名称
         */
        void onUninstalled(String uninstalledPackageName);

        /**
         * URI入参为空
         */
        void onUriDataNull();

    }
}
