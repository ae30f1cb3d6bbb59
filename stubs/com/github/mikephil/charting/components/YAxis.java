/* Stand-in for MPAndroidChart's YAxis (v3.0 API, not served): a vertical axis, left or right of the chart. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency side;

    /**
     * MPAndroidChart's YAxis also has a no-argument constructor for the left side.
     */
    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
