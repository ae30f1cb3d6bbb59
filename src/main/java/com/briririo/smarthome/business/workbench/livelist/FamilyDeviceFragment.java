/*
 * Shows a family's device list in a ListView, or an empty-state image and text when the list is
 * null or empty. setDeviceList stores the list and x() renders it. Rows are built by
 * FamilyDeviceListAdapter, and item taps go to FamilyDeviceItemClickListener.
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
 * Description:家庭设备列表
 */
public class FamilyDeviceFragment extends BaseFragment {

    private ListView deviceListView;
    private ImageView noDataImage;
    private TextView  noDataText;
    private FamilyDeviceListAdapter deviceAdapter;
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
        deviceListView.setOnItemClickListener(new FamilyDeviceItemClickListener(this));
    }

    /**
     * Stores the reference only, and nothing is redrawn until x() runs again.
     */
    public void setDeviceList(List<DeviceModel> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void x() {
        super.x();

        // When this branch is taken, any adapter from an earlier call stays attached but the list
        // view is hidden.
        if (this.deviceList == null || this.deviceList.size() == 0) {
            deviceListView.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
        }else {
            // A new adapter is made on every call with data. It takes the screen width and height
            // in pixels and, unlike the camera tab's adapter, no share listener.
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            deviceAdapter = new FamilyDeviceListAdapter(m(), width, height);
            deviceListView.setAdapter(deviceAdapter);
            deviceAdapter.setData(deviceList);

            noDataImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            deviceListView.setVisibility(View.VISIBLE);

        }
    }

}
