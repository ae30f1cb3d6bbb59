/*
 * Connects to an offline camera over Bluetooth LE and lists the Wi-Fi networks it can see, so the
 * user can pick one and enter its password. After the service connects, it scans for the device's
 * Bluetooth address and connects to the address found. onDataReady then starts a command chain:
 * password (8a), then operation "82"/"02", then country code (8b, resent on a timer), then the
 * Wi-Fi list request (87). Each step is started by the reply to the one before, dispatched in
 * handleEvent. Access points arrive one at a time, are kept sorted strongest first in wifiList and
 * are copied into the inner adapter. Tapping a row opens the password page, whose OK result closes
 * this one. onDestroy tears down the Bluetooth connection and service.
 */
package com.briririo.smarthome.business.devicesetting.offlinewifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.cameramodule.utils.ThreadUtil;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.ble.BaseBleActivity;
import com.briririo.smarthome.business.ble.BlueToothHelper;
import com.briririo.smarthome.business.devicesetting.wifinetwork.APInfo;
import com.briririo.smarthome.business.devicesetting.wifinetwork.DsWifiPwdSetActivity;
import com.briririo.smarthome.framework.ble.BleService;
import com.briririo.smarthome.framework.ble.event.CommandEvent;
import com.briririo.smarthome.framework.utils.CountdownTimer;
import com.briririo.smarthome.framework.utils.VersionUtil2;
import com.vise.baseble.ViseBle;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;

import io.reactivex.b.e;
import io.reactivex.b.f;
import io.reactivex.m;
import io.reactivex.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * 离线状态wifi列表页
 */

public class OfflineWifiListActivity extends BaseBleActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    ImageView toolbarSubIcon;
    ListView wifiListView;
    ImageView refreshView;

    private ArrayList<APInfo> wifiList = new ArrayList<>();
    private WifiListAdapter adapter;

    /**
     * Static, so it is shared by all instances; this class only ever sets it to false, in
     * initData.
     */
    public static boolean isActive;
    //不推荐wifi标签所在位置
    private int recommendedIndex = -1;
    private DeviceModel deviceModel;

    private MessageDialog dialog;

    //国家代码定时重发
    private CountdownTimer countdownTimer;
    /**
     * Counts country-code sends made by the current timer.
     */
    private int sendCount;
    /**
     * Counts how many empty list results have come in since the last country-code reply or
     * non-empty list.
     */
    private int wifiRetryCount;//强制重试wifi获取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_offline_wifi_list);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        toolbarSubIcon = (ImageView) findView(R.id.iv_toolbar_sub_icon);
        toolbarSubIcon.setImageResource(R.mipmap.ic_wifi_refresh);
        toolbarSubIcon.setVisibility(View.GONE);
        wifiListView = (ListView) findView(R.id.lv_ds_wifi_list);
        refreshView = (ImageView) findView(R.id.tv_refresh);

        toolbar.a("");
        toolbarTitle.setText(getString(R.string.deviceSettingNetworkConfigTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        // The back button is handled by OfflineWifiBackListener, which receives this activity and
        // 200.
        toolbar.a(new OfflineWifiBackListener(this, 200));
        //列表相关
        adapter = new WifiListAdapter(this);
        wifiListView.setAdapter(adapter);
        // Clicks index into wifiList, which the adapter mirrors after each refresh.
        wifiListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initListener() {
        // toolbarSubIcon is the only view registered, so processClick always means "refresh list".
        registerClickListener(toolbarSubIcon);
    }

    /**
     * 蓝牙连接服务连接成功
     */
    @Override
    public void onConnectComplete() {
        super.onConnectComplete();

        // Scanning only starts when no connection exists yet and Bluetooth is turned on.
        if (!isConnected()) {
            //扫描设备前先判断蓝牙功能是否开启
            if (checkBluetoothEnabled()) {
                //重新扫描
                showRefreshAnimation(true);
                // deviceModel must already be set by initData, since its Bluetooth address drives
                // the scan.
                startScan(deviceModel.getBtAddress());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onBleReceived(IEvent event) {
        handleEvent(event);
    }

    /**
     * 连接错误
     */
    @Override
    public void onConnectError(Throwable t) {
        super.onConnectError(t);
        showConnectFailDialog();
    }

    /**
     * 扫描失败
     */
    @Override
    public void onScanTimeout() {
        super.onScanTimeout();

        showNotFoundDialog();
    }

    /**
     * 开始发送设备密码
     */
    @Override
    public void onDataReady() {
        super.onDataReady();
        //为设备设置密码，回调响应的通知中去继续后面的流程
        ThreadUtil.postDelayed(this::sendDevicePassword, 100);
    }

    @Override
    public void onDeviceFound(String address, String version) {
        super.onDeviceFound(address, version);
        // Connects to whatever address the scan reported.
        connect(address);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        isActive = false;

        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
    }

    @Override
    protected void processClick(View v) {
        showRefreshAnimation(true);
        // The icon stays hidden until onWifiListEnd shows it again, which blocks a second refresh
        // while one is running.
        toolbarSubIcon.setVisibility(View.GONE);
        wifiList.clear();
        writeData(BlueToothHelper.buildCommand("87", ""));
        adapter.setItems(null);
    }

    /**
     * 发送设备密码
     */
    private void sendDevicePassword() {
        ViseLog.i("开始发送设备密码命令 ");
        String devicePassword = deviceModel.getDevicePassword();
        // The password is converted to hex and sent with command 8a.
        writeData(BlueToothHelper.buildCommand("8a", BlueToothHelper.stringToHex(devicePassword)));
    }

    /**
     * 修改设备密码命令返回
     * 发送设备密码命令之后
     */
    private void onChangePasswordReturn() {
        ViseLog.i("修改设备密码命令返回");
        // Sent after the password reply; the device answers with 130, which starts the
        // country-code timer.
        writeData(BlueToothHelper.buildCommand("82", "02"));
    }

    /**
     * 操作命令返回
     */
    private void onOperationReturn() {
        ViseLog.e("操作命令返回，准备发送国家代码");
        countdownTimer = new CountdownTimer();
        sendCount = 0;
        // The timer keeps calling sendCountryCode until reply 139 cancels it or sendCount passes
        // 5.
        countdownTimer.start(200, 5000, this::sendCountryCode);
    }

    /**
     * 发送国家代码
     */
    private void sendCountryCode(long startTime) {
        // The check runs before sending, so the cancel happens on the seventh call (sendCount 6),
        // and that call still sends.
        if (sendCount > 5) {
            countdownTimer.cancel();
        }
        SpCache spCache = new SpCache(context, "spname_country_info");
        // Uses the stored login country, or the default locale's country such as "US" when none is
        // stored.
        String countryCode = spCache.get("spvalue_login_country", Locale.getDefault().getCountry());
        String utf8hex = VersionUtil2.stringToUtf8Hex(countryCode);
        String msg = utf8hex + VersionUtil2.stringToHex("00");
        // Payload is "02", then the length of msg from BlueToothHelper.lengthOf, then msg itself
        // (the country code's UTF-8 hex followed by the hex of "00").
        String cmd = BlueToothHelper.buildCommand("8b", "02" + BlueToothHelper.lengthOf(msg) + msg);
        writeData(cmd);
        ViseLog.e("发送国家代码数据：" + cmd);
        sendCount++;
    }

    /**
     * 国家代码返回
     */
    private void onCountryCodeReturn() {
        ViseLog.i("发送国家代码通用命令返回");
        // Each country-code reply restarts the empty-list retry budget.
        wifiRetryCount = 0;
        //发送获取wifi信息命令
        writeData(BlueToothHelper.buildCommand("87", ""));
    }

    /**
     * wifi信息返回一条
     */
    private void onWifiInfoReturn(APInfo apInfo) {
        ViseLog.i("获取wifi列表命令返回");
        // Duplicate SSIDs are not merged; each reply adds a new entry.
        addWifiInfo(apInfo);
        ViseLog.e(apInfo.getSsid());
    }

    /**
     * wifi列表返回完毕
     */
    private void onWifiListEnd() {
        ViseLog.i("获取wifi列表查询结束命令返回");
        // The end of the list stops the animation and re-enables the refresh icon even when a
        // retry is about to be sent.
        showRefreshAnimation(false);
        toolbarSubIcon.setVisibility(View.VISIBLE);
        if (wifiList.isEmpty()) {
            // An empty list is requested again twice (retry count 0→1, 1→2); the third empty
            // result shows a dialog that cannot be cancelled, handled by NoWifiDialogListener.
            if (wifiRetryCount < 2) {
                wifiRetryCount++;
                writeData(BlueToothHelper.buildCommand("87", ""));
            } else {
                dismissDialog();
                // Incremented past 2, so later empty results go straight to the dialog until a
                // country-code reply or non-empty list resets the count.
                wifiRetryCount++;
                dialog = new MessageDialog(this, getString(R.string.deviceSettingNoWifiTips), getString(R.string.commonOkBtnLabel));
                dialog.setCancelable(false);
                dialog.setOnButtonClickListener(new NoWifiDialogListener(this));
                dialog.show();
            }
        } else {
            wifiRetryCount = 0;
        }
    }

    /**
     * 设置刷新动画状态
     */
    private void showRefreshAnimation(boolean enabled) {
        // refreshView's drawable must be an AnimationDrawable, otherwise the cast throws.
        if (enabled) {
            refreshView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) refreshView.getDrawable()).start();
        } else {
            // The drawable is fetched before the view is hidden and then stopped.
            AnimationDrawable drawable = (AnimationDrawable) refreshView.getDrawable();
            refreshView.setVisibility(View.GONE);
            drawable.stop();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        // position maps directly into wifiList, which has the same order as the adapter's copy.
        openWifiPasswordPage(wifiList.get(position));
    };

    /**
     * 打开设置 wifi 密码页面
     */
    private void openWifiPasswordPage(APInfo apInfo) {
        Intent intent = new Intent(OfflineWifiListActivity.this, DsWifiPwdSetActivity.class);
        intent.setAction("offline_wifi_set");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_key_result_apinfo", apInfo);
        bundle.putSerializable("device_model", deviceModel);
        intent.putExtras(bundle);
        // Request code 1 and the "offline_wifi_set" action are what onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    /**
     * 添加wifi热点
     */
    private void addWifiInfo(APInfo apInfo) {
        // The access point goes through collectWifiInfo in the chain's mapping step, and the
        // result is delivered to refreshWifiList on the scheduler passed to a(...); addDisposable
        // keeps the subscription so it can be disposed with the activity.
        addDisposable(m.c(apInfo)
                .b((f) ((f<APInfo, q>) v -> collectWifiInfo(v)))
                .a(io.reactivex.a.b.a_2.a())
                .c((e<APInfo>) v -> refreshWifiList(v)));
    }

    private q collectWifiInfo(APInfo apInfo) throws Exception {
        wifiList.add(apInfo);
        // Sorts by signal in descending order, e.g. signals 40, 80, 60 become 80, 60, 40;
        // Collections.sort is stable, so equal signals keep their arrival order.
        Collections.sort(wifiList, (left, right) -> {
            if (left.getSignal() < right.getSignal()) {
                return 1;
            } else if (left.getSignal() == right.getSignal()) {
                return 0;
            }
            return -1;
        });
        return m.c(apInfo);
    }

    private void refreshWifiList(APInfo apInfo) throws Exception {
        // The argument is not read; the whole sorted wifiList is copied into the adapter.
        adapter.setItems(wifiList);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Any OK result closes this page, but the result is only passed on when the extra
                // "intent_key_result_ok" is present.
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra("intent_key_result_ok")) {
                        setResult(RESULT_OK, data);
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the Bluetooth teardown so a showing dialog does not outlive
        // the activity.
        dismissDialog();
        //主动断开蓝牙连接
        disconnect2();
        //停止蓝牙服务
        BleService.getInstance().stop();
        //关闭蓝牙链接，取消所有设计到蓝牙链接的相关任务
        ViseBle.getInstance().disconnect();
    }

    /**
     * 显示蓝牙连接失败对话框
     */
    private void showConnectFailDialog() {
        dismissDialog();
        dialog = new MessageDialog(this, getString(R.string.commonBlueToothConnectFailTips), getString(R.string.commonOkBtnLabel));
        dialog.setCancelable(false);
        // Every button action closes the page.
        dialog.setOnButtonClickListener(this::onConnectFailConfirmed);
        dialog.show();
    }

    /**
     * 连接失败对话框确认
     */
    private void onConnectFailConfirmed(int action) {
        //返回上级页面
        finish();
    }

    /**
     * 显示未扫描到设备对话框
     */
    private void showNotFoundDialog() {
        dismissDialog();
        dialog = new MessageDialog(this, getString(R.string.addMasterNotFoundPromContent), getString(R.string.addMasterNotFoundOkBtnLabel));
        dialog.setCancelable(false);
        // Every button action closes the page.
        dialog.setOnButtonClickListener(this::onNotFoundConfirmed);
        dialog.show();
    }

    /**
     * 未扫描到设备对话框确认，关闭页面
     */
    private void onNotFoundConfirmed(int action) {
        finish();
    }

    /**
     * 隐藏对话框
     */
    private void dismissDialog() {
        // Every show method calls this first, so at most one of these dialogs is visible at a
        // time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void handleEvent(IEvent event) {
        if (event instanceof CommandEvent) {
            CommandEvent ce = (CommandEvent) event;
            // Reply codes equal the hex request codes: 138 is 0x8a, 130 is 0x82, 139 is 0x8b and
            // 135 is 0x87; other codes and non-command events are ignored.
            switch (ce.getCommand()) {
                case 138: //设备密码命令返回
                    onChangePasswordReturn();
                    break;
                case 130: //操作命令返回
                    onOperationReturn();
                    break;
                case 139: //国家代码命令返回
                    // The timer is still null if 139 arrives before any 130 reply.
                    if (null != countdownTimer) {
                        countdownTimer.cancel();
                    }
                    onCountryCodeReturn();
                    break;
                case 135: //wifi热点信息返回，单个热点信息返回
                    onWifiInfoReturn((APInfo) ce.getData());
                    break;
                case 136:  //wifi热点查询结束
                    onWifiListEnd();
                    break;
            }
        }
    }

    /**
     * wifi列表适配器
     */
    private class WifiListAdapter extends BaseAdapter {
        /**
         * The adapter keeps its own list and copies into it on each setItems, so later changes to
         * wifiList only show after the next refresh.
         */
        private ArrayList<APInfo> items = new ArrayList<>();
        private LayoutInflater inflater;

        public WifiListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * A null or empty list clears the rows. Because the loop then does not run,
         * recommendedIndex keeps its previous value, which matches no row. Example: signals 90,
         * 70, 40 give index 1, and 90, 80 give -1.
         */
        public synchronized void setItems(ArrayList<APInfo> values) {
            items.clear();
            if (null != values) {
                if (!values.isEmpty()) {
                    items.addAll(values);
                }
            }
            for (APInfo apInfo : items) {
                if (0 <= apInfo.getSignal() && 75 >= apInfo.getSignal()) {
                    recommendedIndex = items.indexOf(apInfo);
                    break;
                } else {
                    recommendedIndex = -1;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Return whether the item at the specified position is not a separator.
         */
        @Override
        public boolean isEnabled(int position) {
            // With no rows, nothing is clickable.
            if (items.size() == 0) {
                return false;
            }
            return super.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // New rows get a ViewHolder stored as the tag, and recycled rows reuse it, so
            // findViewById runs once per row view.
            ViewHolder holder = null;
            if (view == null) {
                //获取Holder
                view = inflater.inflate(R.layout.item_wifi_list, null, false);
                holder = new ViewHolder();
                holder.ssidText = (TextView) view.findViewById(R.id.tvSSID);
                holder.authIcon = (ImageView) view.findViewById(R.id.iv_imgauth);
                holder.signalIcon = (ImageView) view.findViewById(R.id.tv_imgsignal);
                holder.notRecommendLabel = (LinearLayout) view.findViewById(R.id.ll_not_recommend_wifi_label);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (null != holder) {
                // 设置SSID名称
                holder.ssidText.setText(items.get(position).getSsid());

                // Auth type 1 hides the lock icon; every other value shows it.
                if (items.get(position).getAuthType() != 1) {
                    holder.authIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.authIcon.setVisibility(View.GONE);
                }
                // Reset first because recycled rows may still show the label from an earlier
                // position.
                holder.notRecommendLabel.setVisibility(View.GONE);
                if (position == recommendedIndex) {
                    holder.notRecommendLabel.setVisibility(View.VISIBLE);
                }

                int value = items.get(position).getSignal();
                // Signal bands are 0–25, 26–50, 51–75 and 76–100; a value outside 0..100 leaves
                // whatever icon the row view already had.
                if (0 <= value && 25 >= value) {
                    holder.signalIcon.setImageResource(R.mipmap.bsm_wifi_signal_1);
                } else if (25 < value && 50 >= value) {
                    holder.signalIcon.setImageResource(R.mipmap.bsm_wifi_signal_2);
                } else if (50 < value && 75 >= value) {
                    holder.signalIcon.setImageResource(R.mipmap.bsm_wifi_signal_3);
                } else if (75 < value && 100 >= value) {
                    holder.signalIcon.setImageResource(R.mipmap.bsm_wifi_signal_4);
                }
            }
            return view;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }


        /**
         * view holder pattern
         */
        private final class ViewHolder {
            public TextView ssidText;
            public ImageView authIcon;
            public ImageView signalIcon;
            public LinearLayout notRecommendLabel;
        }
    }
}
