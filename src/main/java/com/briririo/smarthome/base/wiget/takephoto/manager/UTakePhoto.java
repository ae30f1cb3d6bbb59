/*
 * Static entry point that hands back a new TakePhotoManager bound to a FragmentActivity; the
 * private constructor keeps the class from being instantiated.
 */
package com.briririo.smarthome.base.wiget.takephoto.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Entry point: UTakePhoto.with(fragment or activity).openCamera(..) / openAlbum(), then setCrop,
 * setCompressConfig and build(result).
 */
public final class UTakePhoto {
    private UTakePhoto() {
    }

    public static TakePhotoManager with(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only after attach.
        return new TakePhotoManager(fragment.requireActivity());
    }

    public static TakePhotoManager with(FragmentActivity activity) {
        return new TakePhotoManager(activity);
    }
}
