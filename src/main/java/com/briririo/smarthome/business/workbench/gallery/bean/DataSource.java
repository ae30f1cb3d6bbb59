/*
 * Holds one gallery item as a mutable Serializable bean: its file path, a video duration string,
 * an in-memory thumbnail, a video flag and an edit-mode selection flag. Each field is read and
 * written only through its paired getter and setter, with no checks, so null values pass straight
 * through.
 */
package com.briririo.smarthome.business.workbench.gallery.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 图片相册的绑定数据源类
 */

public class DataSource implements Serializable {
    /**
     * 文件路径
     */
    private String url;
    /**
     * 视频时间
     */
    private String videoTime;
    /**
     * 文件缩略图
     */
    private Bitmap thumbnail;
    /**
     * 文件是否是视频文件
     */
    private boolean isVideo;
    /**
     * 在编辑状态时是否被选中
     */
    private boolean isSelected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean video) {
        isVideo = video;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

}
