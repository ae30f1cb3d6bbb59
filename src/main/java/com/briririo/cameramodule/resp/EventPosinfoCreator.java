/*
 * The Parcelable creator for EventPosinfo: createFromParcel rebuilds one through its Parcel
 * constructor, and newArray returns an array of nulls of the given size.
 */
package com.briririo.cameramodule.resp;

import android.os.Parcel;
import android.os.Parcelable;

class EventPosinfoCreator implements Parcelable.Creator<EventPosinfo> {

    @Override
    public EventPosinfo createFromParcel(Parcel in) {
        return new EventPosinfo(in);
    }

    @Override
    public EventPosinfo[] newArray(int size) {
        return new EventPosinfo[size];
    }
}
