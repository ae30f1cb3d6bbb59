/*
 * Reads, writes and deletes images and videos in the shared MediaStore through the
 * ContentResolver, bridging the absolute DATA column used before Android 10 and the RELATIVE_PATH
 * column used from Android 10. The two query methods select rows by MIME type, then keep only rows
 * whose directory or display name contains the given text, wrapping each in a Gallery with its
 * content Uri and modified time. The two writers insert a row first and then stream bytes into the
 * Uri the insert returns. They return null if the insert fails and also on most stream errors,
 * even though the row may already exist. Deletion matches images by display name or by the row's
 * own Uri, and videos by display name.
 */
package com.briririo.smarthome.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.briririo.utils.FileUtil;
import com.vlog.ViseLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class MediaStoreUtils {

    /**
     * 查询指定相册下的图像
     */
    protected static List<Gallery> queryAlbumImagesList(Context context, String title, String mimeType) {
        // Four columns are projected; RELATIVE_PATH (DATA before Android 10) and DISPLAY_NAME drive
        // the title filter below, and _ID builds the content Uri.
        String pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Images.Media.RELATIVE_PATH : MediaStore.Images.Media.DATA;
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                pathColumn,  // 该数据表中保存的相对路径
                MediaStore.Images.Media.DISPLAY_NAME,   // 文件名
                MediaStore.Images.Media.DATE_MODIFIED,  // 修改时间
        };
        // Only the MIME type is filtered by the provider; the title match happens per row in Java,
        // so every row of that type is read.
        String selection = MediaStore.Images.ImageColumns.MIME_TYPE + "=?";
        // 按MIME类型查询图片，再按相册名或文件名筛选
        String[] selectionArgs = new String[]{mimeType};
        // A null cursor is treated as no matches and yields the empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, "");
        List<Gallery> galleries = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndexOrThrow(pathColumn);
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String albumName = cursor.getString(columnIndex);
                // Below Android 10 the column holds an absolute file path, so it is cut down to
                // the storage-relative directory, such as DCIM/Camera/, giving both branches the
                // same form for matching and path building.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    albumName = relativeDirOf(albumName);
                }

                // contains is case-sensitive, and an empty title matches every row.
                if (albumName.contains(title) || displayName.contains(title)) {
                    // getColumnIndex returns -1 for an absent column, unlike
                    // getColumnIndexOrThrow; _ID and DATE_MODIFIED are both in the projection, so
                    // they resolve.
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    long modifyTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    // The path is base dir + "/" + relative dir + name: with a base of
                    // /storage/emulated/0, album DCIM/Camera/ and name a.jpg it becomes
                    // /storage/emulated/0/DCIM/Camera/a.jpg.
                    Gallery gallery = new Gallery(Gallery.FileType.photo,
                            FileUtil.getSDCardBaseDir() + "/" + albumName + displayName,
                            null,
                            uri,
                            displayName,
                            null,
                            false,
                            id,
                            modifyTime);
                    gallery.setId(id);
                    galleries.add(gallery);
                }
            }
            cursor.close();
        }
        return galleries;
    }

    /**
     * 查询指定相册下的视频
     */
    protected static List<Gallery> queryAlbumVideosList(Context context, String title, String mimeType) {
        String[] projection;
        String pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Video.Media.RELATIVE_PATH : MediaStore.Video.Media.DATA;
        // Android 10 and above without legacy storage reads RELATIVE_PATH; otherwise the
        // projection uses the path column chosen above, which is DATA only below Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            projection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.RELATIVE_PATH,  // 该数据表中保存的相对路径
                    MediaStore.Video.Media.DISPLAY_NAME,   // 文件名
                    MediaStore.Video.Media.DATE_MODIFIED,  // 修改时间
            };
        } else {
            projection = new String[]{
                    MediaStore.Video.Media._ID,
                    pathColumn,  // 该数据表中保存的相对路径
                    MediaStore.Video.Media.DISPLAY_NAME,   // 文件名
                    MediaStore.Video.Media.DATE_MODIFIED,  // 修改时间
            };
        }
        // The image and video tables share the same MIME type column name, so this selects on the
        // video table's MIME type.
        String selection = MediaStore.Images.ImageColumns.MIME_TYPE + "=?";

        // 按MIME类型查询视频，再按相册名或文件名筛选
        String[] selectionArgs = new String[]{mimeType};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, "");
        List<Gallery> galleries = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String albumName = cursor.getString(cursor.getColumnIndexOrThrow(pathColumn));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    albumName = relativeDirOf(albumName);
                }

                if (albumName.contains(title) || displayName.contains(title)) {
                    long modifyTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                    // As for the image path, "/" is inserted after the base dir here, and the
                    // time is set via setLastModifyTime rather than the constructor.
                    Gallery gallery = new Gallery(Gallery.FileType.video,
                            FileUtil.getSDCardBaseDir() + "/" + albumName + displayName,
                            null,
                            uri,
                            displayName,
                            albumName);
                    gallery.setLastModifyTime(modifyTime);
                    galleries.add(gallery);
                }
            }
            cursor.close();
        }
        return galleries;
    }

    /**
     * Inserts an image row and writes the bitmap into it at quality 100. On Android 10 and above
     * the file goes to DCIM and saveDirPath is ignored. Below that, DATA is saveDirPath +
     * fileName, so saveDirPath must end with a separator: /sdcard/Pictures/ plus a.png gives
     * /sdcard/Pictures/a.png.
     */
    protected static Uri addBitmapToAlbum(Context context, Bitmap bitmap, String fileName, String albumName, String type, String saveDirPath, Bitmap.CompressFormat format) {
        // 设置保存参数到ContentValues中
        Uri contentUri;
        // VOLUME_EXTERNAL_PRIMARY exists only from Android 10, so older versions use the legacy
        // external Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, type);

        String relativePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            relativePath = Environment.DIRECTORY_DCIM;
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        } else {
            relativePath = saveDirPath;
            values.put(MediaStore.Images.Media.DATA, relativePath + fileName);
        }
        // 插入到相册的Uri
        Uri insertedUri = context.getContentResolver().insert(contentUri, values);
        // A null insert falls through and returns null. Otherwise the row already exists before
        // any bytes are written, so a failure to open or close returns null and leaves that row in
        // place.
        if (insertedUri != null) {
            OutputStream out;
            try {
                out = context.getContentResolver().openOutputStream(insertedUri);
            } catch (FileNotFoundException e) {
                ViseLog.e(e);
                return null;
            }
            // A null stream skips compression but still returns the inserted Uri.
            if (out != null) {
                // Quality 100 is the highest setting; PNG, being lossless, ignores it.
                bitmap.compress(format, 100, out);
                try {
                    out.close();
                } catch (IOException e) {
                    ViseLog.e(e);
                    return null;
                }
            }
        }
        return insertedUri;
    }

    /**
     * Copies a stream into a new image or video row chosen by MIME type. Only image/jpeg,
     * image/png and video/mp4 insert a row; any other type returns null without reading the
     * stream. Unlike addBitmapToAlbum, Android 10 and above with legacy storage still writes DATA
     * as saveDirPath + fileName. title fills the TITLE column.
     */
    protected static Uri writeInputStreamToAlbum(Context context, InputStream inputStream, String saveDirPath, String fileName, String title, String type) {
        Uri insertedUri = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, type);
        values.put(MediaStore.Images.Media.TITLE, title);

        String relativePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            relativePath = Environment.DIRECTORY_DCIM;
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        } else {
            relativePath = saveDirPath;
            values.put(MediaStore.Images.Media.DATA, relativePath + fileName);
        }

        BufferedInputStream bis = new BufferedInputStream(inputStream);
        // The image column keys can be reused for the video insert because DISPLAY_NAME,
        // MIME_TYPE, TITLE, RELATIVE_PATH and DATA name the same columns in both media tables.
        if ("image/jpeg".equals(type) || "image/png".equals(type)) {
            insertedUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else if ("video/mp4".equals(type)) {
            insertedUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (insertedUri != null) {
            BufferedOutputStream bos = null;
            try {
                OutputStream out = context.getContentResolver().openOutputStream(insertedUri);
                if (out != null) {
                    bos = new BufferedOutputStream(out);
                    // Copies in 1024-byte chunks until read returns -1 at end of stream, flushing
                    // each chunk through to the provider stream.
                    byte[] buffer = new byte[1024];
                    int bytes = bis.read(buffer);
                    while (bytes >= 0) {
                        bos.write(buffer, 0, bytes);
                        bos.flush();
                        bytes = bis.read(buffer);
                    }
                }
            } catch (Exception e) {
                // Any failure while opening or copying returns null, though the inserted row
                // remains.
                ViseLog.e(e);
                insertedUri = null;
            } finally {
                // Closing bos also closes the provider stream it wraps. Closing bis also closes
                // the caller's inputStream, so the caller cannot read from it afterwards.
                try {
                    if (bos != null) {
                        bos.close();
                    }
                    bis.close();
                } catch (IOException e) {
                    ViseLog.e(e);
                }

            }

        }
        return insertedUri;
    }

    /**
     * Returns -1 when uri is null; otherwise the count of deleted rows. An empty file name deletes
     * the row the uri names.
     */
    protected static int deleteAlbumImages(Context context, Uri uri, String fileName) {
        if (uri == null) {
            return -1;
        }
        if (TextUtils.isEmpty(fileName)) {
            // An empty file name deletes only the image row the uri identifies.
            return context.getContentResolver().delete(uri,
                    null, null);
        } else {
            // Deletes every image row whose display name equals fileName exactly, across all
            // folders, so two albums each holding a.jpg both lose it; here the uri only needs to
            // be non-null.
            String selection = MediaStore.Images.Media.DISPLAY_NAME + "=?";
            String[] selectionArgs = new String[]{fileName};
            return context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selection, selectionArgs);
        }
    }

    /**
     * Deletes every video row whose display name equals fileName exactly, across all folders, and
     * returns the number of rows removed; the image key names the same display-name column in the
     * video table.
     */
    protected static int deleteAlbumVideos(Context context, String fileName) {
        String selection = MediaStore.Images.Media.DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[]{fileName};
        return context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                selection, selectionArgs);
    }

    /**
     * Turns an absolute DATA path into a directory relative to the external storage root, ending
     * with "/", in the same form as RELATIVE_PATH.
     */
    private static String relativeDirOf(String dataPath) {
        // For example, with a root of /storage/emulated/0, the path
        // /storage/emulated/0/DCIM/Camera/a.jpg keeps /storage/emulated/0/DCIM/Camera/ here, then
        // becomes DCIM/Camera/. A path with no '/' gives an empty dir, since lastIndexOf returns
        // -1.
        String dir = dataPath.substring(0, dataPath.lastIndexOf('/') + 1);
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        // A directory outside the root is returned unchanged and stays absolute.
        return dir.startsWith(root) ? dir.substring(root.length()) : dir;
    }

}
