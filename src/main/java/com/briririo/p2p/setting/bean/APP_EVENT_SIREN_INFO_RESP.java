/*
 * Holds the list of alert modes: a support flag, a mode count, a reserve of size 10, and up to 16
 * EVENT_SIREN_INFO entries, each giving one mode's on/off status, its type and a reserve of size
 * 6. Both constructors fill every scalar field with 0 and every reserve with an EmptyPack of its
 * annotated size. The entry array is left null, so a caller must build it before reading entries.
 */
package com.briririo.p2p.setting.bean;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_EVENT_SIREN_INFO_RESP {

    @FWType(fieldOrder = 0)
    public FWUnsignedChar enable;     //是否支持警戒模式
    @FWType(fieldOrder = 1)
    public FWUnsignedChar count; //警戒模式个数
    @FWType(fieldOrder = 2, size = 10)
    public EmptyPack emptyPack;       //预留
    @FWType(fieldOrder = 3, isArray = true, size = 16)
    public EVENT_SIREN_INFO[] eventSirenInfos;   //事件信息


    public APP_EVENT_SIREN_INFO_RESP() {
        enable = new FWUnsignedChar(Short.valueOf((short) 0));
        count = new FWUnsignedChar(Short.valueOf((short) 0));
        emptyPack = new EmptyPack(10);
    }

    public static class EVENT_SIREN_INFO {

        @FWType(fieldOrder = 0)
        public FWUnsignedChar status;    //0 代表关闭, 1 代表打开
        @FWType(fieldOrder = 1)
        public FWUnsignedChar type;        //警戒模式类型 1-正常  2-不在家  3-自定义 4-夜间
        @FWType(fieldOrder = 2, size = 6)
        public EmptyPack emptyPack;        //预留


        public EVENT_SIREN_INFO() {
            status = new FWUnsignedChar(Short.valueOf((short) 0));
            type = new FWUnsignedChar(Short.valueOf((short) 0));
            emptyPack = new EmptyPack(6);
        }


    }
}
