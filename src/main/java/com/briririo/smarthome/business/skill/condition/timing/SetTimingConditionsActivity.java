/*
 * Lets the user pick a time of day on three pickers (AM/PM, hour 1 to 12, minute 0 to 59) and a
 * set of weekdays, then turns them into a cron string stored as JSON inside a condition. initData
 * either starts from the current clock for a new condition or fills the pickers from the cron of
 * the condition passed in the intent. The weekday flags live in repeatDays, are edited on
 * SelectRepeatDayActivity through a round trip with request code 1, and are shown by
 * refreshWeekLabel. saveCondition converts back to 24-hour time; with no scene loaded it posts a
 * ConditionUpdateEvent on the bus and closes, otherwise it sends an add or update request to the
 * server.
 */
package com.briririo.smarthome.business.skill.condition.timing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.CustomListItem;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.event.ConditionUpdateEvent;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.liveview.PickerView;
import com.briririo.smarthome.business.skill.bean.Condition;
import com.briririo.smarthome.business.skill.bean.ConditionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.framework.timer.CronCodec;
import com.briririo.smarthome.framework.timer.CronSchedule;
import com.briririo.smarthome.framework.timer.TimeZoneHelper;
import com.briririo.smarthome.framework.timer.VersionUtil2;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.http.ViseHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 设置定时触发接口页面
 */
public class SetTimingConditionsActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleText;
    private TextView rightContent;

    private PickerView noonPicker;
    private PickerView hourPicker;
    private PickerView minutePicker;

    private CustomListItem weekItem;

    // 保存数据
    private SkillProd skillProd;
    private Skill skill;
    private Scene scene;
    /**
     * Reused by every save path: its cron and offset are overwritten, and it is then serialized to
     * JSON as the condition's skill text.
     */
    private TimerSkillData timerData;
    /**
     * Set only when editing; whether it is null picks the new or edit path in both initData and
     * saveCondition.
     */
    private ConditionInfo existingCondition;
    private ConditionInfo newCondition;


    private List<String> amLabels = new ArrayList<>(); // 上下午标签
    private List<String> hourLabels = new ArrayList<>(); //小时标签
    private List<String> minuteLabels = new ArrayList<>(); // 分钟标签

    /**
     * Weekday flags sent to and read back from SelectRepeatDayActivity, index 0 for Sunday to 6
     * for Saturday following that screen's row order, with 1 meaning selected; a new condition
     * starts with every day selected.
     */
    private int[] repeatDays = {1,1,1,1,1,1,1}; //重复日期


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_regular_time);
    }

    @Override
    protected void initViews() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        rightContent = findView(R.id.tv_toolbar_right_content);
        toolbar.a("");
        titleText.setText(getString(R.string.skillTimingTitle));
        rightContent.setText(getString(R.string.addFamilyNameSaveLabel));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new TimingBackListener(this, 200L));
        rightContent.setOnClickListener(new SaveClickListener(this));

        // 时间选择控件
        noonPicker = findView(R.id.pv_time_noon);
        hourPicker = findView(R.id.pv_time_hour);
        minutePicker = findView(R.id.pv_time_minute);

        // 星期设置
        weekItem = findView(R.id.ci_week);
    }

    @Override
    protected void initListeners() {
        registerClickListener(weekItem);
    }

    @Override
    protected void initData() {
        timerData = new TimerSkillData();

        amLabels.add(getString(R.string.skillTimingAmLabel));
        amLabels.add(getString(R.string.skillTimingPmLabel));
        noonPicker.setData(amLabels);

        // Hour labels run "1" to "12", so the picker index is the hour minus one; for example
        // index 11 is "12".
        for (int i = 1; i <=12; i++ ) {
            hourLabels.add(String.valueOf(i));
        }
        hourPicker.setData(hourLabels);

        // Minute labels run "0" to "59", so a minute value is also its picker index.
        for (int i = 0; i < 60; i++) {
            minuteLabels.add(String.valueOf(i));
        }
        minutePicker.setData(minuteLabels);

        Intent intent = getIntent();
        // The scene is read from a static field on SceneInfomationActivity, not from the intent;
        // when it is null, saveCondition reports through the event bus instead of the server.
        if (null != SceneInfomationActivity.sceneDetails) {
            scene = SceneInfomationActivity.sceneDetails.getScene();
        }
        existingCondition = (ConditionInfo) intent.getSerializableExtra("intent_condition");

        // For a new condition the skill and product come from intent extras and the pickers start
        // at the current time; when editing they come from the stored condition and the time comes
        // from its cron.
        if (null == existingCondition) {
            newCondition = new ConditionInfo();
            skillProd = (SkillProd) intent.getSerializableExtra("intent_skill_prod");
            skill = (Skill) intent.getSerializableExtra("intent_skill");
            initTimeFromNow();
        } else {
            TimerSkillData data = GsonUtil.gson().fromJson(existingCondition.getCondition().getSkill(),TimerSkillData.class);
            skillProd = existingCondition.getProduct();
            skill = existingCondition.getSkill();
            // If the stored skill JSON or its cron cannot be turned into a schedule, the pickers
            // and week label keep the state setData left them in, and repeatDays stays all ones.
            if (data != null) {
                CronSchedule schedule = CronCodec.parse(data.getCron());
                if (null != schedule) {
                    fillFromCron(schedule);
                }
            }
        }
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.ci_week:
                Intent intent = new Intent(SetTimingConditionsActivity.this, SelectRepeatDayActivity.class);
                // Request code 1 must match the case handled in onActivityResult.
                intent.putExtra("check_data",repeatDays);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply replaces repeatDays; the label is refreshed in every case from
        // whatever repeatDays now holds.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    repeatDays = data.getIntArrayExtra("check_result_data");
                    break;
            }
        }
        refreshWeekLabel();
    }

    // 更新重复标签
    private void refreshWeekLabel() {
        List<Integer> checkedDays = new ArrayList<>();
        for (int i : repeatDays) {
            checkedDays.add(i);
        }
        String label = getString(R.string.skillTimingEveryLabel) + " "
                + VersionUtil2.formatWeekDays(mContext, checkedDays);
        // Everything from the last comma onward is cut from the label; text with no comma is shown
        // whole.
        int index = label.lastIndexOf(",");
        if(index != -1)
        {
            label = label.substring(0, index);
        }
        weekItem.setContentText(label);
    }

    /**
     * 根据当前时间设置
     */
    private void initTimeFromNow() {
        final Calendar calendar = Calendar.getInstance();
        // Converts 24-hour time to the 12-hour pickers: 14:05 gives PM, 14 % 12 = 2, hour index 1
        // ("2"), minute index 5; 00:30 gives AM, hour 0 becomes 12, index 11.
        int hourStr = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourStr >= 12) {
            noonPicker.setSelected(getString(R.string.skillTimingPmLabel));
            hourStr = hourStr % 12;
        } else {
            noonPicker.setSelected(getString(R.string.skillTimingAmLabel));
        }
        // 0点与12点在选择器中显示为12
        if (hourStr == 0) {
            hourStr = 12;
        }
        hourPicker.setSelected(hourStr - 1);
        int minuteStr = calendar.get(Calendar.MINUTE);
        minutePicker.setSelected(minuteStr);
        refreshWeekLabel();
    }

    /**
     * 根据信息填充页面
     */
    private void fillFromCron(CronSchedule cornSchedule) {
        int hourStr = cornSchedule.getHour();
        int minuteStr = cornSchedule.getMinute();
        // Hour 12 stays 12 under PM (index 11); 13 to 23 become 1 to 11 under PM; 0 becomes 12
        // under AM; 1 to 11 stay as they are under AM.
        if (hourStr == 12) {
            noonPicker.setSelected(getString(R.string.skillTimingPmLabel));
        } else if (hourStr < 12) {
            noonPicker.setSelected(getString(R.string.skillTimingAmLabel));
        } else {
            noonPicker.setSelected(getString(R.string.skillTimingPmLabel));
            hourStr = hourStr % 12;
        }
        // 0点在选择器中显示为12
        if (hourStr == 0) {
            hourStr = 12;
        }
        hourPicker.setSelected(hourStr - 1);
        minutePicker.setSelected(minuteStr);
        // Builds the week label the same way refreshWeekLabel does, but from the schedule's flags.
        List<Integer> checkedDays = new ArrayList<>();
        for (int i : cornSchedule.getWeekDays()) {
            checkedDays.add(i);
        }
        // repeatDays takes the schedule's weekday flags, so the weekday screen and a later save
        // start from the stored days rather than the all-days default.
        repeatDays = cornSchedule.getWeekDays();
        String label = getString(R.string.skillTimingEveryLabel) + " "
                + VersionUtil2.formatWeekDays(mContext, checkedDays);
        int index = label.lastIndexOf(",");
        if (index != -1) {
            label = label.substring(0, index);
        }
        weekItem.setContentText(label);
    }

    /**
     * 保存当前设置
     */
    final void saveCondition() {
        // Back to 24-hour time: the picked hour mod 12 turns "12" into 0, and any noon choice
        // other than AM adds 12. For example PM "12" gives 12, AM "12" gives 0, and PM "3" gives
        // 15.
        final int minute = Integer.parseInt(minutePicker.getSelected());
        int hour = Integer.parseInt(hourPicker.getSelected()) % 12;
        if (!getString(R.string.skillTimingAmLabel).equals(noonPicker.getSelected())) {
            hour = (hour + 12) % 24;
        }
        // New conditions get a fresh Condition with the skill id set, and on the server path also
        // the product id; edits reuse the stored Condition and replace only its skill JSON and
        // type.
        if (null == scene) {
            if (null == existingCondition) {
                CronSchedule cornSchedule = new CronSchedule();
                cornSchedule.setMinute(minute);
                cornSchedule.setHour(hour);

                cornSchedule.setWeekDays(repeatDays);

                final String cron = CronCodec.format(cornSchedule);

                ConditionUpdateEvent conditionUpdateEvent = new ConditionUpdateEvent();
                Condition condition = new Condition();
                timerData.setCron(cron);
                // The offset is stored in seconds: the hour count from TimeZoneHelper times 3600,
                // so 8 gives 28800.
                timerData.setOffsetSeconds(TimeZoneHelper.getOffsetHours() * 60 * 60);
                condition.setSkill(GsonUtil.gson().toJson(timerData));
                condition.setType(Condition.INVENTED_TYPE);
                // skill must be non-null here; for a new condition it comes from the
                // "intent_skill" extra.
                condition.setSkillId(skill.getSkillId());
                newCondition.setCondition(condition);
                newCondition.setProduct(skillProd);
                newCondition.setSkill(skill);

                conditionUpdateEvent.setConditionInfo(newCondition);
                BusManager.getBus().post(conditionUpdateEvent);
                setResult(RESULT_OK);
                finish();
            } else {
                CronSchedule cornSchedule = new CronSchedule();
                cornSchedule.setMinute(minute);
                cornSchedule.setHour(hour);
                cornSchedule.setWeekDays(repeatDays);
                final String cron = CronCodec.format(cornSchedule);

                ConditionUpdateEvent conditionUpdateEvent = new ConditionUpdateEvent();
                timerData.setCron(cron);
                timerData.setOffsetSeconds(TimeZoneHelper.getOffsetHours() * 60 * 60);
                // The stored condition is changed in place and keeps its existing ids.
                Condition condition = existingCondition.getCondition();
                condition.setSkill(GsonUtil.gson().toJson(timerData));
                condition.setType(Condition.INVENTED_TYPE);
                existingCondition.setCondition(condition);
                conditionUpdateEvent.setConditionInfo(existingCondition);
                BusManager.getBus().post(conditionUpdateEvent);
                setResult(RESULT_OK);
                finish();
            }
        } else {

            if (null == existingCondition) {
                final CronSchedule cornSchedule = new CronSchedule();
                cornSchedule.setMinute(minute);
                cornSchedule.setHour(hour);
                cornSchedule.setWeekDays(repeatDays);
                final String cron = CronCodec.format(cornSchedule);
                timerData.setCron(cron);
                timerData.setOffsetSeconds(TimeZoneHelper.getOffsetHours() * 60 * 60);
                Condition condition = new Condition();
                condition.setSkill(GsonUtil.gson().toJson(timerData));
                condition.setSkillId(skill.getSkillId());
                condition.setType(Condition.INVENTED_TYPE);
                // The server add path records the product id as well, which the event path does
                // not.
                condition.setProdId(skillProd.getProdId());
                addCondition(condition);
            } else {
                final CronSchedule cornSchedule = new CronSchedule();
                cornSchedule.setMinute(minute);
                cornSchedule.setHour(hour);
                cornSchedule.setWeekDays(repeatDays);
                final String cron = CronCodec.format(cornSchedule);
                timerData.setCron(cron);
                timerData.setOffsetSeconds(TimeZoneHelper.getOffsetHours() * 60 * 60);
                Condition condition = existingCondition.getCondition();
                condition.setSkill(GsonUtil.gson().toJson(timerData));
                condition.setType(Condition.INVENTED_TYPE);
                // setResult and finish are not called on the server paths; control passes to the
                // callback given to the request.
                updateCondition(condition);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any add or update request still pending under its tag once the screen is
        // destroyed.
        ViseHttp.cancelTag("req_condition_update");
        ViseHttp.cancelTag("req_condition_add");
    }

    /**
     * 更新条件触发器至服务器
     * @param condition 条件触发器
     */
    private void updateCondition(Condition condition) {
        AppLog.log(GsonUtil.gson().toJson(condition));
        showLoading();
        // Cancelling the same tag first leaves at most one update request from this screen
        // pending.
        ViseHttp.cancelTag("req_condition_update");
        // Sends the session token from the memory cache, the scene's family and scene ids, the
        // condition id and the whole condition as JSON.
        ViseHttp.POST("/api/family/updSceneCondition")
                .tag("req_condition_update")
                .addParam("token",(String)MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", scene.getFamilyId())
                .addParam("sceneId", scene.getSceneId())
                .addParam("conditionId", condition.getConditionId())
                .addParam("condition",GsonUtil.gson().toJson(condition))
                .request(new SaveResponseCallback(SetTimingConditionsActivity.this));
    }

    /**
     * 添加条件触发器至服务器
     * @param condition 条件触发器
     */
    private void addCondition(Condition condition) {
        AppLog.log(GsonUtil.gson().toJson(condition));
        showLoading();
        ViseHttp.cancelTag("req_condition_add");
        // Same as updateCondition but with no conditionId, plus a sceneType of
        // Scene.SCENE_TYPE_AUTO.
        ViseHttp.POST("/api/family/addSceneCondition")
                .tag("req_condition_add")
                .addParam("token",(String)MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId",scene.getFamilyId())
                .addParam("sceneId", scene.getSceneId())
                .addParam("condition", GsonUtil.gson().toJson(condition))
                .addParam("sceneType",Scene.SCENE_TYPE_AUTO.toString())
                .request(new AddConditionCallback(SetTimingConditionsActivity.this));
    }

    private void showMessage(String msg) {
        // A one-button dialog whose confirm listener is given the dialog itself.
        MessageDialog dialog = new MessageDialog(mContext,msg,getString(R.string.commonOkBtnLabel));
        dialog.setOnConfirmListener(new MessageDialogOkListener(SetTimingConditionsActivity.this,dialog));
        dialog.show();
    }
}
