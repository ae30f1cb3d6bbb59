/*
 * Stand-in for MPAndroidChart's LineChart (v3.0 API, not served): the members the app calls, written from its
 * callers. It draws the lines (with their fills, points and values), the axes with their labels and grid
 * lines, and the legend, on a Canvas; without data it shows the no-data text. It has no touch gestures, so
 * the touch, drag, scale and zoom switches are only kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.List;

public class LineChart extends View implements LineDataProvider {
    /**
     * Kept for callers but never drawn here, whereas MPAndroidChart draws an enabled description's
     * text in the chart's bottom right corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDragEnabled = true;
    private boolean drawGridBackground;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    /**
     * Here the axis ranges follow the new data only at the next onDraw. MPAndroidChart's setData
     * recalculates them at once, so axis getters read right after this call can differ.
     */
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculateAxes();
        float labelHeight = xAxis.getTextSize() * density * 1.5f;
        // room for the y labels, or at least for half an x label at each end
        paint.setTextSize(xAxis.getTextSize() * density);
        float halfXLabel = xAxis.isEnabled()
                ? paint.measureText(xAxis.getValueFormatter().getFormattedValue(xAxis.getAxisMaximum(), xAxis)) / 2 : 0;
        float left = getPaddingLeft() + Math.max(axisLeft.isEnabled() ? labelWidth(axisLeft) : 0, halfXLabel);
        float right = getWidth() - getPaddingRight() - Math.max(axisRight.isEnabled() ? labelWidth(axisRight) : 0, halfXLabel);
        float top = getPaddingTop() + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : 0);
        float bottom = getHeight() - getPaddingBottom()
                - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelHeight : 0);
        Plot plot = new Plot(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, plot, true);
        drawYAxis(canvas, axisRight, plot, false);
        drawXAxis(canvas, plot);
        for (LineDataSet set : data.getDataSets()) {
            drawLine(canvas, set, plot);
        }
        drawLegend(canvas, plot);
    }

    /** The plot's rectangle and the value ranges of the x axis and the y axis of each side. */
    private final class Plot {
        final float left, top, right, bottom;

        Plot(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        float x(float value) {
            float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
            return left + (range == 0 ? 0 : (value - xAxis.getAxisMinimum()) / range * (right - left));
        }

        float y(YAxis axis, float value) {
            float range = axis.getAxisMaximum() - axis.getAxisMinimum();
            return bottom - (range == 0 ? 0 : (value - axis.getAxisMinimum()) / range * (bottom - top));
        }
    }

    private void calculateAxes() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] yMin = {Float.MAX_VALUE, Float.MAX_VALUE};
        float[] yMax = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : data.getDataSets()) {
            int side = set.getAxisDependency().ordinal();
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin[side] = Math.min(yMin[side], e.getY());
                yMax[side] = Math.max(yMax[side], e.getY());
            }
        }
        xAxis.calculate(xMin, xMax);
        // an axis with no line of its own takes the other side's range
        for (int side = 0; side < 2; side++) {
            if (yMin[side] > yMax[side]) {
                yMin[side] = yMin[1 - side];
                yMax[side] = yMax[1 - side];
            }
        }
        axisLeft.calculate(yMin[0], yMax[0]);
        axisRight.calculate(yMin[1], yMax[1]);
    }

    private float labelWidth(YAxis axis) {
        paint.setTextSize(axis.getTextSize() * density);
        String widest = axis.getValueFormatter().getFormattedValue(axis.getAxisMaximum(), axis);
        return paint.measureText(widest) + 2 * axis.getXOffset() * density;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Plot plot, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        // Labels here step evenly from the axis minimum, while MPAndroidChart rounds the interval
        // to a readable value and starts the labels at a multiple of it.
        int count = Math.max(axis.getLabelCount(), 2);
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
            step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
        }
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? plot.left - axis.getXOffset() * density : plot.right + axis.getXOffset() * density;
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + i * step;
            if (value > axis.getAxisMaximum() + step / 1000) {
                break;
            }
            float y = plot.y(axis, value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(Color.GRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), textX,
                    y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            float x = leftSide ? plot.left : plot.right;
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, Plot plot) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = atBottom ? plot.bottom : plot.top;
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = atBottom ? plot.bottom + paint.getTextSize() * 1.2f : plot.top - paint.getTextSize() * 0.3f;
        // Here there is one label for every granularity step (1 by default), however wide the
        // range. MPAndroidChart's x axis keeps to its label count instead.
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        for (float value = xAxis.getAxisMinimum(); value <= xAxis.getAxisMaximum() + step / 1000; value += step) {
            float x = plot.x(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(Color.GRAY);
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis), x, textY, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, lineY, plot.right, lineY, paint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, Plot plot) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(plot.x(e.getX()), plot.y(axis, e.getY()));
            } else {
                line.lineTo(plot.x(e.getX()), plot.y(axis, e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillTo = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axis.getAxisMinimum();
            float fillY = plot.y(axis, fillTo);
            Path fill = new Path(line);
            fill.lineTo(plot.x(entries.get(entries.size() - 1).getX()), fillY);
            fill.lineTo(plot.x(entries.get(0).getX()), fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                // The fill colour is drawn fully opaque here, while MPAndroidChart applies the
                // set's fill alpha, 85 by default.
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = plot.x(e.getX());
            float y = plot.y(axis, e.getY());
            if (set.isDrawCirclesEnabled()) {
                // Circles here use the line colour and fixed 4 and 2 dp radii. MPAndroidChart has
                // separate circle colours and radii, 8 and 4 dp by default.
                paint.setColor(set.getColor());
                canvas.drawCircle(x, y, 4 * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, 2 * density, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                // Values go through the axis formatter here, while MPAndroidChart formats them
                // with the data set's own value formatter.
                canvas.drawText(axis.getValueFormatter().getFormattedValue(e.getY(), axis), x, y - 6 * density, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, Plot plot) {
        if (!legend.isEnabled()) {
            return;
        }
        float textSize = legend.getTextSize() * density;
        // Forms here take the text size and are all drawn as squares. MPAndroidChart's form size
        // defaults to 8 dp, and it draws LINE as a line.
        float formSize = legend.getForm() == Legend.LegendForm.NONE ? 0 : textSize;
        float areaLeft = legend.isDrawInsideEnabled() ? plot.left : getPaddingLeft();
        float areaRight = legend.isDrawInsideEnabled() ? plot.right : getWidth() - getPaddingRight();
        float areaTop = legend.isDrawInsideEnabled() ? plot.top : getPaddingTop();
        float areaBottom = legend.isDrawInsideEnabled() ? plot.bottom : getHeight() - getPaddingBottom();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float width = 0;
        float height = 0;
        int shown = 0;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            float entryWidth = formSize + (formSize > 0 ? textSize / 2 : 0) + paint.measureText(set.getLabel());
            width = vertical ? Math.max(width, entryWidth) : width + entryWidth + (shown > 0 ? legend.getXEntrySpace() * density : 0);
            height = vertical ? height + textSize * 1.2f : textSize * 1.2f;
            shown++;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case LEFT: x = areaLeft + legend.getXOffset() * density; break;
            case RIGHT: x = areaRight - width - legend.getXOffset() * density; break;
            default: x = (areaLeft + areaRight - width) / 2;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP: y = areaTop + legend.getYOffset() * density; break;
            case BOTTOM: y = areaBottom - height - legend.getYOffset() * density; break;
            default: y = (areaTop + areaBottom - height) / 2;
        }
        float startX = x;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            if (formSize > 0) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y + textSize * 0.2f, x + formSize, y + textSize * 1.2f, paint);
                x += formSize + textSize / 2;
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y + textSize, paint);
            if (vertical) {
                x = startX;
                y += textSize * 1.2f;
            } else {
                x += paint.measureText(set.getLabel()) + legend.getXEntrySpace() * density;
            }
        }
    }
}
