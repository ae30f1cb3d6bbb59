package com.briririo.p2p.liveview;

import com.briririo.fw.annotations.CMD;
import com.briririo.fw.annotations._EmptyPack;
import com.briririo.fw.annotations._Int;
import com.briririo.fw.annotations._UnsignedChar;
import com.briririo.fw.annotations._UnsignedLong;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.p2p.communication.BriririoCall;
import com.briririo.p2p.communication.bean.FWCommonResponse;
import com.briririo.p2p.communication.bean.RawCmdDataByteArray;
import com.briririo.p2p.liveview.bean.DeviceHealthAssessmentRespBean;
import com.briririo.p2p.liveview.bean.FloodLightParamsRespBean;
import com.briririo.p2p.liveview.bean.LiveViewRespBean;
import com.briririo.p2p.liveview.bean.PlayBackRespBean;
import com.briririo.p2p.liveview.bean.PrivacySwitchRespBean;
import com.briririo.p2p.liveview.bean.PtzStatusRespBean;
import com.briririo.p2p.liveview.bean.SirenInfoRespBean;
import com.briririo.p2p.liveview.bean.SpotLightParamsRespBean;
import com.briririo.p2p.liveview.bean.SpotLightSwitchStatusRespBean;
import com.briririo.p2p.liveview.bean.VoiceIntercomRespBean;

/**
 * Each method sends the command number in its CMD annotation; parameters are encoded in
 * declaration order, so reordering them changes the request bytes.
 */
public interface LiveViewService {
    /**
     * 开启码流
     *
     * @param empty empty
     * @return 开启码流
     */
    @CMD(45091)
    BriririoCall<LiveViewRespBean> startLiveView(@_EmptyPack(12) EmptyPack empty);

    /**
     * 开启码流,带音频
     *
     * @param empty empty
     * @return 开启码流
     */
    @CMD(45193)
    BriririoCall<LiveViewRespBean> startLiveViewNew(@_EmptyPack(12) EmptyPack empty);

    /**
     * 结束码流
     *
     * @param empty empty
     * @return 结束码流
     */
    @CMD(45092)
    BriririoCall<FWCommonResponse> stopLiveView(@_EmptyPack(12) EmptyPack empty);

    /**
     * 上下左右转命令
     *
     * @param action       0-7 8个方向，8 停止转动
     * @param rotationStep 旋转步长
     * @param empty        empty
     */
    @CMD(45060)
    BriririoCall<PtzStatusRespBean> rotateLeftOrRight(@_UnsignedChar short action,
                                                   @_UnsignedChar short rotationStep,
                                                   @_EmptyPack(10) EmptyPack empty);
    /**
     * 开启警笛
     * @param channel 通道
     * @param type  警笛类型
     * @param empty 填充block
     * @return FWCommonResponse
     */
    @CMD(45112)
    BriririoCall<FWCommonResponse> openSirenAlarm(@_UnsignedChar short channel,
                                               @_UnsignedChar short type,
                                               @_EmptyPack(7) EmptyPack empty);

    /**
     * 关闭警笛
     * @param channel 通道
     * @param type  警笛类型
     * @param empty 填充block
     * @return FWCommonResponse
     */
    @CMD(45208)
    BriririoCall<FWCommonResponse> closeSirenAlarm(@_UnsignedChar short channel,
                                                @_UnsignedChar short type,
                                                @_EmptyPack(7) EmptyPack empty);

    /**
     * 获取设备隐私状态
     *
     * @param empty empty
     * @return 隐私开关状态
     */
    @CMD(45102)
    BriririoCall<PrivacySwitchRespBean> getDevicePrivacySwitchStatus(@_EmptyPack(12) EmptyPack empty);

    /**
     * 获取聚光灯参数
     * @param empty empty
     * @return 聚光灯的参数
     */
    @CMD(45201)
    BriririoCall<SpotLightParamsRespBean> getSpotLightParamsInfo(@_EmptyPack(12) EmptyPack empty);


    /**
     * 云台是否在工作, 判断是否在移动
     */

    @CMD(45108)
    BriririoCall<PtzStatusRespBean> onPTZStatusListener2(@_EmptyPack(12) EmptyPack empty);

    /**
     * 云台是否在工作 , 判断当前是否是暂停
     */
    @CMD(45116)
    BriririoCall<PtzStatusRespBean> onPTZStatusListener(@_EmptyPack(12) EmptyPack empty);

    /**
     * 获取聚光灯开关状态
     * @param empty empty
     * @return 聚光灯当前的开关状态
     */
    @CMD(45199)
    BriririoCall<SpotLightSwitchStatusRespBean> getSpotLightSwitchStatus(@_EmptyPack(12) EmptyPack empty);


    /**
     * 切换视频质量
     *
     * @param videoQuality  视频质量
     * @param videoQuality2 填充
     * @return 切换视频质量命令
     */
    @CMD(45058)
    BriririoCall<FWCommonResponse> switchResolution(@_UnsignedChar short videoQuality,
                                                 @_EmptyPack(11) EmptyPack videoQuality2);

    /**
     * 开启对话
     *
     * @param action    动作
     * @param type      类型
     * @param speakerCH 扬声器通道
     * @param Float     填充
     */
    @CMD(45061)
    BriririoCall<VoiceIntercomRespBean> openVoiceIntercom(@_UnsignedChar short action,
                                                       @_UnsignedChar short type, @_UnsignedChar short speakerCH,
                                                       @_EmptyPack(10) EmptyPack Float);


    /**
     * 回放流命令
     *
     * @param startTime 开始时间（自 1970-01-01 00:00 起的秒数）
     * @param property  属性
     * @param cmd       控制命令
     * @param sdNum     内存号/卡号
     * @param status    状态
     * @param offset   偏移量
     * @param length   长度
     * @param empty    empty
     * @return 回放流命令
     */
    @CMD(45089)
    BriririoCall<PlayBackRespBean> playBackController(@_UnsignedLong long startTime,
                                                   @_UnsignedChar short property,
                                                   @_UnsignedChar short cmd,
                                                   @_UnsignedChar short sdNum,
                                                   @_UnsignedChar short status,
                                                   @_Int int offset,
                                                   @_Int int length,
                                                   @_EmptyPack(4) EmptyPack empty);

    /**
     * 回放流命令
     *
     * @param startTime 开始时间
     * @param property  属性
     * @param cmd       控制命令
     * @param sdNum     内存号/卡号
     * @param status    状态
     * @param offset   文件偏移量
     * @param length   长度
     * @param empty    empty
     * @return 回放流命令
     */
    @CMD(45194)
    BriririoCall<PlayBackRespBean> playBackControllerV1(@_UnsignedLong long startTime,
                                                     @_UnsignedChar short property,
                                                     @_UnsignedChar short cmd,
                                                     @_UnsignedChar short sdNum,
                                                     @_UnsignedChar short status,
                                                     @_Int int offset,
                                                     @_Int int length,
                                                     @_EmptyPack(4) EmptyPack empty);

    /**
     * 查询时间轴事件列表
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param empty empty
     * @return 原始的事件列表数据
     */
    @CMD(45088)
    BriririoCall<RawCmdDataByteArray> queryTimeLineEventList(@_UnsignedLong long startTime,
                                                              @_UnsignedLong long endTime,
                                                              @_EmptyPack(4) EmptyPack empty);

    /**
     * 设置泛光灯参数
     *
     * @param exist    是否有灯
     * @param empty    empty
     * @return FWCommonResponse
     */
    @CMD(45188)
    BriririoCall<FWCommonResponse> setFloodLightParams(@_UnsignedChar short exist,
                                                    @_EmptyPack(23) EmptyPack empty);

    /**
     * 获取泛光灯参数
     * @return 返回泛光灯参数
     */
    @CMD(45129)
    BriririoCall<FloodLightParamsRespBean> getFloodLightParams(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * 設置聚光灯 开关
     * @param status 开关状态
     * @param luminance 亮度
     * @param empty  empty
     * @return FWCommonResponse
     */
    @CMD(45198)
    BriririoCall<FWCommonResponse> setSpotLightSwitchStatus(
            @_UnsignedChar short status,
            @_UnsignedChar short luminance,
            @_EmptyPack(10) EmptyPack empty);


    /**
     * 获取设备的健康评估值
     * @param empty0 填充
     * @param empty empty
     * @return 设备的健康评估值
     */
    @CMD(45223)
    BriririoCall<DeviceHealthAssessmentRespBean> getDeviceHealthAssessment(
            @_UnsignedChar short empty0,
            @_EmptyPack(11) EmptyPack empty);

    /**
     * 获取警笛的状态
     * @param empty empty
     * @return 警笛的状态
     */
    @CMD(45205)
    BriririoCall<SirenInfoRespBean> getSirenStatus(@_EmptyPack(12) EmptyPack empty);

}
