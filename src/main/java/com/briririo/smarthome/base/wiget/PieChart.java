/*
 * Draws a filled pie from a list of slices and grows it in with an animation. `setSlices` sums the
 * values into `total`, stores each slice's start angle, sweep and fraction, then starts a 1000 ms
 * `PieAnimation` and redraws. On every frame the animation scales each sweep by the elapsed
 * fraction and invalidates. `onDraw` centres the canvas and draws one wedge per slice at 95% of
 * half the smaller side. The slice list and `total` are shared by the angle computation, the
 * animation and drawing.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.List;

public class PieChart extends View {

    private int viewWidth;
    private int viewHeight;

    private List<Slice> slices;

    private float startAngle = 0;

    private PieAnimation animation;

    private Paint paint;

    /**
     * Mode 1 draws each slice from a running angle that starts at `startAngle`. Mode 0 uses the
     * start angles stored by `computeAngles`. Nothing in this class changes the mode.
     */
    private int drawMode = 1;


    public PieChart(Context context, AttributeSet attrs) {
        this(context , attrs ,  0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public PieChart(Context context) {
        this(context, null);
    }

    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        animation = new PieAnimation();
        animation.setDuration(1000);
    }

    /**
     * In mode 1 a new start angle takes effect on the next draw. Stored slice start angles change
     * only when slices are loaded again.
     */
    public void setStartAngle(float angle){
        this.startAngle = angle;
        invalidate();
    }

    public void setSlices(List<Slice> slices){
        loadSlices(slices);
    }

    /**
     * `computeAngles` adds into this total and `PieAnimation` divides by it, so `loadSlices` must
     * zero it first or a second load would double-count.
     */
    float total = 0;
    private void loadSlices(List<Slice> slices){
        total = 0;
        this.slices = slices;
        //The start angles and sweep angles for each slice.
        computeAngles(slices);
        //Run animation.
        startAnimation(animation);

        invalidate();
    }
    /**
     * Computes the start angle, sweep angle and percentage of each slice.
     *
     * @param slices List of slices
     */
    private void computeAngles(List<Slice> slices){
        // For a null or empty list no angles are computed and `total` stays 0.
        if(slices == null || slices.size() == 0)return;

        for (int i = 0; i < slices.size(); i++){
            Slice slice = slices.get(i);
            //1. Compute Sum
            total+= slice.getValue();
        }

        float currentAngle = startAngle;
        //2. Compute Angle
        for (int i = 0; i< slices.size(); i++){
            Slice slice = slices.get(i);
            slice.setStartAngle(currentAngle);

            // Example: values 1, 1 and 2 give a total of 4, fractions 0.25, 0.25 and 0.5, and
            // sweeps of 90, 90 and 180. With a start angle of 0 the stored start angles are 0, 90
            // and 180.
            float sweepAngle = (slice.getValue() / total);

            float angle = 360 * sweepAngle;
            //Percentage
            slice.setPercent(sweepAngle);
            slice.setSweepAngle(angle);
            currentAngle += angle;
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //No Data
        if(slices == null)return;

        // Drawing starts again from `startAngle` on every call, not from where the previous frame
        // ended.
        float currAngle = startAngle;

        //Canvas Center
        canvas.translate(viewWidth / 2, viewHeight / 2);

        // Half the smaller side is an integer division before the 0.95 factor. Example: 400 x 300
        // gives 300 / 2 = 150, times 0.95 = 142.5.
        float radius = (float) (Math.min(viewWidth, viewHeight) / 2 * 0.95);

        RectF rect = new RectF(-radius, -radius, radius, radius);

        for (int i = 0; i < slices.size(); i++) {
            Slice slice = slices.get(i);
            paint.setColor(slice.getColor());

            if(drawMode == 0){
                // `useCenter` true draws a wedge to the centre. Angles are in degrees, with 0 at
                // three o'clock and increasing clockwise.
                canvas.drawArc(rect, slice.getStartAngle(), slice.getSweepAngle(), true, paint);
            }else if(drawMode == 1){
                canvas.drawArc(rect, currAngle, slice.getSweepAngle(), true, paint);
                currAngle += slice.getSweepAngle();
            }
        }
    }


    /**
     * Slice
     */
    public static class Slice {
        /**
         * Value of the Slice.
         */
        private float value;

        /**
         * Color of the Slice.
         */
        private int color;

        /**
         * Start Angle of Slice.
         */
        private float startAngle;

        /**
         * Sweep Angle of Slice, also changed by the animation.
         */
        private float sweepAngle;

        /**
         * Percentage
         */
        private float percent;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getStartAngle() {
            return startAngle;
        }

        public void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        public float getSweepAngle() {

            return sweepAngle;
        }

        public void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }
    }


    /**
     * An inner class, so it reads the chart's `slices` and `total` directly. It is started by
     * `startAnimation` on the chart itself.
     */
    public class PieAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            //interpolatedTime goes from 0 to 1: before the end the sweep angles
            //grow with it, at the end the final percentages and angles are set
            if(interpolatedTime < 1.0f){
                for (int i = 0; i < slices.size(); i++) {
                    PieChart.Slice slice = slices.get(i);
                    //Setting the scan Angle of each fan
                    slice.setSweepAngle((slice.getValue() / total) * 360 * interpolatedTime);
                }
            }else{
                for (int i = 0; i < slices.size(); i++) {
                    PieChart.Slice slice = slices.get(i);
                    float p = (slice.getValue() / total);
                    slice.setPercent(p);
                    slice.setSweepAngle(p * 360);
                }
            }

            //Callback refresh the view
            invalidate();
        }
    }

}
