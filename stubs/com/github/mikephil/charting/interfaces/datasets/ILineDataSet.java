/* Stand-in for MPAndroidChart's ILineDataSet (v3.0 API, not served): a line's data as a fill formatter gets it. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    String getLabel();
}
