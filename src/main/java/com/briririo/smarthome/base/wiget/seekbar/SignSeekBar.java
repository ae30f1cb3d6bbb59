package com.briririo.smarthome.base.wiget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The app's seek bar for settings (sensitivity, volume, durations): a track from min to max, the
 * part up to the progress drawn in the second track colour, a thumb, and a sign above the thumb
 * with the value and its suffix (e.g. "30s"). Its range and colours are set through
 * getConfigBuilder()...build(); changes are reported to the OnProgressChangedListener.
 */
public class SignSeekBar extends View {

    public interface OnProgressChangedListener {
        /** The progress changed, by the user's finger (fromUser) or by setProgress. */
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The user let go of the thumb. */
        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        /** A change is over: after the user let go, or after setProgress. */
        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * The bar's settings: each setter returns the builder, build() applies them to the bar.
     */
    public static class ConfigBuilder {
        private final SignSeekBar seekBar;
        float min;
        float max;
        float progress;
        int trackColor;
        int secondTrackColor;

        ConfigBuilder(SignSeekBar seekBar) {
            this.seekBar = seekBar;
        }

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder trackColor(int color) {
            this.trackColor = color;
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            this.secondTrackColor = color;
            return this;
        }

        public void build() {
            seekBar.config(this);
        }
    }

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int trackColor = Color.LTGRAY;
    private int secondTrackColor = Color.rgb(0x3F, 0x8C, 0xFF);
    private String suffix = "";
    private OnProgressChangedListener onProgressChangedListener;
    private final ConfigBuilder configBuilder = new ConfigBuilder(this);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean dragging;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        fillConfigBuilder();
    }

    public ConfigBuilder getConfigBuilder() {
        fillConfigBuilder();
        return configBuilder;
    }

    private void fillConfigBuilder() {
        configBuilder.min = min;
        configBuilder.max = max;
        configBuilder.progress = progress;
        configBuilder.trackColor = trackColor;
        configBuilder.secondTrackColor = secondTrackColor;
    }

    void config(ConfigBuilder builder) {
        min = builder.min;
        max = Math.max(builder.max, builder.min);
        trackColor = builder.trackColor;
        secondTrackColor = builder.secondTrackColor;
        progress = clamp(builder.progress);
        invalidate();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), this.progress, false);
            onProgressChangedListener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float progressX() {
        float span = max - min;
        float fraction = span <= 0 ? 0 : (progress - min) / span;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float trackY = getHeight() - getPaddingBottom() - thumbRadius() - 4 * density;
        float trackHalf = 2 * density;
        float x = progressX();
        paint.setColor(trackColor);
        canvas.drawRoundRect(new RectF(trackLeft(), trackY - trackHalf, trackRight(), trackY + trackHalf),
                trackHalf, trackHalf, paint);
        paint.setColor(secondTrackColor);
        canvas.drawRoundRect(new RectF(trackLeft(), trackY - trackHalf, x, trackY + trackHalf),
                trackHalf, trackHalf, paint);
        canvas.drawCircle(x, trackY, thumbRadius(), paint);
        // the sign: the value over the thumb
        paint.setColor(isEnabled() ? secondTrackColor : trackColor);
        canvas.drawText(getProgress() + suffix, x, trackY - thumbRadius() - 6 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    performClick();
                    if (onProgressChangedListener != null) {
                        onProgressChangedListener.getProgressOnActionUp(this, getProgress(), progress);
                        onProgressChangedListener.getProgressOnFinally(this, getProgress(), progress, true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float touchX) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (touchX - trackLeft()) / width;
        float value = clamp(min + fraction * (max - min));
        // the bar moves in whole steps
        value = Math.round(value);
        if (value != progress) {
            progress = clamp(value);
            invalidate();
            if (onProgressChangedListener != null) {
                onProgressChangedListener.onProgressChanged(this, getProgress(), progress, true);
            }
        }
    }
}
