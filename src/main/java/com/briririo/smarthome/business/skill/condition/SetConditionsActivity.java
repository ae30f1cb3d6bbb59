/*
 * First step of adding a scene condition: it shows the family's products that offer condition
 * skills in two lists, a custom one and a device one, filled by SetConditionsPresenter. When the
 * presenter reports a product's skills, a single skill is handled here (timer or manual), while
 * several open ConditionsSkillListActivity. Screens opened for a result close this one when they
 * return RESULT_OK. The scene passed in decides which product source is requested and hides the
 * custom list for system scenes.
 */
package com.briririo.smarthome.business.skill.condition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ConditionUpdateEvent;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.skill.bean.Condition;
import com.briririo.smarthome.business.skill.bean.ConditionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.business.skill.condition.adapter.SkillProdAdapter;
import com.briririo.smarthome.business.skill.condition.timing.SetTimingConditionsActivity;
import com.briririo.smarthome.business.skill.nonsupport.SkillNonsupportActivity;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.xsnow.event.BusManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetConditionsActivity extends BaseActivity implements SetConditionsContract.SetConditionsView {
    /**
     * Shared by both screens opened for a result; onActivityResult does not check it, so any
     * RESULT_OK closes this screen.
     */
    final private int requestCode = 1000;
    private Toolbar toolbar;
    private TextView titleView;
    private ListView customListView, deviceListView;
    private SkillProdAdapter customAdapter, deviceAdapter;
    private TextView noDeviceView, customTitleView;

    String familyId;
    Scene scene;
    /**
     * Product whose skills are being handled; handleSkill and openSkillList pass it on to the next
     * screen and use its prodId.
     */
    SkillProd skillProd;
    /**
     * Stays -1 when the caller sends no "intent_exist_type"; both adapters receive it.
     */
    private int existType = -1;
    /**
     * Lets an adapter report which product row was tapped.
     */
    public interface SkillProdCallback {
        void onSkillProdSelected(SkillProd skillProd);
    }

    SetConditionsContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_condition);
    }

    @Override
    protected void initViews() {
        /** 标题栏 */
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        toolbar.a("");
        titleView.setText(getString(R.string.skillConditionTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new BackClickListener(this, 200L));
        customTitleView = (TextView) findView(R.id.tv_custom_title);
        customListView = (ListView) findView(R.id.lv_custom_condition);
        deviceListView = (ListView) findView(R.id.lv_device_condition);
        noDeviceView = (TextView) findView(R.id.tv_no_device);
    }

    @Override
    protected void initListeners() {
    }


    @Override
    protected void loadData() {
        // The "intent_scene" extra must be present: scene.getSceneFrom() is read below even when
        // no family id is given.
        familyId = getIntent().getStringExtra("intent_family");
        scene = (Scene) getIntent().getSerializableExtra("intent_scene");
        if (getIntent().hasExtra("intent_exist_type")) {
            existType = getIntent().getIntExtra("intent_exist_type",-1);
        }
        presenter = new SetConditionsPresenter(context, this);
        customAdapter = new SkillProdAdapter(context, existType, new ArrayList<SkillProd>());
        deviceAdapter = new SkillProdAdapter(context, existType, new ArrayList<SkillProd>());
        customAdapter.setSkillProdCallback(new CustomSkillClickListener(this));
        deviceAdapter.setSkillProdCallback(new DeviceSkillClickListener(this));
        customListView.setAdapter(customAdapter);
        deviceListView.setAdapter(deviceAdapter);
        // No request is made without a family id. A system scene asks for system products and any
        // other scene asks for user products.
        if (!TextUtils.isEmpty(familyId)) {
            presenter.requestSkillProds(familyId, Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom()) ? Scene.SCENE_FORM_SYSTEM : Scene.SCENE_FORM_USER);
        }
        // System scenes offer only device conditions, so the custom title and list are hidden.
        if (Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom())) {
            customTitleView.setVisibility(View.GONE);
            customListView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showDialog(String msg) {
        final MessageDialog dialog = new MessageDialog(this, msg, getString(R.string.commonOkBtnLabel));
        dialog.setOnConfirmListener(new ErrorDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showCustomSkillProds(List<SkillProd> skillProds) {
        customAdapter.setSkillProds(skillProds);
    }

    @Override
    public void showDeviceSkillProds(List<SkillProd> skillProds) {
        // An empty result swaps the device list for the no-device message; otherwise the message
        // is hidden and the list is filled.
        if (skillProds.isEmpty()) {
            deviceListView.setVisibility(View.GONE);
            noDeviceView.setVisibility(View.VISIBLE);
        } else {
            noDeviceView.setVisibility(View.GONE);
            deviceAdapter.setSkillProds(skillProds);
            deviceListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSkillsLoaded(List<Skill> skills) {
        // Null or empty results are ignored. One skill is handled directly, and two or more go to
        // the skill list screen.
        if (skills == null || skills.size() == 0) {
            return;
        }
        if (skills.size() == 1) {
            handleSkill(skills.get(0));
        } else {
            openSkillList(skills);
        }
    }


    /**
     * 获取到了技能列表，处理技能（跳转对应UI）
     */
    private void handleSkill(Skill skill) {
        // Timer skill: after the app-version gate, the timing screen is opened for a result, so
        // saving there also closes this screen.
        if ("uniTimer".equals(skill.getIdentifier())) {//定时
            String limit = skill.getAndroidVerLimit();
            if (!TextUtils.isEmpty(limit) && VersionUtil2.isVersionUnsupported(this, limit)) {
                Intent intent = new Intent(this, SkillNonsupportActivity.class);
                intent.putExtra("intent_nonsupport_type", 1);
                startActivity(intent);
                return;
            }

            Intent intent = new Intent(this, SetTimingConditionsActivity.class);
            intent.putExtra("intent_skill_prod", skillProd);
            intent.putExtra("intent_skill", skill);
            startActivityForResult(intent, requestCode);

        } else if ("uniManual".equals(skill.getIdentifier())) {//手动
            String limit = skill.getAndroidVerLimit();
            if (!TextUtils.isEmpty(limit) && VersionUtil2.isVersionUnsupported(this, limit)) {
                Intent intent = new Intent(this, SkillNonsupportActivity.class);
                intent.putExtra("intent_nonsupport_type", 1);
                startActivity(intent);
                return;
            }
            // When a scene is being edited, the presenter sends the condition to the server under
            // that scene's id.
            if (SceneInfomationActivity.sceneDetails != null) {//情景存在，直接给后台
                Condition condition = new Condition();
                condition.setProdId(skillProd.getProdId());
                condition.setSkillId(skill.getSkillId());
                condition.setType(Condition.INVENTED_TYPE);
                presenter.addCondition(familyId, SceneInfomationActivity.sceneDetails.getScene().getSceneId(), condition);
            } else {//情景不存在，保存在本地，发送广播到详情界面

                // Without a saved scene, the condition is posted to the scene editor over the bus
                // and this screen closes at once.
                ConditionUpdateEvent conditionUpdateEvent = new ConditionUpdateEvent();
                ConditionInfo conditionInfo = new ConditionInfo();
                Condition condition = new Condition();
                condition.setType(Condition.INVENTED_TYPE);
                conditionInfo.setCondition(condition);
                conditionInfo.setProduct(skillProd);
                conditionInfo.setSkill(skill);
                conditionUpdateEvent.setConditionInfo(conditionInfo);
                BusManager.getBus().post(conditionUpdateEvent);
                finish();
            }

        }

    }

    public void openSkillList(List<Skill> list) {
        Intent intent = new Intent(this, ConditionsSkillListActivity.class);
        intent.putExtra("intent_skill_prod", skillProd);
        intent.putExtra("intent_familyid", this.familyId);
        // Sent as a Serializable extra, so the list implementation must be serializable.
        intent.putExtra("intent_skill_list", (Serializable) list);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }

    }

    @Override
    public void closePage() {
        finish();
    }
}
