/*
 * Kept at run time on parameters so it can be read by reflection; a value of 4, for example,
 * writes four zero bytes.
 */
package com.briririo.fw.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a padding parameter: value() zero bytes are written in its place.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface _EmptyPack {
    int value();
}
