/* Stand-in for MPAndroidChart's Description (v3.0 API, not served): the chart's caption, drawn when enabled. */
package com.github.mikephil.charting.components;

/**
 * Holds no text here, unlike MPAndroidChart's Description, which has setText.
 */
public class Description extends ComponentBase {
}
