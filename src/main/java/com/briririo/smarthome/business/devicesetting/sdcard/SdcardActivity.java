/*
 * Shows the SD card state of a camera device as text and a pie chart, and offers formatting behind
 * a confirmation dialog. loadDevice resolves the device through DeviceManager, starts in the
 * unmounted state, and only queries the card when a controller was obtained. SdcardQueryCallback,
 * SdcardFormatClickListener and SdcardFormatCallback all receive this activity and drive the
 * package-visible methods showStorage, formatSdcard, showFormatFailed, showUnmounted and
 * cancelPending. onDestroy stops the pendingRequest timer and cancels both request codes this
 * screen sends.
 */
package com.briririo.smarthome.business.devicesetting.sdcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraController;
import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.base.wiget.PieChart;
import com.briririo.smarthome.business.devicesetting.DevSettingBaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.CountdownTimer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置-SD卡界面
 */
public class SdcardActivity extends DevSettingBaseActivity {
  
    PieChart chart;
    TextView statusView;
    TextView totalView;
    TextView availableView;
    TextView usedView;
    Button formatButton;
    LinearLayout chartDescLayout;
    View divider;
    LinearLayout noSdcardLayout;
    LinearLayout haveSdcardLayout;

    /**
     * A countdown that cancelPending stops when it is set; package-private so other classes in
     * this package can assign it.
     */
    CountdownTimer pendingRequest;
    private int channel;
    private CameraController cameraController;
    private Toolbar toolbar;
    private TextView titleView;
    private DeviceModel deviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdcard);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        chart = (PieChart)findView(R.id.pc_chart);
        statusView = (TextView)findView(R.id.tv_sdcard_status);
        totalView = (TextView)findView(R.id.tv_sdcard_total);
        availableView = (TextView)findView(R.id.tv_sdcard_available);
        usedView = (TextView)findView(R.id.tv_sdcard_used);
        formatButton = (Button)findView(R.id.btn_sdcard_format);
        chartDescLayout = (LinearLayout) findView(R.id.ll_chart_desc);
        divider = findView(R.id.view_diviver);
        noSdcardLayout = (LinearLayout) findView(R.id.ll_no_sdcard);
        haveSdcardLayout = (LinearLayout) findView(R.id.ll_have_sdcard);

        toolbar.a("");
        titleView.setText(getString(R.string.deviceSettingSdCardTitle));
        this.a(toolbar);
        g().c(true);
        g().a(true);
        toolbar.f(R.mipmap.ic_back);
        // The back listener is given this activity and the value 200.
        toolbar.a(new SdcardBackListener(this, 200));
    }

    @Override
    protected void initListeners() {
        bindClick(formatButton);
        
    }

    @Override
    protected void loadDevice() {
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("device_model");
        // Unlike a missing card, a missing device does not close the screen; the controller simply
        // stays null.
        CameraDevice dev = DeviceManager.getDevice(deviceModel.getDeviceId());
        if(dev != null) {
            this.channel = dev.getChannel();
            cameraController = dev.getController();
        }
        showUnmounted();
        // showUnmounted has just made the no-card layout visible. Hiding both layouts here leaves
        // neither state on screen until the query reply arrives, while the format button stays
        // disabled.
        haveSdcardLayout.setVisibility(View.GONE);
        noSdcardLayout.setVisibility(View.GONE);
        if (cameraController != null) {
            querySdcard();
        }
    }

    @Override
    protected void onViewClick(View v) {
        // Only the format button is bound in initListeners, so it is the only id handled here.
        switch (v.getId()) {
            case R.id.btn_sdcard_format:
                /** 格式化sd卡的提示框 */
                ConfirmDialog confirmDialog = new ConfirmDialog(this,
                        getString(R.string.deviceSettingSdCardFormatPromTips),
                        getString(R.string.deviceSettingSdCardFormatPromYesLabel),
                        getString(R.string.deviceSettingSdCardFormatPromNoLabel));
                // Formatting only starts through the confirm listener, which is given this
                // activity.
                confirmDialog.setOnConfirmListener(new SdcardFormatClickListener(this));
                confirmDialog.show();
                break;
        }
    }

    /**
     * 执行查询sd卡的操作
     */
    private void querySdcard() {
        showProgress();
        // The query sends 12 zero bytes, and its reply goes to SdcardQueryCallback.
        byte[] body = new byte[8 + 4];
        cameraController.sendRequest(channel, 45076, 45076, body, new SdcardQueryCallback(this));
    }

    /**
     * 显示SD卡的可用空间和已用空间
     * @param nCapability 单位为M
     * @param nRecordTime 已用空间，单位为M
     */
    final void showStorage(int nCapability, int nRecordTime) {
        // Zero or negative capacity is shown as the no-card layout and returns before anything is
        // divided or drawn.
        if (nCapability <= 0) {
            noSdcardLayout.setVisibility(View.VISIBLE);
            haveSdcardLayout.setVisibility(View.GONE);
            return;
        }
        noSdcardLayout.setVisibility(View.GONE);
        haveSdcardLayout.setVisibility(View.VISIBLE);
        formatButton.setEnabled(true);
        chartDescLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        chart.setVisibility(View.VISIBLE);
        statusView.setText(getString(R.string.deviceSettingSdCardMounted));
        // Megabytes are converted to gigabytes by dividing by 1024; for example, 30720 gives 30.0
        // and 5120 gives 5.0.
        double total = ((double) nCapability) / 1024;
        double usage = ((double) nRecordTime) / 1024;
        // A used amount under 200 MB counts as nothing, both in the text and in the chart slice;
        // for example, 150 shows as "0.00GB" with an empty used slice.
        if(nRecordTime < 200){
            usage = 0;
            nRecordTime = 0;
        }
        String totalString = formatGb(total);
        String usageString = formatGb(usage);
        // Available space is taken from the two rounded strings, so the three figures on screen
        // agree; for example, "30.00" minus "5.00" gives 25.0, shown as "25.00".
        double available = Float.parseFloat(totalString) - Float.parseFloat(usageString);
        String availableString = formatGb(available);
        List<PieChart.Slice> slices = new ArrayList<>();
        PieChart.Slice textBlue = new PieChart.Slice();
        // The slices use raw megabytes, not the rounded gigabytes; with 30720 and 5120, the used
        // slice is 5120 and the free slice is 25600.
        textBlue.setValue(nRecordTime);
        textBlue.setColor(getResources().getColor(R.color.color_24c6c9));
        PieChart.Slice textBlack = new PieChart.Slice();
        textBlack.setValue(nCapability - nRecordTime);
        textBlack.setColor(getResources().getColor(R.color.textBlackBlue));
        // Free space is added before used space, and the chart draws them from a start angle of
        // 270.
        slices.add(textBlack);
        slices.add(textBlue);
        chart.setStartAngle(270.0f);
        chart.setSlices(slices);
        totalView.setText(totalString + "GB");
        availableView.setText(availableString + "GB");
        usedView.setText(usageString + "GB");
    }

    private String formatGb(double gb){
        // new BigDecimal(double) keeps the exact binary value before rounding half-up to 2 places.
        // For example, 29.999 gives "30.00", but 1.005, stored just below 1.005, gives "1.00".
        BigDecimal bigDecimal = new BigDecimal(gb);
        BigDecimal round = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return round.toString();
    }
  
    /**
     * 执行格式化sd卡的操作
     */
    final void formatSdcard() {
        showProgress();
        byte[] body = new byte[8];
        // Formatting sends an 8-byte body, and the result goes to SdcardFormatCallback.
        cameraController.sendRequest(channel, 45077, 45077, body, new SdcardFormatCallback(this));
    }

    /**
     * 停止请求sd卡的倒计时
     */
    final void cancelPending() {
        if (null != pendingRequest) {
            pendingRequest.cancel();
        }

    }

    /**
     * 弹出操作失败的提示框
     */
    final void showFormatFailed() {
        // The progress indicator from formatSdcard is hidden before the failure dialog is shown.
        hideProgress();
        MessageDialog messageDialog = new MessageDialog(this,
                getString(R.string.deviceSettingPromFailedContent),
                getString(R.string.commonOkBtnLabel));
        messageDialog.show();
    }
  
    /**
     * 显示sd卡没有插入的状态
     */
    final void showUnmounted() {
        noSdcardLayout.setVisibility(View.VISIBLE);
        haveSdcardLayout.setVisibility(View.GONE);
        // The button is disabled here and only enabled again by showStorage with a positive
        // capacity.
        formatButton.setEnabled(false);
        chartDescLayout.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);
        chart.setVisibility(View.INVISIBLE);
        statusView.setText(getString(R.string.deviceSettingSdCardUnmounted));
        // Only the total text is reset; the available and used texts keep any earlier values.
        totalView.setText("0.0GB");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPending();
        if (cameraController != null) {
            // These are the same codes used by querySdcard and formatSdcard, so no reply arrives
            // after the screen is gone.
            cameraController.cancelRequest(45076);
            cameraController.cancelRequest(45077);
        }
    }

}
