/*
 * Groups cloud album entries under one date string, and orders such groups by that string from
 * greatest to least.
 */
package com.briririo.smarthome.business.workbench.gallery.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 云图片相册数据源类
 */

public class GalleryCloudBean implements Serializable, Comparable<GalleryCloudBean> {

    /** 日期 */
    private String date;

    /** 每一天的图片列表 */
    private List<CloudAlbumBean> list = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<CloudAlbumBean> getList() {
        return list;
    }

    public void setList(List<CloudAlbumBean> list) {
        this.list = list;
    }


    @Override
    public int compareTo(GalleryCloudBean galleryCloudBean) {
        // Needs both dates non-null. With this date "b" and the other "a" the result is -1, so "b"
        // sorts first; equal dates also return -1, so no two beans ever compare as equal.
        if (this.date.compareTo(galleryCloudBean.date) < 0){
            return 1;
        }else{
            return -1;
        }
    }
}
