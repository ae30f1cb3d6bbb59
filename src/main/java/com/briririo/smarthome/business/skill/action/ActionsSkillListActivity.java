/*
 * Lets the user pick one action skill for a product and save it as a scene action, either on the
 * server or back to the calling page. initData reads the scene, the execute scene and any action
 * being edited from intent extras. It fills the list, chooses actionMode from the model code,
 * fetches skills when none were passed, and hides skills already used on the same device in
 * SceneInfomationActivity.actionInfoList. A tapped skill must pass Android and firmware version
 * checks before it is selected or opens a push-user or siren-device chooser. The toolbar button
 * saves through saveSceneAction or saveDeviceAction, and a RESULT_OK from any child page finishes
 * this page with RESULT_OK.
 */
package com.briririo.smarthome.business.skill.action;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.FamilyDeviceUtil;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ActionUpdateEvent;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.skill.action.push.ChoosePushUserActivity;
import com.briririo.smarthome.business.skill.action.siren.ChooseDevicesActivity;
import com.briririo.smarthome.business.skill.action.switchskill.ActionSkillSwitchActivity;
import com.briririo.smarthome.business.skill.base.SkillListBaseActivity;
import com.briririo.smarthome.business.skill.bean.Action;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.nonsupport.SkillNonsupportActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备行为列表
 */
public class ActionsSkillListActivity extends
		SkillListBaseActivity {
	/**
	 * Set only after onSkillSelected passes both version checks; while it is null the save button
	 * shows a tip dialog and stops.
	 */
	private Skill selectedSkill;
	/**
	 * Non-null when an existing action is being edited; each save method then rewrites this
	 * ActionInfo's Action instead of creating a new one.
	 */
	private ActionInfo editingActionInfo;
	/**
	 * Scene the action belongs to; its sceneFrom decides system versus user handling and is needed
	 * before the skill list can be fetched.
	 */
	private Scene sceneFromIntent;
	/**
	 * Scene chosen for a scene-execute action; its id becomes selectedSceneId, which is stored as
	 * the association id of scene-type actions.
	 */
	private Scene executeScene;
	private String selectedSceneId;
	/**
	 * Stays 1 when prod is null or its model code is neither FFFF02 nor a device model code, so
	 * such products save through saveSceneAction.
	 */
	private int actionMode = 1;// 动作模式：1：智能场景，2：设备

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_skilllist);
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	@Override
	protected void initData() {
		super.initData();

		// Both scenes are read before showSkills, which filters the list by executeScene.
		sceneFromIntent = (Scene) getIntent().getSerializableExtra(
				"intent_scene");
		executeScene = (Scene) getIntent().getSerializableExtra(
				"intent_execute_scene");

		showSkills();

		adapter.setSkillItemListener(new SkillItemListener(this));

		editingActionInfo = (ActionInfo) getIntent().getSerializableExtra(
				"intent_action");

		// Everything below needs prod; when it is null, the default actionMode applies and no
		// skill is excluded.
		if (prod != null) {
			String prodId = prod.getProdId();
			String modelCode = prod.getModelCode();
			// 紧急报警不显示右上角按钮
			if ("FFFF03".equals(modelCode)) {
				rightTextView.setVisibility(View.GONE);
			}
			if ("FFFF02".equals(modelCode)) {
				actionMode = 1;
			} else if (FamilyDeviceUtil.isDeviceModelCode(modelCode)) {
				actionMode = 2;
			}

			// The server is asked for skills only when none were handed over and a scene is known;
			// the scene's origin picks which sceneFrom constant is sent.
			if (skills == null || skills.size() == 0) {
				if (sceneFromIntent != null) {
					int sceneFrom = Scene.SCENE_FORM_USER;
					if (Scene.SCENE_FORM_SYSTEM.equals(sceneFromIntent
							.getSceneFrom())) {
						sceneFrom = Scene.SCENE_FORM_SYSTEM;
					} else {
						sceneFrom = Scene.SCENE_FORM_USER;
					}
					requestProdSkillList(familyId, prodId, sceneFrom);
				}
			}

			// 从功能列表中排除已选的选项
			List<Skill> excludeSkills = new ArrayList<>();
			// An existing action's skill is excluded when it has the same model code, the product
			// type is 0, and it points at the same device pid. While editing, the skill in
			// currentSkill stays selectable: with actions A and B on one camera and B being
			// edited, only A is hidden.
			for (ActionInfo actionInfo : SceneInfomationActivity.actionInfoList) {
				if (actionInfo.getProduct().getModelCode()
						.equals(prod.getModelCode())) {
					// Only product type 0 has a case, so other types exclude nothing.
					switch (prod.getProdType()) {
					case 0:
						if (prod.getDevicePid().equals(
								actionInfo.getAction().getAssociationId())) {
							if (currentSkill == null) {
								excludeSkills.add(actionInfo.getSkill());
							} else {
								if (!actionInfo.getSkill().getIdentifier()
										.equals(currentSkill.getIdentifier())) {
									excludeSkills.add(actionInfo.getSkill());
								}
							}
						}
						break;
					}
				}
			}
			adapter.setExcludeSkills(excludeSkills);
		}

		// 系统场景
		if (sceneFromIntent != null
				&& Scene.SCENE_FORM_SYSTEM.equals(sceneFromIntent
						.getSceneFrom())) {
			rightTextView.setVisibility(View.GONE);
			adapter.setSystemScene(true);
		}
	}

	@Override
	protected void onSkillSelected(Skill skill) {
		// 检测安卓版本
		String androidVerLimit = skill.getAndroidVerLimit();
		// The Android version limit is checked first; on an unsupported phone the non-support page
		// opens with type 1 and the skill is not selected.
		if (!TextUtils.isEmpty(androidVerLimit)
				&& VersionUtil2.isAndroidVersionUnsupported(ActionsSkillListActivity.this,
						androidVerLimit)) {
			Intent it = new Intent(ActionsSkillListActivity.this,
					SkillNonsupportActivity.class);
			it.putExtra("intent_nonsupport_type", 1);
			startActivity(it);
			return;
		}

		// 检测固件版本
		String devicePid = prod.getDevicePid();
		if (!TextUtils.isEmpty(devicePid)) {
			String firmwareVerLimit = skill.getFirmwareVerLimit();
			String deviceVersion = "";
			CameraDevice device = DeviceManager.getCamera(devicePid);
			if (device != null) {
				deviceVersion = device.getDeviceModel().getDeviceVersion();
			}
			if (!TextUtils.isEmpty(firmwareVerLimit)
					&& !TextUtils.isEmpty(deviceVersion)
					&& VersionUtil2.isFirmwareVersionUnsupported(firmwareVerLimit, deviceVersion)) {
				Intent it = new Intent(ActionsSkillListActivity.this,
						SkillNonsupportActivity.class);
				// Firmware failures use type 2 and pass the device model along; Android failures
				// use type 1.
				it.putExtra("device_model", device.getDeviceModel());
				it.putExtra("intent_nonsupport_type", 2);
				startActivity(it);
				return;
			}
		}

		// Reached only when both checks pass; the adapter is redrawn to show the new selection.
		selectedSkill = skill;
		adapter.setSelectedSkill(selectedSkill);
		adapter.notifyDataSetChanged();

		// 根据技能类型发起不同页面
		if ("sosInform".equals(skill.getIdentifier())) {// 打开报警推送用户选择页面
			openPushUserChooser(skill);
		} else if ("sosSiren".equals(skill
				.getIdentifier())) {// 打开声光报警设备选择页面
			openDeviceChooser(skill);
		} else if ("sceneEnable".equals(skill
				.getIdentifier())
				|| "sceneDisable".equals(skill
						.getIdentifier())
				|| "sceneExecute".equals(skill
						.getIdentifier())
				|| "dingdongSound".equals(skill
						.getIdentifier())
				|| "alarmSound".equals(skill
						.getIdentifier())
				|| "capture".equals(skill
						.getIdentifier())
				|| "privacyOn".equals(skill
						.getIdentifier())
				|| "privacyOff".equals(skill
						.getIdentifier())) {// 保持在本页面
		} else if ("autoCruise".equals(skill
				.getIdentifier())) {// 自动巡航
		}
	}

	/**
	 * Feeds the adapter from skills. A manual execute scene can only be run, so the list shrinks
	 * to the sceneExecute skill; every other case shows the full list.
	 */
	final void showSkills() {
		if (executeScene != null) {
			selectedSceneId = executeScene.getSceneId();
			if (Scene.SCENE_TYPE_HAND.equals(executeScene.getSceneType())) {// 当选择的是手动场景时，只能选择选择执行动作
				List<Skill> operationSkills = new ArrayList<Skill>();
				for (Skill skill : skills) {
					if ("sceneExecute".equals(skill
							.getIdentifier())) {
						operationSkills.add(skill);
					}
				}
				adapter.setSkills(operationSkills);
			} else {
				adapter.setSkills(skills);
			}
		} else {
			adapter.setSkills(skills);
		}
	}

	/**
	 * Runs the same Android and firmware checks as onSkillSelected, then opens the switch-setting
	 * page with request code 1; a RESULT_OK from it finishes this page like any other child
	 * result.
	 */
	private void openSkillSwitch(Skill skill) {
		String androidVerLimit = skill.getAndroidVerLimit();
		if (!TextUtils.isEmpty(androidVerLimit)
				&& VersionUtil2.isAndroidVersionUnsupported(ActionsSkillListActivity.this,
						androidVerLimit)) {
			Intent it = new Intent(ActionsSkillListActivity.this,
					SkillNonsupportActivity.class);
			it.putExtra("intent_nonsupport_type", 1);
			startActivity(it);
			return;
		}
		// 检测固件版本
		String devicePid = prod.getDevicePid();
		if (!TextUtils.isEmpty(devicePid)) {
			String firmwareVerLimit = skill.getFirmwareVerLimit();
			String deviceVersion = "";
			CameraDevice device = DeviceManager.getCamera(devicePid);
			if (device != null) {
				deviceVersion = device.getDeviceModel().getDeviceVersion();
			}
			if (!TextUtils.isEmpty(firmwareVerLimit)
					&& !TextUtils.isEmpty(deviceVersion)
					&& VersionUtil2.isFirmwareVersionUnsupported(firmwareVerLimit, deviceVersion)) {
				Intent it = new Intent(ActionsSkillListActivity.this,
						SkillNonsupportActivity.class);
				it.putExtra("device_model", device.getDeviceModel());
				it.putExtra("intent_nonsupport_type", 2);
				startActivity(it);
				return;
			}
		}

		Intent it = new Intent(this, ActionSkillSwitchActivity.class);
		it.putExtra("intent_skill_pro", prod);
		it.putExtra("intent_skill", skill);
		startActivityForResult(it, 1);
		AppLog.log(skill);
	}

	/**
	 * Saves in smart-scene mode. When SceneInfomationActivity.sceneDetail is set, the action goes
	 * to the server, as an update when editing and an add otherwise. When it is not set, an
	 * ActionUpdateEvent is posted on the bus and the page finishes with RESULT_OK.
	 */
	private void saveSceneAction(Skill skill) {
		if (SceneInfomationActivity.sceneDetail != null) {
			if (editingActionInfo != null) {
				Action action = editingActionInfo.getAction();
				// Editing rewrites the existing Action in place. For FFFF02 it becomes a scene action
				// pointing at selectedSceneId; other products keep their stored type and association.
				action.setSkillId(skill.getSkillId());
				if ("FFFF02".equals(prod.getModelCode())) {
					action.setType(Action.SCENE_TYPE);
					action.setAssociationId(selectedSceneId);
				}
				updateSceneAction(action);
			} else {

				// A new server action takes the product type as its type, whereas the local
				// branches below use Action.SCENE_TYPE.
				Action action = new Action();
				String modelCode = prod.getModelCode();
				action.setType(prod.getProdType());
				action.setProdId(prod.getProdId());
				// 智能场景作为执行动作时，关联选中的场景ID
				if ("FFFF02".equals(modelCode)) {
					action.setAssociationId(selectedSceneId);
				} else {
					action.setAssociationId(prod.getDevicePid());
				}
				action.setSkillId(skill.getSkillId());
				addSceneAction(action);
			}
		} else {
			// The edited ActionInfo is changed in place, turned into a scene action on
			// selectedSceneId, and posted again with the new skill.
			if (editingActionInfo != null) {
				ActionUpdateEvent actionUpdateEvent = new ActionUpdateEvent();
				Action action = editingActionInfo.getAction();
				action.setType(Action.SCENE_TYPE);
				action.setAssociationId(selectedSceneId);
				editingActionInfo.setAction(action);
				editingActionInfo.setSkill(skill);
				actionUpdateEvent.setActionInfo(editingActionInfo);
				BusManager.getBus().post(actionUpdateEvent);
				setResult(RESULT_OK);
				finish();
			} else {
				// A new local action carries its skill on the ActionInfo; no skillId or prodId is
				// set on the Action here.
				ActionUpdateEvent actionUpdateEvent = new ActionUpdateEvent();
				ActionInfo actionInfo = new ActionInfo();
				Action action = new Action();
				action.setType(Action.SCENE_TYPE);
				action.setAssociationId(selectedSceneId);
				actionInfo.setProduct(prod);
				actionInfo.setAction(action);
				actionInfo.setSkill(skill);
				actionUpdateEvent.setActionInfo(actionInfo);
				BusManager.getBus().post(actionUpdateEvent);
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * Device-mode counterpart of saveSceneAction, where new actions always use the device pid as
	 * association id. A server-side edit changes only skillId and keeps the stored type and
	 * association.
	 */
	private void saveDeviceAction(Skill skill) {
		if (SceneInfomationActivity.sceneDetail != null) {
			if (editingActionInfo != null) {
				Action action = editingActionInfo.getAction();
				action.setSkillId(skill.getSkillId());
				updateSceneAction(action);
			} else {
				Action action = new Action();
				action.setType(prod.getProdType());
				action.setProdId(prod.getProdId());
				action.setAssociationId(prod.getDevicePid());
				action.setSkillId(skill.getSkillId());
				addSceneAction(action);
			}
		} else {
			// A local edit resets type, association and product, so the action becomes a device
			// action on this prod whatever it was before.
			if (editingActionInfo != null) {
				ActionUpdateEvent actionUpdateEvent = new ActionUpdateEvent();
				Action action = editingActionInfo.getAction();
				action.setType(Action.DEVICE_TYPE);
				action.setAssociationId(prod.getDevicePid());
				editingActionInfo.setProduct(prod);
				editingActionInfo.setAction(action);
				editingActionInfo.setSkill(skill);
				actionUpdateEvent.setActionInfo(editingActionInfo);
				BusManager.getBus().post(actionUpdateEvent);
				setResult(RESULT_OK);
				finish();
			} else {
				ActionUpdateEvent actionUpdateEvent = new ActionUpdateEvent();
				ActionInfo actionInfo = new ActionInfo();
				Action action = new Action();
				action.setType(Action.DEVICE_TYPE);
				action.setAssociationId(prod.getDevicePid());
				actionInfo.setProduct(prod);
				actionInfo.setAction(action);
				actionInfo.setSkill(skill);
				actionUpdateEvent.setActionInfo(actionInfo);
				BusManager.getBus().post(actionUpdateEvent);
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onViewClick(View v) {
		// The toolbar right button ends editing and saves the selected skill.
		if (v.getId() == R.id.tv_toolbar_right_content) {// 编辑动作结束，保存动作
			if (selectedSkill == null) {
				MessageDialog dialog = new MessageDialog(
						ActionsSkillListActivity.this,
						getString(R.string.editSceneResutsSelectTips),
						getString(R.string.commonOkBtnLabel));
				dialog.show();
				return;
			}
			// actionMode picks the save path: FFFF02 products use scene mode and device model
			// codes use device mode.
			if (1 == actionMode) {// 智能场景模式保存动作
				saveSceneAction(selectedSkill);
			} else if (2 == actionMode) {// 设备模式保存动作
				saveDeviceAction(selectedSkill);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any pending add or update request by its tag when the page is destroyed.
		ViseHttp.cancelTag("req_action_update");
		ViseHttp.cancelTag("req_action_add");
	}

	/**
	 * 选择报警推送用户
	 * 
	 * @param skill
	 */
	private void openPushUserChooser(Skill skill) {
		// Uses request code 1001; a RESULT_OK reply finishes this page through onActivityResult.
		Intent it = new Intent(this, ChoosePushUserActivity.class);
		it.putExtra("intent_skill_prod", prod);
		it.putExtra("intent_familyid", familyId);
		it.putExtra("intent_skill", skill);
		startActivityForResult(it, 1001);
	}

	/**
	 * 选择告警末端
	 * 
	 * @param skill
	 */
	private void openDeviceChooser(Skill skill) {
		// 检测固件版本
		String devicePid = prod.getDevicePid();
		if (!TextUtils.isEmpty(devicePid)) {
			String firmwareVerLimit = skill.getFirmwareVerLimit();
			String deviceVersion = "";
			CameraDevice device = DeviceManager.getCamera(devicePid);
			if (device != null) {
				deviceVersion = device.getDeviceModel().getDeviceVersion();
			}
			if (!TextUtils.isEmpty(firmwareVerLimit)
					&& !TextUtils.isEmpty(deviceVersion)
					&& VersionUtil2.isFirmwareVersionUnsupported(firmwareVerLimit, deviceVersion)) {
				Intent it = new Intent(ActionsSkillListActivity.this,
						SkillNonsupportActivity.class);
				it.putExtra("device_model", device.getDeviceModel());
				it.putExtra("intent_nonsupport_type", 2);
				startActivity(it);
				return;
			}
		}

		Intent it = new Intent(this, ChooseDevicesActivity.class);
		it.putExtra("intent_skill_prod", prod);
		it.putExtra("intent_familyid", familyId);
		it.putExtra("intent_skill", skill);
		startActivityForResult(it, 1001);
	}

	/**
	 * Sends an edited action to the server. An update still pending under the same tag is
	 * cancelled first, so only the latest one goes out. The scene id is read from
	 * editingActionInfo, so this must only run while editing; the action travels as a JSON string
	 * with the cached token.
	 */
	private void updateSceneAction(Action action) {
		AppLog.log(GsonUtil.gson().toJson(action));
		ViseHttp.cancelTag("req_action_update");
		String token = (String) MemoryCache.getInstance().get(
				"mcache_token");
		ViseHttp.POST("/api/family/updSceneAction")
				.tag("req_action_update").addParam("token", token)
				.addParam("familyId", familyId)
				.addParam("sceneId", editingActionInfo.getAction().getSceneId())
				.addParam("actionId", action.getActionId())
				.addParam("action", GsonUtil.gson().toJson(action))
				.request(new UpdateActionCallback(ActionsSkillListActivity.this));
	}

	/**
	 * Adds a new action to the scene held in SceneInfomationActivity.sceneDetail, which both
	 * callers check is non-null; a pending add under the same tag is cancelled first.
	 */
	private void addSceneAction(Action action) {
		AppLog.log(GsonUtil.gson().toJson(action));
		ViseHttp.cancelTag("req_action_add");
		String token = (String) MemoryCache.getInstance().get(
				"mcache_token");
		ViseHttp.POST("/api/family/addSceneAction")
				.tag("req_action_add").addParam("token", token)
				.addParam("familyId", familyId)
				.addParam("sceneId", SceneInfomationActivity.sceneDetail.getScene().getSceneId())
				.addParam("action", GsonUtil.gson().toJson(action))
				.request(new AddActionCallback(ActionsSkillListActivity.this));
	}

	/**
	 * Fetches the product's action skills, sending the int sceneFrom as a string. The request has
	 * no tag, so the cancels in onDestroy do not reach it.
	 */
	public void requestProdSkillList(String familyId, String prodId,
			int sceneFrom) {
		String token = (String) MemoryCache.getInstance().get(
				"mcache_token");
		ViseHttp.GET("/api/family/getProdActionSkillList")
				.addParam("token", token).addParam("familyId", familyId)
				.addParam("prodId", prodId)
				.addParam("sceneFrom", String.valueOf(sceneFrom))
				.request(new SkillListCallback(ActionsSkillListActivity.this));
	}

	/**
	 * Any request code counts: RESULT_OK from a child page is passed upward with setResult, so
	 * SetActionsActivity, which also finishes on RESULT_OK, closes too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

}
