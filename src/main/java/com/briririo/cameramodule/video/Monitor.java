/*
 * A LinearLayout that creates a SurfaceView child and listens to its surface lifecycle. On each
 * surfaceChanged it works out videoRect, the area of the surface the video should fill: 4:3 when
 * no video size is known, the whole surface when fillScreen is set, or otherwise the video's
 * aspect ratio fitted to the surface. It then stores that unzoomed rectangle in the frame fields,
 * reapplies any zoom, and recomputes both centre points. surfaceDestroyed stops and releases the
 * codec and drops the holder. The gesture and touch callbacks do nothing and consume no events.
 */
package com.briririo.cameramodule.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.briririo.cameramodule.listener.FrameBuffer;

public class Monitor extends LinearLayout implements GestureDetector.OnGestureListener, SurfaceHolder.Callback,
        View.OnTouchListener {

    /**
     * Zero means the video size is unknown, which makes surfaceChanged fall back to a 4:3 box.
     */
    int videoWidth = 0;
    int videoHeight = 0;
    int lastWidth = 0;
    int lastHeight = 0;
    int lastOrientation = 0;
    int lastRotation = 0;
    private boolean hasSize = false;
    /**
     * When true, surfaceChanged still resets both rectangles to the full surface but skips
     * fitting, zoom and centre updates.
     */
    boolean layoutLocked = false;
    boolean modeFlag = false;
    boolean fillScreen = false;

    /**
     * videoRect is where the video sits in surface pixels and can extend past surfaceRect, which
     * is always the whole surface.
     */
    private Rect videoRect = new Rect();
    private Rect surfaceRect = new Rect();
    /**
     * The fitted, unzoomed video rectangle; applyZoom uses it as the minimum area a zoomed
     * rectangle must cover.
     */
    private int frameRight;
    private int frameBottom;
    private int frameLeft;
    private int frameTop;

    private PointF centerPoint = new PointF();
    private PointF centerPointCopy = new PointF();
    private Paint paint = new Paint();
    private float zoomScale = 1.0f;
    private float maxZoom = 2.0f;


    private MediaCodec codec;
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private FrameBuffer frameBuffer = null;


    private long startTimestamp = 0;
    private long lastTimestamp = 0;
    private long frameTimeA = 0;
    private long frameTimeB = 0;
    private long lastFrameTime = 0;
    private long lastPtsTime = 0;

    private boolean released = false;

    private Handler handler;
    private final GestureDetector gestureDetector;


    private View.OnLayoutChangeListener layoutChangeListener = new MonitorLayoutListener(this);
    SurfaceView surfaceView;
    private SurfaceHolder holder;

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);

        surfaceView = new SurfaceView(context);
        this.addView(surfaceView);


        holder=surfaceView.getHolder();
        // Registering this class makes the SurfaceView deliver its created, changed and destroyed
        // events here.
        holder.addCallback(this);

        gestureDetector = new GestureDetector(context, this);
        this.handler = new Handler();
        this.setOnTouchListener(this);
        this.setLongClickable(true);
        this.addOnLayoutChangeListener(layoutChangeListener);
    }



    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        this.holder = holder;
        // Locking on this Monitor orders these rectangle updates against any other code that
        // synchronizes on the same instance.
        synchronized (Monitor.this) {
            if (width > 0 && height > 0)
                hasSize = true;

            // Both rectangles start as the full surface; the steps below only shrink or shift
            // videoRect.
            surfaceRect.set(0, 0, width, height);
            videoRect.set(0, 0, width, height);
            if (!layoutLocked) {
                if ((videoWidth == 0) || (videoHeight == 0)) {
                    // 4:3 fallback: a wide surface gets height = width * 3 / 4, centred
                    // vertically, so 1600x1300 gives (0, 50, 1600, 1250); otherwise width = height
                    // * 4 / 3, centred horizontally.
                    if (height < width) {
                        this.videoRect.bottom = width * 3 / 4;
                        this.videoRect.offset(0, (height - videoRect.bottom) / 2);
                    } else {
                        this.videoRect.right = height * 4 / 3;
                        this.videoRect.offset((width - videoRect.right) / 2, 0);
                    }
                } else {
                    if (fillScreen) {
                        videoRect.set(0, 0, surfaceRect.right, surfaceRect.bottom);
                    } else {
                        videoRect.set(0, 0, surfaceRect.right, surfaceRect.bottom);
                        if (!fillScreen) {
                            // In landscape the video is first fitted to the surface height and
                            // centred: a 2000x1000 surface with 1280x720 video gives width 1777
                            // and offset 111, so the rect spans 111 to 1888.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                double widthPerHeight = (double) this.videoWidth / (double) this.videoHeight;
                                this.videoRect.right = (int) ((double) surfaceRect.bottom * widthPerHeight);
                                this.videoRect.offset((surfaceRect.right - this.videoRect.right) / 2, 0);
                                // If height-fitting is too wide, it fits the width instead and
                                // centres vertically: a 1600x1000 surface with 16:9 video gets
                                // 1600x900, offset 50 down.
                                if (videoRect.right > surfaceRect.right) {
                                    videoRect.left = 0;
                                    videoRect.right = surfaceRect.right;
                                    double heightPerWidth = (double) videoHeight / (double) videoWidth;
                                    videoRect.bottom = (int) (heightPerWidth * surfaceRect.right);
                                    this.videoRect.offset(0, (surfaceRect.bottom - videoRect.bottom) / 2);
                                }

                            } else {
                                // In portrait the video fills the width and its height follows the
                                // aspect ratio; it is centred vertically only when shorter than
                                // the surface, e.g. 1080 wide with 1280x720 video gives height
                                // 607, offset 656 on a 1920-tall surface.
                                double value = (double) videoHeight / (double) videoWidth;
                                videoRect.right = surfaceRect.right;
                                videoRect.bottom = (int) (surfaceRect.right * value);
                                if (surfaceRect.bottom > videoRect.bottom)
                                    videoRect.offset(0, (surfaceRect.bottom - videoRect.bottom) / 2);

                            }
                        }
                    }
                }
                // Save the fitted rectangle before applyZoom rewrites videoRect, because applyZoom
                // reads these bounds.
                this.frameLeft = videoRect.left;
                this.frameTop = videoRect.top;
                this.frameRight = videoRect.right;
                this.frameBottom = videoRect.bottom;

                if (zoomScale != 1f)
                    applyZoom();
                else
                    zoomScale = 1f;
                // Both centres come from the unzoomed frame, not the zoomed videoRect.
                setCenter(centerPoint, this.frameLeft, this.frameTop, this.frameRight, this.frameBottom);
                setCenter(centerPointCopy, this.frameLeft, this.frameTop, this.frameRight, this.frameBottom);
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The codec is stopped and released when its surface goes away; if stop or release throws,
        // the error is printed and codec keeps its reference.
        if (codec != null) {
            try {
                codec.stop();
                codec.release();
                codec = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.holder = null;
    }

    /**
     * Sets point to the rectangle's midpoint.
     */
    private void setCenter(PointF point, float left, float top, float right, float bottom) {
        point.set((left + right) / 2f, (top + bottom) / 2f);
    }

    /**
     * Scales the frame by zoomScale about the surface centre, then pushes edges outward so the
     * zoomed rectangle still covers the whole frame. For a 1000x500 frame filling the surface at
     * zoom 2, it gives w = 2000, h = 1000, l = 500 - 500 * 2 = -500, t = -250, so videoRect
     * becomes (-500, -250, 1500, 750).
     */
    private void applyZoom() {
        int l, t, w, h;
        int oriWidth = (frameRight - frameLeft) * 3;
        int oriHeight = (frameBottom - frameTop) * 3;
        w = (int) ((frameRight - frameLeft) * zoomScale);
        h = (int) ((frameBottom - frameTop) * zoomScale);
        int limitW = (frameRight - frameLeft);
        int limitH = (frameBottom - frameTop);
        l = (int) (surfaceRect.width() / 2 - (surfaceRect.width() / 2 - videoRect.left) * zoomScale);
        t = (int) (surfaceRect.height() / 2 - (surfaceRect.height() / 2 - videoRect.top) * zoomScale);
        int r = l + w;
        int b = t + h;
        if (l > frameLeft) {
            l = frameLeft;
            r = l + w;
        }
        if (t > frameTop) {
            t = frameTop;
            b = t + h;
        }
        if (r < frameRight) {
            r = frameRight;
            l = r - w;
        }
        if (b < frameBottom) {
            b = frameBottom;
            t = b - h;
        }
        // Growth is capped at 3 times the frame size per axis, anchored at videoRect's top-left. A
        // rectangle not larger than the frame on both axes falls back to the frame itself.
        if (w > limitW && h > limitH) {
            if (w < oriWidth && h < oriHeight) {

            } else {
                l = videoRect.left;
                t = videoRect.top;
                r = l + oriWidth;
                b = t + oriHeight;
            }
        } else {
            l = frameLeft;
            t = frameTop;
            r = frameRight;
            b = frameBottom;
        }
        videoRect.set(l, t, r, b);
    }

    /**
     * The gesture callbacks below are empty and return false, so none of them claims an event.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Returning false passes every touch on to the layout's own onTouchEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
