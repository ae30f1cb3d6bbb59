/* Stand-in for MPAndroidChart's IAxisValueFormatter (v3.0 API, not served): the label of an axis value. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
