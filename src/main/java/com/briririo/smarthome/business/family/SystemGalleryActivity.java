/*
 * Lets the user pick a system background image from a four-column grid. initData builds a
 * GridLayoutManager, a GallerySpanSizeLookup and an adapter over imageList, which starts empty. It
 * then reads the background type from the intent and requests banners with a keyword that depends
 * on that type; BannerRequestCallback receives the response together with this activity.
 * postBgEvent posts a family or scene background event chosen by the same type, then finishes the
 * screen.
 */
package com.briririo.smarthome.business.family;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.family.bean.RandomImgBean;
import com.briririo.smarthome.framework.event.SystemFamilyBgEvent;
import com.briririo.smarthome.framework.event.SystemSceneBgEvent;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class SystemGalleryActivity extends BaseActivity{
    private Toolbar toolbar;
    private TextView titleText;

    private RecyclerView recyclerView;
    /**
     * Package-visible, so other classes in this package can reach it.
     */
    SystemGalleryAdapter imageAdapter;

    private List<RandomImgBean> imageList;
    private int bgType;
    private String bgTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_gallery);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);

        toolbar.a("");
        titleText.setText(getString(R.string.editFamilyAddSceneLabel));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new SystemGalleryBackListener(this, 200L));

        recyclerView = findView(R.id.rv_scene_mode);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.a(new GallerySpanSizeLookup(this));
        imageList = new ArrayList<>();
        imageAdapter = new SystemGalleryAdapter(context, imageList);
        imageAdapter.setOnItemClickListener(new GalleryItemClickListener(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.a(imageAdapter);


        // A missing extra defaults to 1. The value 1 selects "family" and any other value, for
        // example 2, selects "scene", so the keyword and the event class in postBgEvent always
        // follow the same bgType.
        bgType = getIntent().getIntExtra("intent_bg_type", 1);
        if (1 == bgType){
            bgTypeName = "family";
        }else{
            bgTypeName = "scene";
        }

        // Runs last, after bgTypeName is set, because the request sends it as keyWord.
        requestBanners();
    }

    @Override
    protected void onViewClick(View view) {
    }

    private void postBgEvent(String imgUrl){
        // Type 1 posts a SystemFamilyBgEvent and every other type posts a SystemSceneBgEvent, both
        // carrying imgUrl; finish() then closes the picker.
        if (1 == bgType){
            SystemFamilyBgEvent bgEvent = new SystemFamilyBgEvent();
            bgEvent.setImgUrl(imgUrl);
            BusManager.getBus().post(bgEvent);
        }else{
            SystemSceneBgEvent bgEvent1 = new SystemSceneBgEvent();
            bgEvent1.setImgUrl(imgUrl);
            BusManager.getBus().post(bgEvent1);
        }
        finish();
    }

    private void requestBanners(){
        GetRequest getRequest = ViseHttp.GET("/api/aBannerGroup/queryByMap");
        // The token is read from the in-memory cache under "mcache_token" and sent along with the
        // keyword; BannerRequestCallback gets this activity to handle the response.
        getRequest.addParam("token", (String)MemoryCache.getInstance().get("mcache_token"))
                .addParam("keyWord", bgTypeName)
                .request(new BannerRequestCallback(this));
    }
}
