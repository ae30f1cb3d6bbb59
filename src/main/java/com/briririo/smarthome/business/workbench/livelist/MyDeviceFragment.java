/*
 * Shows the user's own devices in a ListView, or an empty-state image and text when the list is
 * null or empty. setDeviceList stores the list and x() renders it with a DeviceListAdapter, while
 * item taps go to MyDeviceItemClickListener.
 */
package com.briririo.smarthome.business.workbench.livelist;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

import java.util.List;

/**
 * Description:设备列表
 */
public class MyDeviceFragment extends BaseFragment {

    private ListView deviceListView;
    private ImageView noDataImage;
    private TextView  noDataText;
    private DeviceListAdapter deviceAdapter;
    private List<DeviceModel> deviceList;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    protected void initView(View view) {
        deviceListView = findView(R.id.lv_mydeices);
        noDataImage = findView(R.id.iv_no_data);
        noDataText = findView(R.id.tv_no_data);
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mydevice;
    }

    @Override
    protected void setListeners() {
        // Uses deviceListView, so initView must already have found it.
        deviceListView.setOnItemClickListener(new MyDeviceItemClickListener(this));
    }

    /**
     * Stores the reference only, and the view updates the next time x() runs.
     */
    public void setDeviceList(List<DeviceModel> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void x() {
        super.x();

        // A fresh adapter is made on every call with data. The empty branch leaves any earlier
        // adapter attached but hides the list view.
        if (this.deviceList == null || this.deviceList.size() == 0) {
            deviceListView.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
        }else {
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // Uses the same adapter class as the camera tab but passes null as the share listener,
            // since this fragment does not implement DeviceShareListener.
            deviceAdapter = new DeviceListAdapter(m(), width, height, null);
            deviceListView.setAdapter(deviceAdapter);
            deviceAdapter.setData(deviceList);

            noDataImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            deviceListView.setVisibility(View.VISIBLE);

        }
    }

}
