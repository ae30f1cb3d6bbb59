package com.briririo.smarthome.compaegis.map

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.AegisViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.vlog.ViseLog

/**
 * Picks the lock's home location for auto unlock: a tap on the map places the marker, save sends
 * it (with the radius) to the cloud and keeps it locally; RESULT_OK tells the settings screen to
 * switch auto unlock on.
 */
class AutoUnlockEditGoogleMapActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMapClickListener {

    private var mDeviceModel: DeviceModel? = null
    private var mMap: GoogleMap? = null
    private var mLatLng: LatLng? = null

    private val mViewModel: AegisViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.autoUnlockEditFactory)[AegisViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_unlock_edit_google_map)
    }

    override fun initDataBeforeView() {
        mDeviceModel = intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
    }

    override fun initData() {
        (fragmentManager.findFragmentById(R.id.map) as? MapFragment)?.getMapAsync(this)
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnSaveLocation).setOnClickListener { saveLocation() }
        MKAutoUnLockUtil.getAutoUnLockLocation(mDeviceModel?.pid, AegisLocationModel::class.java, null)?.let {
            mLatLng = LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())
        }
        if (intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_SHOW_AUTO_UNLOCK_TIPS", false)) {
            DialogUtils.showOkDialog(this, getString(R.string.key_aegis_auto_unlock_edit_explain), getString(R.string.key_common_ok))
        }
        mViewModel.saveDeviceLocationMD.observe(this) { resp ->
            closeProgressLoading()
            if (!resp.success) {
                ViseLog.e("saveDeviceLocation failed: ${resp.msg}")
                return@observe
            }
            val latLng = mLatLng ?: return@observe
            MKAutoUnLockUtil.putAutoUnLockLocation(
                mDeviceModel?.pid,
                AegisLocationModel(mDeviceModel?.pid!!, ConstantValue.RANGE_RADIUS.toString(), latLng.latitude.toString(),
                    latLng.longitude.toString(), mDeviceModel?.deviceName)
            )
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun saveLocation() {
        val latLng = mLatLng ?: return
        val pid = mDeviceModel?.pid ?: return
        showProgressLoading()
        mViewModel.saveDeviceLocation(pid, latLng.latitude.toString(), latLng.longitude.toString(),
            ConstantValue.RANGE_RADIUS.toString())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap?.setOnMapClickListener(this)
        mLatLng?.let { showMarker(it) }
    }

    override fun onMapClick(latLng: LatLng) {
        mLatLng = latLng
        showMarker(latLng)
    }

    private fun showMarker(latLng: LatLng) {
        mMap?.clear()
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        mMap?.addMarker(MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_autounlock_home)))
        mMap?.addCircle(CircleOptions().center(latLng).radius(ConstantValue.RANGE_RADIUS))
    }
}
