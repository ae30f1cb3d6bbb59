/*
 * A runtime annotation, so reflection can read the index from fields or parameters; value is
 * required and has no default.
 */
package com.briririo.p2p.tutk.command.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Position of a field in a LAN packet head, from 0.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface FieldIndex {
    int value();
}
