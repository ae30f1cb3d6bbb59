/*
 * Runs on the thread that created it and coordinates the preview-decode loop with a separate
 * DecodeThread. Construction starts that thread and the camera preview and requests the first
 * frame; each decode_failed asks for another frame, decode_succeeded hands the Result to
 * CaptureActivity, and restart_preview starts a new round. The State field gates restarts: PREVIEW
 * while a frame is being decoded, SUCCESS after a hit, DONE after quitSynchronously, which also
 * drops any results still queued.
 */
package com.briririo.smarthome.business.qrscan;

import android.os.Handler;
import android.os.Message;

import com.briririo.smarthome.R;
import com.briririo.smarthome.business.qrscan.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

public final class CaptureActivityHandler extends Handler {

    private static final String logTag = CaptureActivityHandler.class.getSimpleName();
    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet, null);
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and
        // request the first frame.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj);
        } else if (what == R.id.decode_failed) {
            state = State.PREVIEW;
            // A failed frame immediately asks for the next one, so scanning continues until a
            // success or a quit.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void quitSynchronously() {
        // DONE makes later restart_preview messages do nothing.
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to stop; an interruption is ignored and
            // shutdown continues.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }
        // Drops results already posted so a late success cannot reach handleDecode after the
        // activity paused.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // Only a finished decode can start a new one, so duplicate restart messages do not queue
        // several frame requests.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

}
