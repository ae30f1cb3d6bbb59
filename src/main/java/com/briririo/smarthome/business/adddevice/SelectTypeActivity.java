/*
 * Lets the user pick a product type to add, then opens the matching setup screen. loadData reads
 * an optional preselected gateway and a type filter from the intent, attaches an empty
 * DeviceListAdapter to the list and requests the product list with the packed app version and that
 * filter. initData keeps the current user's cameras with status 1. When an item is tapped,
 * standalone products go straight to camera or QR code setup. Gateway-attached products need one
 * of those cameras with a compatible model, or the buy page opens instead. Child screens report
 * back through onActivityResult, where result code 10 closes this screen as well.
 */
package com.briririo.smarthome.business.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.model.DeviceModel;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.ConfirmDialog;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.business.adddevice.adddoor.SetupDoorActivity;
import com.briririo.smarthome.business.adddevice.adddoorbell.SetupDoorBellActivity;
import com.briririo.smarthome.business.adddevice.addmaster.SetUpCameraActivity;
import com.briririo.smarthome.business.adddevice.addqrcodedevices.SetupQRCodeDeviceActivity;
import com.briririo.smarthome.business.adddevice.addrgb.SetupRgbActivity;
import com.briririo.smarthome.business.adddevice.addsmartbutton.SetupSmartButtonActivity;
import com.briririo.smarthome.business.devicesetting.DeviceSettingActivity;
import com.briririo.smarthome.business.devicesetting.DeviceVersionUtil;
import com.briririo.smarthome.business.login.LoginChecker;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.constant.AppStateHolder;
import com.briririo.smarthome.framework.util.VersionUtil2;
import com.briririo.smarthome.model.ProdDict;
import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 添加设备 选择产品分类页面
 */

public class SelectTypeActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;

    //返回界面Codes
    private final int setupRequest = 0x64;
    /**
     * doorSetupRequest is used for the accessory screens started by startDoorSetup;
     * onActivityResult has no case for it, so only result code 10 from those screens has an effect
     * here.
     */
    private final int doorSetupRequest = 0x65;
    /**
     * cameraListRequest marks the return from CameraListActivity, whose returned gateway is
     * combined with accessoryModelCode to pick the setup screen.
     */
    private final int cameraListRequest = 0x66;
    /**
     * buyRequest marks the return from DeviceBuyActivity; a RESULT_OK from it leads straight into
     * SetUpCameraActivity.
     */
    private final int buyRequest = 0x67;

    private final int gatewayType = 1;

    //外设配置页面是否带了设备 选择网关()
    DeviceModel device;

    private ListView typeList;

    /**
     * Filled in initData. Its size and its models decide in onItemClicked whether an accessory can
     * be added and whether a gateway must be picked first.
     */
    private List<CameraDevice> cameras;

    /**
     * Holds the model code of an accessory chosen while a gateway still has to be picked in
     * CameraListActivity, and is read back in onActivityResult. While it is empty, no setup branch
     * there matches.
     */
    private String accessoryModelCode = "";

    //分类适配器
    DeviceListAdapter adapter;

    //设备种类
    private String deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
    }

    @Override
    protected void onViewReady(View view) {  }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.tb_common_toolbar);
        toolbarTitle = (TextView) findView(R.id.tv_toolbar_title);
        typeList = (ListView) findView(R.id.lv_select_type);
        toolbar.a("");
        toolbarTitle.setText(getString(R.string.selectDeviceTitle));
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);

        toolbar.a(new BackClickListener(SelectTypeActivity.this, 200L));
    }

    @Override
    protected void initData() {
        cameras = new ArrayList<>();
        List<CameraDevice> temps = DeviceManager.getDevices();
        for (CameraDevice item : temps) {
            DeviceModel model = item.getDeviceModel();
            // Keeps a camera only when its owner id equals the logged-in user's id and its status
            // is 1; equals is called on the model's user id, so that id must not be null.
            if (model.getUserId().equals(LoginChecker.getCurrentUserId(context)) && 1 == model.getStatus()) {
                cameras.add(item);
            }
        }

        // The handler reads the adapter from the clicked parent rather than the adapter field, so
        // it uses whatever adapter loadData attached to the list.
        typeList.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));

    }

    /**
     * Routes a tapped product by its gateway flag. Standalone products go to startSetup.
     * Gateway-attached ones need a compatible camera, then use the preselected device, the only
     * camera, or a gateway chosen in CameraListActivity. A flag matching neither constant does
     * nothing.
     */
    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        DeviceListAdapter adapter = (DeviceListAdapter) parent.getAdapter();
        ProdDict prod = adapter.getProduct(position);

        if (AppStateHolder.TYPE_STANDALONE.equals(prod.getProIfGateway())) {
            //添加独立设备
            startSetup(prod);

        } else if (AppStateHolder.TYPE_GATEWAY.equals(prod.getProIfGateway())) {
            //添加外设
            if (cameras.size() > 0 && hasCompatibleCamera()) {
                // A gateway passed in through the intent takes priority over the user's camera
                // list.
                if (null != device) {

                    startDoorSetup(prod);

                } else if (1 == cameras.size()) {
                    // With exactly one camera, hasCompatibleCamera has already shown it is
                    // compatible, so it is used without asking. It also stays in device for later
                    // taps.
                    device = cameras.get(0).getDeviceModel();
                    startDoorSetup(prod);

                } else {
                    //跳转至选择网关页面
                    accessoryModelCode = prod.getModelCode();
                    ViseLog.e("记录选择的外设Code："+accessoryModelCode);

                    // The model code goes out as an extra and is also kept in accessoryModelCode,
                    // because onActivityResult picks the setup screen from that field, not from
                    // the returned data.
                    Intent intent = new Intent(this, CameraListActivity.class);
                    intent.putExtra("add_accessory_type", prod.getModelCode());
                    startActivityForResult(intent, cameraListRequest);
                }
            } else {
                //前往购买页面
                startActivityForResult(new Intent(this, DeviceBuyActivity.class), buyRequest);
            }
        }
    }

    /**
     * For standalone products, the two listed model codes open SetUpCameraActivity and every other
     * code opens SetupQRCodeDeviceActivity. Both use request code 0x64, the same value as
     * setupRequest, and pass the model code.
     */
    private void startSetup(ProdDict prod) {
        //摄像头或网关
        if ("010320".equals(prod.getModelCode())
                || "010601".equals((prod.getModelCode()))) {
            SetUpCameraActivity.startForResult(this, 0x64, prod.getModelCode());

        } else {
            SetupQRCodeDeviceActivity.startForResult(this, 0x64, prod.getModelCode());

        }
    }

    /**
     * Requires device to be non-null, which both callers ensure. The gateway's firmware version is
     * normalised by VersionUtil2 and checked for its model. If it passes, one of four accessory
     * screens opens with the gateway as device_model, and any other model code opens nothing. If
     * it fails, the firmware update prompt is shown.
     */
    private void startDoorSetup(ProdDict prod) {

        String convertedVersion = VersionUtil2.formatVersion(device.getDeviceVersion());
        if (DeviceVersionUtil.isVersionSupported(device.getModelCode(), convertedVersion)) {

            if ("010401".equals(prod.getModelCode())) {
                //门磁
                Intent intent = new Intent(this, SetupDoorActivity.class);
                intent.putExtra("device_model", device);
                startActivityForResult(intent, doorSetupRequest);

            } else if ("010402".equals(prod.getModelCode())) {
                //门铃
                Intent intent = new Intent(this, SetupDoorBellActivity.class);
                intent.putExtra("device_model", device);
                startActivityForResult(intent, doorSetupRequest);

            } else if ("010403".equals(prod.getModelCode())) {
                //RGB
                Intent intent = new Intent(this, SetupRgbActivity.class);
                intent.putExtra("device_model", device);
                startActivityForResult(intent, doorSetupRequest);

            } else if ("010407".equals(prod.getModelCode())) {
                //智能按钮
                Intent intent = new Intent(this, SetupSmartButtonActivity.class);
                intent.putExtra("device_model", device);
                startActivityForResult(intent, doorSetupRequest);

            }

        } else {
            //版本太低 提示升级
            showFirmwareUpdateDialog();
        }

    }

    /**
     * 显示固件升级提示
     */
    private void showFirmwareUpdateDialog() {
        //加载更新提示框
        ViseLog.e("请更新固件");
        ConfirmDialog confirmDialog = new ConfirmDialog(
                this,
                getString(R.string.deviceListFirmwareUpdateTips),
                getString(R.string.deviceListFirmwareUpdateOK),
                getString(R.string.deviceListFirmwareUpdateCancel));
        confirmDialog.setOnDialogClickListener(new FirmwareUpdateDialogListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Opens DeviceSettingActivity for the given device through context rather than through this
     * activity, without waiting for a result.
     */
    private void openDeviceSettings(DeviceModel device) {
        //打开设备设置页面
        ViseLog.e("前往设置");
        Intent intent = new Intent(context, DeviceSettingActivity.class);
        intent.putExtra("device_model", device);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        // Both extras are optional. A null device_model makes onItemClicked fall back to the
        // camera list. A missing or empty extra_device_type becomes an empty string, so
        // fetchProductList sends gatewayType -1.
        device = (DeviceModel) getIntent().getSerializableExtra("device_model");
        String type = getIntent().getStringExtra("extra_device_type");
        deviceType = StringUtil.isEmpty(type) ? "" : type;

        // The adapter starts with an empty list and is attached to the list before
        // fetchProductList sends its request.
        adapter = new DeviceListAdapter(this, this, new ArrayList<>());
        typeList.setAdapter(adapter);
        fetchProductList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Result code 10, which SetupDoorActivity sets when it exits,
        // closes this screen too, whatever the request code.
        if (-1 == resultCode) {
            switch (requestCode) {
                case cameraListRequest:
                    // Uses the model code stored before CameraListActivity was opened and forwards
                    // the gateway it returned. These screens are started with setupRequest, not
                    // doorSetupRequest.
                    if ("010401".equals(accessoryModelCode)) {
                        //门磁
                        Intent intent = new Intent(this, SetupDoorActivity.class);
                        intent.putExtra("device_model", data.getSerializableExtra("device_model"));
                        startActivityForResult(intent, setupRequest);
                    } else if ("010402".equals(accessoryModelCode)) {
                        //门铃
                        Intent intent = new Intent(this, SetupDoorBellActivity.class);
                        intent.putExtra("device_model", data.getSerializableExtra("device_model"));
                        startActivityForResult(intent, setupRequest);
                    } else if ("010403".equals(accessoryModelCode)) {
                        //RGB
                        Intent intent = new Intent(this, SetupRgbActivity.class);
                        intent.putExtra("device_model", data.getSerializableExtra("device_model"));
                        startActivityForResult(intent, setupRequest);
                    } else if ("010407".equals(accessoryModelCode)) {
                        //智能按钮
                        Intent intent = new Intent(this, SetupSmartButtonActivity.class);
                        intent.putExtra("device_model", data.getSerializableExtra("device_model"));
                        startActivityForResult(intent, setupRequest);
                    }
                    break;

                case buyRequest:
                    startActivityForResult(new Intent(this, SetUpCameraActivity.class), setupRequest);
                    break;

                default:
                    break;
            }
        } else if (10 == resultCode){
            finish();
        }
    }

    /**
     * Returns true at the first camera whose model code is one of the three listed, and false for
     * an empty list.
     */
    private boolean hasCompatibleCamera() {
        boolean hasCompatible = false;
        for (CameraDevice item : cameras) {
            DeviceModel model = item.getDeviceModel();
            if ("010326".equals(model.getModelCode())
                    || "010320".equals(model.getModelCode())
                    || "010330".equals(model.getModelCode())) {
                hasCompatible = true;
                break;
            }
        }
        return hasCompatible;
    }

    private void fetchProductList() {
        //解析当前App版本号，转换为Integer
        String appVersion = VersionUtil2.getAppVersion(this);
        // Takes the part of the app version before the first space and splits it on dots. With
        // fewer than three parts, no request is sent.
        String arr[] = appVersion.substring(0, appVersion.indexOf(" ")).split("\\.");
        if (arr.length < 3) {
            return;
        }
        // Packs major, minor and patch into one number, giving minor and patch two decimal digits
        // each: 1.2.3 gives 10000 + 200 + 3 = 10203.
        int appVesInt = 10000 * Integer.parseInt(arr[0]) + 100 * Integer.parseInt(arr[1]) + Integer.parseInt(arr[2]);

        // The filter is 1 for "gateway", 0 for "accessory", and -1 for any other value, including
        // the empty default.
        Integer gatewayTypeInt = -1;
        if ("gateway".equals(deviceType)) {
            gatewayTypeInt = 1;
        } else if ("accessory".equals(deviceType)) {
            gatewayTypeInt = 0;
        }

        // After initDeviceList, the request sends the cached token, the packed version and the
        // filter, and ProductListCallback handles the reply.
        initDeviceList();

        ((GetRequest) ViseHttp.GET("/api/rProd/getList")
                .addParam("token", (String) MemoryCache.getInstance().get("mcache_token"))
                .addParam("appVes", String.valueOf(appVesInt))
                .addParam("gatewayType", String.valueOf(gatewayTypeInt)))
                .request(new ProductListCallback(this));
    }

    /**
     * Builds a one-button message dialog but shows it only while the inherited isAlive flag is
     * true.
     */
    private void showMessageDialog(String message) {
        //显示提示
        MessageDialog messageDialog = new MessageDialog(
                this,
                message,
                getString(R.string.commonOkBtnLabel)
        );
        messageDialog.setOnDialogClickListener(new MessageDialogListener(this, messageDialog));

        if (isAlive) {
            messageDialog.show();
        }
    }






}
