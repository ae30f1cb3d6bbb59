/*
 * Lets the user pick the scene a skill action should run, then passes that choice to
 * ActionsSkillListActivity for the next step. initData reads the family, product, skill list and
 * optional edited action from the launching Intent, starts loadSceneList and builds the
 * SceneAdapter. showScenes fills that adapter, leaving out the scene being edited in
 * SceneInfomationActivity. Scenes already used by other scene actions in SceneInfomationActivity's
 * static actionInfos are shown checked, grayed and unclickable, and the edited action's own scene
 * gets a normal check mark. A RESULT_OK from the next screen closes this one with RESULT_OK too,
 * so the chain of pickers closes together.
 */
package com.briririo.smarthome.business.skill.action.scene;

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
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.family.sceneedit.SceneInfomationActivity;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.skill.action.ActionsSkillListActivity;
import com.briririo.smarthome.business.skill.bean.Action;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ChooseSceneActivity extends BaseActivity {

    /**
     * Family, product and skill list come from the Intent in initData and are passed unchanged to
     * ActionsSkillListActivity by startSkillList.
     */
    protected String familyId;
    protected SkillProd skillProd;
    protected ArrayList<Skill> skillList;

    private List<ActionInfo> actionInfos; // 除当前编辑外已有的action

    /**
     * One tag for every scene-list request, so loadSceneList and onDestroy can cancel any request
     * still pending under it.
     */
    private final String requestTag = "reqtag_family_info_query";

    private Toolbar toolbar;
    private TextView titleView;
    private ListView listView;
    private SceneAdapter adapter;

    private ActionInfo actionInfo; // 用于edit模式，当前编辑的action
    /**
     * Scene id the edited action points to. It stays null when a new action is being created, so
     * no row gets the normal check mark and no existing scene action is kept out of the disabled
     * list.
     */
    private String sceneAssociationId;
    @Override
    protected void initEvents() {

    }

    /**
     * Shared by every Glide load in loadSceneIcon rather than rebuilt for each row.
     */
    private RequestOptions requestOptions;
    /**
     * Grayscale filter that getView puts on the check icon of rows whose scene is already taken by
     * another action.
     */
    ColorMatrixColorFilter grayFilter;

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_scene);

        // Both options use the scene banner mipmap, which loadSceneIcon also shows directly when a
        // scene has no background path.
        requestOptions = new RequestOptions()
                .a(R.mipmap.bg_banner_scene_select)
                .b(R.mipmap.bg_banner_scene_select)
                .diskCacheStrategy(DiskCacheStrategy.a);

        // A saturation of 0 makes the matrix a grayscale conversion.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);

        toolbar.a("");
        titleView.setText(getString(R.string.skillExecuteSceneTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new NavigationClickListener(this, 200L));

        listView = (ListView) findView(R.id.lv_choose_scene);
    }

    /**
     * Reads the launch extras, sends the scene request and wires the adapter. The edited action,
     * if there is one, decides which row gets the normal check and which existing scene actions
     * are left out of the disabled list.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        familyId = intent.getStringExtra("intent_familyid");
        skillProd = (SkillProd) intent.getSerializableExtra("intent_skill_prod");
        // The product name replaces the default title only when a product was passed.
        if (skillProd != null) {
            titleView.setText(skillProd.getProdName());
        }
        skillList = (ArrayList<Skill>) intent.getSerializableExtra("intent_skill_list");

        loadSceneList(familyId);

        // The adapter starts with an empty list so getCount, which calls scenes.size(), works
        // before showScenes supplies data.
        adapter = new SceneAdapter(context, new ArrayList<Scene>());



        // Each row tap goes straight to startSkillList with that row's scene.
        adapter.setOnSceneSelectListener(new SceneSelectListener() {
            @Override
            public void onSceneSelected(Scene scene) {
                startSkillList(scene);
            }
        });

        listView.setAdapter(adapter);

        actionInfo = (ActionInfo) intent.getSerializableExtra("intent_action");
        if (actionInfo != null) {
            sceneAssociationId = actionInfo.getAction().getAssociationId();
        }

        // Rebuilt from the static SceneInfomationActivity.actionInfos, which must already be set
        // because the loop below iterates it directly.
        actionInfos = new ArrayList<>();

        for (ActionInfo info : SceneInfomationActivity.actionInfos) {
            // Only scene-type actions are kept, compared as ints through
            // Action.SCENE_TYPE.intValue(). Example: existing scene actions point at scenes s1 and
            // s2, and the one being edited is the s1 action. The list then holds only the s2
            // action, so only the s2 row is disabled.
            if (Action.SCENE_TYPE.intValue() == info.getAction().getType()) {
                if (!info.getAction().getAssociationId().equals(sceneAssociationId)) {
                    // 过滤当前action自己已经选择的执行场景
                    actionInfos.add(info);
                }
            }
        }
        // The adapter keeps this list itself and redraws its rows.
        adapter.setDisabledActions(actionInfos);
    }

    /**
     * Forwards everything this screen received plus the chosen scene. The edited action's skill is
     * added only in edit mode. Request code 1001 is not checked in onActivityResult, which looks
     * only at the result code.
     */
    private void startSkillList(Scene scene) {
        Intent intent = new Intent(this, ActionsSkillListActivity.class);
        intent.putExtra("intent_skill_prod", skillProd);
        intent.putExtra("intent_familyid", familyId);
        intent.putExtra("intent_skill_list", skillList);
        intent.putExtra("intent_execute_scene", scene);

        intent.putExtra("intent_action", actionInfo);

        if (actionInfo != null) {
            intent.putExtra("intent_now_skill", actionInfo.getSkill());
        }

        startActivityForResult(intent, 1001);
    }

    /**
     * Cancels any earlier request under the same tag before sending the new one, so only the
     * latest request stays live. The token is read from MemoryCache, and the ONLY_REMOTE cache
     * mode is used.
     */
    public void loadSceneList(String familyId) {
        showLoading();
        ViseHttp.cancelTag(requestTag);
        ViseHttp.GET("/api/family/getSceneList")
                .tag(requestTag)
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("familyId", familyId)
                .cacheMode(CacheMode.ONLY_REMOTE)
                .request(new SceneListCallback(this));
    }

    /**
     * A null list does nothing, and an empty list also leaves the adapter's current rows in place.
     * When SceneInfomationActivity.sceneDetails is set, its own scene is dropped so it is not
     * offered as a target. Example: scenes A, B and C with sceneDetails on B give the adapter A
     * and C.
     */
    private void showScenes(List<Scene> scenes) {
        List<Scene> scenes1 = new ArrayList<>();
        if (scenes == null) {
            return;
        }
        if (scenes.size() != 0) {

            if (SceneInfomationActivity.sceneDetails != null) {
                String sceneId = SceneInfomationActivity.sceneDetails.getScene().getSceneId();
                for (Scene scene : scenes) {
                    if (!scene.getSceneId().equals(sceneId)) {
                        scenes1.add(scene);
                    }
                }
                adapter.setScenes(scenes1);
            } else {
                adapter.setScenes(scenes);
            }
        }
    }

    /**
     * Row adapter over the scene list. It reads the outer sceneAssociationId and grayFilter, and
     * its listener is set by initData.
     */
    class SceneAdapter extends BaseAdapter {

        Context context;
        List<Scene> scenes;
        List<ActionInfo> disabledActions;
        SceneSelectListener listener;

        public SceneAdapter(Context context, List<Scene> scenes) {
            this.context = context;
            this.scenes = scenes;
            this.disabledActions = new ArrayList<>();
        }

        /**
         * Replaces the list by reference and redraws.
         */
        public void setScenes(List<Scene> scenes) {
            this.scenes = scenes;
            notifyDataSetChanged();
        }

        public void setDisabledActions(List<ActionInfo> actionInfos) {
            this.disabledActions = actionInfos;
            notifyDataSetChanged();
        }

        public void setOnSceneSelectListener(SceneSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return scenes.size();
        }

        @Override
        public Object getItem(int position) {
            return scenes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new click listener is attached on every call because a recycled row must report
            // the scene now at this position.
            final Scene scene = scenes.get(position);

            SceneViewHolder holder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_scene, parent, false);
                holder = new SceneViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SceneViewHolder) convertView.getTag();
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSceneSelected(scene);
                    }
                }
            });
            holder.nameView.setText(scene.getSceneName());

            // The normal check marks the edited action's current scene.
            if (scene.getSceneId().equals(sceneAssociationId)) {
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }
            loadSceneIcon(holder.iconView, scene.getSceneBackground());

            // A recycled row may have been disabled before, so its filter, text color and enabled
            // state are set back first.
            holder.checkView.clearColorFilter();
            holder.nameView.setTextColor(holder.defaultNameColors);
            holder.layout.setEnabled(true);
            // Every disabled action is checked against this scene, so several matches style the
            // row the same as one. A disabled row keeps its check visible but grayed. Its layout
            // is disabled, so the click listener does not fire.
            for (ActionInfo information : disabledActions) {
                if (information.getAction().getAssociationId().equals(scene.getSceneId())) {

                    holder.checkView.setColorFilter(grayFilter);
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_a8a4a4));
                    holder.layout.setEnabled(false);
                }
            }

            return convertView;
        }

        class SceneViewHolder {
            LinearLayout layout;
            ImageView iconView;
            TextView nameView;
            ImageView checkView;
            ColorStateList defaultNameColors;

            /**
             * defaultNameColors is captured from the freshly inflated row, before any gray color
             * is applied, so getView can restore it on reuse.
             */
            public SceneViewHolder(View convertView) {
                layout = (LinearLayout) convertView.findViewById(R.id.ll_choose_scene_item);
                iconView = (ImageView) convertView.findViewById(R.id.iv_scene_icon);
                nameView = (TextView) convertView.findViewById(R.id.tv_scene_name);
                checkView = (ImageView) convertView.findViewById(R.id.iv_scene_choose);
                defaultNameColors = nameView.getTextColors();
            }
        }
    }

    /**
     * Row-tap callback to the activity; the implementation in initData calls startSkillList.
     */
    interface SceneSelectListener {
        void onSceneSelected(Scene scene);
    }

    /**
     * Any RESULT_OK from a child started here ends this screen with RESULT_OK as well; other
     * results leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * A null or empty path shows the banner mipmap. Otherwise the host comes from the SpCache key
     * sp_server_host, falling back to an https address built from ApiConfig constants. The path is
     * appended as the filePath query value of api/file/download. A MalformedURLException is only
     * logged, so the view keeps whatever image it already had.
     */
    private void loadSceneIcon(ImageView iconView, String path) {
        if (TextUtils.isEmpty(path)) {
            iconView.setImageResource(R.mipmap.bg_banner_scene_select);
        } else {
            try {
                String host = new SpCache(context).get("sp_server_host",
                        "https://" + ApiConfig.TMALL_CENTER_NAME + "/" + ApiConfig.SERVER_TXY + "/");
                String url = host + "api/file/download?filePath=" + path;

                URL uri = new URL(url);
                Glide.with(context).load(uri).apply(requestOptions).into(iconView);
            } catch (MalformedURLException e) {
                AppLog.log(e.toString());
            }
        }
    }

    /**
     * Cancels the scene-list request so none under this tag stays pending after the screen ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViseHttp.cancelTag(requestTag);
    }
}
