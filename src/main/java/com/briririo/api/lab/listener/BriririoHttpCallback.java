/*
 * Generic callback that receives either a typed result or an exception.
 */
package com.briririo.api.lab.listener;

public interface BriririoHttpCallback<RESULT> {
    void onSuccess(RESULT result);
    void onFailure(Exception error);
}
