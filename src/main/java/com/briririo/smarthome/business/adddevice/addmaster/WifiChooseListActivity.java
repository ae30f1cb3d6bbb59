/*
 * Shows the Wi-Fi access points a device reports over BLE and lets the user pick one. The starting
 * list comes from the launching intent, and its first entry becomes recommendAp, shown in the
 * selected panel. Tapping refresh clears the list and writes command "87". Each command 135 event
 * adds one APInfo through addApAsync, which appends it, re-sorts by signal strongest first, then
 * recomputes recommendIndex and redraws. Command 136 hides the loading view. apList is the one
 * state that the adapter, the event handlers and the refresh path all share.
 */
package com.briririo.smarthome.business.adddevice.addmaster;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.business.ble.BaseBleActivity;
import com.briririo.smarthome.business.ble.BlueToothHelper;
import com.briririo.smarthome.business.devicesetting.wifinetwork.APInfo;
import com.briririo.smarthome.framework.ble.event.CommandEvent;
import com.vise.log.ViseLog;
import com.vise.xsnow.event.IEvent;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WifiChooseListActivity extends BaseBleActivity {

    private Toolbar toolbar;

    private TextView toolbarTitle;

    private WifiListAdapter adapter;

    /**
     * The adapter reads this field on every call, so replacing it in initData or mutating it in
     * addAndSort is visible after the next notifyDataSetChanged.
     */
    ArrayList<APInfo> apList = new ArrayList<>();

    LinearLayout dataLayout;

    ImageView iconChecked;
    TextView selectedSsid;
    ImageView iconAuth;
    ImageView iconSignal;
    LinearLayout selectedLayout;

    ImageView iconRefresh;

    ListView wifiList;

    /**
     * 默认显示为选中的wifi（传入列表中的第一个）
     */
    APInfo recommendAp;

    /**
     * 显示不推荐标记的wifi序号
     */
    private int recommendIndex = -1;

    /**
     * initListener registers only iconRefresh, so this runs on refresh taps. Replies to the
     * command arrive in onBleReceived.
     */
    @Override
    protected void onViewClick(View view) {

        showLoading();
        apList.clear();
        // The list must be redrawn right after clear(), or the ListView keeps drawing rows for
        // positions that no longer exist.
        adapter.notifyDataSetChanged();

        // 重新获取wifi列表
        String message = BlueToothHelper.buildCommand("87", "");
        writeData(message);

        // The panel stays hidden until onApAdded sees recommendAp's SSID come back in the new
        // scan.
        selectedLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ds_wifi_list);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        iconChecked = (ImageView) findView(R.id.iv_ds_checked);
        selectedSsid = (TextView) findView(R.id.tv_ds_ssid_selected);
        iconAuth = (ImageView) findView(R.id.iv_ds_auth);
        iconSignal = (ImageView) findView(R.id.iv_ds_signal);
        selectedLayout = (LinearLayout) findView(R.id.ll_ds_selected);
        wifiList = (ListView) findView(R.id.lv_ds_wifi_list);
        dataLayout = (LinearLayout) findView(R.id.ll_ds_layout_data);
        iconRefresh = (ImageView) findView(R.id.iv_toolbar_sub_icon);

        iconRefresh.setVisibility(View.VISIBLE);
        iconRefresh.setImageResource(R.mipmap.ic_wifi_refresh);

        toolbar.a("");
        toolbarTitle.setText(getString(R.string.addMasterWifiListTitle));
        a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new WifiListBackListener(this, 200));

        selectedLayout.setVisibility(View.GONE);

        // initData and onViewClick both call adapter.notifyDataSetChanged, so they rely on this
        // assignment having run first.
        adapter = new WifiListAdapter(this);
        wifiList.setAdapter(adapter);

        wifiList.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void initListener() {
        setClickListener(iconRefresh);

    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getBundleExtra("key_bundle");
        // This replaces the empty list from the field initializer with the list passed by the
        // caller, in the order it was passed.
        apList = (ArrayList<APInfo>) bundle.getSerializable("key_wifi_next");
        if (apList != null && !apList.isEmpty()) {
            recommendAp = apList.get(0);
        }
        // recommendIndex must be computed before the redraw so that getView puts the label on the
        // right row.
        startBleService();

        adapter.notifyDataSetChanged();

        // 显示列表中的第一个wifi
        if (recommendAp != null) {
            showSelected(recommendAp);
        }
    }

    /**
     * 显示当前选中的wifi
     *
     * @param info
     */
    private void showSelected(APInfo info) {

        selectedLayout.setVisibility(View.VISIBLE);
        selectedSsid.setText(info.getSsid());

        int signal = info.getSignal();

        if (signal >= 0 && signal <= 25) {
            iconSignal.setImageResource(R.mipmap.bsm_wifi_signal_1);
        } else if (signal > 25 && signal <= 50) {
            iconSignal.setImageResource(R.mipmap.bsm_wifi_signal_2);
        } else if (signal > 50 && signal <= 75) {
            iconSignal.setImageResource(R.mipmap.bsm_wifi_signal_3);
        } else if (signal > 75 && signal <= 100) {
            iconSignal.setImageResource(R.mipmap.bsm_wifi_signal_4);
        }
    }

    /**
     * wifi列表适配器
     */
    private class WifiListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public WifiListAdapter(Context context) {

            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return apList.size();
        }

        @Override
        public Object getItem(int position) {
            return apList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are disabled while the list is empty. Otherwise BaseAdapter's default applies.
         */
        @Override
        public boolean isEnabled(int position) {

            if (apList.size() == 0) {
                return false;
            } else {
                return super.isEnabled(position);
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // The holder pattern: views are found once per inflated row and kept in the tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_wifi_list, null, false);

                holder = new ViewHolder();
                holder.textSsid = (TextView) convertView.findViewById(R.id.tvSSID);
                holder.imgAuth = (ImageView) convertView.findViewById(R.id.iv_imgauth);
                holder.imgSignal = (ImageView) convertView.findViewById(R.id.tv_imgsignal);
                holder.labelNotRecommend = (LinearLayout) convertView.findViewById(R.id.ll_not_recommend_wifi_label);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder == null)
                return convertView;
            holder.textSsid.setText(apList.get(position)
                    .getSsid());
            // The lock icon is shown for every authType except 1.
            if (apList.get(position)
                    .getAuthType() != 1) {
                holder.imgAuth.setVisibility(View.VISIBLE);
            } else {
                holder.imgAuth.setVisibility(View.GONE);
            }

            int signal = apList.get(position)
                                    .getSignal();

            // 隐藏不推荐的标记
            holder.labelNotRecommend.setVisibility(View.GONE);
            // 只在该序号的wifi上显示不推荐的标记
            if (position == recommendIndex) {
                holder.labelNotRecommend.setVisibility(View.VISIBLE);
            }
            // These are the same buckets as showSelected. An out-of-range signal keeps whatever
            // icon the recycled row had last.
            if (signal >= 0 && signal <= 25) {
                holder.imgSignal.setImageResource(R.mipmap.bsm_wifi_signal_1);
            } else if (signal > 25 && signal <= 50) {
                holder.imgSignal.setImageResource(R.mipmap.bsm_wifi_signal_2);
            } else if (signal > 50 && signal <= 75) {
                holder.imgSignal.setImageResource(R.mipmap.bsm_wifi_signal_3);
            } else if (signal > 75 && signal <= 100) {
                holder.imgSignal.setImageResource(R.mipmap.bsm_wifi_signal_4);
            }

            return convertView;
        }

        private final class ViewHolder {
            public TextView textSsid;
            public ImageView imgAuth;
            public ImageView imgSignal;
            public LinearLayout labelNotRecommend;
        }

    }

    /**
     * The AP goes through addAndSort. The result, with AndroidSchedulers.mainThread() applied in
     * the chain, reaches onApAdded. addSubscription registers the chain with the activity.
     */
    private void addApAsync(APInfo ap1)  {

        addSubscription(Observable.just(ap1)
                              .b(this::addAndSort)
                              .a(AndroidSchedulers.mainThread())
                              .c(this::onApAdded));
    }

    /**
     * Collections.sort is stable, so APs with equal signal keep their arrival order. The same
     * APInfo is re-emitted for onApAdded.
     */
    private ObservableSource<APInfo> addAndSort(APInfo ap) throws Exception {

        apList.add(ap);

        Collections.sort(apList, (o1, o2) -> compareBySignal(o1, o2));

        return Observable.just(ap);
    }

    /**
     * This sorts in descending order. For o1=80 and o2=40 it returns -1, so 80 comes first. Equal
     * signals return 0.
     */
    private static int compareBySignal(APInfo o1, APInfo o2) {

        if (o1.getSignal() < o2.getSignal()) {
            return 1;
        } else if (o1.getSignal() == o2.getSignal()) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The panel is redrawn from recommendAp's stored signal, not from the newly received AP's.
     * recommendIndex is then recomputed because the sort may have moved rows.
     */
    private void onApAdded(APInfo ap) throws Exception {

        if (recommendAp != null && recommendAp.getSsid()
                .equals(ap.getSsid())) {
            showSelected(recommendAp);
        }

        startBleService();

        adapter.notifyDataSetChanged();

    }

    private void onApReceived(APInfo ap) {
        ViseLog.i("获取wifi列表返回");
        addApAsync(ap);
        ViseLog.e(ap.getSsid());
    }

    /**
     * 找出第一个信号强度在0到75之间的wifi序号，没有则为-1
     */
    private void startBleService() {

        // The loop stops at the first match. indexOf finds the first element equal to ap. On an
        // empty list the body never runs, and recommendIndex keeps its previous value.
        for (APInfo ap : apList) {
            if (ap.getSignal() >= 0 && ap.getSignal() <= 75) {
                recommendIndex = apList.indexOf(ap);
                break;
            } else {
                recommendIndex = -1;
            }

        }
    }

    /**
     * wifi列表获取结束
     */
    private void stopBleService() {
        ViseLog.i("获取wifi列表结束返回");
        hideLoading();
        adapter.notifyDataSetChanged();
    }

    /**
     * 蓝牙服务返回的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onBleReceived(IEvent event) {
        if (event instanceof CommandEvent) {
            CommandEvent commandEvent = (CommandEvent) event;
            // 135 carries one APInfo in getData() and 136 ends the scan. 39321 and any other code
            // are ignored.
            switch (commandEvent.getCommand()) {
                case 135:
                    APInfo apInfo = (APInfo) commandEvent.getData();
                    onApReceived(apInfo);
                    break;

                case 39321:
                    break;

                case 136:
                    stopBleService();
                    break;

                default:

            }
        }
    }

    /**
     * Back is consumed and returns true, so the key does not finish the activity here. All other
     * keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The listener is created when the activity is constructed, so it already exists when initView
     * attaches it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new WifiListItemClickListener(this);

}
