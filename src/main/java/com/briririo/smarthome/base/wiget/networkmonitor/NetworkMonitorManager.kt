/*
 * A lazily created singleton. init stores the application, records the starting state and
 * registers one callback for the default network; every callback re-reads the state through
 * NetworkStateUtils and, only when it differs from the last one, calls each subscriber's annotated
 * methods through mainHandler, so on the main thread. register finds those methods by reflection
 * and unregister drops the object.
 */
package com.briririo.smarthome.base.wiget.networkmonitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.briririo.smarthome.base.wiget.networkmonitor.enums.NetworkState
import com.briririo.smarthome.base.wiget.networkmonitor.interfaces.NetworkMonitor
import com.briririo.smarthome.base.wiget.networkmonitor.util.NetworkStateUtils
import com.vlog.ViseLog
import java.lang.reflect.Method

/**
 * Watches the phone's network and calls the NetworkMonitor methods of every registered object
 * when the state changes.
 */
class NetworkMonitorManager private constructor() {

    companion object {
        private val INSTANCE by lazy { NetworkMonitorManager() }

        @JvmStatic
        fun getInstance(): NetworkMonitorManager = INSTANCE
    }

    private var application: Application? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val subscribers = LinkedHashMap<Any, List<Method>>()
    private var lastState: NetworkState? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = notifyState()
        override fun onLost(network: Network) = notifyState()
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = notifyState()
    }

    fun init(application: Application) {
        if (this.application != null) {
            return
        }
        this.application = application
        // Seeding lastState means a callback reporting the network already in use notifies nobody.
        lastState = NetworkStateUtils.getNetworkState(application)
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        try {
            manager?.registerDefaultNetworkCallback(networkCallback)
        } catch (e: RuntimeException) {
            ViseLog.e(e)
        }
    }

    fun register(subscriber: Any) {
        // Only public methods are seen, inherited ones included, and only those with exactly one
        // NetworkState parameter; registering the same object again replaces its list.
        val methods = subscriber.javaClass.methods.filter {
            it.isAnnotationPresent(NetworkMonitor::class.java) &&
                it.parameterTypes.size == 1 && it.parameterTypes[0] == NetworkState::class.java
        }
        synchronized(subscribers) { subscribers[subscriber] = methods }
    }

    fun unregister(subscriber: Any) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    private fun notifyState() {
        val context = application ?: return
        val state = NetworkStateUtils.getNetworkState(context)
        // Several callbacks for one change, such as repeated capability updates on the same Wi-Fi,
        // lead to a single notification.
        if (state == lastState) {
            return
        }
        lastState = state
        // The map is copied under its lock, so register or unregister during delivery doesn't
        // disturb the loop; LinkedHashMap keeps registration order.
        val targets = synchronized(subscribers) { subscribers.toList() }
        mainHandler.post {
            for ((subscriber, methods) in targets) {
                methods.forEach { it.invoke(subscriber, state) }
            }
        }
    }
}
