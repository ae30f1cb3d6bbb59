/*
 * Device commands declared as methods for BriririoCmdRequest.createRequest. Each method's CMD
 * value and annotated parameters become the request bytes. Both methods share one command number
 * and differ only in response type.
 */
package com.briririo.p2p.communication;

import com.briririo.fw.annotations.CMD;
import com.briririo.fw.annotations._Int;
import com.briririo.fw.annotations._Short;
import com.briririo.fw.annotations._UnsignedInt;

/**
 *
 * 与设备之间的通信接口
 */
public interface CMDServices {

    @CMD(45238)//0xB0B6
    BriririoCall<String> requestTest(@_Int int index, @_UnsignedInt int avatar, @_Short int type);

    @CMD(45238)//0xB0B6
    BriririoCall<Integer> requestTest1(@_Int int index, @_UnsignedInt int avatar, @_Short int type);

}
