/* Stand-in for ViseUtils' StringUtil (com.vise.utils, not served): the helpers the app calls. */
package com.vise.utils.assist;

import android.util.Patterns;

public final class StringUtil {

    private StringUtil() {
    }

    /** Null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Whether s is an e-mail address, by Android's pattern. */
    public static boolean isEmail(String s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /** The items' strings with separator between them. */
    public static String join(Iterable<?> items, String separator) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }
}
