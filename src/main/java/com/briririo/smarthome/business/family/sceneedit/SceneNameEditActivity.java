/*
 * Lets the user set a scene's name and either saves it on the server or hands it back to the
 * calling screen. The launching intent supplies the family id, scene id, current name and an edit
 * type. The current name fills the input, and a list offers one default name. On save, the trimmed
 * text is checked: empty text shows a dialog, and an unchanged name just closes the screen. Any
 * other name is either POSTed to /api/family/updScene, when the edit type is 1001 and a scene id
 * is present, or returned as "scene_name" with RESULT_OK. The update request carries a tag and is
 * cancelled when the activity stops.
 */
package com.briririo.smarthome.business.family.sceneedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.devname.DefaultNameAdapter;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class SceneNameEditActivity extends BaseActivity {
    private TextView titleText, saveText;
    private Toolbar toolbar;
    CustomEditext nameInput;
    private ListView defaultNameList;
    DefaultNameAdapter defaultNameAdapter;
    /**
     * originalName is the name passed in, compared with the trimmed input on save so that an
     * unchanged name closes without a request; familyId is forwarded to the update call.
     */
    private String originalName, familyId;
    /**
     * Tag for the update POST; updateScene and onStop cancel by it, so at most one such request is
     * pending.
     */
    private final String requestTag = "reqtag_scene_info_update";
    /**
     * Stays -1 when the intent has no "scene_edit_type"; only the value 1001 leads to a server
     * save in finishWithName.
     */
    private int editType = -1;
    private String sceneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_dev_name);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        nameInput = (CustomEditext) findView(R.id.et_devname_input);
        defaultNameList = (ListView) findView(R.id.lv_defaultname_list);
        toolbar.a("");
        titleText.setText(getString(R.string.addSceneNameTitle));
        nameInput.setHint(getString(R.string.addSceneNameTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ThrottledBackListener(this, 200L));
        saveText = (TextView) findView(R.id.tv_toolbar_right_content);
        saveText.setText(getString(R.string.userInfoChangeNicknameSaveLabel));
    }

    @Override
    protected void initListener() {
        defaultNameList.setOnItemClickListener(new DefaultNameItemClickListener(this));
        setClickListener(saveText);
    }

    @Override
    protected void initData() {
        familyId = getIntent().getStringExtra("family_id");
        sceneId = getIntent().getStringExtra("scene_id");
        originalName = getIntent().getStringExtra("scene_nick");
        editType = getIntent().getIntExtra("scene_edit_type", -1);
        nameInput.setText(originalName);
        defaultNameAdapter = new DefaultNameAdapter(this);
        // The suggestion list holds a single entry, the addSceneDefaultNameLabel1 string.
        List<String> defaultNames = new ArrayList<>();
        defaultNames.add(getResources().getString(R.string.addSceneDefaultNameLabel1));
        defaultNameAdapter.setData(defaultNames);
        defaultNameList.setAdapter(defaultNameAdapter);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.tv_toolbar_right_content) {
            // Trimmed, so input of only spaces counts as empty, and " Home " matches an original
            // "Home" and just closes the screen.
            String modifiedNick = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(modifiedNick)) {
                MessageDialog dialog = new MessageDialog(this,
                        getString(R.string.editNickSaveEmptyTips), getString(R.string.commonOkBtnLabel));
                dialog.show();
                return;
            }
            if (modifiedNick.equals(originalName)) {
                // Closing without setResult leaves the caller with RESULT_CANCELED and no
                // "scene_name" extra.
                finish();
                return;
            }
            finishWithName(familyId, modifiedNick);
        }
    }

    // Editing an existing scene saves the name on the server; otherwise the name is returned to the caller
    private void finishWithName(String familyId, String modifiedNick) {
        // Both conditions are needed: with edit type 1001 but an empty scene id, the name is
        // returned to the caller instead of being saved.
        if (editType == 1001 && !TextUtils.isEmpty(sceneId)) {
            updateScene(familyId, sceneId, modifiedNick, null);
        } else {
            Intent intent = new Intent();
            intent.putExtra("scene_name", modifiedNick);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        ViseHttp.cancelTag("reqtag_scene_nick_update");
    }

    public void updateScene(String familyId,String sceneId, String name, String sceneBackground){
        showLoadingDialog();
        // Cancelling first drops any earlier update still in flight, so repeated save taps send
        // only the latest name.
        ViseHttp.cancelTag(requestTag);
        // The new name is both the sceneName parameter and the value given to SceneUpdateCallback.
        // A null background, which finishWithName always passes, is sent as an empty parameter,
        // and ONLY_REMOTE skips any cached response.
        ViseHttp.POST("/api/family/updScene")
                .tag(requestTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("lang", MyApplication.getLanguage())
                .addParam("familyId", familyId)
                .addParam("sceneId", sceneId)
                .addParam("sceneName", name)
                .addParam("sceneBackground", sceneBackground == null ? "" : sceneBackground)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new SceneUpdateCallback(this, name));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen, even into the background, cancels a save still in progress and
        // removes the loading dialog.
        ViseHttp.cancelTag(requestTag);
        dismissLoadingDialog();
    }

}
