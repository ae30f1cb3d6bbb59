/*
 * Edits the title and content of a push notification for one user and saves it as a scene action.
 * initData fills in the family, product, skill, optional existing action and target uid from the
 * intent, and pre-fills the inputs from the existing action's skill JSON. Saving requires both
 * inputs to be non-empty and stores uid, title and content as PushData JSON in the action's skill
 * field. When SceneInfomationActivity.sceneDetails is set, the action is sent to the server as an
 * update or an add. Otherwise an ActionUpdateEvent is posted on the bus and RESULT_OK is returned,
 * which also closes ChoosePushUserActivity.
 */
package com.briririo.smarthome.business.skill.action.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ActionUpdateEvent;
import com.briririo.smarthome.business.skill.bean.Action;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;

/**
 * 消息管理
 */
public class SetPushNotificationActivity extends BaseActivity {

    protected SkillProd skillProd;

    protected String familyId;

    protected Skill skill;

    private Toolbar toolbar;

    private TextView titleView;

    private TextView saveView;

    private EditText titleInput;

    private EditText contentInput;

    private ActionInfo actionInfo;

    /**
     * Target user id from the previous screen, written into every PushData this screen saves.
     */
    private String selectedUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_push_notification);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        saveView = (TextView) findView(R.id.tv_toolbar_right_content);

        toolbar.a("");
        titleView.setText(getString(R.string.skillExecuteNotificationContentTitle));
        saveView.setText("保存");
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new SaveToolbarClickListener(this, 200L));

        titleInput = (EditText) findView(R.id.et_title);
        contentInput = (EditText) findView(R.id.et_content);

    }

    @Override
    protected void initListener() {
        // Registers the save text so that taps on it reach onClick.
        setClickListener(saveView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        familyId = intent.getStringExtra("intent_familyid");
        skillProd = (SkillProd) intent.getSerializableExtra("intent_skill_prod");
        if (skillProd != null) {
            titleView.setText(skillProd.getProdName());
        }
        skill = (Skill) intent.getSerializableExtra("intent_skill");

        actionInfo = (ActionInfo) intent.getSerializableExtra("intent_action");
        if (actionInfo != null) {
            String skill = actionInfo.getAction().getSkill();
            // The stored skill JSON holds the earlier title and content, so editing starts from
            // the saved values.
            PushData pushData = GsonUtil.gson().fromJson(skill, PushData.class);
            if (pushData != null) {
                titleInput.setText(pushData.getTitle());
                contentInput.setText(pushData.getContent());
            }
        }


        selectedUid = intent.getStringExtra("intent_uid");
    }

    @Override
    protected void onClick(View view) {
        if (view.getId() == R.id.tv_toolbar_right_content) {
            save();
        }
    }

    public void save() {
        String title = titleInput.getText().toString();
        String content = contentInput.getText().toString();
        // If either field is empty, nothing is saved and the dialog at the end of this method is
        // shown instead.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            // An existing scene is saved on the server; otherwise the scene editor is notified via the bus
            if (SceneInfomationActivity.sceneDetails != null) {
                // An existing action keeps all its other fields; only its skill JSON is
                // overwritten before updateAction sends it.
                if (actionInfo != null) {
                    PushData pushData = new PushData();
                    pushData.setUid(selectedUid);
                    pushData.setTitle(title);
                    pushData.setContent(content);
                    Action action = actionInfo.getAction();
                    action.setSkill(GsonUtil.gson().toJson(pushData));

                    updateAction(action);
                } else {
                    PushData pushData = new PushData();
                    pushData.setUid(selectedUid);
                    pushData.setTitle(title);
                    pushData.setContent(content);
                    // A new action is typed INVENTED_TYPE and takes its product and skill ids from
                    // the intent, so skillProd and skill must be non-null on this path.
                    Action action = new Action();
                    action.setType(Action.INVENTED_TYPE);
                    action.setSkill(GsonUtil.gson().toJson(pushData));
                    action.setProdId(skillProd.getProdId());
                    action.setSkillId(skill.getSkillId());
                    addAction(action);
                }
            } else {
                // Without server scene details, the change goes to the scene editor through the
                // bus. The ActionInfo from the intent is modified in place and posted.
                if (actionInfo != null) {
                    PushData pushData = new PushData();
                    pushData.setUid(selectedUid);
                    pushData.setTitle(title);
                    pushData.setContent(content);
                    ActionUpdateEvent event = new ActionUpdateEvent();
                    Action action = actionInfo.getAction();
                    // On the bus paths the type is set to INVENTED_TYPE even for an existing
                    // action, while the server update path at 389 keeps the action's type.
                    action.setType(Action.INVENTED_TYPE);
                    action.setSkill(GsonUtil.gson().toJson(pushData));
                    actionInfo.setAction(action);
                    event.setActionInfo(actionInfo);
                    BusManager.getBus().post(event);
                    // RESULT_OK makes ChoosePushUserActivity's onActivityResult finish that screen
                    // as well.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    PushData pushData = new PushData();
                    pushData.setUid(selectedUid);
                    pushData.setTitle(title);
                    pushData.setContent(content);
                    ActionUpdateEvent event = new ActionUpdateEvent();
                    // This local variable hides the null actionInfo field. It carries product,
                    // action and skill, the three parts that ChoosePushUserActivity reads from
                    // entries in SceneInfomationActivity.actionInfos.
                    ActionInfo actionInfo = new ActionInfo();
                    Action action = new Action();
                    action.setType(Action.INVENTED_TYPE);
                    action.setSkill(GsonUtil.gson().toJson(pushData));
                    actionInfo.setProduct(skillProd);
                    actionInfo.setAction(action);
                    actionInfo.setSkill(skill);
                    event.setActionInfo(actionInfo);
                    BusManager.getBus().post(event);
                    setResult(RESULT_OK);
                    finish();
                }

            }
        } else {
            MessageDialog dialog = new MessageDialog(this, getString(R.string.editSceneNotificationEmptyTips), getString(R.string.commonOkBtnLabel));
            dialog.show();
        }
    }


    /**
     * Logs the action JSON, shows loading and posts the update, and UpdateActionCallback receives
     * the response. The sceneId and actionId come from the same object, because save passes
     * actionInfo.getAction().
     */
    private void updateAction(Action action) {
        AppLog.log(GsonUtil.gson().toJson(action));
        showLoading();
        ViseHttp.POST("/api/family/updSceneAction")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token")).addParam("familyId", familyId)
                .addParam("sceneId", actionInfo.getAction().getSceneId()).addParam("actionId", action.getActionId())
                .addParam("action", GsonUtil.gson().toJson(action)).request(new UpdateActionCallback(this));
    }

    /**
     * Shows the message with an OK button, and its confirm is handled by TipDialogClickListener
     * with this dialog.
     */
    private void showTipDialog(String message) {
        MessageDialog dialog = new MessageDialog(this, message, getString(R.string.commonOkBtnLabel));
        dialog.setOnConfirmListener(new TipDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The sceneId comes from the static sceneDetails, which save checks is non-null before calling
     * this, and AddActionCallback receives the response.
     */
    private void addAction(Action action) {
        AppLog.log(GsonUtil.gson().toJson(action));
        showLoading();
        ViseHttp.POST("/api/family/addSceneAction")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token")).addParam("familyId", familyId)
                .addParam("sceneId", SceneInfomationActivity.sceneDetails.getScene().getSceneId())
                .addParam("action", GsonUtil.gson().toJson(action)).request(new AddActionCallback(this));
    }


}
