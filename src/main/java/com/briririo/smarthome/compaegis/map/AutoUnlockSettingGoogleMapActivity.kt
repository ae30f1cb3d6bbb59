/*
 * Shows one device's saved auto-unlock home location on a fixed Google map and lets the user turn
 * auto-unlock on or off with a switch. Turning the switch on first requires Bluetooth, then asks
 * the view model for the device location. The observer stores that location, places the marker,
 * and either registers a geofence or starts AutoUnlockService, depending on
 * BleHelper.isAndroid12AutoUnlock. Turning it off undoes that, clears the stored state, logs the
 * change and closes the screen. Whenever no location is known, the screen opens
 * AutoUnlockEditGoogleMapActivity, and a RESULT_OK from it re-checks the switch so the enable path
 * runs again.
 */
package com.briririo.smarthome.compaegis.map

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.blemodule.BleHelper
import com.briririo.business.aegis.autounlock.geofencing.GoogleGeofenceManager
import com.briririo.logsystem.helper.LogAutoUnlockHelper
import com.briririo.smarthome.AegisSession
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.base.wiget.permission.runWithPermissions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsOptions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The activity is itself the map callback, the API client callback target, the map click listener
 * and the switch listener, so `this` is passed in each of those registrations.
 */
class AutoUnlockSettingGoogleMapActivity : BaseActivity(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMapClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Created in onCreate and used only on the isAndroid12AutoUnlock path, for adding or removing
     * geofences by pid.
     */
    private var googleGeofenceManager: GoogleGeofenceManager? = null
    /**
     * Read from the intent in initDataBeforeView. Its pid is the key for every MKAutoUnLockUtil
     * read and write here, and a missing device passes a null pid through.
     */
    private var mDeviceModel: DeviceModel? = null
    /**
     * Built in initGoogleMap, connected in onResume and disconnected in onPause; the non-null
     * assertions in those callbacks rely on onCreate having built it.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * A single MarkerOptions is reused by positionMap, which sets its position again on each call
     * because the map is cleared first.
     */
    private var mMarkerOptions: MarkerOptions? = null
    private var mapFragment: MapFragment? = null
    /**
     * Stays null until onMapReady, so onResume skips map positioning until then and onMapReady
     * does it instead.
     */
    private var mMap: GoogleMap? = null
    /**
     * Lazy, so the provider and factory are used on first access, which is observe() or the enable
     * branch of onCheckedChanged.
     */
    private val mViewModel: AutoUnlockSettingViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.autoUnlockSettingFactory)[AutoUnlockSettingViewModel::class.java]
    }
    /**
     * The home coordinate currently drawn on the map; it is also sent as longitude/latitude in the
     * log params, as empty strings while it is null.
     */
    private var mLatLng: LatLng? = null
    private var mGuideDialog: MaterialDialog? = null
    private var mLocationPermisionDialog: MaterialDialog? = null
    /**
     * Request code for the location editor; onActivityResult matches on it.
     */
    private val mRequestCode = 1111

    /**
     * Result of the system Bluetooth enable prompt. It only logs the state, and the switch left
     * off before launch stays off, so the user must toggle it again.
     */
    private val bleActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == RESULT_OK) {
            ViseLog.e(if (BleHelper.isBleEnable()) "蓝牙已打开" else "蓝牙未打开")
        }
    }
    /**
     * Runtime request for BLUETOOTH_CONNECT. When granted, it goes on to the same enable prompt as
     * startBleEnable; when denied, it only logs.
     */
    val requestBluetoothConnect = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            bleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

        } else {
            ViseLog.e("Android12中未获取此权限，则无法打开蓝牙。")
        }
    }

    /**
     * One option set is shared by the Q and M permission paths, and all three failure callbacks
     * end in the same settings dialog.
     */
    private val locationPermissionsOption = QuickPermissionsOptions(
        rationaleMethod = { rationaleCallback(it) },
        permanentDeniedMethod = { permissionsPermanentlyDenied(it) },
        deniedMethod = { whenPermAreDenied(it) })


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViseLog.i("=====> onCreate")
        setContentView(R.layout.activity_auto_unlock_setting_google_map)
        // Runs after setContentView because it looks up the map fragment in the inflated layout.
        initGoogleMap()
        initView()
        doBlePermissionRequest()
        googleGeofenceManager = GoogleGeofenceManager()
        googleGeofenceManager?.initGeofence(this)
    }

    private fun initGoogleMap() {
        mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment
        mapFragment?.getMapAsync(this)
        mGoogleApiClient = GoogleApiClient.Builder(this).addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).addApi(LocationServices.API).build()
        mMarkerOptions = MarkerOptions()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener { finish() }
    }

    override fun initDataBeforeView() {
        // Yields null when the extra is absent, leaving every later pid lookup with null.
        mDeviceModel = intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
    }

    override fun initData() {
        val isAutoUnLockOpen = MKAutoUnLockUtil.getIsAutoUnLockOpen(mDeviceModel?.pid)
        // The checked state is set before the listener is attached, so restoring the saved state
        // does not run onCheckedChanged.
        findViewById<UISwitchButton>(R.id.uisbAutoUnlock).isChecked = isAutoUnLockOpen
        findViewById<UISwitchButton>(R.id.uisbAutoUnlock).setOnCheckedChangeListener(this)

        observe()

        val mAegisLocationModel = MKAutoUnLockUtil.getAutoUnLockLocation(mDeviceModel?.pid, AegisLocationModel::class.java, null)
        // With no stored location the switch is forced off and the editor opens with tips shown;
        // its RESULT_OK later checks the switch.
        if (mAegisLocationModel == null) {
            switchOn(false)
            goToMapEditActivity(true)
        }

            handleClick()
    }

    /**
     * Enabling ends in the location observer; disabling tears down geofence or service, clears the
     * stored state, logs and finishes the activity.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        ViseLog.i("onCheckedChanged")
        // Runs on both branches; the off branch removes the device again near its end.
        AegisSession.addUnLockList(mDeviceModel)
        if (isChecked) {
            findViewById<LinearLayout>(R.id.llLocationDetail)?.visibility = View.VISIBLE
            findViewById<View>(R.id.locatioView)?.visibility = View.VISIBLE
            // With Bluetooth off, the switch is reverted without re-entering this listener and the
            // enable prompt is shown; nothing further happens until the user toggles again.
            if (!BleHelper.isBleEnable()) {
                findViewById<UISwitchButton>(R.id.uisbAutoUnlock).setOnCheckedChangeListener(null)
                findViewById<UISwitchButton>(R.id.uisbAutoUnlock).isChecked = false
                findViewById<UISwitchButton>(R.id.uisbAutoUnlock).setOnCheckedChangeListener(this)
                startBleEnable()
                return
            }
            // Background location permission is checked again every time auto-unlock is turned on.
            doBlePermissionRequest()
            val autoLock =
                MKAutoUnLockUtil.getAutoUnLockLocation(mDeviceModel?.pid, AegisLocationModel::class.java, null)

            // When a location is stored locally, the switch shows on and the away-home flag is
            // reset before the server answer. The observer then replaces the location or falls
            // back to it.
            if (autoLock != null) {
                MKAutoUnLockUtil.putAutoUnlockAwayHome(mDeviceModel?.pid, false)
                switchOn(true)

            }
            if (!TextUtils.isEmpty(mDeviceModel?.pid)) {
                // The answer arrives through queryDeviceLocationMD and is handled in observe().
                mViewModel.queryDeviceLocation(mDeviceModel?.pid)
            }

        } else {
            findViewById<LinearLayout>(R.id.llLocationDetail)?.visibility = View.VISIBLE
            findViewById<View>(R.id.locatioView)?.visibility = View.VISIBLE
            // Mirrors enableAutoUnlock. The geofence path removes this pid's geofences; the other
            // path starts AutoUnlockService with no extras, as the enable path also does.
            if (BleHelper.isAndroid12AutoUnlock) { //Android12及以上
                googleGeofenceManager?.removeGeofencesByPid(mDeviceModel?.pid, null, null)
            } else {
                startService(Intent(this, AutoUnlockService::class.java))
            }
            switchOn(false)
            // The open flag goes off and the device leaves the unlock list; the stored location is
            // cleared only when a pid is present.
            MKAutoUnLockUtil.putIsAutoUnLockOpen(mDeviceModel?.pid, false)
            AegisSession.removeUnLockList(mDeviceModel?.pid)
            if (!TextUtils.isEmpty(mDeviceModel?.pid)) {
                MKAutoUnLockUtil.putAutoUnLockLocation(mDeviceModel?.pid, null)
            }

            // Close-log params. For example, with mLatLng null, longitude and latitude are "", and
            // the two permission/Bluetooth checks become "true" or "false".
            val params = mutableMapOf<String, String>()
            params["tinyuid"] = Session.getUserInfo()?.tinyuid.orEmpty()
            params["deviceMac"] = mDeviceModel?.btAddress.orEmpty()
            params["longitude"] = if (mLatLng == null) "" else "" + mLatLng!!.longitude
            params["latitude"] = if (mLatLng == null) "" else "" + mLatLng!!.latitude
            params["deviceVersion"] =
                mDeviceModel?.deviceVersion.orEmpty()
            params["deviceName"] = mDeviceModel?.deviceName.orEmpty()
            params["isLocationEnable"] = AppUtil.checkBlePermission(this).toString()
            params["isBluetoothEnable"] = BleHelper.isBleEnable().toString()
            LogAutoUnlockHelper.getInstance().subAutoUnLockClose(mDeviceModel?.deviceId.orEmpty(), params)

            // The screen closes as soon as auto-unlock is turned off.
            finish()

        }
    }
    /**
     * On the isAndroid12 path, BLUETOOTH_CONNECT must be granted before the enable prompt, so it
     * is requested first when missing; otherwise the prompt opens directly.
     */
    protected fun startBleEnable() {
        if (BleHelper.isAndroid12) {
            ViseLog.i("Android12 方式开启蓝牙Ble申请")
            if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                bleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                requestBluetoothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            bleActivityLauncher.launch(enableBtIntent)
        }

    }

    private fun hasPermission(permission: String): Boolean {
        // Uses Activity.checkSelfPermission, which exists from API 23.
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun observe() {
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.queryDeviceLocationMD.observe(this) { smartLockLocationModel ->
            if (smartLockLocationModel == null) return@observe
            // The server radius overwrites the shared ConstantValue.RANGE_RADIUS, e.g. "150"
            // becomes 150.0. A value that won't parse, such as "abc", keeps the previous radius
            // and is only logged.
            if (!TextUtils.isEmpty(smartLockLocationModel.data?.radius)) {
                try {
                    ConstantValue.RANGE_RADIUS = smartLockLocationModel.data?.radius!!.toDouble()
                } catch (e: Exception) {
                    ViseLog.i("锁查询设备位置接口半径不能转成double")
                }

            }

            val mAegisLocationModel = MKAutoUnLockUtil.getAutoUnLockLocation(mDeviceModel?.pid, AegisLocationModel::class.java, null)
            // On a failed query, a locally stored location is enabled as is; without one, the
            // switch is turned off and the editor opens with tips.
            if (!smartLockLocationModel.success) {
                if (mAegisLocationModel == null) {
                    mViewModel.queryDeviceLocationMD.postValue(null)
                    switchOn(false)
                    goToMapEditActivity(true)
                } else {//如果本地有值 则直接启用自动锁
                    enableAutoUnlock(mAegisLocationModel)
                }

                return@observe
            }
            // Only a success carrying both coordinates is stored and enabled; a success missing
            // either one sends the user to the editor like a failure would.
            if (!TextUtils.isEmpty(smartLockLocationModel.data?.latitude) && !TextUtils.isEmpty(smartLockLocationModel.data?.longitude)) {
                val locationModel = AegisLocationModel(mDeviceModel?.pid!!, smartLockLocationModel.data!!.radius, smartLockLocationModel.data!!
                    .latitude,
                    smartLockLocationModel.data!!.longitude, mDeviceModel?.deviceName)
                MKAutoUnLockUtil.putAutoUnLockLocation(mDeviceModel?.pid, locationModel)
                // Passing true adds the device to the unlock list; the local fallback above relies
                // on the entry added in onCheckedChanged or onResume.
                enableAutoUnlock(locationModel, true)
                val params = mutableMapOf<String, String>()
                params["tinyuid"] = Session.getUserInfo()?.tinyuid.orEmpty()
                params["deviceMac"] = mDeviceModel?.btAddress.orEmpty()
                params["longitude"] = if (mLatLng == null) "" else "" + mLatLng!!.longitude
                params["latitude"] = if (mLatLng == null) "" else "" + mLatLng!!.latitude
                params["deviceVersion"] = mDeviceModel?.deviceVersion.orEmpty()
                params["deviceName"] = mDeviceModel?.deviceName.orEmpty()
                params["isLocationEnable"] = AppUtil.checkBlePermission(this).toString()
                params["isBluetoothEnable"] = BleHelper.isBleEnable().toString()
                LogAutoUnlockHelper.getInstance().subAutoUnLockOpen(mDeviceModel?.deviceId.orEmpty(), params)
            } else {
                switchOn(false)
                goToMapEditActivity(true)
            }
        }
    }

    /**
     * Turns the switch on, draws the location and marks it open. Latitude and longitude must be
     * non-null numeric strings, e.g. "31.23" and "121.47" give LatLng(31.23, 121.47); otherwise
     * the conversion throws.
     */
    private fun enableAutoUnlock(smartLockLocationModel: AegisLocationModel,
                                 isAddToAutoUnlock: Boolean = false) {
        switchOn(true)
        mLatLng = LatLng(smartLockLocationModel.latitude!!.toDouble(), smartLockLocationModel.longitude!!.toDouble())
        positionMap(mLatLng!!)
        if (isAddToAutoUnlock == true) {
            AegisSession.addUnLockList(mDeviceModel)
        }
        MKAutoUnLockUtil.putIsAutoUnLockOpen(mDeviceModel?.pid, true)
        if (BleHelper.isAndroid12AutoUnlock) {
            // The radius string is parsed with toFloatOrNull: "100" passes 100f, while "" or null
            // passes null.
            googleGeofenceManager?.addGeofences(smartLockLocationModel.pid, smartLockLocationModel.radius?.toFloatOrNull(), null, null)
        } else {
            startService(Intent(this, AutoUnlockService::class.java))
        }

    }

    /**
     * Help opens the auto-unlock help page; tapping the location row opens the editor without
     * tips.
     */
    private fun handleClick() {
        findViewById<TextView>(R.id.tvAutoLockHelp)?.onClick {
            HelpWebUtil.startHelpWebPage(this@AutoUnlockSettingGoogleMapActivity, "010601",
                    "auto_unlock", getString(R.string.key_aegisSetting_auto_unlock))
        }

        findViewById<LinearLayout>(R.id.llLocationDetail)?.setSafeOnClickListener {
            goToMapEditActivity(false)
        }
    }

    protected override fun onResume() {
        super.onResume()
        // Connects only when the client is neither connected nor connecting, so repeated resumes
        // don't start a second connection.
        if (!mGoogleApiClient!!.isConnected && !mGoogleApiClient!!.isConnecting) mGoogleApiClient!!.connect()
        val mAegisLocationModel = MKAutoUnLockUtil.getAutoUnLockLocation(mDeviceModel?.pid, AegisLocationModel::class.java, null)
        // On the first resume the map may not be ready yet; onMapReady performs the same
        // positioning when it arrives.
        if (this.mMap != null) {
            if (mAegisLocationModel != null) {
                mLatLng = LatLng(mAegisLocationModel.latitude!!.toDouble(), mAegisLocationModel.longitude!!.toDouble())
                positionMap(mLatLng!!)
                AegisSession.addUnLockList(mDeviceModel)
            }
        }
        // Goes through switchOn, so mirroring the stored flag never reaches onCheckedChanged.
        switchOn(MKAutoUnLockUtil.getIsAutoUnLockOpen(mDeviceModel?.pid))
    }

    /**
     * Clears all markers, centres the camera at zoom 14 on latLng, and adds the home marker at
     * mLatLng; every caller sets mLatLng to the same value first. The address text falls back to
     * an empty string.
     */
    private fun positionMap(latLng: LatLng) {
        mMap?.clear()
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        mMarkerOptions?.position(mLatLng!!)
        mMarkerOptions?.draggable(false)
        mMarkerOptions?.visible(true)
        mMarkerOptions?.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_autounlock_home))
        mMap?.addMarker(mMarkerOptions!!)
        findViewById<TextView>(R.id.tvLocationDetail).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvLocationDetail).text = AddressUtils.getGoogleMapAddress(this, latLng) ?: ""
    }

    protected override fun onPause() {
        super.onPause()
        // Pairs with the connect in onResume, so the client is only connected while the activity
        // is in the foreground.
        if (mGoogleApiClient!!.isConnected) mGoogleApiClient!!.disconnect()

    }

    /**
     * The connection callbacks do nothing; the client is only connected and disconnected along
     * with the lifecycle.
     */
    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(i: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onMapClick(latLng: LatLng) {
        // Any tap on the map opens the editor without the tips dialog.
        goToMapEditActivity(false)
    }

    /**
     * All gestures are turned off, so the map is a static preview. Taps on the map or the marker
     * open the editor, and returning true from the marker listener consumes the tap so the default
     * marker handling does not run.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        ViseLog.i("onMapReady")
        this.mMap = googleMap
        this.mMap?.uiSettings?.isZoomControlsEnabled = false
        this.mMap?.uiSettings?.isZoomGesturesEnabled = false
        this.mMap?.uiSettings?.isRotateGesturesEnabled = false
        this.mMap?.uiSettings?.isScrollGesturesEnabled = false
        this.mMap?.setOnMapClickListener(this)
        this.mMap?.setOnMarkerClickListener {
            goToMapEditActivity(false)
            true
        }
        val mAegisLocationModel = MKAutoUnLockUtil.getAutoUnLockLocation(mDeviceModel?.pid, AegisLocationModel::class.java, null)
        if (mAegisLocationModel != null) {
            mLatLng = LatLng(mAegisLocationModel.latitude!!.toDouble(), mAegisLocationModel.longitude!!.toDouble())
            positionMap(mLatLng!!)
        }
    }

    /**
     * Dismisses any dialog still showing so no window outlives the activity.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        mGuideDialog?.dismiss()
        mLocationPermisionDialog?.dismiss()
    }


    /**
     * Detaches the listener, sets the state, then reattaches, so code-driven changes never run
     * onCheckedChanged; only user taps and onActivityResult do.
     */
    private fun switchOn(isSwitchOn: Boolean) {
        findViewById<UISwitchButton>(R.id.uisbAutoUnlock).setOnCheckedChangeListener(null)
        findViewById<UISwitchButton>(R.id.uisbAutoUnlock).isChecked = isSwitchOn
        findViewById<UISwitchButton>(R.id.uisbAutoUnlock).setOnCheckedChangeListener(this)
    }

    /**
     * Q path: asks for fine location through runWithPermissions; the granted callback only logs.
     */
    private fun methodRequiresPermissionsQ(quickPermissionsOptions: QuickPermissionsOptions): Any? {
        return runWithPermissions(Manifest.permission.ACCESS_FINE_LOCATION, options = quickPermissionsOptions) {
            blePermissionAllowed()
        }
    }

    private fun blePermissionAllowed() {
        ViseLog.i("权限允许")
    }

    /**
     * The rationale, permanent-denial and partial-denial callbacks all show the same settings
     * dialog.
     */
    private fun rationaleCallback(req: QuickPermissionsRequest) {
        ViseLog.i("正常拒绝后的回调")
        showLocationBackgroundDialog(req)

    }

    private fun permissionsPermanentlyDenied(req: QuickPermissionsRequest) {
        ViseLog.i("拒绝且不再提示回调")
        showLocationBackgroundDialog(req)
    }

    private fun whenPermAreDenied(req: QuickPermissionsRequest) {
        ViseLog.i("这里是多个权限的情况，如果允许不部分，拒绝一部分，就会提示")
        showLocationBackgroundDialog(req)
    }


    private fun showLocationBackgroundDialog(req: QuickPermissionsRequest) {
        // The previous dialog is dismissed first so at most one permission dialog is shown; the
        // right button opens app settings through the request.
        mLocationPermisionDialog?.dismiss()
        mLocationPermisionDialog = DialogUtils.showOkCancelDialog(
            this,
            getString(R.string.key_aegis_auto_unlock_background_permision_allow_android),
            getString(R.string.key_common_cancel),
            getString(R.string.key_add_ble_location_permission_setting),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    req.openAppSettings()
                }

                override fun leftButton() {
                }
            })
    }

    /**
     * Tips are requested (true) only when no location is known, from initData and the observer;
     * user taps pass false.
     */
    private fun goToMapEditActivity(isNeedShowDialog: Boolean) {
        val intent = Intent(this, AutoUnlockEditGoogleMapActivity::class.java)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_SHOW_AUTO_UNLOCK_TIPS", isNeedShowDialog)
        startActivityForResult(intent, mRequestCode)
    }

    /**
     * 授予后台定位权限
     */
    private fun doBlePermissionRequest() {
        // From R up nothing is requested in-app. When background location is missing and a
        // rationale is due, a dialog links to this app's details settings page; otherwise no
        // prompt appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    mLocationPermisionDialog?.dismiss()
                    mLocationPermisionDialog = DialogUtils.showOkCancelDialog(
                            this,
                            getString(R.string.key_aegis_auto_unlock_background_permision_allow_android),
                            getString(R.string.key_common_cancel),
                            getString(R.string.key_add_ble_location_permission_setting),
                            object : OnDialogOkCancelListener {
                                override fun rightButton() {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                }

                                override fun leftButton() {

                                }
                            })
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Q requests fine location, M through P coarse location, and below M nothing is
            // requested.
            methodRequiresPermissionsQ(locationPermissionsOption)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            methodRequiresPermissionsM(locationPermissionsOption)
        }
    }

    private fun methodRequiresPermissionsM(quickPermissionsOptions: QuickPermissionsOptions): Any? {
        return runWithPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, options = quickPermissionsOptions) {
            blePermissionAllowed()
        }
    }


    /**
     * A RESULT_OK from the editor checks the switch with the listener still attached, unlike
     * switchOn, so onCheckedChanged runs the enable path with its Bluetooth check and location
     * query.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ViseLog.i("onActivityResult requestCode：$requestCode resultCode: $resultCode")
        if (requestCode == this.mRequestCode && resultCode == Activity.RESULT_OK) {
            //如果是来自编辑位置返回的，需要打开
            findViewById<UISwitchButton>(R.id.uisbAutoUnlock).isChecked = true
        }
    }
}
