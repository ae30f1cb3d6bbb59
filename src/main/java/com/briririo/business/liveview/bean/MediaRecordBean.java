/*
 * Mutable state of one recording: status code, recording time, frame time, a muxer handle held as
 * a Long, a cache file path and a Uri for the public copy. Fields are public and also have getters
 * and setters, so both routes read and write the same values.
 */
package com.briririo.business.liveview.bean;

import android.net.Uri;

public class MediaRecordBean {
    /**
     * Starts at 1, not 0. Boxed types let every field here be set to null.
     */
    public Long recordStatus = 1L; // 录制状态
    public Integer recordTime = 0; // 录制时间
    public Integer frameTimeInMills = 0; // 帧时间
    /**
     * Null by default, until a handle is assigned.
     */
    public Long mediaMuxer = null; // 封装器句柄
    public String cachePath = null; // 文件的缓存路径
    public Uri uri = null; // 存储到公共路径的uri

    public Long getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(Long recordStatus) {
        this.recordStatus = recordStatus;
    }

    public Integer getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Integer recordTime) {
        this.recordTime = recordTime;
    }

    public Integer getFrameTimeInMills() {
        return frameTimeInMills;
    }

    public void setFrameTimeInMills(Integer frameTimeInMills) {
        this.frameTimeInMills = frameTimeInMills;
    }

    public Long getMediaMuxer() {
        return mediaMuxer;
    }

    public void setMediaMuxer(Long mediaMuxer) {
        this.mediaMuxer = mediaMuxer;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Wraps cachePath in single quotes, so an empty path shows as '' and a null one as 'null'.
        return "MediaRecordBean{" +
                "recordStatus=" + recordStatus +
                ", recordTime=" + recordTime +
                ", frameTimeInMills=" + frameTimeInMills +
                ", mediaMuxer=" + mediaMuxer +
                ", cachePath='" + cachePath + '\'' +
                ", uri=" + uri +
                '}';
    }
}
