/*
 * Turns a proxied method's arguments into the caller's return value.
 */
package com.briririo.p2p.communication;

public abstract class BriririoMethod<T> {

   public abstract T invoke(Object [] args);
}
