package com.briririo.smarthome.compaegis.map

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.vlog.ViseLog

/**
 * Auto unlock below Android 12 (from 12 on the geofences of GoogleGeofenceManager are used).
 * Follows the phone's location; when it comes back within the radius of a lock whose auto unlock
 * is on, after having been away, the lock is searched for over BLE and opened with the owner's
 * offline key. Each (re)start re-reads the locks; with none left enabled the service stops.
 */
class AutoUnlockService : Service(), LifecycleOwner, ViewModelStoreOwner {

    private val mLifecycleRegistry = LifecycleRegistry(this)

    private val mViewModelStore = ViewModelStore()

    private val mViewModel: AutoUnlockViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.autoUnlockFactory)[AutoUnlockViewModel::class.java]
    }

    private var mLocationClient: FusedLocationProviderClient? = null

    /** The pid of the lock being unlocked now, or null when none is. */
    private var mUnlockingPid: String? = null

    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { onLocation(it) }
        }
    }

    override fun getViewModelStore(): ViewModelStore = mViewModelStore

    override fun getLifecycle(): Lifecycle = mLifecycleRegistry

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        ViseLog.i("AutoUnlockService onCreate")
        mLocationClient = LocationServices.getFusedLocationProviderClient(this)
        observe()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        mViewModel.qryMatchSmartLock()
        val openLocks = AutoUnlockViewModel.mLockLocationList.filter { MKAutoUnLockUtil.getIsAutoUnLockOpen(it.pid) }
        ViseLog.i("AutoUnlockService locks with auto unlock on: ${openLocks.size}")
        if (openLocks.isEmpty()) {
            stopSelf()
            return START_NOT_STICKY
        }
        requestLocationUpdates()
        return START_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(10_000L)
            .setFastestInterval(5_000L)
        try {
            mLocationClient?.requestLocationUpdates(request, mLocationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            ViseLog.e("AutoUnlockService: no location permission $e")
            stopSelf()
        }
    }

    /**
     * Records the distance to every enabled lock; leaving a radius marks the lock "away", coming
     * back inside it while marked away starts one unlock.
     */
    private fun onLocation(location: Location) {
        AutoUnlockViewModel.mLockLocationList.toList().forEach { lock ->
            val pid = lock.pid ?: return@forEach
            if (!MKAutoUnLockUtil.getIsAutoUnLockOpen(pid)) return@forEach
            val lat = lock.latitude?.toDoubleOrNull() ?: return@forEach
            val lng = lock.longitude?.toDoubleOrNull() ?: return@forEach
            val distance = MapUtils.getDistance(location.latitude, location.longitude, lat, lng)
            MKAutoUnLockUtil.putDistance(pid, distance)
            val radius = lock.radius?.toDoubleOrNull() ?: ConstantValue.RANGE_RADIUS
            if (distance > radius) {
                MKAutoUnLockUtil.putAutoUnlockAwayHome(pid, true)
            } else if (MKAutoUnLockUtil.getAutoUnlockAwayHome(pid) && mUnlockingPid == null) {
                ViseLog.i("AutoUnlockService: back home, $pid at $distance m")
                MKAutoUnLockUtil.putAutoUnlockAwayHome(pid, false)
                startUnlock(pid)
            }
        }
    }

    private fun startUnlock(pid: String) {
        val deviceModel = AutoUnlockViewModel.mLockLocationListMap[pid] ?: return
        mUnlockingPid = pid
        mViewModel.mDeviceModel = deviceModel
        mViewModel.initOfflineKey()
        mViewModel.startSearch()
    }

    private fun observe() {
        mViewModel.updateBleSearchFoundMD.observe(this) { scanResult ->
            val mac = mViewModel.mDeviceModel?.btAddress
            // Only the lock being unlocked is connected to; other locks nearby are ignored.
            if (scanResult?.bleDevice?.macAddress.equals(mac, true)) {
                mViewModel.stopBleScan()
                BleConnectHelper.getInstance().connect(scanResult.bleDevice.macAddress)
            }
        }
        mViewModel.updateBleDataReadyMD.observe(this) {
            mViewModel.doOwnerUnlock(System.currentTimeMillis() / 1000)
        }
        mViewModel.updateBleSearchErrorMD.observe(this) { mUnlockingPid = null }
        mViewModel.updateBleConnectErrorMD.observe(this) { mUnlockingPid = null }
        mViewModel.updateBleUnlockSuccessMD.observe(this) {
            ViseLog.i("AutoUnlockService: unlocked $mUnlockingPid")
            mUnlockingPid = null
            BleConnectHelper.getInstance().disconnect()
        }
    }

    override fun onDestroy() {
        mLocationClient?.removeLocationUpdates(mLocationCallback)
        mViewModelStore.clear()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
