/*
 * Holds one event-list response: single-byte header fields index, endflag, count and sd, four
 * reserved bytes, and a list of EventPosinfo entries, exposed through plain getters and setters.
 */
package com.briririo.smarthome.business.iotc.resp;

import com.briririo.cameramodule.resp.EventPosinfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SMsgAVIoctrlListEventResp {
    byte index;
    byte endflag;
    byte count;
    byte sd;
    /**
     * Starts as four zero bytes. setReserved stores whatever array it is given and does not check
     * its length.
     */
    byte reserved[] = new byte[4];
    /**
     * Starts empty, not null. setList replaces the reference as given.
     */
    List<EventPosinfo> list = new ArrayList<>();

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public byte getEndflag() {
        return endflag;
    }

    public void setEndflag(byte endflag) {
        this.endflag = endflag;
    }

    public byte getCount() {
        return count;
    }

    public void setCount(byte count) {
        this.count = count;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {
        this.reserved = reserved;
    }

    public List<EventPosinfo> getList() {
        return list;
    }

    public void setList(List<EventPosinfo> list) {
        this.list = list;
    }

    public byte getSd() {
        return sd;
    }

    public void setSd(byte sd) {
        this.sd = sd;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the reserved bytes' values rather than the array reference, and
        // the list prints each entry through its own toString.
        return "SMsgAVIoctrlListEventResp{" +
                "index=" + index +
                ", endflag=" + endflag +
                ", count="+count + ", sd=" + sd +
                ", reserved=" + Arrays.toString(reserved) +
                ", list=" + list +
                '}';
    }
}
