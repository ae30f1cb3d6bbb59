/*
 * Collects discovered LED devices for step two and shows them in a ListView. addDevice appends a
 * DeviceDict unless one with the same device id is already held, then refreshes the adapter.
 * initViews builds that adapter over the same devices list and passes SetupRgbActivity as its
 * third argument.
 */
package com.briririo.smarthome.business.adddevice.addrgb;

import android.view.View;
import android.widget.ListView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;
import com.briririo.smarthome.model.DeviceDict;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加LED设备步骤2的fragment
 */
public class RgbStep2Frag extends BaseFragment {

    /**
     * Devices in the order they were added; this is the list object handed to DeviceListAdapter in
     * initViews.
     */
    private List<DeviceDict> devices = new ArrayList<>();
    private ListView listView;
    private DeviceListAdapter adapter;
    public static RgbStep2Frag newInstance() {
        RgbStep2Frag fragment = new RgbStep2Frag();

        return fragment;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View layout) {
        listView = findView(R.id.lv_lights);
        adapter = new DeviceListAdapter(k(),devices, (SetupRgbActivity) m());
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListeners(View layout) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rgb_step2;
    }

    @Override
    protected void startAnimation() {

    }

    public void addDevice(DeviceDict dict) {
        ViseLog.e(dict);
        //若以添加过则不再添加
        for(DeviceDict deviceDict: devices) {
            if(deviceDict.getDeviceId().equals(dict.getDeviceId())) {
                return;
            }
        }

        devices.add(dict);
        // adapter is null until initViews runs. A device added before then is still kept in
        // devices, the list given to the adapter when it is built.
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }
}
