/*
 * Each MaterialHttpHelper instance creates a MaterialDelegate over MaterialHttpImpl. Its methods
 * declare Retrofit Calls carrying an unread count as Integer, one RandomImgBean, or a list of them
 * inside BaseTResp.
 */
package com.briririo.smarthome.network;

import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.family.RandomImgBean;
import com.briririo.smarthome.network.delegate.MaterialDelegate;
import com.briririo.smarthome.network.impl.MaterialHttpImpl;

import java.util.List;

import retrofit2.Call;

/**
 * @Description:  素材库相关网络请求的接口
 */
public class MaterialHttpHelper {

    /**
     * The delegate is an instance field, so each helper object builds its own MaterialHttpImpl.
     */
    MaterialDelegate delegate = new MaterialDelegate(new MaterialHttpImpl());

    public  Call<BaseTResp<Integer>> getUserAdUnReadNum() {

        return null;
    }

    public  Call<BaseTResp<RandomImgBean>> getSystemDefaultBgRandom() {

        return null;
    }

    public  Call<BaseTResp<List<RandomImgBean>>> getSystemDefaultBgList() {
        return null;
    }

}
