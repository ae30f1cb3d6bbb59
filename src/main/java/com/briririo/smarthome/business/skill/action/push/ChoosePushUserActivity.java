/*
 * Lets the user pick which family member a push-notification action in a scene is sent to, then
 * hands off to SetPushNotificationActivity to edit the message. initData reads the family id,
 * skill product, skill and an optional existing action from the intent. It starts the member-list
 * request and decodes the existing action's skill JSON to find the already chosen user id. Each
 * row shows a member, marks members that already have a matching notification in
 * SceneInfomationActivity.actionInfos, and checks the chosen id. A selection forwards everything
 * to the next screen for a result, and a RESULT_OK result closes this screen too.
 */
package com.briririo.smarthome.business.skill.action.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.family.bean.MemberBean;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送消息
 */
public class ChoosePushUserActivity extends BaseActivity {

    /**
     * Shared tag for the member-list request, so loadMembers can cancel an earlier in-flight
     * request before issuing a new one, and onDestroy can cancel it when the screen goes away.
     */
    private final String requestTag = "reqtag_user_list";

    protected SkillProd skillProd;

    protected String familyId;

    protected Skill skill;

    private Toolbar toolbar;

    private TextView titleView;

    private ListView listView;

    private ActionInfo actionInfo;

    MemberAdapter adapter;

    /**
     * User id already chosen in the action being edited. It stays null when no action was passed,
     * and then no row shows the choose icon, because equals(null) is false.
     */
    String selectedUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pushuser);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);

        toolbar.a("");
        titleView.setText(getString(R.string.skillExecuteNotificationTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarClickListener(this, 200L));

        listView = (ListView) findView(R.id.lv_push_user);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view) {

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
        // Requests members for the family id taken from the intent. The list stays empty until
        // setMembers supplies a non-empty list.
        loadMembers(familyId);

        actionInfo = (ActionInfo) intent.getSerializableExtra("intent_action");
        if(actionInfo != null){
            // An action's skill field holds PushData as a JSON string, and decoding it recovers
            // the uid chosen earlier. Gson returns null for a null string, hence the null check.
            String skill = actionInfo.getAction().getSkill();
            PushData pushData = GsonUtil.gson().fromJson(skill, PushData.class);
            if(pushData != null){
                selectedUid = pushData.getUid();
            }
        }

        // The adapter starts with an empty list, so getCount returns 0 until members arrive. Its
        // listener routes a selected member to openSetPush.
        adapter = new MemberAdapter(context, new ArrayList<MemberBean>());
        adapter.setListener(new ChoosePushUserActivity.MemberSelectListener() {
            @Override
            public void onMemberSelected(MemberBean member) {
                openSetPush(member);
            }
        });
        listView.setAdapter(adapter);
    }

    interface MemberSelectListener {
        void onMemberSelected(MemberBean member);
    }

    /**
     * Passes on every extra this screen received, plus the chosen member's user id, so the next
     * screen can build or update the action. onActivityResult checks only the result code, not
     * request code 1001.
     */
    private void openSetPush(MemberBean member) {
        Intent intent = new Intent(this, SetPushNotificationActivity.class);
        intent.putExtra("intent_skill_prod", skillProd);
        intent.putExtra("intent_familyid", familyId);
        intent.putExtra("intent_skill", skill);
        intent.putExtra("intent_uid", member.getUserId());
        intent.putExtra("intent_action", actionInfo);
        startActivityForResult(intent, 1001);
    }

    /**
     * Binds MemberBean rows to item_push_user views. It holds the selection listener, and row
     * clicks reach that listener through MemberItemClickListener.
     */
    class MemberAdapter extends BaseAdapter {

        Context context;

        List<MemberBean> members;

        ChoosePushUserActivity.MemberSelectListener listener;

        public MemberAdapter(Context context, List<MemberBean> members) {
            this.context = context;
            this.members = members;
        }

        /**
         * Replaces the list reference rather than copying it, then refreshes the ListView.
         */
        public void setMembers(List<MemberBean> members) {
            this.members = members;
            notifyDataSetChanged();
        }

        public void setListener(ChoosePushUserActivity.MemberSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int i) {
            return members.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        /**
         * Rows are recycled, so each visible flag must be set on every call. chooseIcon is set
         * both ways, and messageIcon is reset before members are marked.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final MemberBean member = members.get(i);

            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(ChoosePushUserActivity.this.context).inflate(R.layout.item_push_user, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A new click listener is set on every bind, so a recycled row never keeps the member
            // it showed before.
            holder.itemLayout.setOnClickListener(new MemberItemClickListener(this, member));

            holder.accountView.setText(member.getAccount());
            holder.nameView.setText(member.getNickname());

            holder.messageIcon.setVisibility(View.GONE);
            // Mark members that already receive this notification in the scene being edited
            for(ActionInfo actionInfo1 : SceneInfomationActivity.actionInfos){
                // An action matches only when both the product model code and the skill identifier
                // equal this screen's. For example, two matching actions with uids u1 and u2 light
                // the message icon on both the u1 and u2 rows.
                if(actionInfo1.getProduct().getModelCode().equals(skillProd.getModelCode())
                && actionInfo1.getSkill().getIdentifier().equals(skill.getIdentifier())){
                    String skill1 = actionInfo1.getAction().getSkill();
                    PushData pushData = GsonUtil.gson().fromJson(skill1, PushData.class);
                    if(pushData != null){
                        if(member.getUserId().equals(pushData.getUid())){
                            holder.messageIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Only the member whose id equals selectedUid gets the check mark.
            if(member.getUserId().equals(selectedUid)){

                holder.chooseIcon.setVisibility(View.VISIBLE);
            }else{
                holder.chooseIcon.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            RelativeLayout itemLayout;
            ImageView icon;
            ImageView messageIcon;
            TextView nameView;
            TextView accountView;
            ImageView chooseIcon;

            public ViewHolder(View view) {
                itemLayout = (RelativeLayout) view.findViewById(R.id.rl_user);
                icon = (ImageView) view.findViewById(R.id.iv_user_icon);
                messageIcon = (ImageView) view.findViewById(R.id.iv_user_message);
                nameView = (TextView) view.findViewById(R.id.tv_user_name);
                accountView = (TextView) view.findViewById(R.id.tv_user_account);
                chooseIcon = (ImageView) view.findViewById(R.id.iv_user_choose);
            }
        }
    }

    /**
     * Shows the loading indicator and cancels any request still running under the same tag. It
     * then fetches the family's member list with the cached token, from the network only, and
     * MemberListCallback receives the response.
     */
    public void loadMembers(String familyId) {
        showLoading();
        ViseHttp.cancelTag(requestTag);
        ViseHttp.GET("/api/family/getFamilyMemberList").tag(requestTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token")).addParam("familyId", familyId)
                .cacheMode(CacheMode.ONLY_REMOTE).request(new MemberListCallback(this));
    }

    /**
     * A null or empty list leaves the adapter's current list unchanged.
     */
    private void showMembers(List<MemberBean> members) {
        if (members != null && members.size() != 0) {
            adapter.setMembers(members);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tagged request so no response is delivered after the screen is gone.
        ViseHttp.cancelTag(requestTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen as well once the notification has been saved
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
