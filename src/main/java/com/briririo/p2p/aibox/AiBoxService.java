/*
 * Declares the AI box commands that BriririoCmdRequest turns into the proxy used by
 * AiBoxCommander. Each method's @CMD value is its command code, and the codes run consecutively
 * from 45234 to 45240. Each parameter carries an annotation for its field type, and @_EmptyPack
 * gives the padding size. AiBoxCommander passes EmptyPack objects built with the same sizes as
 * these annotations.
 */
package com.briririo.p2p.aibox;

import com.briririo.fw.annotations.CMD;
import com.briririo.fw.annotations.FWObject;
import com.briririo.fw.annotations._Char;
import com.briririo.fw.annotations._EmptyPack;
import com.briririo.fw.annotations._UnsignedChar;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.p2p.aibox.bean.APP_MEMORY_CARD_RESP;
import com.briririo.p2p.communication.BriririoCall;
import com.briririo.p2p.communication.bean.FWCommonResponse;
import com.briririo.p2p.setting.bean.APP_DEVICE_PAIR_DEVICE_RESP;
import com.briririo.p2p.setting.bean.APP_DEVICE_PAIR_RESULT_REQ;
import com.briririo.p2p.setting.bean.APP_SET_AIBOX_PAIR_STATUS;

public interface AiBoxService {
    @CMD(45234)
    BriririoCall<FWCommonResponse> setAiBoxPairStatus(@FWObject APP_SET_AIBOX_PAIR_STATUS app_set_aibox_pair_status );

    /**
     * Returns the same bean type that setAiBoxPairStatus sends.
     */
    @CMD(45235)
    BriririoCall<APP_SET_AIBOX_PAIR_STATUS> queryAiBoxPairStatus(@_Char byte result,
                                                               @_EmptyPack(11) EmptyPack emptyPack);

    @CMD(45236)
    BriririoCall<APP_DEVICE_PAIR_DEVICE_RESP> queryAiBoxPairingDevices(@_Char byte result,
                                                                    @_EmptyPack(11) EmptyPack emptyPack);

    @CMD(45237)
    BriririoCall<FWCommonResponse> notifyAiBoxBindIpc(@FWObject APP_DEVICE_PAIR_RESULT_REQ app_device_pair_result_req );


    /**
     * The storage type is declared as a short marked as an unsigned char.
     */
    @CMD(45238)
    BriririoCall<APP_MEMORY_CARD_RESP> queryStorageInfo(@_UnsignedChar short storage_type, @_EmptyPack(11) EmptyPack emptyPack);


    @CMD(45239)
    BriririoCall<FWCommonResponse> setDefaultStorage(@_UnsignedChar short storage_type,
                                                   @_UnsignedChar short  index,
                                                   @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * The only command here with padding of 9; it carries a third unsigned-char field, init_flag.
     */
    @CMD(45240)
    BriririoCall<FWCommonResponse> formatStorage(@_UnsignedChar short  storage_type,
                                              @_UnsignedChar short  index,
                                              @_UnsignedChar short  init_flag,
                                              @_EmptyPack(9) EmptyPack emptyPack);
}
