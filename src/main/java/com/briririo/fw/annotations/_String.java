/*
 * Carries an int value on a parameter or type parameter, retained at runtime so reflection can
 * read it.
 */
package com.briririo.fw.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.TYPE_PARAMETER})
public @interface _String {
    int value();
}
