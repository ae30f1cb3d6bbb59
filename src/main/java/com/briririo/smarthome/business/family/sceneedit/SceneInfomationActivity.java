/*
 * Shows one smart-home scene (its name, background banner, trigger conditions and result actions)
 * and lets the user create, edit, save or delete it. initData reads the scene from the intent and
 * takes one of two paths. The template path sets editType 1002 and keeps edits local until saved.
 * The existing-scene path sets editType 1001, and the presenter loads the details. Sub-screens
 * report new or edited conditions and actions back as bus events, which conditionsUpdate and
 * actionsUpdate merge into the adapters and the static conditionInfos and actionInfos lists. The
 * presenter answers through view callbacks such as showSceneDetails, onImageSelected and
 * onSceneSaved, and saveScene builds a SceneCreateDetails from the adapters.
 */
package com.briririo.smarthome.business.family.sceneedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.CustomListView;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.family.FamilyDeviceUtil;
import com.briririo.smarthome.business.family.bean.ImageFileBean;
import com.briririo.smarthome.business.family.familyedit.PermissionDialog;
import com.briririo.smarthome.business.family.sceneedit.action.ActionAdapter;
import com.briririo.smarthome.business.family.sceneedit.action.ActionUpdateEvent;
import com.briririo.smarthome.business.family.sceneedit.action.ReadOnlyActionAdapter;
import com.briririo.smarthome.business.family.sceneedit.condition.ConditionAdapter;
import com.briririo.smarthome.business.family.sceneedit.condition.ConditionUpdateEvent;
import com.briririo.smarthome.business.family.sceneedit.condition.ReadOnlyConditionAdapter;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.skill.action.ActionsSkillListActivity;
import com.briririo.smarthome.business.skill.action.SetActionsActivity;
import com.briririo.smarthome.business.skill.action.push.ChoosePushUserActivity;
import com.briririo.smarthome.business.skill.action.scene.ChooseSceneActivity;
import com.briririo.smarthome.business.skill.action.siren.ChooseDevicesActivity;
import com.briririo.smarthome.business.skill.action.switchskill.ActionSkillSwitchActivity;
import com.briririo.smarthome.business.skill.bean.Action;
import com.briririo.smarthome.business.skill.bean.ActionInfo;
import com.briririo.smarthome.business.skill.bean.Condition;
import com.briririo.smarthome.business.skill.bean.ConditionInfo;
import com.briririo.smarthome.business.skill.bean.SceneCreateDetails;
import com.briririo.smarthome.business.skill.bean.SceneDetails;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;
import com.briririo.smarthome.business.skill.condition.ConditionsSkillListActivity;
import com.briririo.smarthome.business.skill.condition.SetConditionsActivity;
import com.briririo.smarthome.business.skill.condition.timing.SetTimingConditionsActivity;
import com.briririo.smarthome.framework.event.SystemSceneBgEvent;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景信息页面
 */
public class SceneInfomationActivity extends BaseActivity implements SceneInfomationContract.SceneInfomationView {
    /**
     * Scene read from the "scene_detail" extra. Editor screens receive it as "intent_scene", and
     * saveScene sends this object, not the copy loaded into showSceneDetails.
     */
    Scene scene;
    /**
     * Set to 1002 by loadFromTemplate and to 1001 by loadExistingScene. At 1001, conditionsUpdate
     * and actionsUpdate ignore events, and a background change on a scene with an id goes to the
     * presenter. At 1002, trigger-type changes stay local. The value is also handed to the name
     * editor.
     */
    int editType;
    String familyId;

    SceneInfomationPresenter presenter;
    /**
     * Compared only against the AND and OR constants in refreshLabels. It comes from the loaded
     * scene, from onTriggerTypeChanged, or from a local change in template mode.
     */
    int triggerType = Scene.SCENE_TRIGGER_TYPE_AND;//触发方式
    /**
     * Holds whichever trigger dialog was opened last. The add-trigger choice and the trigger-type
     * change each create a fresh instance.
     */
    FamilySwitchDialog triggerDialog;//触发方式选择弹窗

    /**
     * Created on first use and then reused, so its option listener is bound only once.
     */
    private FamilySwitchDialog bgSelectDialog;//背景修改弹窗
    private PermissionDialog permissionDialog;//权限弹窗
    private ImageFileBean bgImageFile;
    /**
     * Real display dimensions, ordered so the banner size comes out the same in portrait and
     * landscape.
     */
    private int screenShortSide, screenLongSide;
    private RequestOptions requestOptions;//图片选择设置
    /**
     * Glide target that loadBackground draws into. It is assigned in initViews and again in
     * initData, so a load uses whichever assignment happened last.
     */
    private com.bumptech.glide.request.a.f<Drawable> bgTarget;
    /**
     * Decoded in handleCroppedImage. onImageSelected puts it straight onto the banner when the
     * background change is kept local.
     */
    private Bitmap bgBitmap;//修改的背景图片
    private ImageView sceneBgImage;

    /**
     * Both condition adapters are constructed over this same list instance.
     */
    private List<ConditionInfo> conditionList;//触发条件列表
    private ConditionAdapter triggerAdapter;
    private ReadOnlyConditionAdapter readOnlyTriggerAdapter;
    private CustomListView triggerListView;//触发条件列表

    /**
     * Both action adapters are constructed over this same list instance.
     */
    private List<ActionInfo> actionList;//执行动作列表
    private ActionAdapter actionAdapter;
    private ReadOnlyActionAdapter readOnlyActionAdapter;
    private CustomListView actionListView;//执行动作列表

    private Button removeButton;//删除按钮
    private Button getButton;//添加按钮

    private View bottomLine;
    /**
     * Set when a row is opened for editing and cleared before an add. The update handlers use it
     * to decide between replacing this entry and appending a new one.
     */
    private ConditionInfo editingCondition;
    private ActionInfo editingAction;

    private Toolbar toolbar;
    private TextView toolbarTitle;//标题
    private TextView toolbarRightText;//保存按钮
    private TextView triggerTypeText;//触发方式文本

    private ImageView triggerArrow;
    private TextView addTriggerText;
    private TextView addActionText;
    private TextView sceneNickText;
    private ImageView sceneEditIcon;
    FrameLayout sceneBgLayout;

    /**
     * Static mirrors of the scene's conditions and actions. They are recreated in initData and
     * nulled in onDestroy. saveScene checks these for emptiness, while the payload it sends comes
     * from the adapters, so every add, replace and remove has to touch both.
     */
    public static List<ConditionInfo> conditionInfos;
    public static List<ActionInfo> actionInfos;

    /**
     * Assigned only by showSceneDetails. While it is non-null, onResume asks the presenter to
     * reload the scene.
     */
    public static SceneDetails sceneDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_infomation);
        // Registering here is what lets the @Subscribe handlers below receive condition, action
        // and system-background events. onDestroy unregisters.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initViews() {

        //0.获取布局
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        toolbar.a("");
        toolbarRightText = (TextView) findView(R.id.tv_toolbar_right_content);
        toolbarRightText.setText(getString(R.string.familySaveLabel));//保存
        toolbarRightText.setVisibility(View.GONE);
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);//返回按钮样式
        toolbar.a(new BackClickListener(this,200));//点击事件
        //触发方式修改
        triggerTypeText = (TextView) findView(R.id.iv_trigger_type);
        triggerArrow = (ImageView) findView(R.id.iv_trigger_arrow);
        //添加触发条件
        addTriggerText = (TextView) findView(R.id.tv_scene_add_trigger);
        //添加执行结果
        addActionText = (TextView) findView(R.id.tv_scene_add_action);
        //场景名称显示与编辑
        sceneNickText = (TextView) findView(R.id.tv_scene_nick);
        sceneEditIcon = (ImageView) findView(R.id.iv_scene_edit);
        //场景背景修改
        sceneBgImage = (ImageView) findView(R.id.iv_scene_bg_select);
        sceneBgLayout = (FrameLayout) findView(R.id.fl_scene_edit_bg);
        //删除按钮
        removeButton = (Button) findView(R.id.btn_scene_remove);
        //列表
        triggerListView = (CustomListView) findView(R.id.lv_trigger);
        actionListView = (CustomListView) findView(R.id.lv_actions);
        bottomLine = findView(R.id.view_bottom_line);
        getButton = (Button) findView(R.id.btn_scene_get);
        //设置顶部栏layout的参数
        //获取屏幕长短边
        Point point = new Point();
        // getRealSize reports the full panel size, including system bar areas.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        // Example: a 1080x2340 display gives short side 1080 and long side 2340, and the rotated
        // 2340x1080 report gives the same pair.
        if(point.x>point.y) {
            screenShortSide = point.y;
            screenLongSide = point.x;
        }else{
            screenShortSide = point.x;
            screenLongSide = point.y;
        }
        requestOptions =new RequestOptions()
                .a(R.mipmap.bg_banner_scene_select)
                .b(R.mipmap.bg_banner_scene_select)
                .diskCacheStrategy(DiskCacheStrategy.a);
        bgTarget = new InitialBgTarget(this);
        //参数
        LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(screenShortSide,(int) (screenShortSide*0.5625));
        sceneBgLayout.setLayoutParams(layoutParameters);
    }

    /**
     * 1.控件绑定监听器
     */
    @Override
    protected void initListeners() {
        bindClick(toolbarRightText);//保存
        bindClick(addTriggerText);//添加触发条件
        bindClick(sceneNickText);//场景名称
        bindClick(triggerTypeText);//触发方式1
        bindClick(triggerArrow);//触发方式2
        bindClick(addActionText);//添加执行动作
        bindClick(sceneEditIcon);//修改场景信息
        bindClick(sceneBgImage);//修改背景图标
        bindClick(removeButton);//删除按钮
        bindClick(getButton);//添加按钮
        //layout监听器
        sceneBgLayout.setOnClickListener(new BgClickListener(this));
        sceneBgLayout.setOnLongClickListener(new BgLongClickListener(this));

    }

    /**
     * 2.处理业务逻辑
     */
    @Override
    protected void initData() {
        //1.业务类
        presenter = new SceneInfomationPresenter(this);//业务
        // The presenter is created and attached before the intent is read, because both load paths
        // below call into it straight away.
        presenter.attachView(this);
        //2.获取参数
        familyId = getIntent().getStringExtra("intent_family");//家庭模式
        // scene must be present, because both load paths dereference it immediately.
        scene = (Scene) getIntent().getSerializableExtra("scene_detail");//场景detail
        // Editable and read-only adapters share each list. setConditions and setActions later fill
        // whichever pair the chosen layout shows.
        conditionList = new ArrayList();
        triggerAdapter = new ConditionAdapter(mContext, conditionList);//适配器
        triggerAdapter.setListener(new ConditionAdapterListener(this));//监听
        readOnlyTriggerAdapter = new ReadOnlyConditionAdapter(mContext, conditionList);
        readOnlyTriggerAdapter.setListener(new ReadOnlyConditionAdapterListener(this));
        actionList = new ArrayList();
        actionAdapter = new ActionAdapter(mContext, actionList);//适配器1
        actionAdapter.setListener(new ActionAdapterListener(this));
        readOnlyActionAdapter = new ReadOnlyActionAdapter(mContext,actionList);
        readOnlyActionAdapter.setListener(new ReadOnlyActionAdapterListener(this));
        //选择图片的target
        bgTarget = new SceneBgTarget(this);    //3.设置属性
        // Fresh static lists per instance, replacing anything an earlier instance left behind.
        conditionInfos = new ArrayList<>();
        actionInfos = new ArrayList<>();
        //4.判断是否是从模板过来的
        String action = getIntent().getAction();
        // Only the intent action "action_from_template" selects the template path. Any other
        // action, or none, loads an existing scene.
        if (!TextUtils.isEmpty(action) && "action_from_template".equals(action)) {
            //4.1.模板来源
            loadFromTemplate();
        } else {
            //4.2.已有场景
            loadExistingScene();
        }


    }

    /**
     * 3.其他点击事件
     *
     * @param v 点击的控件
     */
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // The toolbar save text and btn_scene_get both run saveScene. Which of them is visible
            // depends on the layout chosen after loading.
            case R.id.tv_toolbar_right_content:     //保存按钮
                saveScene();
                break;
            case R.id.tv_scene_add_trigger:         //增加触发条件
                // Cleared so that the ConditionUpdateEvent coming back from the selector is
                // appended instead of replacing a row opened earlier.
                editingCondition = null;
                // With one or more conditions already present, the user first picks all or either
                // through AddTriggerTypeListener. With none, the selector opens directly.
                if (triggerAdapter.getCount() >= 1) {
                    //请选择场景触发方式
                    triggerDialog = new FamilySwitchDialog(mContext
                            , getString(R.string.editSceneAddTriggerPopAll),
                            getString(R.string.editSceneAddTriggerPopEither),
                            getString(R.string.editSceneAddTriggerPopCancel));
                    triggerDialog.setOnOptionClickListener(new AddTriggerTypeListener(this));
                    triggerDialog.setCancelable(false);//点击屏幕不可销毁
                    triggerDialog.show();
                } else {
                    openConditionSelector();
                }
                break;
            case R.id.btn_scene_remove :                       //删除
                //是否删除场景
                ConfirmDialog confirmDialog = new ConfirmDialog(SceneInfomationActivity.this,getString(R.string.editFamilyDeleteScenePopTips)
                        ,getString(R.string.editFamilyDeletePopDeleteLabel),getString(R.string.commonCancelBtnLabel));
                // DeleteSceneListener receives this activity and performs the deletion when the
                // user confirms.
                confirmDialog.setOnConfirmListener(new DeleteSceneListener(this));
                confirmDialog.show();
                break;
            case R.id.tv_scene_add_action:              //添加执行动作
                // Cleared so that a previously opened action is not taken as the target of the
                // next update event.
                editingAction = null;
                //跳转设备列表页面
                Intent intent = new Intent(SceneInfomationActivity.this, SetActionsActivity.class);
                intent.putExtra("intent_family",familyId);
                intent.putExtra("intent_scene",scene);
                startActivity(intent);
                break;
            case R.id.btn_scene_get :
                saveScene();
                break;
            case R.id.iv_scene_edit:                //修改场景名称
            case R.id.tv_scene_nick:
                Intent editIntent = new Intent(this, SceneNameEditActivity.class);
                editIntent.putExtra("scene_nick", sceneNickText.getText().toString());
                editIntent.putExtra("family_id", familyId);
                editIntent.putExtra("scene_id",scene.getSceneId());
                editIntent.putExtra("scene_edit_type",editType);
                // Request code 3. onActivityResult writes the returned "scene_name" into the name
                // label.
                startActivityForResult(editIntent, 3);
                break;

            case R.id.iv_trigger_type:      //改变触发方式
            case R.id.iv_trigger_arrow:
                // The type is changeable only with two or more conditions, matching refreshLabels,
                // which shows the arrow only then.
                if(triggerAdapter.getCount()>1) {
                    showTriggerTypeDialog();
                }
                break;
            case R.id.iv_scene_bg_select://修改背景
                showBgSelectDialog();
                break;
        }
    }

    private void loadFromTemplate() {
        // Template scenes start enabled, AND-triggered and of auto type. conditionsUpdate later
        // rewrites the type from each incoming condition's model code.
        scene.setEnable(Scene.SCENE_ENABLE);
        scene.setSceneTriggerType(Scene.SCENE_TRIGGER_TYPE_AND);
        scene.setSceneType(Scene.SCENE_TYPE_AUTO);
        editType = 1002;
        //修改界面
        triggerArrow.setVisibility(View.GONE);
        // A template with an id asks the presenter for its details. One without an id starts with
        // empty lists.
        if (!TextUtils.isEmpty(scene.getSceneId())) {
            //4.2.1.查看详情
            presenter.loadTemplateDetails(familyId, scene.getSceneId());
        }
        // An empty name, or one containing the custom-guide label, makes this a new user scene. It
        // gets the default name, editable adapters with row clicks, and a visible save text.
        // Otherwise only the name is shown, and the layout is left to the loaded details.
        if (TextUtils.isEmpty(scene.getSceneName()) || scene.getSceneName().contains(getString(R.string.addSceneGuideCustomLabel))) {
            //4.3.编辑区
            //未命名场景
            sceneNickText.setText(getString(R.string.addSceneDefaultNameLabel1));
            setItemClickListeners(true, true);
            scene.setSceneFrom(Scene.SCENE_FORM_USER);
            toolbarTitle.setText(getString(R.string.editSceneTitle));//标题
            toolbarRightText.setVisibility(View.VISIBLE);
            sceneNickText.setVisibility(View.VISIBLE);
            sceneEditIcon.setVisibility(View.VISIBLE);
            sceneBgImage.setVisibility(View.VISIBLE);
            triggerListView.setAdapter(triggerAdapter);
            actionListView.setAdapter(actionAdapter);
        } else {
            sceneNickText.setText(scene.getSceneName());//查看区
        }
    }

    /**
     * 加载当前场景的状态
     */
    private void loadExistingScene() {
        // Existing scenes start without a save control. familyId is taken from the scene itself,
        // replacing the intent value.
        editType = 1001;
        toolbarRightText.setVisibility(View.GONE);
        familyId = scene.getFamilyId();
        sceneNickText.setText(scene.getSceneName());
        sceneNickText.setVisibility(View.VISIBLE);
        //获取当前场景的条件列表
        presenter.loadSceneDetails(scene.getFamilyId(), scene.getSceneId());
    }

    /**
     * 打开条件编辑器
     *
     * @param condition 具体条件
     */
    private void openConditionEditor(ConditionInfo condition) {
        if (condition == null) {
            return;
        }
        // Remembered so that the ConditionUpdateEvent returned by the editor replaces this entry
        // rather than adding a duplicate.
        editingCondition = condition;//临时记录编辑的具体条件

        String modelCode = condition.getProduct().getModelCode();
        // Model code "FF0002" opens the timing editor. Other codes open the skill list only when
        // FamilyDeviceUtil supports them. Unsupported codes open nothing, though editingCondition
        // stays set.
        if ("FF0002".equals(modelCode)) {
            Intent intent = new Intent(this, SetTimingConditionsActivity.class);
            intent.putExtra("intent_scene", scene);
            intent.putExtra("intent_condition", condition);
            startActivity(intent);
        } else if (FamilyDeviceUtil.isSupportedDevice(modelCode)) {
            Intent intent = new Intent(this, ConditionsSkillListActivity.class);
            intent.putExtra("intent_skill_prod", condition.getProduct());
            intent.putExtra("intent_familyid", familyId);
            intent.putExtra("intent_now_skill", condition.getSkill());
            intent.putExtra("intent_scene", scene);
            intent.putExtra("intent_condition", condition);
            startActivity(intent);
        }
    }

    /**
     * 打开动作编辑器
     *
     * @param action 具体动作
     */
    private void openActionEditor(ActionInfo action) {
        if (action == null) {
            return;
        }
        editingAction = action;
        SkillProd prod = action.getProduct();
        Skill skill = action.getSkill();
        // System scenes always open the switch screen, whatever the product. The model-code
        // branches below apply only to other scenes.
        if (Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom())) {
            Intent intent = new Intent(this, ActionSkillSwitchActivity.class);
            intent.putExtra("intent_familyid", familyId);
            intent.putExtra("intent_actioninfo", action);
            intent.putExtra("intent_skill_pro", prod);
            intent.putExtra("intent_skill", skill);
            startActivity(intent);
        } else if("FFFF03".equals(prod.getModelCode())) {
            if ("sosSiren".equals(skill.getIdentifier())) {
                // 选择报警设备
                Intent intent = new Intent(this, ChooseDevicesActivity.class);
                intent.putExtra("intent_familyid", familyId);
                intent.putExtra("intent_skill_prod", prod);
                intent.putExtra("intent_skill", skill);
                intent.putExtra("intent_action", action);
                startActivity(intent);
            } else if ("sosInform".equals(skill.getIdentifier())) {
                // 选择推送人
                Intent intent = new Intent(this, ChoosePushUserActivity.class);
                intent.putExtra("intent_familyid", familyId);
                intent.putExtra("intent_skill_prod", prod);
                intent.putExtra("intent_skill", skill);
                intent.putExtra("intent_action", action);
                startActivity(intent);
            }
        } else if("FFFF01".equals(prod.getModelCode())) {
            if ("uniInform".equals(skill.getIdentifier())) {
                // 选择推送对象
                Intent intent = new Intent(this, ChoosePushUserActivity.class);
                intent.putExtra("intent_familyid", familyId);
                intent.putExtra("intent_skill_prod", prod);
                intent.putExtra("intent_skill", skill);
                intent.putExtra("intent_action", action);
                startActivity(intent);
            }
        } else if("FFFF02".equals(prod.getModelCode())){
            Intent intent = new Intent(this, ChooseSceneActivity.class);
            intent.putExtra("intent_familyid", familyId);
            intent.putExtra("intent_skill_prod", prod);
            intent.putExtra("intent_action", action);
            startActivity(intent);
        } else if ("010320".equals(prod.getModelCode()) || "010324".equals(prod.getModelCode())) {
            Intent intent = new Intent(this, ActionsSkillListActivity.class);
            intent.putExtra("intent_skill_prod", prod);
            intent.putExtra("intent_familyid", familyId);
            intent.putExtra("intent_action", action);
            intent.putExtra("intent_now_skill", action.getSkill());
            intent.putExtra("intent_scene", scene);
            startActivity(intent);
        }
    }

    /**
     * 显示背景选择对话框
     */
    final void showBgSelectDialog() {
        if (bgSelectDialog == null) {
            //拍摄  本地  系统默认  取消
            bgSelectDialog = new FamilySwitchDialog(SceneInfomationActivity.this
                    , getString(R.string.editSceneModifyBgPopCamera)
                    , getString(R.string.editSceneModifyBgPopAlbum)
                    , getString(R.string.editSceneModifyBgPopDefault)
                    , getString(R.string.editSceneModifyBgPopCancel));
            bgSelectDialog.setOnOptionClickListener(new BgSelectListener(this));//按钮点击事件
        }
        // Prevents stacking the same dialog on repeated taps.
        if (!bgSelectDialog.isShowing()) {
            bgSelectDialog.show();
        }
    }

    final void openConditionSelector() {
        Intent intent = new Intent(this, SetConditionsActivity.class);
        intent.putExtra("intent_family", familyId);
        intent.putExtra("intent_scene", scene);
        // When conditions exist, the type derived from the first condition's model code is passed
        // as "intent_exist_type". With an empty list the extra is left out.
        if (triggerAdapter.getCount() > 0) {
            intent.putExtra("intent_exist_type", Scene.getType(
                    triggerAdapter.getCondition(0).getProduct().getModelCode()
            ));
        }
        startActivity(intent);
    }

    /**
     * 检查相机权限
     */
    final void requestCameraPermission() {
        // The dialog is shared with requestAlbumPermission, onActivityResult and
        // handleCroppedImage, which all use this one instance.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
        permissionDialog.requestCamera(getResources().getString(R.string.permissionSceneModifyBgCameraTips));
    }

    /**
     * 检查相册权限
     */
    final void requestAlbumPermission() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
        permissionDialog.requestAlbum(getResources().getString(R.string.permissionSceneModifyBgAlbumTips));//相册权限
    }

    @Subscribe
    public void updateSystemBg(IEvent event) {
        // Each @Subscribe handler here accepts any IEvent and returns early unless the event is of
        // its own class.
        if (event == null || !(event instanceof SystemSceneBgEvent)) {
            return ;
        }
        String imgUrl = ((SystemSceneBgEvent) event).getImgUrl();
        // A scene with an id changes its background through the presenter. An unsaved one stores
        // the URL on the scene for saveScene and shows it at once through onBackgroundUrl.
        if(!TextUtils.isEmpty(scene.getSceneId())){
            presenter.updateSceneBackground(familyId, scene.getSceneId(), "", imgUrl);
        }else {
            scene.setSceneBackground(imgUrl);
            onBackgroundUrl(imgUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static state is dropped with the activity. A new instance recreates the lists in
        // initData, and sceneDetails stays null until its own showSceneDetails runs.
        conditionInfos = null;
        actionInfos = null;
        sceneDetails = null;
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void conditionsUpdate(IEvent event) {
        if(event == null || !(event instanceof ConditionUpdateEvent)){
            return;
        }
        //若是条件可编辑，则进行编辑,否则不能编辑
        if(editType == 1001){
            return;
        }
        ConditionInfo conditionInfo = ((ConditionUpdateEvent)event).getConditionInfo();
        // An empty condition id marks a new condition. It receives a millisecond-timestamp string
        // as its local id and is appended to both the static list and the adapter.
        if(TextUtils.isEmpty(conditionInfo.getCondition().getConditionId())){
            //新添加的条件，生成id
            conditionInfo.getCondition().setConditionId(System.currentTimeMillis()+"");
            conditionInfos.add(conditionInfo);
            // 新添加，更新adapter
            triggerAdapter.addCondition(conditionInfo);
        }
        // The scene type follows the model code of the most recent condition. A hand-type result
        // hides the add link, since no further trigger is offered.
        scene.setSceneType(Scene.getType(conditionInfo.getProduct().getModelCode()));
        addTriggerText.setText(getString(R.string.editFamilyContinueAddLabel));
        if (scene.getSceneType().equals(Scene.SCENE_TYPE_HAND)) {
            addTriggerText.setVisibility(View.GONE);
        }
        //通过更新事件来实现已有列表的更新
        if (editingCondition != null) {
            conditionInfos.remove(editingCondition);
            conditionInfos.add(conditionInfo);
            triggerAdapter.replaceCondition(editingCondition, conditionInfo);
        }
        refreshLabels();//刷新显示
    }

    @Subscribe
    public void actionsUpdate(IEvent event) {
        if (event == null || !(event instanceof ActionUpdateEvent)) {
            return ;
        }
        //若是条件可编辑，则进行编辑,否则不能编辑
        if(editType == 1001){
            return;
        }
        ActionInfo actionInfo = ((ActionUpdateEvent) event).getActionInfo();
        // A new action (empty id) gets a timestamp id, is appended to both lists, and the handler
        // returns before the replace step. Labels are not refreshed on this path.
        if(TextUtils.isEmpty(actionInfo.getAction().getActionId())){
            //新添加的动作，生成id
            actionInfo.getAction().setActionId(System.currentTimeMillis()+"");
            actionAdapter.addAction(actionInfo);
            actionInfos.add(actionInfo);
            return;//新添加，返回
        }
        //通过更新事件来实现已有列表的更新
        if (editingAction != null) {
            actionInfos.remove(editingAction);
            actionInfos.add(actionInfo);
            actionAdapter.replaceAction(editingAction, actionInfo);
        }
    }

    //保存场景、条件、动作列表
    private void saveScene() {
        // If either static list is empty, the save stops with a message dialog. The adapters are
        // not consulted for this check.
        if(conditionInfos.size()==0||actionInfos.size()==0){
            new MessageDialog(this, getString(R.string.editSceneSaveEmptyTips), getString(R.string.editSceneSaveEmptyOkLabel)).show();
            return;
        }
        // This local shadows the static sceneDetails field; it is only the request payload.
        SceneCreateDetails sceneDetails = new SceneCreateDetails();
        //对应场景 是用户
        if (Scene.SCENE_FORM_USER.equals(scene.getSceneFrom())) {
            //如果改变了名称，设置新名称
            scene.setSceneName(sceneNickText.getText().toString().trim());
            for (ConditionInfo conditionInfo : triggerAdapter.getConditions()) {
                Condition condition = conditionInfo.getCondition();
                //设置好skillId和prodId
                condition.setSkillId(conditionInfo.getSkill().getSkillId());
                condition.setProdId(conditionInfo.getProduct().getProdId());
                sceneDetails.getConditions().add(condition);
            }
            for (ActionInfo actionInfo : actionAdapter.getActions()) {
                Action action = actionInfo.getAction();
                //设置好skillId和prodId
                action.setSkillId(actionInfo.getSkill().getSkillId());
                action.setProdId(actionInfo.getProduct().getProdId());
                sceneDetails.getActions().add(action);
            }
        } else if ("SceneArm".equals(scene.getIdentifier()) || "SceneDisarm".equals(scene.getIdentifier())) {
            //场景只需要更新条件和执行结果
            for (ConditionInfo conditionInfo : readOnlyTriggerAdapter.getConditions()) {
                Condition condition = conditionInfo.getCondition();
                //设置好skillId和prodId
                condition.setSkillId(conditionInfo.getSkill().getSkillId());
                condition.setProdId(conditionInfo.getProduct().getProdId());
                sceneDetails.getConditions().add(condition);
            }
            for (ActionInfo actionInfo : readOnlyActionAdapter.getActions()) {
                Action action = actionInfo.getAction();
                //设置好skillId和prodId
                action.setSkillId(actionInfo.getSkill().getSkillId());
                action.setProdId(actionInfo.getProduct().getProdId());
                sceneDetails.getActions().add(action);
            }
        } else if ("SceneHomeArm".equals(scene.getIdentifier())) {
            for (ConditionInfo conditionInfo : triggerAdapter.getConditions()) {
                Condition condition = conditionInfo.getCondition();
                //设置好skillId和prodId
                condition.setSkillId(conditionInfo.getSkill().getSkillId());
                condition.setProdId(conditionInfo.getProduct().getProdId());
                sceneDetails.getConditions().add(condition);
            }
            for (ActionInfo actionInfo : actionAdapter.getActions()) {
                Action action = actionInfo.getAction();
                //设置好skillId和prodId
                action.setSkillId(actionInfo.getSkill().getSkillId());
                action.setProdId(actionInfo.getProduct().getProdId());
                sceneDetails.getActions().add(action);
            }
        }
        sceneDetails.setScene(scene);
        AppLog.log(sceneDetails.getScene());
        AppLog.log(sceneDetails.getConditions());
        AppLog.log(sceneDetails.getActions());
        //需要保存condition和action
        presenter.saveScene(sceneDetails, familyId);
    }

    @Override
    public void onSceneSaved() {
        // RESULT_OK reaches the activity that started this one through startActivityForResult.
        setResult(RESULT_OK);
        finish();
    }

    //显示场景详情
    @Override
    public void showSceneDetails(SceneDetails sceneDetails) {
        // Assigns the static field, so every later onResume reloads this scene from the presenter.
        this.sceneDetails = sceneDetails;
        familyId = sceneDetails.getScene().getFamilyId();
        // This local is the loaded copy and shadows the field. The this.scene writes below change
        // the intent scene that saveScene sends.
        Scene scene = sceneDetails.getScene();
        List<ConditionInfo> conditions = sceneDetails.getConditionInfoList();
        List<ActionInfo> actions = sceneDetails.getActionInfoList();
        conditionInfos.clear();
        conditionInfos.addAll(conditions);
        actionInfos.clear();
        actionInfos.addAll(actions);
        if (!TextUtils.isEmpty(scene.getSceneBackground())) {
            try {
                // Host comes from the "sp_server_host" cache entry, falling back to ApiConfig's
                // host and path. The stored background path is appended as a download query, as in
                // onBackgroundUrl. A malformed URL is only logged, and the banner keeps its
                // current image.
                String fileUrl = new SpCache(mContext).get("sp_server_host",
                        "https://" + ApiConfig.HOST + "/" + ApiConfig.PATH + "/");
                loadBackground(new URL(fileUrl + "api/file/download?filePath=" + scene.getSceneBackground()));
            } catch (MalformedURLException e) {
                AppLog.log(e.toString());
            }
        }
        // There are three layouts. SceneArm and SceneDisarm system scenes are fully read-only.
        // Other system scenes allow only action edits. User scenes are fully editable.
        if (Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom())) {
            if ("SceneArm".equals(scene.getIdentifier()) || "SceneDisarm".equals(scene.getIdentifier())) {
                readOnlyTriggerAdapter.setConditions(conditions);
                readOnlyActionAdapter.setActions(actions);
                addTriggerText.setVisibility(View.GONE);
                addActionText.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                readOnlyTriggerAdapter.setEditable(false);
                readOnlyActionAdapter.setEditable(false);
                setItemClickListeners(false, false);
                showReadOnlyLayout(scene);
            } else {
                triggerAdapter.setConditions(conditions);
                actionAdapter.setActions(actions);
                // Any trigger type other than AND, including null, is treated as OR.
                if (Scene.SCENE_TRIGGER_TYPE_AND.equals(scene.getSceneTriggerType())) {
                    triggerType = Scene.SCENE_TRIGGER_TYPE_AND;
                } else {
                    triggerType = Scene.SCENE_TRIGGER_TYPE_OR;
                }
                // A single "FF0001" condition turns the scene into hand type and hides the add
                // link.
                if (conditions.size() == 1 && "FF0001".equals(conditions.get(0).getProduct().getModelCode())) {
                    addTriggerText.setVisibility(View.GONE);
                    this.scene.setSceneType(Scene.SCENE_TYPE_HAND);
                }
                // A hand-type scene also hides the link, except with zero conditions, so a first
                // trigger can still be added.
                if(Scene.SCENE_TYPE_HAND.equals(sceneDetails.getScene().getSceneType())) {
                    addTriggerText.setVisibility(View.GONE);
                    if(conditions.size()==0)
                        addTriggerText.setVisibility(View.VISIBLE);
                }
                addActionText.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                // Triggers are locked and actions are editable, and only action rows respond to
                // clicks.
                triggerAdapter.setEditable(false);
                actionAdapter.setEditable(true);
                setItemClickListeners(false, true);
                showSystemLayout(scene);
            }
            // System scenes cannot be deleted from this page.
            removeButton.setVisibility(View.GONE);
        } else {
            triggerAdapter.setConditions(conditions);
            actionAdapter.setActions(actions);
            if (Scene.SCENE_TRIGGER_TYPE_AND.equals(scene.getSceneTriggerType())) {
                triggerType = Scene.SCENE_TRIGGER_TYPE_AND;
            } else {
                triggerType = Scene.SCENE_TRIGGER_TYPE_OR;
            }
            if (conditions.size() == 1 && "FF0001".equals(conditions.get(0).getProduct().getModelCode())) {
                addTriggerText.setVisibility(View.GONE);
                this.scene.setSceneType(Scene.SCENE_TYPE_HAND);
            }
            if(Scene.SCENE_TYPE_HAND.equals(sceneDetails.getScene().getSceneType())) {
                addTriggerText.setVisibility(View.GONE);
                if(conditions.size()==0)
                    addTriggerText.setVisibility(View.VISIBLE);
            }
            setItemClickListeners(true, true);
            showUserLayout(scene);
            removeButton.setVisibility(View.VISIBLE);
            //没有家庭id时
            if (TextUtils.isEmpty(familyId)) {
                fillSmartButtonCondition();
                removeButton.setVisibility(View.GONE);
            }
        }
        // Both save controls are hidden in this view.
        toolbarRightText.setVisibility(View.GONE);
        getButton.setVisibility(View.GONE);
        refreshLabels();
    }

    @Override
    public void showSceneDetailsReadOnly(SceneDetails sceneDetails) {
        Scene scene = sceneDetails.getScene();
        List<ConditionInfo> conditions = sceneDetails.getConditionInfoList();
        List<ActionInfo> actions = sceneDetails.getActionInfoList();
        conditionInfos.clear();
        conditionInfos.addAll(conditions);
        actionInfos.clear();
        actionInfos.addAll(actions);
        if (!TextUtils.isEmpty(scene.getSceneBackground())) {
            try {
                String fileUrl = new SpCache(mContext).get("sp_server_host",
                        "https://" + ApiConfig.HOST + "/" + ApiConfig.PATH + "/");
                loadBackground(new URL(fileUrl + "api/file/download?filePath=" + scene.getSceneBackground()));
            } catch (MalformedURLException e) {
                AppLog.log(e.toString());
            }
        }
        if (Scene.SCENE_FORM_SYSTEM.equals(scene.getSceneFrom())) {
            if ("SceneArm".equals(scene.getIdentifier()) || "SceneDisarm".equals(scene.getIdentifier())) {
                readOnlyTriggerAdapter.setConditions(conditions);
                readOnlyActionAdapter.setActions(actions);
                addTriggerText.setVisibility(View.GONE);
                addActionText.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                readOnlyTriggerAdapter.setEditable(false);
                readOnlyActionAdapter.setEditable(false);
                setItemClickListeners(false, false);
                showReadOnlyLayout(scene);
            } else {
                triggerAdapter.setConditions(conditions);
                actionAdapter.setActions(actions);
                if (Scene.SCENE_TRIGGER_TYPE_AND.equals(scene.getSceneTriggerType())) {
                    triggerType = Scene.SCENE_TRIGGER_TYPE_AND;
                } else {
                    triggerType = Scene.SCENE_TRIGGER_TYPE_OR;
                }
                if (conditions.size() == 1 && "FF0001".equals(conditions.get(0).getProduct().getModelCode())) {
                    addTriggerText.setVisibility(View.GONE);
                    this.scene.setSceneType(Scene.SCENE_TYPE_HAND);
                }
                addActionText.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                triggerAdapter.setEditable(false);
                actionAdapter.setEditable(true);
                setItemClickListeners(false, true);
                showSystemLayout(scene);
            }
            toolbarRightText.setVisibility(View.GONE);
            getButton.setVisibility(View.VISIBLE);
        } else {
            triggerAdapter.setConditions(conditions);
            actionAdapter.setActions(actions);
            if (Scene.SCENE_TRIGGER_TYPE_AND.equals(scene.getSceneTriggerType())) {
                triggerType = Scene.SCENE_TRIGGER_TYPE_AND;
            } else {
                triggerType = Scene.SCENE_TRIGGER_TYPE_OR;
            }
            triggerAdapter.setConditions(conditions);
            if (conditions.size() == 1 && "FF0001".equals(conditions.get(0).getProduct().getModelCode())) {
                addTriggerText.setVisibility(View.GONE);
                this.scene.setSceneType(Scene.SCENE_TYPE_HAND);
            }
            setItemClickListeners(true, true);
            getButton.setVisibility(View.GONE);
            toolbarRightText.setVisibility(View.VISIBLE);
            showUserLayout(scene);
        }
        removeButton.setVisibility(View.GONE);
        refreshLabels();
    }

    private void showReadOnlyLayout(Scene scene) {
        toolbarTitle.setText(scene.getSceneName());
        sceneNickText.setVisibility(View.GONE);
        sceneEditIcon.setVisibility(View.GONE);
        sceneBgImage.setVisibility(View.GONE);
        // Removing the banner listeners stops background edits for this scene. showUserLayout does
        // not reinstate them.
        sceneBgLayout.setOnClickListener(null);
        sceneBgLayout.setOnLongClickListener(null);
        triggerListView.setAdapter(readOnlyTriggerAdapter);
        actionListView.setAdapter(readOnlyActionAdapter);
    }

    private void showSystemLayout(Scene scene) {
        toolbarTitle.setText(scene.getSceneName());
        sceneNickText.setVisibility(View.GONE);
        sceneEditIcon.setVisibility(View.GONE);
        sceneBgImage.setVisibility(View.GONE);
        sceneBgLayout.setOnClickListener(null);
        sceneBgLayout.setOnLongClickListener(null);
        triggerListView.setAdapter(triggerAdapter);
        actionListView.setAdapter(actionAdapter);
    }

    /**
     * Keeps the banner listeners bound in initListeners, so user scenes can still change their
     * background.
     */
    private void showUserLayout(Scene scene) {
        toolbarTitle.setText(getString(R.string.editSceneTitle));
        sceneNickText.setVisibility(View.VISIBLE);
        sceneEditIcon.setVisibility(View.VISIBLE);
        sceneBgImage.setVisibility(View.VISIBLE);
        triggerListView.setAdapter(triggerAdapter);
        actionListView.setAdapter(actionAdapter);
    }

    @Override
    public void showErrorDialog(String msg) {
        MessageDialog dialog = new MessageDialog(mContext, msg, getString(R.string.commonOkBtnLabel));
        // ErrorDialogListener receives both this activity and the dialog instance.
        dialog.setOnConfirmListener(new ErrorDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onTriggerTypeChanged(Integer type) {
        // Only the field and labels change here; the scene object's own trigger type is left as it
        // was.
        triggerType = type;
        refreshLabels();//刷新显示
    }

    private void confirmRemoveCondition(ConditionInfo condition) {
        ConfirmDialog dialog = new ConfirmDialog(this
                , getString(R.string.editSceneModifyRemoveTriggerLabel)
                , getString(R.string.commonOkBtnLabel)
                , getString(R.string.commonCancelBtnLabel));
        // RemoveConditionListener is given the dialog and the condition to remove. Back-press
        // cancel is disabled, so the user must choose.
        dialog.setOnConfirmListener(new RemoveConditionListener(this, dialog, condition));//删除按钮点击事件
        dialog.setCancelable(false);
        dialog.show();
    }

    private void removeCondition(ConditionInfo condition) {
        // Removes from both lists. When the last condition goes, the add link returns with its
        // empty-state label and the type arrow is hidden.
        conditionInfos.remove(condition);
        triggerAdapter.removeCondition(condition);//适配器中删除
        if (triggerAdapter.getCount() == 0) {
            addTriggerText.setVisibility(View.VISIBLE);
            addTriggerText.setText(getString(R.string.editSceneContinueToAddLabel));//继续添加
            triggerArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConditionRemoved(ConditionInfo condition) {
        removeCondition(condition);
    }

    private void confirmRemoveAction(ActionInfo action) {
        ConfirmDialog dialog = new ConfirmDialog(this
                , getString(R.string.editSceneModifyRemoveActionLabel)
                , getString(R.string.commonOkBtnLabel)
                , getString(R.string.commonCancelBtnLabel));
        // RemoveActionListener is given the action and the dialog. As with conditions, back-press
        // cancel is disabled.
        dialog.setOnConfirmListener(new RemoveActionListener(this, action, dialog));//删除点击事件
        dialog.setCancelable(false);
        dialog.show();
    }

    private void removeAction(ActionInfo action) {
        // Removes from both lists. Labels are not refreshed here.
        actionInfos.remove(action);
        actionAdapter.removeAction(action);//适配器中删除
    }

    @Override
    public void onActionRemoved(ActionInfo action) {
        removeAction(action);
    }

    //刷新显示
    private void refreshLabels() {
        // Sets the type label first. The count checks below can overwrite it.
        if (triggerType == Scene.SCENE_TRIGGER_TYPE_OR) {
            triggerTypeText.setText(getString(R.string.editSceneTriggerOneOfLabel));//满足其一时触发
        } else if (triggerType == Scene.SCENE_TRIGGER_TYPE_AND) {
            triggerTypeText.setText(getString(R.string.editSceneTriggerAllLabel));//满足全部时触发
        }
        // With one or zero conditions, the type text reverts to the generic label whatever
        // triggerType holds. Example: one condition under OR shows the generic label and no arrow.
        if (triggerAdapter.getCount() > 1) {
            triggerArrow.setVisibility(View.VISIBLE);
        } else {
            addTriggerText.setText(getString(R.string.editFamilyContinueAddLabel));//继续添加
            triggerTypeText.setText(getString(R.string.editSceneTriggerLabel));//触发方式
            triggerArrow.setVisibility(View.GONE);
        }
        // Overrides the add text set above. Zero conditions show editSceneContinueToAddLabel, and
        // one or more show editFamilyContinueAddLabel.
        if (triggerAdapter.getCount() > 0) {
            addTriggerText.setText(getString(R.string.editFamilyContinueAddLabel));//继续添加
        } else {
            addTriggerText.setText(getString(R.string.editSceneContinueToAddLabel));//继续添加
        }
        if (actionAdapter.getCount() > 0) {
            addActionText.setText(getString(R.string.editFamilyContinueAddLabel));//继续添加
        } else {
            addActionText.setText(getString(R.string.editSceneActionResultsAddLabel));//添加执行结果
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a cancel, is logged and ignored, so data is only read on
        // success.
        if (RESULT_OK != resultCode) {
            AppLog.log("onActivityResult error : "+ resultCode);
            return;
        }
        switch (requestCode) {
            // Code 3 is the name editor started from onViewClick.
            case 3://修改名称的回调
                String sceneNick = data.getStringExtra("scene_name");
                sceneNickText.setText(sceneNick);
                break;
            // Code 1003 carries a cropped image. Codes 1001 and 1002 are passed to
            // permissionDialog with 1 and 0 respectively, and 1002 is skipped when no data came
            // back.
            case 1003:
                handleCroppedImage(data);
                break;
            case 1001:
                permissionDialog.handleResult(1, data);
                break;
            case 1002:
                if(data != null) {
                    permissionDialog.handleResult(0, data);
                }
                break;
        }
    }

    private void handleCroppedImage(Intent result) {
        // The image is read back from the helper's saved path, not from the intent, which may be null.
        try {
            // 1080 is passed straight through to decodeBitmap. A null bitmap ends the flow without
            // any upload.
            bgBitmap = permissionDialog.decodeBitmap(permissionDialog.getCroppedImage(), 1080);
            if(bgBitmap == null){
                return;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is written as a JPEG at quality 100 and uploaded under a
            // millisecond-timestamp name ending in ".jpg". bgBitmap is kept for the local preview
            // in onImageSelected.
            bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            presenter.uploadImage(stream.toByteArray(), System.currentTimeMillis() + ".jpg");
        } catch (IOException e1) {
            AppLog.log(e1.getMessage());
        }
    }

    /**
     * 加载URL规定图片到背景
     *
     * @param url 图片网址
     */
    private void loadBackground(URL url) {
        // requestOptions supplies the placeholder banner. The loaded image goes to bgTarget rather
        // than directly into a view.
        Glide.with(mContext).load(url).apply(requestOptions).into(bgTarget);
    }

    private void showTriggerTypeDialog() {
        triggerDialog = new FamilySwitchDialog(mContext
                , getString(R.string.editSceneTriggerAllLabel)
                , getString(R.string.editSceneTriggerOneOfLabel)
                , getString(R.string.editSceneAddTriggerPopCancel));
        // TriggerTypeListener receives this activity to act on the chosen option. The dialog
        // cannot be dismissed by touching outside it.
        triggerDialog.setOnOptionClickListener(new TriggerTypeListener(this));//点击事件
        triggerDialog.setCancelable(false);//背景不能点击
        triggerDialog.show();
    }

    private void updateTriggerType(Integer type) {
        // Template scenes change the type locally and on the scene object, then redraw. Saved
        // scenes hand the change to the presenter, and this path leaves triggerType untouched.
        if (editType == 1002) {
            triggerType = type;
            scene.setSceneTriggerType(type);
            refreshLabels();
            return;
        }
        presenter.updateTriggerType(scene.getFamilyId(), scene.getSceneId(), type);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onImageSelected(ImageFileBean fileBean) {
        bgImageFile = fileBean;
        // An empty file path is ignored, and the banner stays as it is.
        if (!TextUtils.isEmpty(fileBean.getFilePath())) {
            // A saved existing scene updates its background through the presenter. Otherwise the
            // bitmap decoded in handleCroppedImage is shown on the banner, and the path is stored
            // on the scene for saveScene.
            if (editType == 1001 && scene != null && !TextUtils.isEmpty(scene.getSceneId())) {
                presenter.updateSceneBackground(familyId, scene.getSceneId(), "", fileBean.getFilePath());
            } else {
                //更换需要选择的家庭背景
                sceneBgLayout.setBackground(new BitmapDrawable(getResources(), bgBitmap));
                //添加方式更改scene
                scene.setSceneBackground(fileBean.getFilePath());
            }
        }
    }

    @Override
    public void onBackgroundUrl(String backgroundUrl) {
        if (!TextUtils.isEmpty(backgroundUrl)) {
            try {
                String fileUrl = new SpCache(mContext).get("sp_server_host",
                        "https://" + ApiConfig.HOST + "/" + ApiConfig.PATH + "/");
                loadBackground(new URL(fileUrl + "api/file/download?filePath=" + backgroundUrl));
            } catch (MalformedURLException e) {
                AppLog.log(e.toString());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from editor screens reloads the scene. This runs only after showSceneDetails
        // has set the static field.
        if (sceneDetails != null){
            presenter.loadSceneDetails(familyId,sceneDetails.getScene().getSceneId());
        }
    }

    /**
     * 填充智能按钮条件
     */
    private void fillSmartButtonCondition() {
        String smartFrom = getIntent().getStringExtra("intent_smart_button");
        // Runs only when the "intent_smart_button" extra is present. Without it, the trigger list
        // is left as loaded.
        if (!TextUtils.isEmpty(smartFrom)) {
            addTriggerText.setVisibility(View.GONE);
            sceneBgImage.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
            ConditionInfo info = new ConditionInfo();
            SkillProd prod = new SkillProd();
            Skill skill = new Skill();
            // Both click kinds share model code "010407" and differ only in skill identifier. Any
            // other extra value still adds a condition, with an empty product and skill.
            if ("intent_smart_button_click".equals(smartFrom)) {
                prod.setProdName(getString(R.string.skillConditionButtonClick));
                prod.setModelCode("010407");
                skill.setIdentifier("singleClick");
            } else if ("intent_smart_button_double_click".equals(smartFrom)) {
                prod.setProdName(getString(R.string.skillConditionButtonDoubleClick));
                prod.setModelCode("010407");
                skill.setIdentifier("doubleClick");
            }
            info.setProduct(prod);
            info.setSkill(skill);
            // The Condition has no id, and the entry goes only to the adapter, not to
            // conditionInfos.
            info.setCondition(new Condition());
            // The trigger is locked, and only action rows stay clickable.
            triggerAdapter.setEditable(false);
            setItemClickListeners(false, true);
            triggerAdapter.addCondition(info);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    private void setItemClickListeners(boolean triggerClick, boolean actionClick){
        if(triggerClick) {
            // Passing false installs a null listener, so rows in a locked list cannot open an
            // editor.
            triggerListView.setOnItemClickListener(new ConditionItemClickListener(this));
        } else {
            triggerListView.setOnItemClickListener(null);
        }
        if(actionClick) {
            actionListView.setOnItemClickListener(new ActionItemClickListener(this));
        } else {
            actionListView.setOnItemClickListener(null);
        }
    }
}
