/*
 * Callback that receives the new value of type T each time it changes.
 */
package com.briririo.p2p.tutk.observe;

public interface Observer<T> {

    void onChanged(T t);

}
