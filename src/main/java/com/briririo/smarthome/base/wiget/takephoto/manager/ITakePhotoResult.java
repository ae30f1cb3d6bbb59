package com.briririo.smarthome.base.wiget.takephoto.manager;

import android.net.Uri;

import com.briririo.smarthome.base.wiget.takephoto.exception.TakeException;

import java.util.List;

/**
 * The outcome of one TakePhotoManager.build(): the pictures (cropped and compressed as configured),
 * a failure, or the user backing out.
 */
public interface ITakePhotoResult {
    void takeSuccess(List<Uri> uriList);

    void takeFailure(TakeException ex);

    void takeCancel();
}
