/*
 * Lets the user pick one skill of a single product as a scene trigger condition, then either hands
 * it back to the scene editor through the event bus or saves it on the server. loadData fetches
 * the product's condition skills if the list is still empty, reads the scene being edited from the
 * static SceneInfomationActivity state and any condition passed in, and marks skills that other
 * conditions on the same device already use. onSkillSelected checks app and firmware versions
 * before remembering a choice. The toolbar's add button then runs saveCondition, which takes one
 * of four paths depending on whether a scene exists and whether a condition is being edited.
 * Pending requests are cancelled by tag in onDestroy.
 */
package com.briririo.smarthome.business.skill.condition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ConditionUpdateEvent;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.skill.base.SkillListBaseActivity;
import com.briririo.smarthome.business.skill.bean.Condition;
import com.briririo.smarthome.business.skill.bean.ConditionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.business.skill.nonsupport.SkillNonsupportActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.GetRequest;
import com.vise.xsnow.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件技能列表界面
 */
public class ConditionsSkillListActivity extends SkillListBaseActivity {

    /**
     * Condition being edited, read from the "intent_condition" extra; null means a new condition
     * is being added.
     */
    private ConditionInfo conditionInfo;
    /**
     * Set only after onSkillSelected passes both version checks; while null the add button does
     * nothing.
     */
    private Skill selectedSkill;
    /**
     * Taken from SceneInfomationActivity.sceneDetails when it is set; null means the scene is not
     * yet on the server, so saveCondition posts bus events instead of making requests.
     */
    private Scene scene;//自定义情景

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skilllist);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The server is asked only when skills is still empty after the base class load, so a list
        // already present is not fetched again.
        if (skills.isEmpty()) {
            requestSkillList(familyId, prod);
        }
        Intent intent = getIntent();
        if (SceneInfomationActivity.sceneDetails != null) {
            this.scene = SceneInfomationActivity.sceneDetails.getScene();
        }
        conditionInfo = (ConditionInfo) intent.getSerializableExtra("intent_condition");

        adapter.setCallback(new SkillListCallback(this));
        loadAvailableSkills();
    }

    /**
     * 禁止重复选择设备
     */
    private void loadAvailableSkills() {
        List<Skill> availableSkills = new ArrayList<>();
        // A stored condition counts as used when it has this product's model code, product type 0
        // and this device's pid as its association id. The skill of the condition being edited is
        // left out so it stays selectable. For example, with conditions A and B on this device and
        // B being edited, only A is marked. Every stored condition must carry a product and a
        // condition.
        for (ConditionInfo conditionInfo : SceneInfomationActivity.conditionInfos) {
            if (this.prod.getModelCode().equals(conditionInfo.getProduct().getModelCode()) && this.prod.getProdType() == 0) {
                if (this.prod.getDevicePid().equals(conditionInfo.getCondition().getAssociationId())) {
                    if (this.currentSkill == null) {
                        availableSkills.add(conditionInfo.getSkill());
                    } else {
                        if (!conditionInfo.getSkill().getIdentifier().equals(currentSkill.getIdentifier())) {
                            availableSkills.add(conditionInfo.getSkill());
                        }
                    }
                }
            }
        }
        adapter.setUsedSkills(availableSkills);
    }

    @Override
    protected void onSkillSelected(Skill skill) {
        // App-version gate first: an empty limit means no restriction, otherwise an unsupported
        // version opens the nonsupport screen as type 1 and the skill is not selected.
        String limit = skill.getAndroidVerLimit();
        if (!TextUtils.isEmpty(limit) && VersionUtil2.isVersionUnsupported(this, limit)) {
            Intent intent = new Intent(this, SkillNonsupportActivity.class);
            intent.putExtra("intent_nonsupport_type", 1);
            startActivity(intent);
            return;
        }
        // The firmware check runs only when the product has a device pid, DeviceManager knows that
        // device, and both the skill limit and the device version are non-empty; otherwise it is
        // skipped.
        String deviceId = prod.getDevicePid();
        if (!TextUtils.isEmpty(deviceId)) {
            String push = skill.getFirmwareVerLimit();
            String deviceVersion = "";
            CameraDevice device = DeviceManager.getDevice(deviceId);
            if (device != null) {
                deviceVersion = device.getDeviceModel().getDeviceVersion();//设备版本
            }
            if (!TextUtils.isEmpty(push) && !TextUtils.isEmpty(deviceVersion) && VersionUtil2.isFirmwareUnsupported(push, deviceVersion)) {
                Intent intent = new Intent(this, SkillNonsupportActivity.class);
                intent.putExtra("device_model", device.getDeviceModel());
                intent.putExtra("intent_nonsupport_type", 2);
                startActivity(intent);
                return;
            }
        }

        // Stored only after both gates pass; the adapter is refreshed so the new choice is
        // highlighted.
        selectedSkill = skill;
        adapter.setSelectedSkill(selectedSkill);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right_content://添加
                // Tapping add before any skill is selected is ignored.
                if (selectedSkill == null) {
                    return;
                }
                this.saveCondition(selectedSkill);
                break;
        }
    }

    /**
     * 创建情景保存条件
     */
    private void saveCondition(Skill skill) {
        // Without a saved scene, nothing is sent to the server; the condition travels to the scene
        // editor as a ConditionUpdateEvent.
        if (scene == null) {//添加条件
            // New condition: built as DEVICE_TYPE bound to this device's pid. RESULT_OK lets
            // SetConditionsActivity, which finishes on RESULT_OK, close as well.
            if (conditionInfo == null) {
                ConditionUpdateEvent conditionUpdateEvent = new ConditionUpdateEvent();
                Condition condition = new Condition();
                condition.setType(Condition.DEVICE_TYPE);
                condition.setAssociationId(prod.getDevicePid());
                ConditionInfo conditionInfo = new ConditionInfo();
                conditionInfo.setSkill(skill);
                conditionInfo.setProduct(prod);
                conditionInfo.setCondition(condition);
                conditionUpdateEvent.setConditionInfo(conditionInfo);
                BusManager.getBus().post(conditionUpdateEvent);
                setResult(RESULT_OK);
                finish();
            } else {//更新条件
                ConditionUpdateEvent conditionUpdateEvent = new ConditionUpdateEvent();
                conditionInfo.setSkill(skill);
                conditionUpdateEvent.setConditionInfo(conditionInfo);
                BusManager.getBus().post(conditionUpdateEvent);
                finish();
            }
        } else {//自定义
            // Saved scene: the condition's type comes from the product's prodType rather than
            // DEVICE_TYPE, and it is sent to the add endpoint.
            if (conditionInfo == null) {
                Condition condition = new Condition();
                condition.setSkillId(skill.getSkillId());
                condition.setProdId(prod.getProdId());
                condition.setType(prod.getProdType());
                condition.setAssociationId(prod.getDevicePid());
                addCondition(condition);
            } else {
                // The existing Condition object is changed in place; only its skill id is replaced
                // before the update request.
                Condition condition = conditionInfo.getCondition();
                condition.setSkillId(skill.getSkillId());
                updateCondition(condition, skill);
            }
            // The result is set as soon as a request has been started, without waiting for its
            // response, and this screen is not finished here.
            setResult(RESULT_OK);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tags as the three request methods, so any request still pending from this
        // screen is cancelled when it closes.
        ViseHttp.cancelTag("req_condition_update");
        ViseHttp.cancelTag("req_condition_add");
        ViseHttp.cancelTag("req_get_prod_skill_list");
    }

    /**
     * 刷新条件（编辑）
     */
    private void updateCondition(Condition condition, Skill skill) {
        AppLog.debug(GsonUtil.gson().toJson(condition));
        // Cancelling the same tag first keeps at most one update request in flight. The token is
        // read from MemoryCache under "mcache_token", and the full condition is sent as JSON
        // alongside its id.
        ViseHttp.cancelTag("req_condition_update");
        PostRequest request = ViseHttp.POST("/api/family/updSceneCondition")
                .tag("req_condition_update")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", scene.getFamilyId())
                .addParam("sceneId", scene.getSceneId())
                .addParam("conditionId", condition.getConditionId())
                .addParam("condition", GsonUtil.gson().toJson(condition));

        request.request(new UpdateConditionCallback(this, skill));

    }


    /**
     * 增加自定义情景的条件
     */
    private void addCondition(Condition condition) {
        AppLog.debug(GsonUtil.gson().toJson(condition));
        // The progress dialog opens before the request, and any earlier add request with this tag
        // is cancelled.
        showProgressDialog();
        ViseHttp.cancelTag("req_condition_add");
        // Conditions added to a saved scene are always sent with the auto scene type.
        PostRequest request = ViseHttp.POST("/api/family/addSceneCondition")
                .tag("req_condition_add")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", scene.getFamilyId())
                .addParam("sceneId", scene.getSceneId())
                .addParam("condition", GsonUtil.gson().toJson(condition))
                .addParam("sceneType", Scene.SCENE_TYPE_AUTO.toString());
        request.request(new AddConditionCallback(this));
    }


    /**
     * Any earlier skill-list request is cancelled first, then the product's condition skills are
     * fetched for the given family.
     */
    public void requestSkillList(String familyId, SkillProd prod) {
        showProgressDialog();
        ViseHttp.cancelTag("req_get_prod_skill_list");
        GetRequest request = ViseHttp.GET("/api/family/getProdConditionSkillList")
                .tag("req_get_prod_skill_list")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .addParam("prodId", prod.getProdId());
        request.request(new SkillListRequestCallback(this));
    }


    /**
     * Shows msg in a dialog with a single confirm button; the listener receives the dialog itself.
     */
    public void showDialog(String msg) {
        final MessageDialog dialog = new MessageDialog(context, msg, getString(R.string.commonOkBtnLabel));
        dialog.setOnConfirmListener(new DialogOkListener(this, dialog));
        dialog.show();
    }
}
