/*
 * Renames a family: the name field starts with the family_nick extra, three default names from
 * resources are listed, and saving trims the input, rejects an empty name, ignores an unchanged
 * one, and otherwise posts familyId and familyName with the cached token to /api/family/update.
 * FamilyNameUpdateCallback is given the new name, and postNickname broadcasts a name as a
 * DevNameEvent, which FamilyEditActivity.changeDevName displays, then closes the page. The request
 * tag lets a pending update be cancelled before a new one is sent and when the page is destroyed.
 */
package com.briririo.smarthome.business.family.familyedit;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomEditext;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.devname.DefaultNameAdapter;
import com.briririo.smarthome.framework.event.DevNameEvent;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改家庭家名称页面
 */

public class ModifyFamilyNameActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleText;

    private TextView saveText;

    /**
     * Holds the unmodified family_nick extra, which isNicknameChanged compares against.
     */
    private String originalNick;//原始昵称
    CustomEditext nicknameInput;
    private String familyId;
    private TextView defaultNameTitle;
    private ListView defaultNameList;
    DefaultNameAdapter defaultNameAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_dev_name);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        nicknameInput = (CustomEditext) findView(R.id.et_devname_input);
        defaultNameTitle=(TextView)findView(R.id.tv_list_title);
        defaultNameList=(ListView)findView(R.id.lv_defaultname_list);
        //Toolbar样式相关
        toolbar.a("");
        titleText.setText(getString(R.string.addFamilyNameTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new BackClickListener(this, 200L));
        saveText = (TextView) findView(R.id.tv_toolbar_right_content);
        saveText.setText(getString(R.string.userInfoChangeNicknameSaveLabel));
        //输入框相关
        nicknameInput.setHint(getString(R.string.addFamilyNameTitle));
        defaultNameTitle.setText(getString(R.string.addFamilyDefaultNameLabel));

    }

    /**
     * Compares the trimmed input with the untrimmed original, so an original of "Home " and an
     * input that trims to "Home" count as changed.
     */
    private boolean isNicknameChanged(String nicknameStr){
        return !originalNick.equals(nicknameStr);
    }

    @Override
    protected void initListeners() {
        // DefaultNameClickListener handles taps on the preset names.
        defaultNameList.setOnItemClickListener(new DefaultNameClickListener(this));
        setClickListener(saveText);
    }

    @Override
    protected void initData() {
        familyId=getIntent().getStringExtra("family_id");
        //获取家名称传递过来的值
        originalNick=getIntent().getStringExtra("family_nick");
        //显示家名称
        nicknameInput.setText(originalNick);
        //默认家名称显示start
        defaultNameAdapter=new DefaultNameAdapter(ModifyFamilyNameActivity.this);
        List<String> defaultNameList=new ArrayList<>();
        defaultNameList.add(getResources().getString(R.string.addFamilyDefaultNameLabel1));
        defaultNameList.add(getResources().getString(R.string.addFamilyDefaultNameLabel2));
        defaultNameList.add(getResources().getString(R.string.addFamilyDefaultNameLabel3));
        defaultNameAdapter.setData(defaultNameList);
        this.defaultNameList.setAdapter(defaultNameAdapter);
        //默认家名称显示end
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right_content:
                String nickname = nicknameInput.getText().toString().trim();
                // Input made only of spaces trims to empty, so the dialog appears and nothing is
                // sent.
                if (TextUtils.isEmpty(nickname)) {
                    MessageDialog emptyDialog = new MessageDialog(ModifyFamilyNameActivity.this,
                            getString(R.string.editNickSaveEmptyTips),
                            getString(R.string.commonOkBtnLabel));
                    emptyDialog.show();

                    return;
                }

                // An unchanged name returns silently, leaving the page open without sending a
                // request.
                if (!isNicknameChanged(nickname)) {
                    return;
                }
                updateFamilyName(familyId,nickname);
                break;
        }

    }


    private void updateFamilyName(String familyId,String familyName){
        showProgressDialog();
        // Cancelling the tag first leaves at most one of this page's rename requests outstanding.
        ViseHttp.cancelTag("reqtag_family_nick_update");
        final String nickname=familyName;
        PostRequest request= (PostRequest) ViseHttp.POST("/api/family/update").tag("reqtag_family_nick_update")
                .addParam("token",(String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId",familyId).addParam("familyName",familyName)
                .cacheMode(CacheMode.ONLY_REMOTE);
        // The same trimmed name sent to the server is handed to the callback.
        request.request(new FamilyNameUpdateCallback(this, nickname));
    }

    /**
     * Posts the name on the bus for subscribers such as FamilyEditActivity.changeDevName, then
     * finishes the page.
     */
    private void postNickname(String nickname){
        DevNameEvent devNameEvent=new DevNameEvent();
        devNameEvent.setNickname(nickname);
        BusManager.getBus().post(devNameEvent);
        finish();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog left open by updateFamilyName and cancels any request that
        // still carries the tag.
        dismissProgressDialog();
        ViseHttp.cancelTag("reqtag_family_nick_update");
    }
}
