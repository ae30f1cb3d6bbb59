/*
 * Receives the face-ID response record after a face command has been answered.
 */
package com.briririo.p2p.rdt;

import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP;

public interface FaceIDCallback {
    void returnData(APP_FACE_ID_RET_RESP ret);
}
