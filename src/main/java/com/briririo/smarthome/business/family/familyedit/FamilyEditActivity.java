/*
 * Edits one family named by the family_id and family_nick intent extras, showing its members,
 * devices and scenes in three ListViews along with its background image and its name, and routing
 * taps to the invite, add-device, add-scene, rename and background pages. It implements the
 * FamilyEditView callbacks: showFamilyInfo builds the adapters, and onMemberRemoved,
 * onDeviceRemoved, onSceneRemoved and updateSceneEnable patch them afterwards. onResume reloads
 * the family through the presenter unless one of three flags, set in onActivityResult, says the
 * page is only returning from a picker, camera or scene-execution screen. Name and system
 * background changes arrive as bus events, so registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.briririo.smarthome.business.family.familyedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briririo.common.log.AppLog;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.devicesetting.DeviceVersionUtil;
import com.briririo.smarthome.business.family.bean.FamilyInfoBean;
import com.briririo.smarthome.business.family.bean.MemberBean;
import com.briririo.smarthome.business.family.bean.RandomImgBean;
import com.briririo.smarthome.business.family.familyedit.device.FamilyDeviceAddActivity;
import com.briririo.smarthome.business.family.familyedit.device.FamilyDeviceAdapter;
import com.briririo.smarthome.business.family.familyedit.member.FamilyMemberAdapter;
import com.briririo.smarthome.business.family.familyedit.member.InvitFamilyMemberActivity;
import com.briririo.smarthome.business.family.familyedit.scene.ExecuteSceneProgressActivity;
import com.briririo.smarthome.business.family.familyedit.scene.FamilySceneAdapter;
import com.briririo.smarthome.business.family.familyedit.scene.OTABatchUpdateActivity;
import com.briririo.smarthome.business.family.familyedit.scene.SceneInfo;
import com.briririo.smarthome.business.family.sceneedit.FamilySwitchDialog;
import com.briririo.smarthome.business.family.sceneedit.bean.Scene;
import com.briririo.smarthome.business.family.sceneedit.scenemode.SceneModeActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.event.DevNameEvent;
import com.briririo.smarthome.framework.event.SystemFamilyBgEvent;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.briririo.smarthome.framework.network.response.UserInfoResult;
import com.bumptech.glide.c_2;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 家庭编辑页面
 */

public class FamilyEditActivity extends BaseActivity implements FamilyEditContract.FamilyEditView {
    private Toolbar toolbar;
    private TextView titleText;
    private LinearLayout addMemberLayout;
    private TextView inviteMemberText;
    private LinearLayout addDeviceLayout;
    private TextView addDeviceText;
    private TextView addSceneText;
    private ListView memberListView;
    private ListView deviceListView;
    private ListView sceneListView;
    private Button removeButton;
    private FamilyMemberAdapter memberAdapter;
    private FamilyDeviceAdapter deviceAdapter;
    /**
     * Rebuilt on every showFamilyInfo call; refreshScenes, onSceneRemoved and updateSceneEnable
     * all act on the latest instance.
     */
    FamilySceneAdapter sceneAdapter;
    private FamilySwitchDialog bgPopup;
    /**
     * Created lazily by the two permission-tip methods and shared by both; onActivityResult relies
     * on it already existing for request codes 1001, 1002 and 1003.
     */
    private PermissionDialog permissionHelper;
    private int screenShortSide;//屏幕短边
    private int screenLongSide;//屏幕长边
    private ImageView nickEditIcon;
    private ImageView bgSelectIcon;
    private LinearLayout nickEditLayout;
    private TextView nickText;
    /**
     * Current family name; it is sent to the rename page and replaced whenever a DevNameEvent or
     * updateFamilyName arrives.
     */
    private String nickname;
    FrameLayout bgFrame;
    FamilyEditPresenter presenter;
    String familyId;
    private ScrollView scrollView;
    private com.bumptech.glide.request.g glideOptions;
    private com.bumptech.glide.request.a.f glideTarget;
    private SpCache spCache;
    private TextView securityModeText;
    private Bitmap bgBitmap;
    private boolean resumeFlagA = false;//不触发页面onResume方法的标志位
    /**
     * Set when onActivityResult sees result code 10010; like resumeFlagA, it suppresses only the
     * next reload in onResume.
     */
    private boolean resumeFlagC = false;
    /**
     * Checked and cleared by onResume together with the other two flags.
     */
    boolean resumeFlagB = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_edit);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        //Toolbar样式相关
        toolbar.a("");
        a(toolbar);
        g().a(true);
        g().c(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarBackListener(this));
        titleText.setText(getString(R.string.editFamilyTitle));

        addMemberLayout = (LinearLayout) findView(R.id.ll_title_add_member);
        inviteMemberText = (TextView) findView(R.id.tv_family_invite_member);
        addDeviceLayout = (LinearLayout) findView(R.id.ll_title_add_device);
        addDeviceText = (TextView) findView(R.id.tv_family_add_device);
        addSceneText = (TextView) findView(R.id.tv_family_add_scene);
        nickEditLayout = (LinearLayout) findView(R.id.ll_family_nick_edit);
        nickText = (TextView) findView(R.id.tv_family_nick);
        bgFrame = (FrameLayout) findView(R.id.fl_family_bg);
        nickEditIcon = (ImageView) findView(R.id.iv_family_nick_edit);
        bgSelectIcon = (ImageView) findView(R.id.iv_family_bg_select);
        deviceListView = (ListView) findView(R.id.lv_add_device);
        sceneListView = (ListView) findView(R.id.lv_add_scene);
        memberListView = (ListView) findView(R.id.lv_invite_member);
        removeButton = (Button) findView(R.id.btn_remove);
        scrollView = (ScrollView) findView(R.id.sv_family_edit);
        securityModeText = (TextView) findView(R.id.tv_security_mode);
    }

    @Override
    protected void initListeners() {
        setClickListener(addMemberLayout);
        setClickListener(inviteMemberText);
        setClickListener(addDeviceLayout);
        setClickListener(addDeviceText);
        setClickListener(addSceneText);
        setClickListener(nickEditLayout);
        setClickListener(nickText);
        setClickListener(nickEditIcon);
        setClickListener(bgSelectIcon);
        setClickListener(removeButton);
        bgFrame.setOnLongClickListener(new FamilyBgLongClickListener(this));
        bgFrame.setOnClickListener(new FamilyBgClickListener(this));
    }

    @Override
    protected void initData() {
        // Both extras are read once here; familyId is then used for every presenter call and
        // passed on to the invite, add-device, add-scene and rename pages.
        nickname=getIntent().getStringExtra("family_nick");
        familyId=getIntent().getStringExtra("family_id");
        //默认家名称
        nickText.setText(nickname);
        presenter = new FamilyEditPresenter(context);
        // The presenter is attached here and detached again in onDestroy.
        presenter.attachView(this);
        // Registers the changeDevName and updateSystemBg subscribers; they are unregistered in
        // onDestroy.
        BusManager.getBus().register(this);

        //调用系统方法获取屏幕两边边长
        Point point = new Point();
        // getRealSize reports the full display including system bars, and the branch below sorts
        // the two sides so the result does not depend on orientation, e.g. 2340x1080 in landscape
        // still gives a short side of 1080 and a long side of 2340.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        if(point.x > point.y){
            screenShortSide = point.y;
            screenLongSide = point.x;
        }else{
            screenShortSide = point.x;
            screenLongSide = point.y;
        }

        //加载背景
        glideOptions = new com.bumptech.glide.request.g().a(R.mipmap.bg_banner_scene_select)
                .b(R.mipmap.bg_banner_scene_select).b(com.bumptech.glide.load.engine.k.a);


        // This same instance is passed to every loadBackground request.
        glideTarget = new FamilyBgTarget(this);


        // Uses the default SpCache, which is read for the sp_server_host override when background
        // URLs are built.
        spCache = new SpCache(FamilyEditActivity.this);

        //更改bgFrame宽高
        bgFrame.setLayoutParams(new LinearLayout.LayoutParams(screenShortSide, (int)(screenShortSide * 0.5625)));
    }

    /**
     * 返回页面时重新加载家庭信息（标志位为true时跳过）
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when a started activity returns, so a flag it set
        // skips exactly one reload; all three flags are then cleared so the following resume
        // reloads again, e.g. returning with request code 1003 sets resumeFlagA and skips the
        // load, and the next return from the invite page reloads.
        if(!resumeFlagA && !resumeFlagB && !resumeFlagC) {
            presenter.loadFamilyInfo(familyId);
        }
        resumeFlagA = false;
        resumeFlagB = false;
        resumeFlagC = false;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_add_member:
            case R.id.tv_family_invite_member:
                Intent inviteMemberIntent=new Intent(FamilyEditActivity.this, InvitFamilyMemberActivity.class);
                inviteMemberIntent.putExtra("family_id",familyId);
                startActivity(inviteMemberIntent);
                break;
            case R.id.ll_title_add_device:
            case R.id.tv_family_add_device:
                Intent addDeviceIntent=new Intent(FamilyEditActivity.this, FamilyDeviceAddActivity.class);
                addDeviceIntent.putExtra("family_id",familyId);
                startActivity(addDeviceIntent);
                break;
            case R.id.tv_family_add_scene:
                // Any camera device that fails the scene-support check sends the user to the batch
                // update page with those devices, and the scene editor opens only when the list is
                // empty, e.g. three cameras with one failing isSceneSupported produce a
                // one-element list and open OTABatchUpdateActivity.
                List<DeviceModel> unsupportFamilyDevices=loadUnsupportedDevices();
                Intent addSceneIntent;
                if(unsupportFamilyDevices.size()>0){
                    addSceneIntent=new Intent(FamilyEditActivity.this, OTABatchUpdateActivity.class);
                    // The cast holds because loadUnsupportedDevices returns an ArrayList, which is
                    // Serializable.
                    addSceneIntent.putExtra("unsupport_family_devices",(Serializable) unsupportFamilyDevices);
                }else {
                    addSceneIntent=new Intent(FamilyEditActivity.this, SceneModeActivity.class);
                    addSceneIntent.putExtra("family_id",familyId);
                }
                startActivity(addSceneIntent);
                break;
            case R.id.ll_family_nick_edit:
            case R.id.tv_family_nick:
            case R.id.iv_family_nick_edit:
                Intent modifyIntent=new Intent(FamilyEditActivity.this, ModifyFamilyNameActivity.class);
                modifyIntent.putExtra("family_nick",nickname);
                modifyIntent.putExtra("family_id",familyId);
                startActivity(modifyIntent);
                break;
            case R.id.iv_family_bg_select:
                familySwitchPopup();
                break;
            case R.id.btn_remove:
                // Removal is requested only after confirmation; RemoveFamilyListener handles the
                // dialog's buttons.
                ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.editFamilyDeleteTipsLabel), getString(R.string.commonOkBtnLabel), getString(R.string.commonCancelBtnLabel));
                dialog.setOnDialogClickListener(new RemoveFamilyListener(this));
                dialog.show();
                break;
        }
    }

    /**
     * Walks the static DeviceManager.cameraDevices list and keeps each DeviceModel whose model
     * code and version DeviceVersionUtil reports as not supporting scenes; it returns an empty
     * list when none fail or when there are no cameras.
     */
    private List<DeviceModel> loadUnsupportedDevices() {
        List<DeviceModel> unsupportDeviceModels=new ArrayList<>();
        for (CameraDevice cameraDevice : DeviceManager.cameraDevices) {
            DeviceModel deviceModel = cameraDevice.getDeviceModel();
            String curVersion = deviceModel.getDeviceVersion();
            String deviceType = deviceModel.getModelCode();

            if (!DeviceVersionUtil.isSceneSupported(deviceType, curVersion)) {
                unsupportDeviceModels.add(deviceModel);
            }
        }
        return unsupportDeviceModels;
    }

    /**
     * 显示背景选择pop
     */
    final void familySwitchPopup(){

        // The dialog and its listener are built once and reused for later taps.
        if(bgPopup == null){
            bgPopup = new FamilySwitchDialog(this,
                    getString(R.string.editSceneModifyBgPopCamera),
                    getString(R.string.editSceneModifyBgPopAlbum),
                    getString(R.string.editSceneModifyBgPopDefault),
                    getString(R.string.editSceneModifyBgPopCancel));

            bgPopup.setOnPopItemClickListener(new BgSelectPopListener(this));
        }

        // This guard stops repeated taps from calling show on a dialog that is already visible.
        if(!bgPopup.isShowing()){
            bgPopup.show();
        }

    }

    /**
     * The camera and album tips share one lazily created PermissionDialog, and onActivityResult
     * routes results back to that same helper.
     */
    final void showCameraPermissionTip(){
        if(permissionHelper == null){
            permissionHelper = new PermissionDialog(this);
        }
        permissionHelper.requestCameraPermission(getResources().getString(R.string.permissionSceneModifyBgCameraTips));
    }

    final void showAlbumPermissionTip(){
        if(permissionHelper == null){
            permissionHelper = new PermissionDialog(this);
        }
        permissionHelper.requestAlbumPermission(getResources().getString(R.string.permissionSceneModifyBgAlbumTips));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes are handled only through permissionHelper, which must already have
        // been created by showCameraPermissionTip or showAlbumPermissionTip; every handled code
        // sets resumeFlagA, so returning here does not reload the family.
        switch (requestCode){
            case 1001:
                permissionHelper.handleResult(1, data);
                resumeFlagA = true;
                break;
            case 1002:
                // For request 1002 the result is passed on only when an intent came back, while
                // 1001 passes data through even if it is null.
                if(data != null) {
                    permissionHelper.handleResult(0, data);
                }
                resumeFlagA = true;
                break;
            case 1003:
                resumeFlagA = true;
                // Request 1003 always suppresses the reload, but the image is processed only when
                // the result is RESULT_OK.
                if(resultCode == RESULT_OK) {
                    handleCameraResult(data);
                }
                break;
        }

        //ExecuteSceneProgressActivity 回调
        if (resultCode == 10010) {
            resumeFlagC = true;
        }
    }

    /**
     * The image is read back from the helper's saved path, not from the intent, which may be null.
     */
    private void handleCameraResult(Intent data) {
        try {
            bgBitmap = permissionHelper.decodeBitmap(permissionHelper.getImagePath(), 1080);
            // A null decode ends the method silently, and nothing is uploaded.
            if(bgBitmap == null){
                return;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes the decoded bitmap as JPEG at quality 100 and uploads the bytes under a
            // name made from the current epoch milliseconds plus .jpg.
            bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            presenter.uploadBackground(baos.toByteArray(), System.currentTimeMillis() + ".jpg");
        } catch (IOException e) {
            // An IOException is logged and the method ends without retrying.
            AppLog.error(e.getMessage());
        }
    }

    /**
     * Both subscribers receive every IEvent posted on the bus and act only on their own event
     * type; DevNameEvent is the event that ModifyFamilyNameActivity.postNickname posts.
     */
    @Subscribe()
    public void changeDevName(IEvent event) {
        if (event != null && event instanceof DevNameEvent) {
            nickText.setText(((DevNameEvent) event).getNickname());
            nickname = ((DevNameEvent) event).getNickname();
        }
    }
    @Subscribe()
    public void updateSystemBg(IEvent event) {
        if (event != null && event instanceof SystemFamilyBgEvent) {
            String bgPath=((SystemFamilyBgEvent) event).getImgUrl();
            // Only forwards the path to the presenter with the current familyId; the displayed
            // image is not reloaded here.
            presenter.updateFamilyBackground(familyId,bgPath);
        }
    }
    /**
     * 初始化家庭信息
     */
    @Override
    public void showFamilyInfo(FamilyInfoBean familyInfoBean){
        //--------------------------------------------------家庭成员列表显示-----Start
        List<MemberBean> memberBeanList=familyInfoBean.getMemberList();
        // The current user is read from the sp_userinfo cache and matched against the member list;
        // the remove button is made visible only when that user is a member and also the family's
        // creator, and this method never hides it again.
        UserInfoResult userInfo = (UserInfoResult) new SpCache(context, "sp_userinfo").get("sp_value_userinfo");
        String creatorId=familyInfoBean.getFamilyInfo().getCreatorId();
        for(MemberBean memberBean:memberBeanList){
            String userId = memberBean.getUserId();
            // Members with an empty user id are skipped before the comparison.
            if (TextUtils.isEmpty(userId))
                continue;
            if (userId.equals(userInfo.getUid())) {//监测当前页面持有者是否创建者(为创建者时展示删除按钮)
                if (userId.equals(creatorId)) {
                    removeButton.setVisibility(View.VISIBLE);
                }
            }
        }
        //---------------------------------------------------家背景初始化---------Start
        try {
            // A stored picture path becomes a download URL; with no path, the presenter is asked
            // for a random background instead.
            String bg = familyInfoBean.getFamilyInfo().getFamilyPicture();
            String bgURLStr;
            if (!StringUtil.isEmpty(bg)) {
                // The sp_server_host entry overrides the ApiConfig host and path, and the default
                // ends in a slash so the suffix appends cleanly, e.g. a picture path p/a.jpg
                // becomes the base URL followed by api/file/download?filePath=p/a.jpg.
                String baseUrl = spCache.get("sp_server_host",
                        "https://" + ApiConfig.SERVER_HOST + "/" + ApiConfig.SERVER_PATH + "/");
                bgURLStr = baseUrl + "api/file/download?filePath=" + bg;
                loadBackground(new URL(bgURLStr));
            } else {
                //获取随机图片
                presenter.loadRandomBackground();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        //------------------------------------------------家背景初始化---------End
        List<MemberBean> memberBeanList1=familyInfoBean.getMemberList();
        // The member adapter is created only for a non-empty list, so an empty member list leaves
        // the ListView with whatever adapter it already had.
        if(memberBeanList1.size()>0){
            memberAdapter=new FamilyMemberAdapter(FamilyEditActivity.this);
            memberAdapter.setOnMemberOperateListener(new MemberOperateListener(this));
            memberListView.setAdapter(memberAdapter);
            memberAdapter.setData(memberBeanList1,familyInfoBean.getFamilyInfo().getCreatorId());
        }
        //--------------------------------------------------家庭成员列表显示--------End

        //--------------------------------------------------家庭设备列表显示-----Start

        List<DeviceModel> deviceModelList=familyInfoBean.getDeviceList();
        // With devices, the header row is shown and the standalone add text is hidden; with none,
        // the reverse happens, and onDeviceRemoved repeats the same toggle after each removal.
        if(deviceModelList.size()>0){
            addDeviceText.setVisibility(View.GONE);
            addDeviceLayout.setVisibility(View.VISIBLE);
            deviceAdapter=new FamilyDeviceAdapter(FamilyEditActivity.this);
            deviceListView.setAdapter(deviceAdapter);
            deviceAdapter.setOnDeviceOperateListener(new DeviceOperateListener(this));
            deviceAdapter.setData(deviceModelList);
        }else{
            addDeviceLayout.setVisibility(View.GONE);
            addDeviceText.setVisibility(View.VISIBLE);
        }
        //--------------------------------------------------家庭设备列表显示-----End
        //--------------------------------------------------家庭场景列表显示-----Start
        List<Scene> sceneList = familyInfoBean.getSceneList();
        // The scene adapter and its delete, enable, execute and item-click listeners are rebuilt
        // on every call, even for an empty or unchanged scene list.
        sceneAdapter = new FamilySceneAdapter(this);
        sceneAdapter.setOnSceneDeleteListener(new SceneDeleteListener(this));
        sceneAdapter.setOnSceneEnableListener(new SceneEnableListener(this));
        sceneAdapter.setOnSceneExecuteListener(new SceneExecuteListener(this));
        sceneListView.setAdapter(sceneAdapter);
        sceneListView.setOnItemClickListener(new SceneItemClickListener(this));
        sceneAdapter.setData(sceneList);
        //--------------------------------------------------家庭场景列表显示-----End
    }

    /**
     * Depends on glideOptions and glideTarget created in initData, so it must not run before
     * initData.
     */
    private void loadBackground(URL bgURL){
        c_2.b(context).a(bgURL).a(glideOptions).a(glideTarget);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onMemberRemoved(int position) {
        // Finishes the page when the adapter's removeItem returns true; otherwise the page stays
        // open.
        if(memberAdapter.removeItem(position)){
            finish();
        }
    }

    @Override
    public void onDeviceRemoved(int position) {
        // Applies the same empty/non-empty toggle as showFamilyInfo, e.g. deleting the last device
        // hides the header row and shows the add-device text.
        deviceAdapter.removeItem(position);
        if(deviceAdapter.getCount() == 0){
            addDeviceLayout.setVisibility(View.GONE);
            addDeviceText.setVisibility(View.VISIBLE);
        }else{
            addDeviceText.setVisibility(View.GONE);
            addDeviceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSceneRemoved(int position) {
        sceneAdapter.removeItem(position);
    }

    @Override
    public void showBackground(String bg) {
        // An empty path leaves the current background; otherwise the URL is built the same way as
        // in showFamilyInfo, and a malformed one is only logged.
        if(!StringUtil.isEmpty(bg)) {
            String baseUrl = spCache.get("sp_server_host",
                    "https://" + ApiConfig.SERVER_HOST + "/" + ApiConfig.SERVER_PATH + "/");
            String bgURLStr;
            try {
                bgURLStr = baseUrl + "api/file/download?filePath=" + bg;
                loadBackground(new URL(bgURLStr));
            } catch (MalformedURLException e) {
                AppLog.exception(e);
            }
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void updateFamilyName(String nickname) {
        // Shows the new name and keeps it for the next edit.
        nickText.setText(nickname);
        this.nickname = nickname;
    }

    @Override
    public void showError(String msg) {
        // The listener is given the dialog instance along with the activity.
        MessageDialog messageDialog=new MessageDialog(context,msg,getString(R.string.commonOkBtnLabel));
        messageDialog.setOnDialogClickListener(new ErrorDialogListener(this,messageDialog));
        messageDialog.show();
    }

    @Override
    public void showRandomBackground(RandomImgBean bean) {
        try {
            String bg = bean.getImgPath();
            String bgURLStr;
            // When the path is non-empty, the random image is shown and its path is also written
            // back as the family background through the presenter.
            if (!StringUtil.isEmpty(bg)) {
                String baseUrl = spCache.get("sp_server_host",
                        "https://" + ApiConfig.SERVER_HOST + "/" + ApiConfig.SERVER_PATH + "/");
                bgURLStr = baseUrl + "api/file/download?filePath=" + bg;
                loadBackground(new URL(bgURLStr));
                presenter.updateFamilyBackground(familyId, bg);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到场景执行界面，场景无动作时弹出提示
     */
    @Override
    public void showSceneProgress(SceneInfo sceneInfo) {
        // Execution opens only for a non-null SceneInfo whose inner action list has at least one
        // entry; otherwise the empty-scene tip is shown. The 10010 here is the same number
        // onActivityResult compares with the result code.
        if (sceneInfo != null && !sceneInfo.getSceneInfo().getActionInfoList().isEmpty()) {
            Intent sceneStatusIntent = new Intent(this, ExecuteSceneProgressActivity.class);
            sceneStatusIntent.putExtra("intent_scene_datial", sceneInfo);
            startActivityForResult(sceneStatusIntent, 10010);
        } else {
            new MessageDialog(context, getString(R.string.editSceneExcuteEmptyTips), getString(R.string.commonOkBtnLabel)).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        BusManager.getBus().unregister(this);
    }

    @Override
    public void refreshScenes() {
        sceneAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSceneEnable(String sceneId, boolean isEnable) {
        // Every scene whose id matches gets the enable or disable constant, so duplicate ids are
        // all updated, and the same list is then handed back through updateData; an id that is not
        // in the list changes nothing but still triggers updateData.
        List<Scene> scenes = sceneAdapter.getData();
        for(int i = 0; i < scenes.size(); i++){
            Scene scene = scenes.get(i);
            if(sceneId.equals(scene.getSceneId())){
                if(isEnable){
                    scene.setEnable(Scene.SCENE_ENABLE);
                }else{
                    scene.setEnable(Scene.SCENE_DISABLE);
                }
            }
        }
        sceneAdapter.updateData(scenes);
    }
}
