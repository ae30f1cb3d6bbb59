/*
 * Runs the smart-home workbench screen: a toolbar, a slide-out side menu and a pull-to-refresh
 * area that holds a WorkBenchNewFrag. initData creates a DeviceManager presenter that calls back
 * into this activity through its MainView methods, which repost camera and accessory lists as
 * event-bus events. User details come from the in-memory cache first, then from shared-preference
 * storage, and fill the menu header and title. Intents arriving through onNewIntent are kept in
 * pendingIntent, so handleLaunchIntent can route a device-alert link to a playback screen.
 * onDestroy cancels pending HTTP calls and tears down each camera held by DeviceManager.
 */
package com.briririo.smarthome.business.workbench;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.manager.IOTCManager;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.ActivityStack;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.WebViewActivity;
import com.briririo.smarthome.base.wiget.SlideMenu;
import com.briririo.smarthome.base.wiget.pullrefresh.PullToRefreshView;
import com.briririo.smarthome.business.family.familyedit.scene.OTABatchUpdateActivity;
import com.briririo.smarthome.business.family.familylist.FamilyListActivity;
import com.briririo.smarthome.business.login.LoginChecker;
import com.briririo.smarthome.business.push.PushEvent;
import com.briririo.smarthome.business.userinfo.UserInfoActivity;
import com.briririo.smarthome.business.workbench.about.AboutActivity;
import com.briririo.smarthome.business.workbench.feedback.FeedBackActivity;
import com.briririo.smarthome.business.workbench.main.WorkBenchNewFrag;
import com.briririo.smarthome.business.workbench.tvterminal.TerminalActivity;
import com.briririo.smarthome.framework.event.AccessoryListEvent;
import com.briririo.smarthome.framework.event.CameraListEvent;
import com.briririo.smarthome.framework.event.FamilyNameEvent;
import com.briririo.smarthome.framework.event.NickNameEvent;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.briririo.smarthome.framework.network.response.UserInfoResult;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;
import com.vise.xsnow.permission.PermissionManager;

import java.io.Serializable;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class WorkBenchActivity extends BaseActivity implements SlideMenu.SlideMenuListener, MainView {

    public static boolean enabled=true;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView rightContentView;
    private ImageView iconView;
    private ImageView subIconView;
    private View helpView;
    TextView networkStatusView;
    private TextView userNameView;
    private ImageView userHeadView;

    SlideMenu slideMenu;

    DeviceManager presenter;
    WorkBenchNewFrag mainFragment;
    PullToRefreshView pullRefreshView;
    private InputMethodManager inputMethodManager;
    /**
     * Set from the user info in updateUserInfo; starts empty so it is never null before that runs.
     */
    private String email = "";
    private View menuLineView;
    private LinearLayout menuTvLayout;

    /**
     * Holds the intent from onNewIntent; while null, handleLaunchIntent falls back to the launch
     * intent from getIntent().
     */
    private Intent pendingIntent;
    boolean initialized;

    /**
     * 0 means the main fragment is shown; showMainFragment resets it to 0, and onBackPressed shows
     * the main fragment instead of leaving while it is not 0.
     */
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, because initView's findView lookups need these views to exist.
        setContentView(R.layout.activity_work_bench);
        setInitCallback(new InitCallback(this));
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        rightContentView = (TextView) findView(R.id.tv_toolbar_right_content);
        iconView = (ImageView) findView(R.id.iv_toolbar_icon);
        subIconView = (ImageView) findView(R.id.iv_toolbar_sub_icon);
        helpView = findView(R.id.v_help_main);

        networkStatusView = (TextView) findView(R.id.tv_network_status);

        userNameView = (TextView) findView(R.id.tv_menu_head_user_name);
        userHeadView = (ImageView) findView(R.id.iv_menu_head_user_name);
        slideMenu = (SlideMenu) findView(R.id.sm_main);
        pullRefreshView = (PullToRefreshView) findView(R.id.fl_workmain_pullrefreshview);

        //title
        toolbar.setTitle("");
        titleView.setText(getString(R.string.mainTitle));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // The up arrow is replaced by the menu toggle icon; taps go to NavigationClickListener.
        toolbar.setNavigationIcon(R.mipmap.ic_menu_toggole);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        menuLineView = findView(R.id.v_menu_line_tv);
        menuTvLayout = (LinearLayout) findView(R.id.ll_menu_tv);
    }

    @Override
    protected void initListener() {
        //menu滑动状态监听
        slideMenu.setOnSlideListener(this);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        helpView.setOnClickListener(new HelpClickListener(this));

        bindClick(userNameView);
        bindClick(userHeadView);
    }

    @Override
    protected void initData() {
        // The presenter is built before the login check, so it exists even when the method returns
        // early to go to login.
        presenter = new DeviceManager(this);
        presenter.setView(this);
        if (!LoginChecker.isLoggedIn(context)) {
            //未登录时回到登录界面
            ActivityStack.getInstance().toLogin(this);
            return;
        }
        // Passes the memory-cached user info, which may be null; updateUserInfo then falls back to
        // shared preferences.
        updateUserInfo(MemoryCache.getInstance().get("mcache_userinfo", UserInfoResult.class));
        showMainFragment();
        pullRefreshView.setOnRefreshListener(new RefreshListener(this));
        loadWorkbenchData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Online, devices are reloaded in cache-first mode and everything is refreshed, and the
        // fragment refreshes only while it is showing. Offline, the fragment is paused and
        // refreshData only hides the keyboard.
        if (isNetworkAvailable()) {
            presenter.loadDevices("all", CacheMode.FIRST_CACHE);
            presenter.refreshAll();
            if (mainFragment != null && mainFragment.isShowing()) {
                mainFragment.refreshFragment();
            }
        } else {
            if (mainFragment != null) {
                mainFragment.pauseFragment();
            }
            refreshData();
        }
    }

    private void updateUserInfo(UserInfoResult result) {
        if (result == null) {
            // Fallback when memory holds no user info: the stored copy is read and put back into
            // the memory cache for later readers such as loadUserName.
            SpCache spCache = new SpCache(context, "sp_userinfo");
            Object o = spCache.get("sp_value_userinfo");
            if (o != null) {
                result = (UserInfoResult) o;
                MemoryCache.getInstance().put("mcache_userinfo", result);
            }
            // The token is copied from the default preference store into memory whenever the
            // memory user info was missing, whether or not a stored user info was found.
            String token = new SpCache(this).get("sp_vlaue_token", "");
            MemoryCache.getInstance().put("mcache_token", token);
        }
        this.email = result.getEmail();
        userNameView.setText(StringUtil.isEmpty(result.getNickName()) ? result.getEmail() : result.getNickName());
    }

    @Override
    protected void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_menu_head_user_name || id == R.id.tv_menu_head_user_name) {
            startActivity(new Intent(WorkBenchActivity.this, UserInfoActivity.class));
        }
    }

    /**
     * Reloads the title from cached user info only when the fragment is new or not yet data-ready,
     * so a ready fragment keeps its current title.
     */
    public void showMainFragment() {
        if (mainFragment != null) {
            if (!mainFragment.isDataReady()) {
                loadUserName();
            }
        } else {
            loadUserName();
        }
        rightContentView.setText("");
        iconView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
        iconView.setVisibility(View.VISIBLE);
        // Shows the add icon; the listener is given a value of 200L along with this activity.
        iconView.setOnClickListener(new AddClickListener(this,200L));

        subIconView.setImageResource(R.mipmap.icon_scan);
        // The scan icon is hidden but still gets its image and listener, so only its visibility
        // needs to change to use it.
        subIconView.setVisibility(View.GONE);
        subIconView.setOnClickListener(new ScanClickListener(this,200L));

        // The fragment instance is reused across calls, so returning home keeps its state rather
        // than building a new one.
        if (mainFragment == null) {
            mainFragment = WorkBenchNewFrag.newInstance();
        }
        replaceFragment(R.id.fl_workmain_content, mainFragment);
        pageIndex = 0;
    }

    /**
     * Opens the system app-details page for this package using a package: URI.
     */
    private void openAppSettings(String title) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 5 carries a "result" string extra; its value is only logged here.
            if (requestCode == 5) {
                String result = data.getStringExtra("result");
                ViseLog.e("扫码结果：" + result);
            }
        }
    }

    /**
     * 进入家庭列表
     */
    public void openFamilyList() {
        Intent intent = new Intent(this, FamilyListActivity.class);
        startActivity(intent);
    }

    /**
     * 获取sd卡权限
     */
    public void requestStoragePermission() {
        // Asks for both read and write external storage; PermissionCallback receives the outcome.
        PermissionManager.instance().with(this)
                .request(new PermissionCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    /**
     * 打开商城
     */
    public void openStore() {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", ApiConfig.storeUrl);
        bundle.putString("title", getString(R.string.mainMenuStoreLabel));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开FAQ
     */
    public void openFaq() {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // A "zh" device language maps to zh_CN and any other, such as "fr", to en_US, so the URL
        // becomes faqUrl + "?lang=en_US".
        String lang = "zh".equals(getResources().getConfiguration().locale.getLanguage()) ? "zh_CN" : "en_US";
        bundle.putString("url", ApiConfig.faqUrl + "?lang=" + lang);
        bundle.putString("title", getString(R.string.mainMenuFaqLabel));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开意见反馈
     */
    public void openFeedback() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * 打开关于
     */
    public void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @Override
    public void refreshData() {
        //关闭键盘
        hideKeyboard();
    }

    @Override
    public void onCameraListLoaded(List<DeviceModel> cameraData, int searchType) {
        // The camera list and its search type are wrapped in an event and posted on the bus, so
        // any subscriber gets it without a reference to this activity.
        CameraListEvent cameraListEvent = new CameraListEvent();
        cameraListEvent.setSearchType(searchType);
        cameraListEvent.setCameraData(cameraData);
        BusManager.getBus().post(cameraListEvent);
    }

    @Override
    public void onAccessoryListLoaded(List<DeviceModel> accessoryData, int searchType) {
        // Same pattern as the camera list, with an AccessoryListEvent.
        AccessoryListEvent accessoryListEvent = new AccessoryListEvent();
        accessoryListEvent.setSearchType(searchType);
        accessoryListEvent.setAccessoryData(accessoryData);
        BusManager.getBus().post(accessoryListEvent);
    }

    @Override
    public void stopRefresh() {
        // The null check covers calls that arrive before initView has found the view.
        if (pullRefreshView != null) {
            pullRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Hands the presenter's subscriptions to the base activity's registerDisposable.
        registerDisposable(disposable);
    }

    @Override
    public void showMenuLine() {
        // The divider and the TV menu row are shown and hidden together.
        menuLineView.setVisibility(View.VISIBLE);
        menuTvLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMenuLine() {
        menuLineView.setVisibility(View.GONE);
        menuTvLayout.setVisibility(View.GONE);
    }

    public void openTerminal() {
        Intent intent= new Intent(WorkBenchActivity.this,TerminalActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void changeMainView(IEvent event) {
        if (event instanceof NickNameEvent) {
            userNameView.setText(((NickNameEvent) event).getNickname());
        } else if (event instanceof PushEvent) {
            presenter.loadDevices("all", CacheMode.ONLY_REMOTE);
        } else if (event instanceof FamilyNameEvent) {
            titleView.setText(((FamilyNameEvent) event).getEventTag());
        }
    }

    @Override
    public void onBackPressed() {
        //先判断是否展示menu，如果是则隐藏
        if (slideMenu.isMenuOpen()) {
            // While the menu is open, back only closes it and returns, as the home menu item does.
            slideMenu.closeMenu();
            return;
        }
        if (pageIndex != 0) {
            showMainFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //关闭键盘
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending ViseHttp request before the cameras are torn down.
        ViseHttp.cancelAll();

        // Each camera in the static DeviceManager.cameraDevices list is destroyed through
        // IOTCManager.
        for (CameraDevice camera : DeviceManager.cameraDevices) {
            IOTCManager.getInstance().destroy(camera);
        }
    }

    /**
     * 判断网络是否可用
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and this reports false.
        if (network != null) {
            return network.isAvailable();
        }
        return false;
    }


    @Override
    public void handleLaunchIntent() {
        // An intent saved by onNewIntent takes priority; the launch intent is used only when none
        // is pending.
        if (pendingIntent == null) {
            //当前是否有未处理的Intent
            pendingIntent = getIntent();
        }
        handleDeviceAlert(pendingIntent);
    }

    /**
     * 处理报警消息跳转
     */
    public void handleDeviceAlert(Intent action) {
        // Routes a link such as
        // ?category=DeviceAlert&devicePid=...&occurTime=...&offset=...&filePath=... to a playback
        // screen. All four parameters must be non-empty, the Base64-decoded filePath must give a
        // non-empty snapshot URL, and the device must be found in DeviceManager, or nothing opens.
        ViseLog.e("fromNotificationClick");
        Uri actionData = action.getData();
        if (actionData != null) {
            ViseLog.e("action data : " + actionData.toString());
            String category = actionData.getQueryParameter("category");
            if ("DeviceAlert".equals(category)) {
                String devicePid = actionData.getQueryParameter("devicePid");
                String occurTime = actionData.getQueryParameter("occurTime");
                String offsetStr = actionData.getQueryParameter("offset");
                String filePath = actionData.getQueryParameter("filePath");
                if (TextUtils.isEmpty(devicePid) ||
                        TextUtils.isEmpty(occurTime) ||
                        TextUtils.isEmpty(offsetStr) ||
                        TextUtils.isEmpty(filePath)) {
                    return;
                }
                // filePath is Base64-decoded with the default flags into the snapshot URL string.
                String snapshotUrl = new String(Base64.decode(filePath.getBytes(), Base64.DEFAULT));
                if (TextUtils.isEmpty(snapshotUrl)) {
                    return;
                }
                DeviceModel model = DeviceManager.findDevice(devicePid);
                if (model == null) {
                    return;
                }
                // DeviceAlertRouter picks the target activity from the device model, so different
                // device kinds can open different screens.
                Class<?> targetClass = DeviceAlertRouter.getTargetClass(model);
                Intent intent = new Intent(this, targetClass);
                // The extra key "playback_offest" is spelled this way, and the receiving screen
                // must read it with the same spelling.
                intent.putExtra("device_model_index", model);
                intent.putExtra("playback_timestamp", occurTime);
                intent.putExtra("playback_offest", offsetStr);
                intent.putExtra("playback_snapshot_url", snapshotUrl);
                startActivity(intent);
            }
        }
        // Clearing the data means a second pass over the same intent finds no link and opens
        // nothing again.
        action.setData(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored before the login check, so the new intent is kept even when the user is sent to
        // log in.
        pendingIntent = intent;
        ViseLog.e("WorkBenchActivity onNewIntent");
        if (!LoginChecker.isLoggedIn(context)) {
            ActivityStack.getInstance().toLogin(this);
            return;
        }
        // Reloads devices from the remote source only, so the device list is current for the new
        // intent.
        presenter.loadDevices("all", CacheMode.ONLY_REMOTE);
    }

    @Override
    public void openUnsupportDevices(List<DeviceModel> list) {
        // The batch OTA upgrade screen opens only while this activity is on top; otherwise
        // DeviceManager.reload() runs instead.
        if (ActivityStack.getInstance().getTopActivity() instanceof WorkBenchActivity) {
            //批量OTA升级
            Intent intent = new Intent(context, OTABatchUpdateActivity.class);
            intent.putExtra("intent_from_activity_name", WorkBenchActivity.class.getName());
            // The list is passed as a Serializable extra, so the list instance and its elements
            // must be serializable.
            intent.putExtra("unsupport_family_devices", (Serializable) list);
            startActivity(intent);
        } else {
            DeviceManager.reload();
        }
    }

    /**
     * Uses the same memory-then-preferences fallback as updateUserInfo, but writes the name to the
     * toolbar title; when both sources are empty the title is left as it was.
     */
    public void loadUserName() {
        //尝试取缓存
        UserInfoResult result = MemoryCache.getInstance().get("mcache_userinfo", UserInfoResult.class);
        if (result == null) {
            SpCache spCache = new SpCache(context, "sp_userinfo");
            Object o = spCache.get("sp_value_userinfo");
            if (o != null) {
                result = (UserInfoResult) o;
                MemoryCache.getInstance().put("mcache_userinfo", result);
            }
        }
        if (result != null) {
            this.titleView.setText(StringUtil.isEmpty(result.getNickName()) ? result.getEmail() : result.getNickName());
        }
    }

    @Override
    public void showLeftMenu() {
        helpView.setVisibility(View.VISIBLE);
        mainFragment.setOverlayVisible(true);
    }

    @Override
    public void hideLeftMenu() {
        helpView.setVisibility(View.GONE);
        mainFragment.setOverlayVisible(false);
    }

    /**
     * Dispatches side-menu rows by view id. Only the home row closes the menu itself, the others
     * open another screen or ask for permission, and an id not listed does nothing.
     */
    public void onMenuItem(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_home:
                showMainFragment();
                slideMenu.closeMenu();
                break;
            case R.id.ll_menu_family:
                //家庭管理
                openFamilyList();
                break;
            case R.id.ll_menu_snapshots:
                // The snapshots row first asks for storage permission, and PermissionCallback
                // handles what follows.
                requestStoragePermission();
                break;
            case R.id.ll_menu_store:
                openStore();
                break;
            case R.id.ll_menu_tv:
                openTerminal();
                break;
            case R.id.ll_menu_faq:
                openFaq();
                break;
            case R.id.ll_menu_feedback:
                openFeedback();
                break;
            case R.id.ll_menu_about:
                openAbout();
                break;
        }
    }
}
