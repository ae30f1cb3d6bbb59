package com.briririo.smarthome.base.wiget.takephoto.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.briririo.smarthome.base.wiget.takephoto.compress.CompressConfig;
import com.briririo.smarthome.base.wiget.takephoto.crop.CropOptions;
import com.briririo.smarthome.base.wiget.takephoto.exception.TakeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Takes a photo with the camera app or picks one from the gallery, cuts it to the crop options'
 * aspect ratio, compresses it and hands the resulting file to an ITakePhotoResult. The activity
 * result is received by a small headless fragment added to the activity.
 */
public class TakePhotoManager {
    private static final String TAG = "com.briririo.smarthome.takephoto";
    static final int REQUEST_CAMERA = 0x7101;
    static final int REQUEST_ALBUM = 0x7102;

    private final FragmentActivity activity;
    private boolean camera;
    private String relativePath;
    private Uri cameraOutput;
    private CropOptions crop;
    private CompressConfig compress;

    TakePhotoManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Takes a new photo; the camera app saves it under relativePath (e.g. "Pictures/CropPicture"). */
    public TakePhotoManager openCamera(String relativePath) {
        this.camera = true;
        this.relativePath = relativePath;
        return this;
    }

    public TakePhotoManager openAlbum() {
        this.camera = false;
        return this;
    }

    public TakePhotoManager setCrop(CropOptions crop) {
        this.crop = crop;
        return this;
    }

    public TakePhotoManager setCompressConfig(CompressConfig compress) {
        this.compress = compress;
        return this;
    }

    public void build(ITakePhotoResult result) {
        Intent intent;
        int request;
        if (camera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            cameraOutput = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            request = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
            request = REQUEST_ALBUM;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.pending = this;
        fragment.result = result;
        try {
            fragment.startActivityForResult(intent, request);
        } catch (ActivityNotFoundException e) {
            result.takeFailure(new TakeException("no app to take or pick a photo", e));
        }
    }

    /** Turns the picture the camera or gallery gave into the cut, compressed file handed on. */
    void onPicture(Context context, @Nullable Uri picked, ITakePhotoResult result) {
        Uri source = camera ? cameraOutput : picked;
        if (source == null) {
            result.takeFailure(new TakeException("no picture returned"));
            return;
        }
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = app.getContentResolver().openInputStream(source)) {
                Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    main.post(() -> result.takeFailure(new TakeException("the picture cannot be read")));
                    return;
                }
                if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
                    Bitmap cut = centreCrop(bitmap, crop.getAspectX(), crop.getAspectY());
                    if (cut != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = cut;
                }
                File out = new File(app.getCacheDir(), "take_photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream os = new FileOutputStream(out)) {
                    os.write(compress(bitmap));
                }
                bitmap.recycle();
                main.post(() -> result.takeSuccess(Collections.singletonList(Uri.fromFile(out))));
            } catch (IOException e) {
                main.post(() -> result.takeFailure(new TakeException("the picture cannot be saved", e)));
            }
        }).start();
    }

    private static Bitmap centreCrop(Bitmap bitmap, int aspectX, int aspectY) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = (int) ((long) w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * aspectX / aspectY);
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
    }

    private byte[] compress(Bitmap bitmap) {
        int limit = compress == null ? Integer.MAX_VALUE : compress.getLeastCompressSize() * 1024;
        int quality = 100;
        byte[] data;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        do {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            data = os.toByteArray();
            quality -= 10;
        } while (data.length > limit && quality > 10);
        return data;
    }

    /** Receives the camera's or gallery's result for the manager that started it. */
    public static class ResultFragment extends Fragment {
        TakePhotoManager pending;
        ITakePhotoResult result;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (pending == null || result == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
                return;
            }
            TakePhotoManager manager = pending;
            ITakePhotoResult callback = result;
            pending = null;
            result = null;
            if (resultCode != Activity.RESULT_OK) {
                callback.takeCancel();
                return;
            }
            manager.onPicture(requireContext(), data == null ? null : data.getData(), callback);
        }
    }
}
