/*
 * Top-level helper that turns a Double into short display text.
 */
package com.briririo.utils

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The value with at most two decimals, e.g. 12.3456 gives "12.35" and 3.0 gives "3".
 */
fun decimalFormat(value: Double): String {
    val format = DecimalFormat("0.##")
    // HALF_UP rounds ties away from zero, so 0.125 gives "0.13" where the default HALF_EVEN would
    // give "0.12". The decimal separator follows the default locale, e.g. "12,35" in German.
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(value)
}
