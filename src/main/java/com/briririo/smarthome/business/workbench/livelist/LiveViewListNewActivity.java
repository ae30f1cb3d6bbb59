/*
 * Builds the device list screen from the device sets held in DeviceManager, sorting devices into
 * up to three tabs: smart lock, camera and other. The intent extras choose between one family's
 * devices (HOME_TYPE true, the default) and the user's own plus shared devices. The static
 * isFamilyMode stores the negation of that choice so onRestart can rebuild the same view.
 * loadDeviceTabs gathers the devices and shows the empty container when there are none; otherwise
 * it fills each non-empty fragment, sizes the tabs and attaches a new pager adapter. Bus events
 * unbind a deleted device or drop a shared camera named by a push.
 */
package com.briririo.smarthome.business.workbench.livelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.WebViewActivity;
import com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout;
import com.briririo.smarthome.business.family.sceneedit.FamilySwitchDialog;
import com.briririo.smarthome.business.push.PushEvent;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.business.workbench.gallery.adapter.FragmentTabAdapter;
import com.briririo.smarthome.framework.event.DeleteEvent;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:设备列表
 */

public class LiveViewListNewActivity extends BaseActivity {

    private Toolbar toolbar;

    /**
     * toolbar上面的标题
     */
    private TextView titleView;

    /**
     * toolbar上面右侧的图标
     */
    private ImageView toolbarIcon;
    private LinearLayout familySwitchLayout;

    TextView familySwitchText;
    private LinearLayout listLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The three fragments are created once in onCreate and reused by every loadDeviceTabs call,
     * which only swaps the lists they hold.
     */
    private SmartLockDeviceFragment smartLockFragment;

    private CameraDeviceFragment cameraFragment;


    private OtherDeviceFragment otherFragment;


    private Button storeButton;

    private RelativeLayout deviceContainer;
    /**
     * Tags every unbind request sent by deleteDevice.
     */
    private final String removeTag = "req_tag_remove_list";

    boolean isHomeType;
    String familyName;
    String familyId;
    /**
     * The tab selected after each rebuild. It indexes the fragments built that time, so the tab it
     * lands on depends on which categories are non-empty.
     */
    int tabIndex = 0;
    /**
     * Static, so it is shared by all instances of this activity. onCreate sets it to the negation
     * of HOME_TYPE, and onRestart reads it.
     */
    public static boolean isFamilyMode;

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_view_list_new);
        // The fragments must exist before loadDeviceTabs runs, because it hands them their lists.
        smartLockFragment = new SmartLockDeviceFragment();
        cameraFragment = new CameraDeviceFragment();
        otherFragment = new OtherDeviceFragment();


        // HOME_TYPE defaults to true when the extra is absent. A null familyId then matches no
        // familyDevices entry, since String.equals(null) is false.
        isHomeType = getIntent().getBooleanExtra("HOME_TYPE", true);
        familyName = getIntent().getStringExtra("HOME_FAMILY_NAME");
        familyId = getIntent().getStringExtra("HOME_FAMILY_ID");

        // loadDeviceTabs and the lines below use views found in initViews, so that method must
        // already have run.
        loadDeviceTabs(isHomeType, familyName, familyId);

        // The family view shows the switch bar labelled with the family name, and the personal
        // view hides it.
        if(isHomeType){
            isFamilyMode = false;
            familySwitchText.setText(familyName);
            familySwitchLayout.setVisibility(View.VISIBLE);
        }else{
            isFamilyMode = true;
            familySwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        toolbarIcon = findView(R.id.iv_toolbar_icon);
        listLayout = findView(R.id.ll_livelist);
        tabLayout = findView(R.id.tl_livelist);
        viewPager = findView(R.id.vp_livelist);

        deviceContainer = findView(R.id.rl_device_container);
        storeButton = findView(R.id.btn_devies_store);

        familySwitchLayout = findView(R.id.ll_message_family_switch);
        familySwitchText = findView(R.id.tv_message_family_switch);


        toolbar.a("");
        titleView.setText(getString(R.string.deviceListTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarNavigationListenerNew(this, 200L));
        //右侧+键
        toolbarIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
        toolbarIcon.setVisibility(View.VISIBLE);
        toolbarIcon.setOnClickListener(new ToolbarIconClickListenerNew(this, 200L));

    }

    @Override
    protected void setListeners() {
        addClickListener(storeButton);
        // Clicks on the family bar reach onViewClick, which opens the family switch dialog.
        addClickListener(familySwitchLayout);

    }

    @Override
    protected void initFragments() {


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the tabs on every return to this screen, so they reflect DeviceManager's
        // current sets. isFamilyMode false means the family view, so it is passed inverted as
        // isHomeType.
        if(isFamilyMode){
            loadDeviceTabs(false, familyName, familyId);
        }else{
            loadDeviceTabs(true, familyName, familyId);
        }
    }

    /**
     * 获取设备列表，对设备列表进行分类
     */
    final void loadDeviceTabs(boolean isHomeType, String familyName, String familyId) {
        // All three lists start empty on each call. Nothing is kept from an earlier rebuild except
        // the fragment objects and tabIndex.
        List<DeviceModel> deviceList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();

        if(isHomeType){
            // The family view first adds the devices stored under the family name, then every
            // familyDevices entry whose family id equals familyId. No de-duplication is done, so a
            // device found both ways appears twice.
            List<CameraDevice> ownermacList = DeviceManager.familyDeviceMap.get(familyName);
            if(ownermacList != null){
                for(CameraDevice device :  ownermacList){
                    deviceList.add(device.getDeviceModel());
                }
            }

            for(CameraDevice device : DeviceManager.familyDevices){
                // The null check comes first, so a device with no family id is skipped rather than
                // calling equals on null.
                if(device.getDeviceModel().getFamilyId() != null && device.getDeviceModel().getFamilyId().equals(familyId)){
                    deviceList.add(device.getDeviceModel());
                }
            }
        }else{
            // The personal view lists owned devices first, then shared ones.
            for(CameraDevice device : DeviceManager.myDevices){
                deviceList.add(device.getDeviceModel());
            }
            for(CameraDevice device : DeviceManager.sharedDevices){
                deviceList.add(device.getDeviceModel());
            }
        }

        // With no devices, the method returns before touching the fragments, tabs or pager, so the
        // previously attached adapter stays in place behind the hidden list layout.
        if (deviceList.size() <= 0) {//如果没有一个设备
            deviceContainer.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
            return;
        } else {
            deviceContainer.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }


        List<DeviceModel> smartLockList = new ArrayList<>();
        List<DeviceModel> cameraList = new ArrayList<>();
        List<DeviceModel> groupList = new ArrayList<>();
        List<DeviceModel> otherList = new ArrayList<>();


        // Each device lands in exactly one list by model code, and any code not named here goes to
        // the camera group. equals is called on the literal, so a null model code falls through to
        // groupList without an exception.
        for (DeviceModel device : deviceList) {
            if ("010401".equals(device.getModelCode()) || "010402".equals(device.getModelCode())
                    || "010407".equals(device.getModelCode())) {
                otherList.add(device);
            } else if("010601".equals(device.getModelCode())){
                smartLockList.add(device);
            }else{
                groupList.add(device);
            }
        }


        // Width divided by density: for example, 1080 px at density 3.0 gives 360, so three tabs
        // get 120 each and two tabs get 180 each.
        float density = getResources().getDisplayMetrics().density;
        float width =  getResources().getDisplayMetrics().widthPixels / density;
        // Shown again on every rebuild, because an earlier single-tab call may have hidden it.
        tabLayout.setVisibility(View.VISIBLE);

        // 智能锁页
        if(smartLockList.size() > 0){
            // Tabs are appended in the fixed order smart lock, camera, other, skipping empty
            // categories. tabNames stays index-aligned with fragments.
            smartLockFragment.setDeviceList(smartLockList);
            fragments.add(smartLockFragment);
            tabNames.add(getString(R.string.device_list_tab_smartlock_label));
        }

        //摄像机页
        if(groupList.size() > 0){
            // The camera tab order is built in three passes. Devices with code 010501 come first.
            // Next come non-010501 devices whose guest flag is null or 0. Last come non-010501 devices with
            // guest flag 1 or 2.
            for (DeviceModel device : groupList) {
                if ("010501".equals(device.getModelCode())) {
                    cameraList.add(device);
                }
            }
            for (DeviceModel device : groupList) {
                // && binds tighter than ||, so this skips every device with a non-null, non-zero
                // flag and every 010501 device, which the first pass already added.
                if (device.getGuestFlag() != null && device.getGuestFlag() != 0
                        || "010501".equals(device.getModelCode())) {//自己的设备+自己的门铃
                    continue;
                }
                cameraList.add(device);
            }
            for (DeviceModel device : groupList) {
                // A non-010501 device whose flag is not null, 0, 1 or 2 passes neither this test
                // nor the one above, so it does not appear in the camera tab.
                if (!"010501".equals(device.getModelCode()) && device.getGuestFlag() != null
                        && (device.getGuestFlag() == 1 || device.getGuestFlag() == 2)) {//被分享的设备
                    cameraList.add(device);
                }
            }

            // The fragment keeps this same list object, which eventResponse later edits in place.
            cameraFragment.setDeviceList(cameraList);
            fragments.add(cameraFragment);
            tabNames.add(getString(R.string.device_list_tab_camera_label));
        }



        //其他页
        if(otherList.size() > 0){
            otherFragment.setDeviceList(otherList);
            fragments.add(otherFragment);
            tabNames.add(getString(R.string.device_list_tab_other_label));
        }



        // At most three fragments exist, so the first test only ever meets exactly three. With a
        // single tab, the strip is hidden and the pager shows that one page.
        if(fragments.size() >= 3){
            tabLayout.setTabWidth( width/ 3);
        }else if(fragments.size() == 2){
            tabLayout.setTabWidth( width/ 2);
        }else{
            tabLayout.setVisibility(View.GONE);
        }
        // A new adapter is built on each rebuild from the current fragments and names.
        FragmentTabAdapter adapter = new FragmentTabAdapter(
                getSupportFragmentManager(), fragments, tabNames);
        viewPager.a(adapter);
        tabLayout.setViewPager(viewPager);
        // Reselects tabIndex and installs TabPageChangeListener, which receives this activity.
        tabLayout.setCurrentTab(tabIndex);
        tabLayout.setTabListener(new TabPageChangeListener(this));


    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_devies_store:
                //设备商城
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle extra = new Bundle();
                extra.putString("url", ApiConfig.STORE_URL);
                extra.putString("title", getString(R.string.mainMenuStoreLabel));
                intent.putExtras(extra);
                startActivity(intent);
                break;
            // Opens the family picker.
            case R.id.ll_message_family_switch:
                showFamilySwitchDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 删除设备的事件响应
     */
    @SuppressWarnings("unchecked")
    @Subscribe
    public void deleteDevice(IEvent event) {
        // A null event or any event other than a DeleteEvent is ignored.
        if (event == null || !(event instanceof DeleteEvent)) {
            return;
        }

        showLoading();
        DeleteEvent deleteEvent = (DeleteEvent) event;
        String pid = deleteEvent.getPid();
        // Unbinds by pid using the token from MemoryCache. CacheMode.ONLY_REMOTE asks for the
        // network response only, and UnbindCallbackNew receives this activity and the event.
        ViseHttp.POST("/api/userdevice/unbind").tag(removeTag).addParam("token", (String) MemoryCache.getInstance().get("mcache_token")).addParam("pid", pid).cacheMode(CacheMode.ONLY_REMOTE).request(new UnbindCallbackNew(this, deleteEvent));

    }


    /**
     * 事件总线处理
     */
    @Subscribe
    public void eventResponse(IEvent event) {
        if (event == null) {
            return;
        }

        if (event instanceof PushEvent) {
            // Removes only the first device that has guest flag 1 or 2 and the push's device id.
            // The break ends the for-each right after remove, which avoids the
            // ConcurrentModificationException the next iteration would raise.
            List<DeviceModel> tmpList = cameraFragment.getDeviceList();
            for (DeviceModel model : tmpList) {
                if (model.getGuestFlag() != null
                        && (model.getGuestFlag() == 1 || model.getGuestFlag() == 2) && model.getDeviceId().equals(((PushEvent) event).getDeviceId())) {
                    tmpList.remove(model);
                    break;
                }
            }
            // The list is the one set in loadDeviceTabs, so setting it back and redrawing updates
            // the visible rows. refreshAdapter does nothing if the fragment never built an
            // adapter.
            cameraFragment.setDeviceList(tmpList);
            cameraFragment.refreshAdapter();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 显示切换家庭列表
     */
    private void showFamilySwitchDialog() {
        // The dialog shows a title, the current family name and a cancel label, and can be
        // dismissed from outside. FamilySwitchCallback receives this activity and the dialog.
        FamilySwitchDialog deleteAlert = new FamilySwitchDialog(this, getString(R.string.devicelist_switch_user_label),
                familyName,
                getString(R.string.commonCancelBtnLabel));
        deleteAlert.setListener(new FamilySwitchCallback(this, deleteAlert));
        deleteAlert.setOutsideCancelable(true);
        deleteAlert.show();
    }
}
