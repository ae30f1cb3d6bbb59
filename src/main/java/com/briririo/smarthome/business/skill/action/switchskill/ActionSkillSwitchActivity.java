/*
 * Lets the user pick on or off for a switch skill of a device and saves the choice as a scene
 * action. initData reads the family, the product, the skill and any action being edited from the
 * intent, then lists the raw values "1" and "0". When an existing action is passed in, its skill
 * JSON is parsed to preselect the stored value. The adapter shows a check mark next to the row
 * equal to currentValue, so that field holds the selection that saveSkill later writes out. Saving
 * either posts the action to the server or hands it back to the calling screen through the event
 * bus.
 */
package com.briririo.smarthome.business.skill.action.switchskill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ActionUpdateEvent;
import com.briririo.smarthome.business.skill.bean.Action;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.common.log.AppLog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class ActionSkillSwitchActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightTextView;
    private ListView listView;
    private SkillSwitchAdapter adapter;

    /**
     * Holds raw values rather than labels; getView turns each value into its display text.
     */
    private List<String> skillNames;
    private String familyId;

    //要编辑的Action
    private ActionInfo actionInfo;

    //选中的设备功能清单条目
    private SkillProd skillProd;

    //修改或添加的功能开关的值
    String currentValue;

    //当前的功能
    private Skill skill;

    /**
     * initView looks up its views by id in the layout set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_skill_switch);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        rightTextView = findView(R.id.tv_toolbar_right_content);

        toolbar.a("");
        rightTextView.setText(getString(R.string.addFamilyNameSaveLabel));

        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarBackListener(this, 200L));
        listView = findView(R.id.lv_skill_switch);
    }

    @Override
    protected void initListener() {
        setClickListener(rightTextView);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // actionInfo is null when a new action is being added; when present, the screen edits that
        // action.
        familyId = intent.getStringExtra("intent_familyid");
        actionInfo = (ActionInfo) intent.getSerializableExtra("intent_actioninfo");

        skillProd = (SkillProd) intent.getSerializableExtra("intent_skill_pro");
        skill = (Skill) intent.getSerializableExtra("intent_skill");

        // The caller must pass the intent_skill extra, because its name is read here without a
        // null check.
        titleView.setText(skill.getName());

        //"1"代表开，"0"代表关
        skillNames = new ArrayList<>();
        skillNames.add("1");
        skillNames.add("0");

        adapter = new SkillSwitchAdapter(skillNames);
        listView.setAdapter(adapter);

        // Gson returns null for a null or empty JSON string, so sk2 can be null. In that case
        // currentValue stays null: no row is checked, and saving shows the selection tip.
        if (actionInfo != null) {
            String sk = actionInfo.getAction().getSkill();
            SystemSkillSwitch sk2 = GsonUtil.gson().fromJson(sk, SystemSkillSwitch.class);
            if (sk2 != null) {
                currentValue = sk2.getVal();
            }
        }

    }


    /**
     * Shows one row per raw value. The row whose value equals currentValue shows the check view,
     * and every other row hides it.
     */
    class SkillSwitchAdapter extends BaseAdapter {
        List<String> items;

        public SkillSwitchAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String name = items.get(position);

            ViewHolder viewHolder;
            // Rows are recycled, so a reused view gets its holder back from the tag instead of
            // looking up its children again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_skill_switch, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Maps the raw value to the on or off label; "1" gives the turn-on text and "0" the
            // turn-off text.
            if ("1"==name) {
                viewHolder.nameView.setText(getText(R.string.skillExecuteDoorSensoTurnOn));
            } else if( "0"== name){
                viewHolder.nameView.setText(getText(R.string.skillExecuteDoorSensoTurnOff));
            }


            // name is always non-null, so calling equals on it is fine even when currentValue is
            // still null; in that case no row is checked.
            if (name.equals(currentValue)) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.GONE);
            }


            // A new listener is attached on every bind, so a recycled row always carries the value
            // of the position it now shows.
            viewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, name));
            return convertView;

        }

        class ViewHolder {
            LinearLayout itemLayout;
            TextView nameView;
            ImageView checkView;

            public ViewHolder(View view) {
                itemLayout = (LinearLayout) view.findViewById(R.id.ll_skill_item);
                nameView = (TextView) view.findViewById(R.id.tv_skill_name);
                checkView = (ImageView) view.findViewById(R.id.iv_check);
            }

        }
    }

    @Override
    protected void onClick(View v) {

        // Only the toolbar's right text, the save label, triggers an action here; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.tv_toolbar_right_content:
                saveSkill();
                break;
            default:
                break;
        }

    }

    private void saveSkill() {
        // A null currentValue means nothing is selected yet; the user only sees a dialog and
        // nothing is saved.
        if (currentValue == null) {
            new MessageDialog(ActionSkillSwitchActivity.this, getString(R.string.editSceneResutsSelectTips), getString(R.string.commonOkBtnLabel)).show();
        } else {


            // Every branch below stores this same serialized value in the action's skill field.
            SystemSkillSwitch sk = new SystemSkillSwitch();
            sk.setVal(currentValue);

            // When SceneInfomationActivity.sceneDetails is set, the action is sent to the server
            // through updateAction or addAction. When it is null, no request is made and the
            // result goes back through the bus instead.
            if (SceneInfomationActivity.sceneDetails != null) {
                if (actionInfo != null) {
                    Action action = actionInfo.getAction();
                    action.setSkill(GsonUtil.gson().toJson(sk));

                    updateAction(action);

                } else {
                    // Builds a new action from the chosen product. prodType becomes the action
                    // type, and devicePid becomes the association id, so skillProd must be
                    // non-null here.
                    Action action = new Action();
                    action.setType(skillProd.getProdType());
                    action.setProdId(skillProd.getProdId());
                    action.setAssociationId(skillProd.getDevicePid());
                    action.setSkillId(skill.getSkillId());
                    action.setSkill(GsonUtil.gson().toJson(sk));
                    addAction(action);
                }
            } else {
                if (actionInfo != null) {
                    //更新Bus 跳到主页面
                    ActionUpdateEvent event = new ActionUpdateEvent();

                    // Changes the passed-in action in place and attaches the product and skill
                    // again, so the event receiver gets both the action and the data it needs to
                    // display it.
                    Action action = actionInfo.getAction();
                    action.setType(Action.DEVICE_TYPE);
                    action.setAssociationId(skillProd.getDevicePid());
                    action.setSkill(GsonUtil.gson().toJson(sk));

                    actionInfo.setProduct(skillProd);
                    actionInfo.setAction(action);
                    actionInfo.setSkill(skill);

                    event.setActionInfo(actionInfo);
                    BusManager.getBus().post(event);
                    // The result is set before finish so that the calling screen receives
                    // RESULT_OK.
                    setResult(RESULT_OK);
                    finish();

                } else {

                    //更新Bus 跳到主页面
                    ActionUpdateEvent event = new ActionUpdateEvent();
                    // A new ActionInfo has no action id or scene id set; only type, association
                    // and skill are filled in.
                    ActionInfo act = new ActionInfo();
                    Action action = new Action();
                    action.setType(Action.DEVICE_TYPE);
                    action.setAssociationId(skillProd.getDevicePid());
                    action.setSkill(GsonUtil.gson().toJson(sk));

                    act.setProduct(skillProd);
                    act.setAction(action);
                    act.setSkill(skill);

                    event.setActionInfo(act);
                    BusManager.getBus().post(event);
                    setResult(RESULT_OK);
                    finish();
                }
            }


        }

    }


    /**
     * Cancels any pending request with the same tag first, so repeated save taps do not leave
     * older update requests running. The scene id comes from the edited action, and the token is
     * read from the in-memory cache. UpdateActionCallback handles the response.
     */
    private void updateAction(Action action) {
        AppLog.log(GsonUtil.gson().toJson(action));
        ViseHttp.cancelTag("req_action_update");

        PostRequest req = ViseHttp.POST("/api/family/updSceneAction");

        req.tag("req_action_update")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .addParam("sceneId", actionInfo.getAction().getSceneId())
                .addParam("actionId", action.getActionId())
                .addParam("action", GsonUtil.gson().toJson(action));

        req.request(new UpdateActionCallback(this));
    }

    /**
     * Reads the scene id from SceneInfomationActivity.sceneDetails, which saveSkill has already
     * checked is non-null. Earlier pending add requests are cancelled by tag before this one is
     * sent.
     */
    private void addAction(Action action) {
        AppLog.log(GsonUtil.gson().toJson(action));
        ViseHttp.cancelTag("req_action_add");

        PostRequest req = ViseHttp.POST("/api/family/addSceneAction");

        req.tag("req_action_add")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .addParam("sceneId", SceneInfomationActivity.sceneDetails.getScene().getSceneId())
                .addParam("action", GsonUtil.gson().toJson(action));

        req.request(new AddActionCallback(this));
    }


}
