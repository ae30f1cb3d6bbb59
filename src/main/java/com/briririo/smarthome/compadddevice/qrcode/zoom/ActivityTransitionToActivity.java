/*
 * Shows a QR code built from a QRCodeData passed in the intent under "qrcode_json", as an image
 * the user can tap or drag away. onCreate checks the extra, turns the object into JSON with Gson,
 * draws it through ZXingUtils as a 250dp square and sets the window brightness to 1f. It then
 * creates a DragCloseHelper over the layout and the image. dispatchTouchEvent gives every touch to
 * that helper first, so a drag that ends closed goes through onBackPressed, while a tap that
 * reaches the image calls finish.
 */
package com.briririo.smarthome.compadddevice.qrcode.zoom;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briririo.smarthome.base.wiget.photozoom.DragCloseHelper;
import com.briririo.smarthome.base.wiget.photozoom.OnDragCloseListener;
import com.briririo.smarthome.base.wiget.photozoom.PhotoView;
import com.briririo.smarthome.compadddevice.R;
import com.briririo.smarthome.compadddevice.qrcode.QRCodeData;
import com.briririo.smarthome.compadddevice.utils.ZXingUtils;
import com.briririo.api.lab.storage.gson.GsonUtil;
import com.briririo.smarthome.utils.NormalUtil;

/**
 * 二维码预览
 */
public class ActivityTransitionToActivity extends AppCompatActivity {

    private DragCloseHelper mDragCloseHelper;
    private ConstraintLayout mConstraintLayout;
    private PhotoView mPhotoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_to);
        mConstraintLayout = findViewById(R.id.iv_preview_cl);
        mPhotoView = findViewById(R.id.iv_preview_iv);

        // Both early exits return, so no helper or listener is set up on a closing screen and
        // mDragCloseHelper stays null.
        if (!getIntent().hasExtra("qrcode_json")) {
            finish();
            return;
        }

        // The key can exist with a null value, so the cast result is checked as well.
        QRCodeData qrCodeData = (QRCodeData) getIntent().getSerializableExtra("qrcode_json");
        if (qrCodeData == null) {
            finish();
            return;
        }

        mPhotoView.setOnClickListener(v -> finish());
        // Width and height use one dimension, giving a square; createQRCodeImage returns null on
        // an encoding error, which leaves the view without an image.
        Bitmap bitmap = ZXingUtils.createQRCodeImage(GsonUtil.INSTANCE.gson().toJson(qrCodeData), (int) getResources().getDimension(R.dimen.dp_250), (int) getResources().getDimension(R.dimen.dp_250));
        mPhotoView.setImageBitmap(bitmap);
        NormalUtil.setWindowBrightness(this, 1f);
        mDragCloseHelper = new DragCloseHelper(this);
        mDragCloseHelper.setShareElementMode(true);
        mDragCloseHelper.setDragCloseViews(mConstraintLayout, mPhotoView);
        mDragCloseHelper.setOnDragCloseListener(new OnDragCloseListener() {

            @Override
            public void onDragBegin() {
            }

            @Override
            public void onDragging(float percent) {
            }

            @Override
            public void onDragCancel() {
            }

            // The screen closes only when dragClose is true, and then through onBackPressed rather
            // than finish.
            @Override
            public void onDragEnd(boolean dragClose) {
                // 请注意dragClose和onBackPressed()不要重复执行了
                if (dragClose) onBackPressed();
            }

            @Override
            public boolean intercept() {
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch the helper reports as handled is consumed here and never reaches the PhotoView
        // click listener; before the helper exists, touches follow the default dispatch.
        if (mDragCloseHelper != null && mDragCloseHelper.handleEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
