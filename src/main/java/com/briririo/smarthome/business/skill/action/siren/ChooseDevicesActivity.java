/*
 * Lets the user pick one family device for an SOS siren action and saves that choice as
 * SOSSirenData JSON in the action's skill field. initData reads the product, skill and optional
 * edited action from the Intent and loads the family's devices. It also marks devices already used
 * by other sosSiren actions in SceneInfomationActivity.actionInfos as disabled. Row taps go
 * through onDeviceSelected, which may open SkillNonsupportActivity instead of selecting, based on
 * a firmware version check. A tap on the toolbar's right button reaches saveSirenAction through
 * onViewClick. saveSirenAction either sends the action to the server when
 * SceneInfomationActivity.sceneDetails is set, or posts an ActionUpdateEvent on the bus and
 * finishes.
 */
package com.briririo.smarthome.business.skill.action.siren;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.FamilyDeviceUtil;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ActionUpdateEvent;
import com.briririo.smarthome.business.skill.bean.Action;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.business.skill.nonsupport.SkillNonsupportActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.util.VersionUtil2;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择设备
 */
public class ChooseDevicesActivity extends BaseActivity {

    /**
     * Pid of the device picked so far. It is seeded from the edited action in initData and changed
     * afterwards only in onDeviceSelected. The adapter uses it for the check mark, and
     * refreshDisabledDevices uses it to keep the edited action's own device enabled.
     */
    private String selectedPid;

    protected String familyId;
    protected SkillProd skillProd;
    protected Skill skill;

    /**
     * Separate tags let each kind of request cancel only its own earlier call, and onDestroy
     * cancels all three.
     */
    private final String familyInfoTag = "reqtag_family_info_query";
    private final String addActionTag = "reqtag_add_action";
    private final String updateActionTag = "reqtag_update_action";

    private ListView listView;
    private DeviceAdapter adapter;

    protected Toolbar toolbar;
    protected TextView titleView;
    protected TextView rightButton;

    /**
     * Action being edited, or null when a new one is being added; saveSirenAction branches on this
     * between update and add.
     */
    private ActionInfo actionInfo;
    /**
     * Applied to the check icon of disabled rows.
     */
    ColorMatrixColorFilter grayFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_srien_device);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        rightButton = (TextView) findView(R.id.tv_toolbar_right_content);
        toolbar.a("");
        titleView.setText(getString(R.string.skillExecutionTitle));
        // The right toolbar text acts as the save button; showDevices hides it when no device
        // passes the model filter.
        rightButton.setText(getString(R.string.addSceneNameSaveLabel));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new NavigationClickListener(this, 200L));
        listView = (ListView) findView(R.id.lv_devices);
    }

    @Override
    protected void initEvents() {
        // Routes taps on the save button to onViewClick.
        setOnClick(rightButton);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        familyId = intent.getStringExtra("intent_familyid");
        skillProd = (SkillProd) intent.getSerializableExtra("intent_skill_prod");

        if (skillProd == null) return; // 无法获取产品，不完整

        skill = (Skill) intent.getSerializableExtra("intent_skill");

        if (skill == null) return; // 无法获取技能，不完整


        titleView.setText(skill.getName());

        // The device request is sent only once both product and skill are present, and the adapter
        // is built right after it.
        loadDeviceList(familyId);
        adapter = new DeviceAdapter(context, new ArrayList<DeviceModel>());
        adapter.setOnDeviceChosenListener(new DeviceSelectListener() {
            @Override
            public void onDeviceChosen(DeviceModel model) {
                ChooseDevicesActivity.this.onDeviceSelected(model);
            }
        });
        listView.setAdapter(adapter);

        // In edit mode the stored skill JSON is parsed back into SOSSirenData to preselect its
        // device. A JSON string that Gson parses to null leaves nothing selected.
        actionInfo = (ActionInfo) intent.getSerializableExtra("intent_action");
        if (actionInfo != null) {

            String actionJsonStr = actionInfo.getAction().getSkill();
            SOSSirenData se = GsonUtil.gson().fromJson(actionJsonStr, SOSSirenData.class);
            if (se != null) {
                selectedPid = se.getDevicePid();
            }
        }

        // Must run after selectedPid is set above, because refreshDisabledDevices keeps the action
        // whose pid equals selectedPid enabled.
        refreshDisabledDevices();
    }

    /**
     * selectedPid is updated only after the firmware check passes. When the non-support screen
     * opens, the previous choice stays.
     */
    private void onDeviceSelected(DeviceModel model) {
        // The check runs only when both the skill's firmware limit and the device version are
        // non-empty. A device that DeviceManager cannot find keeps an empty version and is
        // selected without any check.
        String limit = skill.getFirmwareVerLimit();
        String version = "";
        CameraDevice device = DeviceManager.findDeviceByPid(model.getPid());
        if (device != null) {
            version = device.getDeviceInfo().getDeviceVersion();
        }
        if (!TextUtils.isEmpty(limit)) {
            if (!TextUtils.isEmpty(version)) {
                // When isHigherVersion(limit, version) returns true, the non-support screen opens
                // with type 2 and the method returns early.
                if (VersionUtil2.isHigherVersion(limit, version)) {
                    Intent nsSkill = new Intent(this, SkillNonsupportActivity.class);
                    nsSkill.putExtra("intent_nonsupport_type", 2);
                    startActivity(nsSkill);
                    return;
                }
            }
        }
        selectedPid = model.getPid();
        // The redraw moves the check mark to the new row; the disabled list is not recomputed
        // here.
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects the pid of every sosSiren action in SceneInfomationActivity.actionInfos except
     * those whose pid equals selectedPid. Example: actions for P1 and P2 while editing the P1
     * action give [P2]. When adding a new action selectedPid is null, so both P1 and P2 are
     * disabled.
     */
    private void refreshDisabledDevices() {
        List<String> disabledPids = new ArrayList<>();
        for (ActionInfo info : SceneInfomationActivity.actionInfos) {
            if ("sosSiren".equals(info.getSkill().getIdentifier())) {
                String actionJsonStr = info.getAction().getSkill();
                SOSSirenData se = GsonUtil.gson().fromJson(actionJsonStr, SOSSirenData.class);
                if (!se.getDevicePid().equals(selectedPid)) {
                    disabledPids.add(se.getDevicePid());
                }
            }
        }
        adapter.setDisabledPids(disabledPids);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right_content:
                saveSirenAction();
                break;
        }
    }

    private void saveSirenAction() {
        // Nothing is saved until a device is chosen; a MessageDialog asks for a selection instead.
        if (TextUtils.isEmpty(selectedPid)) {
            new MessageDialog(ChooseDevicesActivity.this, getString(R.string.editSceneResutsSelectTips),
                    getString(R.string.commonOkBtnLabel)).show();
            return;
        }


        SOSSirenData data = new SOSSirenData();
        data.setDevicePid(selectedPid);

        // With sceneDetails set, the action is sent through updSceneAction or addSceneAction.
        // Otherwise the change is only handed back through an ActionUpdateEvent.
        if (SceneInfomationActivity.sceneDetails != null) {
            if (actionInfo != null) {
                // The edited Action object is changed in place, so actionInfo already holds the
                // new type and skill JSON when updateAction reads its scene id.
                Action action = actionInfo.getAction();
                action.setType(skillProd.getProdType());
                action.setSkill(GsonUtil.gson().toJson(data));
                updateAction(action);
            } else {
                // A new server action also carries the product id and skill id, which the update
                // path leaves as they were.
                Action action = new Action();
                action.setType(skillProd.getProdType());
                action.setProdId(skillProd.getProdId());
                action.setSkillId(skill.getSkillId());
                action.setSkill(GsonUtil.gson().toJson(data));
                addAction(action);
            }

        } else {
            // No request is sent here. The ActionUpdateEvent carries the ActionInfo to listeners
            // on the bus, and RESULT_OK closes this screen, which also closes a
            // ChooseSceneActivity-style caller that forwards RESULT_OK.
            if (actionInfo != null) {
                ActionUpdateEvent event = new ActionUpdateEvent();

                Action action = actionInfo.getAction();
                action.setType(skillProd.getProdType());
                action.setSkill(GsonUtil.gson().toJson(data));

                actionInfo.setAction(action);

                event.setActionInfo(actionInfo);

                BusManager.getBus().post(event);

                setResult(RESULT_OK);
                finish();

            } else {
                // For a new local action the product and skill travel on the ActionInfo, while the
                // Action gets only its type and skill JSON.
                ActionUpdateEvent event = new ActionUpdateEvent();

                ActionInfo actionInfo = new ActionInfo();

                Action action = new Action();
                action.setType(skillProd.getProdType());
                action.setSkill(GsonUtil.gson().toJson(data));

                actionInfo.setProduct(skillProd);
                actionInfo.setAction(action);
                actionInfo.setSkill(skill);

                event.setActionInfo(actionInfo);

                BusManager.getBus().post(event);

                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Cancels any earlier family-device request before sending a new one, with the token taken
     * from MemoryCache.
     */
    public void loadDeviceList(String familyId) {
        showLoading();
        ViseHttp.cancelTag(familyInfoTag);
        ViseHttp.GET("/api/family/getFamilyDeviceList")
                .tag(familyInfoTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new DeviceListCallback(this));
    }

    /**
     * Keeps only devices whose model code is in the fixed list below, in their original order.
     * With no match, both the list and the save button are hidden, so nothing can be saved;
     * otherwise both are shown again.
     */
    private void showDevices(List<DeviceModel> deviceList) {
        List<DeviceModel> deviceModels = new ArrayList<>();
        for (DeviceModel deviceModel : deviceList) {
            // 按型号过滤
            if ("010320".equals(deviceModel.getModelCode())
                    || "010324".equals(deviceModel.getModelCode())
                    || "010325".equals(deviceModel.getModelCode())
                    || "010326".equals(deviceModel.getModelCode())
                    || "010327".equals(deviceModel.getModelCode())
                    || "010328".equals(deviceModel.getModelCode())
                    || "010329".equals(deviceModel.getModelCode())
                    || "010330".equals(deviceModel.getModelCode())
                    || "010333".equals(deviceModel.getModelCode())
                    || "010332".equals(deviceModel.getModelCode())
                    || "010331".equals(deviceModel.getModelCode())
                    || "010407".equals(deviceModel.getModelCode())
                    || "010401".equals(deviceModel.getModelCode())
                    ) {
                deviceModels.add(deviceModel);
            }
        }
        if (deviceModels.size() == 0) {
            rightButton.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }

        // The adapter keeps the filtered list itself and redraws.
        adapter.setDevices(deviceModels);
    }

    /**
     * Cancels the device-list, add and update requests so none stays pending after the screen
     * closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViseHttp.cancelTag(familyInfoTag);
        ViseHttp.cancelTag(addActionTag);
        ViseHttp.cancelTag(updateActionTag);
    }

    /**
     * Logs the action JSON, then posts it with the family, the scene id from the edited action and
     * the action's own id. A newer update cancels one still pending.
     */
    private void updateAction(Action action) {
        AppLog.log(GsonUtil.gson().toJson(action));

        showLoading();
        ViseHttp.cancelTag(updateActionTag);
        ViseHttp.POST("/api/family/updSceneAction")
                .tag(updateActionTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .addParam("sceneId", actionInfo.getAction().getSceneId())
                .addParam("actionId", action.getActionId())
                .addParam("action", GsonUtil.gson().toJson(action))
                .request(new UpdateActionCallback(this));
    }

    /**
     * Reads the scene id from SceneInfomationActivity.sceneDetails, which saveSirenAction has
     * already checked for null before calling this.
     */
    private void addAction(Action action) {
        AppLog.log(GsonUtil.gson().toJson(action));

        showLoading();
        ViseHttp.cancelTag(addActionTag);
        ViseHttp.POST("/api/family/addSceneAction")
                .tag(addActionTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .addParam("sceneId", SceneInfomationActivity.sceneDetails.getScene().getSceneId())
                .addParam("action", GsonUtil.gson().toJson(action))
                .request(new AddActionCallback(this));
    }

    public void showTipDialog(String message) {
        MessageDialog dialog = new MessageDialog(this, message, getString(R.string.commonOkBtnLabel));
        dialog.setOnButtonClickListener(new TipDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Row-tap callback; the implementation in initData passes the device to onDeviceSelected.
     */
    interface DeviceSelectListener {
        void onDeviceChosen(DeviceModel deviceModel);
    }

    /**
     * Gray and disabled styling is cleared again when a row is reused for an enabled device.
     * Creating an adapter also sets the outer grayFilter.
     */
    class DeviceAdapter extends BaseAdapter {

        private Context context;
        private List<DeviceModel> devices;
        DeviceSelectListener listener;
        /**
         * Pids shown grayed and unclickable. The list starts empty so getView works before
         * refreshDisabledDevices runs.
         */
        private List<String> disabledPids;

        public DeviceAdapter(Context context, List<DeviceModel> devices) {
            this.context = context;
            this.devices = devices;
            this.disabledPids = new ArrayList<>();

            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            grayFilter = new ColorMatrixColorFilter(cm);
        }

        public void setDevices(List<DeviceModel> devices) {
            this.devices = devices;
            notifyDataSetChanged();
        }

        public void setOnDeviceChosenListener(DeviceSelectListener listener) {
            this.listener = listener;
        }

        public void setDisabledPids(List<String> disabledPids) {
            this.disabledPids = disabledPids;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final DeviceModel device = devices.get(position);
            DeviceViewHolder holder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_srien_device, parent, false);
                holder = new DeviceViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DeviceViewHolder) convertView.getTag();
            }

            FamilyDeviceUtil.setDeviceIcon(holder.iconView, device.getModelCode());
            holder.nameView.setText(device.getDeviceName());
            // A fresh listener on each call ties a recycled row to the device now at this
            // position; a disabled layout does not fire it.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeviceChosen(device);
                    }
                }
            });

            // A null selectedPid hides every normal check mark.
            if (device.getPid().equals(selectedPid)) {
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }

            // A disabled device always shows its grayed check, even when it is not the selected
            // one. The else branch undoes the gray styling a reused row may still carry.
            if (disabledPids.contains(device.getPid())) {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.checkView.setColorFilter(grayFilter);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_a8a4a4));
                holder.layout.setEnabled(false);
            } else {
                holder.checkView.clearColorFilter();
                holder.nameView.setTextColor(holder.defaultTextColors);
                holder.layout.setEnabled(true);
            }

            return convertView;
        }

        class DeviceViewHolder {
            LinearLayout layout;
            ImageView iconView;
            TextView nameView;
            ImageView checkView;
            ColorStateList defaultTextColors;

            /**
             * defaultTextColors comes from the newly inflated row before any gray is applied, so
             * enabled rows can be restored to it.
             */
            public DeviceViewHolder(View convertView) {
                layout = (LinearLayout) convertView.findViewById(R.id.ll_device_item);
                iconView = (ImageView) convertView.findViewById(R.id.iv_device);
                nameView = (TextView) convertView.findViewById(R.id.tv_device_name);
                checkView = (ImageView) convertView.findViewById(R.id.iv_device_choose);
                defaultTextColors = nameView.getTextColors();
            }
        }
    }
}
