/*
 * Holds a device health assessment: a signal value, then six FWChar ratings, then a reserve of
 * size 5, in fieldOrder 0 to 7. The ratings share the 0-to-3 scale noted beside them, where 3 is
 * best and 0 is worst. The class has no methods, so callers read the public fields directly.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_DEVICE_HEALTH_ASSESSMENT_RESP {
    @FWType(
            fieldOrder = 0
    )
    public FWUnsignedChar signal;
    @FWType(
            fieldOrder = 1
    )
    public FWChar power;                    //电池还可用次数, 0-3, 3表示电量较好，2表示报警，1表示较差，0表示很差
    @FWType(
            fieldOrder = 2
    )
    public FWChar humanoidRecognition;      //人形识别成功次数, 0-3, 3表示较好，2表示报警，1表示较差，0表示很差
    @FWType(
            fieldOrder = 3
    )
    public FWChar faceRecognition;          //人脸识别/宠物识别成功率, 0-3, 3表示较好，2表示报警，1表示较差，0表示很差
    @FWType(
            fieldOrder = 4
    )
    public FWChar autoTracking;             //智能追踪使用率, 0-3, 3表示较好，2表示报警，1表示较差，0表示很差
    @FWType(
            fieldOrder = 5
    )
    public FWChar score;                    //设备评分, 0-3, 3表示较好，2表示报警，1表示较差，0表示很差
    @FWType(
            fieldOrder = 6
    )
    public FWChar disturb;                  //免打扰使用率, 0-3, 3表示较好，2表示报警，1表示较差，0表示很差
    @FWType(
            fieldOrder = 7,
            size = 5
    )
    EmptyPack nReserve;
}
