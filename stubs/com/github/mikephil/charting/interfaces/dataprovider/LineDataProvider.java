/* Stand-in for MPAndroidChart's LineDataProvider (v3.0 API, not served): the chart as a fill formatter gets it. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
