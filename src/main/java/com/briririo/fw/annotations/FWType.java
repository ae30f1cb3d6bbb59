/*
 * The annotation is kept at run time so a serialiser can read it by reflection. Only fieldOrder
 * must be given; size defaults to 0, and isArray and isObject to false.
 */
package com.briririo.fw.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Places a field of a command struct on the wire: fields are laid out by ascending fieldOrder.
 * size is the byte width of a string or padding field, or the element count of an array field
 * (isArray); the basic number types have their own width. isObject marks a nested struct.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FWType {
    int fieldOrder();

    int size() default 0;

    boolean isArray() default false;

    boolean isObject() default false;
}
