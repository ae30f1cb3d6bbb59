/*
 * Tags a field or parameter with a byte order string read at runtime; order defaults to the LITTLE
 * constant, and BIG is the other named choice.
 */
package com.briririo.fw.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface FWByteOrder {
    public static final String BIG = "BIG_ENDIAN";
    public static final String LITTLE = "LITTLE_ENDIAN";

    String order() default LITTLE;
}
