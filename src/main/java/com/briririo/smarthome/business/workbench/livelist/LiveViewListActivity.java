/*
 * Hosts the older device list screen: a toolbar with a back button and an add icon, a tab strip
 * and pager, a store button and an empty-device container. It keeps one fragment for owned devices
 * and one for shared ones. onCreate loads devices through loadDevices and then refreshes the
 * shared fragment. Bus events drive two changes: a DeleteEvent posts an unbind request for its
 * pid, and a PushEvent removes the matching device from the shared fragment's list and redraws it.
 */
package com.briririo.smarthome.business.workbench.livelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.WebViewActivity;
import com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout;
import com.briririo.smarthome.business.push.PushEvent;
import com.briririo.smarthome.framework.event.DeleteEvent;
import com.briririo.smarthome.framework.network.ApiConfig;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.mode.CacheMode;

import java.util.List;

/**
 * Description:设备列表
 */

public class LiveViewListActivity extends BaseActivity {

    private Toolbar toolbar;

    /**
     * toolbar上面的标题
     */
    private TextView titleView;

    /**
     * toolbar上面右侧的图标
     */
    private ImageView toolbarIcon;
    LinearLayout listLayout;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Created in initFragments and package-visible, so other classes in this package that hold
     * this activity can reach them.
     */
    MyDeviceFragment myDeviceFragment;
    SharedDeviceFragment sharedDeviceFragment;


    private Button storeButton;

    RelativeLayout deviceContainer;
    /**
     * Tags every unbind request sent by deleteDevice.
     */
    private final String removeTag = "req_tag_remove_list";

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_view_list);
        // Both calls use sharedDeviceFragment and the views, so initViews and initFragments must
        // already have run by this point.
        loadDevices();

        sharedDeviceFragment.refreshAdapter();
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


        toolbar.a("");
        titleView.setText(getString(R.string.deviceListTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarNavigationListener(this, 200L));
        //右侧+键
        toolbarIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add));
        toolbarIcon.setVisibility(View.VISIBLE);
        toolbarIcon.setOnClickListener(new ToolbarIconClickListener(this, 200L));

    }

    @Override
    protected void setListeners() {
        // Only the store button is routed to onViewClick.
        addClickListener(storeButton);
    }

    @Override
    protected void initFragments() {
        myDeviceFragment = new MyDeviceFragment();
        sharedDeviceFragment = new SharedDeviceFragment();

    }


    /**
     * 加载设备列表
     */
    final void loadDevices() {
        // Subscribes a chain started by io.reactivex.m.c, with DeviceListObserver and
        // DeviceListSubscriber each holding this activity, and passes the result to subscribe.
        subscribe(io.reactivex.m.c("")
                .b(new DeviceListObserver(this))
                .c(new DeviceListSubscriber(this)));
    }


    @Override
    protected void onViewClick(View v) {
        // Opens WebViewActivity with the store URL and the store title under the extras keys url
        // and title.
        if (v.getId() == R.id.btn_devies_store) {
            //设备商城
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle extra = new Bundle();
            extra.putString("url", ApiConfig.STORE_URL);
            extra.putString("title", getString(R.string.mainMenuStoreLabel));
            intent.putExtras(extra);
            startActivity(intent);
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
        // network response only, and UnbindCallback receives this activity and the event.
        ViseHttp.POST("/api/userdevice/unbind").tag(removeTag).addParam("token", (String) MemoryCache.getInstance().get("mcache_token")).addParam("pid", pid).cacheMode(CacheMode.ONLY_REMOTE).request(new UnbindCallback(this, deleteEvent));

    }



    /**
     * 事件总线处理
     */
    @Subscribe
    public void eventResponse(IEvent event) {
        if(event == null){
            return;
        }

        if(event instanceof PushEvent){
            // Removes only the first device whose id matches the push's device id, and equals is
            // called on that stored id. The break ends the for-each right after remove, which
            // avoids the ConcurrentModificationException the next iteration would raise.
            List<DeviceModel> tmpList = sharedDeviceFragment.getDeviceList();
            for(DeviceModel model : tmpList){
                if(model.getDeviceId().equals(((PushEvent) event).getDeviceId())){
                    tmpList.remove(model);
                    break;
                }
            }
            // Sets the same edited list back, then redraws it.
            sharedDeviceFragment.setDeviceList(tmpList);
            sharedDeviceFragment.refreshAdapter();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
