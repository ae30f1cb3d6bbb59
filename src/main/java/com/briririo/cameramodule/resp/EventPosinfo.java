/*
 * Holds one event's time span as two longs and as start and end minutes, plus a property byte, an
 * offset and a small byte payload, and can be sent through an Android Parcel. writeToParcel and
 * the Parcel constructor handle the fields in the same order, so a field added to one must be
 * added to the other at the same position. Sorting orders events by start minute only.
 */
package com.briririo.cameramodule.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class EventPosinfo implements Parcelable, Comparable{


    long startTime;
    long endTime;
    byte eventProperty;
    int startTimeInMinute;
    int endTimeInMinute;
    int eventOffset;
    /**
     * Starts as a three-byte array, but the Parcel constructor replaces it with whatever array the
     * parcel carries, so its length is not fixed.
     */
    byte[] payload = new byte[3];



    public EventPosinfo() {

    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public byte getEventProperty() {
        return eventProperty;
    }

    public void setEventProperty(byte eventProperty) {
        this.eventProperty = eventProperty;
    }

    public int getStartTimeInMinute() {
        return startTimeInMinute;
    }

    public void setStartTimeInMinute(int startTimeInMinute) {
        this.startTimeInMinute = startTimeInMinute;
    }

    public int getEndTimeInMinute() {
        return endTimeInMinute;
    }

    public void setEndTimeInMinute(int endTimeInMinute) {
        this.endTimeInMinute = endTimeInMinute;
    }

    public int getEventOffset() {
        return eventOffset;
    }

    public void setEventOffset(int eventOffset) {
        this.eventOffset = eventOffset;
    }

    @Override
    public int compareTo(Object o) {
        // A non-EventPosinfo argument throws ClassCastException here.
        EventPosinfo info = (EventPosinfo) o;
        long ostartTime = info.getStartTimeInMinute();

        // Only the start minute is compared, so two events starting at the same minute compare as
        // 0 even when their other fields differ; for example 30 against 45 gives -1.
        if(this.startTimeInMinute == ostartTime)
            return 0;
        else if(this.startTimeInMinute > info.startTimeInMinute)
            return 1;
        else
            return -1;
    }

    @Override
    public String toString() {
        return "EventPosinfo{" +
                "ststarttime=" + startTime +
                ", stendtime=" + endTime +
                ", eventproperty=" + eventProperty +
                ", startTimeInMinute=" + startTimeInMinute +
                ", endTimeInMinute=" + endTimeInMinute +
                ", mEventOffest=" + eventOffset +
                '}';
    }

    /**
     * Reads two longs, a byte, three ints and then the byte array, exactly the order writeToParcel
     * writes them.
     */
    protected EventPosinfo(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        eventProperty = in.readByte();
        startTimeInMinute = in.readInt();
        endTimeInMinute = in.readInt();
        eventOffset = in.readInt();
        payload = in.createByteArray();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<EventPosinfo> CREATOR = new EventPosinfoCreator();

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeByte(eventProperty);
        dest.writeInt(startTimeInMinute);
        dest.writeInt(endTimeInMinute);
        dest.writeInt(eventOffset);
        dest.writeByteArray(payload);
    }
}
