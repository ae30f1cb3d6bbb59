/*
 * Declares the device commands sent over the RDT channel for doorbell recordings, reply voices and
 * face pictures. Each method carries its command number in @CMD and returns a BriririoCall typed
 * with its response bean. Every parameter is annotated with its wire type. Java has no unsigned
 * types, so unsigned char values are held in a short and unsigned int or long values in a long,
 * and callers must keep them inside the unsigned range.
 */
package com.briririo.p2p.rdt;

import com.briririo.fw.annotations.CMD;
import com.briririo.fw.annotations._EmptyPack;
import com.briririo.fw.annotations._Int;
import com.briririo.fw.annotations._String;
import com.briririo.fw.annotations._UnsignedChar;
import com.briririo.fw.annotations._UnsignedInt;
import com.briririo.fw.annotations._UnsignedLong;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.p2p.communication.BriririoCall;
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP;
import com.briririo.p2p.rdt.bean.DoorbellRecordDownLoadRespBean;
import com.briririo.p2p.rdt.bean.DoorbellReplyVoiceAddResp;
import com.briririo.p2p.rdt.bean.DoorbellReplyVoiceDownLoadResp;

public interface RdtService {

    /**
     * The command number is written in decimal here, while the other methods use hex. The trailing
     * EmptyPack fills a reserved block of size 15.
     */
    @CMD(45186)
    BriririoCall<DoorbellRecordDownLoadRespBean> doorBellRecordDownLoad(@_UnsignedLong long mRdtChannelID, @_UnsignedInt long mStartBlockId, @_UnsignedChar short mChannelId, @_EmptyPack(15) EmptyPack emptyPack);

    //添加回复语音，获取信息rtd
    @CMD(0xB062)
    BriririoCall<DoorbellReplyVoiceAddResp> doorbellVoiceReplyAdd(@_UnsignedChar short id_count, @_UnsignedChar short mChannelId, @_UnsignedInt long mVoiceLength, @_UnsignedChar short mFormat, @_String(20) String name, @_EmptyPack(12) EmptyPack reserved);

    //下载回复语音，获取rtd的id
    @CMD(0xB064)
    BriririoCall<DoorbellReplyVoiceDownLoadResp> doorbellVoiceReplyDownLoad(@_UnsignedChar short channelId, @_EmptyPack(11) EmptyPack reserved);

    @CMD(0xB0BA)
    BriririoCall<APP_FACE_ID_RET_RESP> updateFacePicture(@_Int int iTagID, @_UnsignedInt long imageLength, @_UnsignedChar short iType, @_EmptyPack(10) EmptyPack reserved);

    /**
     * Shares APP_FACE_ID_RET_RESP with updateFacePicture, so replies to both commands are read
     * from the same layout.
     */
    @CMD(0xB0B9)
    BriririoCall<APP_FACE_ID_RET_RESP> addFace(@_String(16) String name, @_UnsignedInt long faceIdleId,@_UnsignedChar short iType,@_EmptyPack(10) EmptyPack iReserve);
}
