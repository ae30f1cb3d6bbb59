/*
 * Shows the scene templates a family can start from, in a four-column grid below a banner image
 * with rounded corners. With a family id, the templates are fetched by GET
 * /api/family/getTemplateSceneList with the cached token, and TemplateListCallback handles the
 * reply. Without a family id, the adapter gets an empty list. Picking a template opens
 * SceneInfomationActivity for a result, and an OK result closes this picker too. Tapping the guide
 * area opens a web page whose URL is built from cached server settings.
 */
package com.briririo.smarthome.business.family.sceneedit.scenemode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.WebViewActivity;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.k;
import com.bumptech.glide.request.g;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 情景编辑模板选择页
 */
public class SceneModeActivity extends BaseActivity implements SceneModeAdapter.OnSceneClickListener {

    /**
     * Request code used when the template detail screen is opened; onActivityResult closes this
     * screen on any RESULT_OK result.
     */
    private final int requestCode = 1001;
    private TextView titleText;
    private Toolbar toolbar;
    private ImageView bgView;
    private RecyclerView sceneRecycler;
    private SceneModeAdapter sceneAdapter;

    /**
     * Backing list handed to the adapter; it starts empty and stays empty when no family id is
     * given.
     */
    private List<Scene> sceneList;

    private String familyId;
    private RelativeLayout guideLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_mode);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        guideLayout = (RelativeLayout) findView(R.id.rl_guide);

        toolbar.a("");
        titleText.setText(getString(R.string.editFamilyAddSceneLabel));

        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ThrottledClickListener(this, 200L));

        bgView = (ImageView) findView(R.id.iv_scenemode_bg);
        sceneRecycler = (RecyclerView) findView(R.id.rv_scene_mode);
    }

    @Override
    protected void initListener() {
        setClickListener(guideLayout);
    }

    @Override
    protected void initData() {
        // 加载背景图
        g options = g.a(new RoundedCornerTransform((int) context.getResources().getDimension(R.dimen.bg_radius_15))).b(k.a);
        // The banner is a local mipmap drawn with corners rounded to the bg_radius_15 dimension.
        c_2.b(context)
                .a(Integer.valueOf(R.mipmap.bg_banner_scene_select))
                .a(options).a(bgView);

        // 初始化RecyclerView和Adapter
        familyId = getIntent().getStringExtra("family_id");

        // Grid of four columns; SceneSpanSizeLookup is set on it for item spans.
        GridLayoutManager scenesLayoutManager = new GridLayoutManager(this, 4);
        scenesLayoutManager.a(new SceneSpanSizeLookup(this));
        sceneList = new ArrayList<>();
        sceneAdapter = new SceneModeAdapter(context, sceneList);
        sceneAdapter.setOnSceneClickListener(this);
        sceneRecycler.a(scenesLayoutManager);
        sceneRecycler.a(sceneAdapter);

        // 加载情景模板列表
        if (!TextUtils.isEmpty(familyId)) {
            loadTemplates(familyId);
        }
        else{
            showScenes(sceneList);
        }
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.rl_guide) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title",getString(R.string.addSceneGuideTips));

            SpCache spCache = new SpCache(this);

            // A cached resource URL is used as is. Otherwise the stored server host is read,
            // defaulting to https with ApiConfig.host and ApiConfig.path, and "frontend" is
            // replaced by "res". A host ending in /frontend/ thus becomes one ending in /res/, and
            // the guide page path is appended to it.
            String url = spCache.get("sp_res_url","");
            if(TextUtils.isEmpty(url)){
                url = spCache.get("sp_server_host", "https://" + ApiConfig.host + "/" + ApiConfig.path + "/");
                url = url.replace("frontend", "res");
            }
            // The time parameter is the current epoch in seconds, so opens a second or more apart
            // produce different URLs.
            url = url + "scene_guide/index.html#/?lang=" + MyApplication.getLanguage() + "&time=" + System.currentTimeMillis() / 1000;
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }


    private void loadTemplates(String familyId) {

        showLoadingDialog();

        // Cancelling first leaves at most one template request under "req_scenemode"; onDestroy
        // cancels the same tag.
        ViseHttp.cancelTag("req_scenemode");
        ViseHttp.GET("/api/family/getTemplateSceneList")
                .tag("req_scenemode")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .request(new TemplateListCallback(this));
    }

    private void showScenes(List<Scene> response) {
        sceneAdapter.setData(response);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViseHttp.cancelTag("req_scenemode");
    }


    @Override
    public void onSceneSelected(Scene scene) {
        Intent intent = new Intent(this, SceneInfomationActivity.class);
        // The detail screen receives the action "action_from_template", the chosen Scene under
        // "scene_detail" (passed as Serializable) and the family id under "intent_family".
        intent.setAction("action_from_template");
        intent.putExtra("scene_detail", scene);
        intent.putExtra("intent_family", familyId);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the detail screen also closes this picker, so the user goes back past
        // it; any other result keeps it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

}
