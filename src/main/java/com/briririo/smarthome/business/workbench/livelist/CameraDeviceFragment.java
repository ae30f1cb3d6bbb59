/*
 * Shows the camera tab's device list, or an empty-state image and text when there is nothing to
 * show, and handles accepting or refusing device share invitations. The owning activity hands in
 * the list with setDeviceList, and x() then builds a DeviceListAdapter over it with this fragment
 * as the share listener. onShareRefused and onShareAccepted become confirm dialogs of type 0 or 1,
 * and checkInvitation posts a decision to the server with the cached token. The activity can later
 * edit the same list through getDeviceList and call refreshAdapter to redraw it.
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
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;

import java.util.List;

/**
 * Description:摄像机列表
 */
public class CameraDeviceFragment extends BaseFragment implements DeviceListAdapter.DeviceShareListener{

    private ListView deviceListView;
    private ImageView noDataImage;
    private TextView  noDataText;
    /**
     * Stays null until x() runs with a non-empty list, and is replaced by a new adapter each time
     * that happens.
     */
    DeviceListAdapter deviceAdapter;
    List<DeviceModel> deviceList;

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
        deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
    }

    /**
     * Only stores the reference, and the views change the next time x() runs.
     * LiveViewListNewActivity passes its cameraList here and later edits that same list through
     * getDeviceList.
     */
    public void setDeviceList(List<DeviceModel> deviceList) {
        this.deviceList = deviceList;
    }
    public List<DeviceModel> getDeviceList() {
        return this.deviceList;
    }

    /**
     * Redraws rows from the adapter's current data. It does nothing before x() has built an
     * adapter, for example when the list was empty.
     */
    public void refreshAdapter(){
        if (deviceAdapter != null)
            deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void x() {
        super.x();

        // A null list and an empty list take the same branch, and no adapter is built, so
        // deviceAdapter keeps whatever it held before.
        if (this.deviceList == null || this.deviceList.size() == 0) {
            deviceListView.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
        }else {
            // The adapter gets the screen size in pixels and this fragment, which implements
            // DeviceShareListener, as its fourth argument.
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            deviceAdapter = new DeviceListAdapter(m(), width, height, this);
            deviceListView.setAdapter(deviceAdapter);
            deviceAdapter.setData(deviceList);

            noDataImage.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            deviceListView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onShareRefused(DeviceModel deviceModel) {
        showShareDialog(deviceModel, 0);
    }

    @Override
    public void onShareAccepted(DeviceModel deviceModel) {
        showShareDialog(deviceModel, 1);
    }

    /**
     * 显示拒绝或接受分享的确认对话框
     *
     * @param deviceModel 被分享的设备
     * @param type        0 拒绝，1 接受
     */
    public void showShareDialog(DeviceModel deviceModel, int type) {
        // Types 0 and 1 differ only in the prompt string and the callback class, which receives
        // this fragment, the dialog, the device and the type. Any other type shows nothing.
        if (type == 0) {
            ConfirmDialog dialog = new ConfirmDialog(activity, a(R.string.shareDeviceRefusedTips),
                    a(R.string.shareDeviceCancelLable), a(R.string.shareDeviceSureLable));
            dialog.setListener(new ShareRefuseCallback(CameraDeviceFragment.this, dialog, deviceModel, type));
            dialog.setCancelable(false);
            dialog.show();
        } else if (type == 1) {
            ConfirmDialog dialog = new ConfirmDialog(activity, a(R.string.shareDeviceAcceptTips),
                    a(R.string.shareDeviceCancelLable), a(R.string.shareDeviceSureLable));
            dialog.setListener(new ShareAcceptCallback(CameraDeviceFragment.this, dialog, deviceModel, type));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Shows loading, then posts the device's invitation id with decide as acceptFlag and the token
     * from MemoryCache. CheckInvitationCallback receives this fragment, decide and the device to
     * handle the reply.
     */
    public void checkInvitation(DeviceModel deviceModel, int decide) {
        showLoading();
        String reqTag = "";
        ViseHttp.cancelTag(reqTag);

        String invitationId = deviceModel.getInvitationId();

        ViseHttp.POST("/api/userdevice/checkInvitation")
                .tag(reqTag)
                .addForm("token", MemoryCache.getInstance().get("mcache_token"))
                .addForm("invitationId", invitationId)
                .addForm("acceptFlag", decide)
                .request(new CheckInvitationCallback(this, decide, deviceModel));
    }


    /**
     * Shows a single message with the common OK label. MessageDialogCallback receives this
     * fragment and the dialog.
     */
    private void showMessageDialog(String message) {
        MessageDialog dialog = new MessageDialog(activity, message, a(R.string.commonOkBtnLabel));
        dialog.setListener(new MessageDialogCallback(CameraDeviceFragment.this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }
}
