/*
 * A process-wide singleton that listens for connectivity changes and delivers debounced
 * NetworkState values on the main thread to annotated methods. init must run first: it stores the
 * Application and registers the ConnectivityManager callback. register scans an object through
 * AnnotationUtils and stores its methods in registrations. Every change goes through
 * postNetworkState, which cancels any pending delivery and schedules a new one after jitterTime,
 * so only the last state of a burst is delivered. notifyStatus then invokes each method whose
 * filter contains that state.
 */
package com.quadetor.business.network.networktool

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.quadetor.base.tool.logE

/**
 * 1.init 方法初始化
 * 2.register register方法注册
 */
class NetworkMonitorManager private constructor() {

    companion object {
        private var instance: NetworkMonitorManager? = null

        @JvmStatic
        fun getInstance(): NetworkMonitorManager {
            return instance ?: synchronized(this) {
                instance ?: NetworkMonitorManager().also { instance = it }
            }
        }
    }

    private var application: Application? = null

    /**
     * Bound to the main looper, so the delayed runnables, including the write to state and all
     * callbacks, run on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * This is the last delivered state. It stays null until the first delivery, so the first
     * posted state is never treated as a repeat.
     */
    var state: NetworkState? = null

    /**
     * 抖动时间
     */
    private var jitterTime: Long = 1500

    /**
     * Keyed by the registered object itself and held strongly until unregister; registering an
     * equal object replaces its method list.
     */
    val registrations = HashMap<Any, ArrayList<NetworkStateReceiverMethod>>()


    private val networkBroadcastReceiver = NetworkBroadcastReceiver()
    private val networkCallback = NetworkCallback()
    private var pendingPost: Runnable? = null

    fun init(application: Application, jitterTime: Long = 1500) {
        this.application = application
        // A negative value is clamped, so -5 becomes 0 and states are posted with no delay.
        this.jitterTime = if (jitterTime < 0) 0L else jitterTime
        // If the service cannot be obtained, no callback is registered and no state is ever
        // delivered.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android7.0之后，对网络管理进行更新
            /**
             * 以下注册方法，都需要ACCESS_NETWORK_STATE权限，如果需要添加该权限
             * 在androidmanifast.xml里面添加
             *  <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
             */
            //监听默认网络状态
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else {
            //监听所有网络状态
            connectivityManager?.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
    }


    private inner class NetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Reports the active network read through the stored Application rather than the
            // network passed in; before init this yields NONE.
            postNetworkState(
                NetworkStateUtils.getNetworkState(
                    application?.applicationContext
                )
            )
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above the callback follows only the default network, so losing it
                // is reported as NONE directly.
                postNetworkState(NetworkState.NONE)
            } else {
                // Other networks may still be connected, so the active network is reread.
                postNetworkState(NetworkStateUtils.getNetworkState(application?.applicationContext))
            }
        }
    }


    private inner class NetworkBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    postNetworkState( NetworkStateUtils.getNetworkState(application?.applicationContext))
                }
                else -> {

                }
            }
        }
    }


    private fun postNetworkState(networkState: NetworkState) {
        logE("NetworkMonitorManager postNetworkState($networkState)")
        // Cancelling before the comparison matters. With state WIFI, a lost event schedules NONE;
        // a WIFI post 300 ms later removes that runnable and returns, so subscribers never see
        // NONE.
        pendingPost?.let { handler.removeCallbacks(it) }
        // The check is against the last delivered state, not the pending one, so repeating the
        // delivered state cancels any pending post.
        if (state == networkState) {
            logE("NetworkMonitorManager 已经回调过该状态，不再多次回调")
            return
        }
        // state changes only when the runnable runs, not when it is scheduled.
        pendingPost = Runnable {
            state = networkState
            notifyStatus(state)
        }

        // NONE and every other state both wait jitterTime before delivery.
        when (networkState) {
            NetworkState.NONE -> {
                pendingPost?.let { handler.postDelayed(it, jitterTime) }
            }
            else -> {
                pendingPost?.let { handler.postDelayed(it, jitterTime) }
            }
        }
    }

    private fun notifyStatus(networkState: NetworkState?) {
        // Iterating over a snapshot lets callbacks register or unregister without disturbing the
        // loop. Re-reading the map skips an object removed during delivery.
        registrations.toList().forEach { (o, _) ->
            val postMethods = registrations[o]
            if (postMethods != null) {
                for (networkMethod in postMethods) {
                    try {
                        // A method is called only if its filter contains the state; a null filter
                        // is never called.
                        val exitParamIsNetworkStateEnum = networkMethod.monitorFilter
                            ?.firstOrNull { (it == networkState) } != null
                        if (exitParamIsNetworkStateEnum) {
                            networkMethod.method?.invoke(networkMethod.any, networkState)
                        }
                    } catch (e: Exception) {
                        logE(e.toString())
                    }
                }
            }
        }
    }

    fun register(any: Any?) {
        if (any == null) {
            return
        } else {
            // The methods are scanned once, at registration; registering the same object again
            // rescans and replaces them.
            registrations[any] = AnnotationUtils.findAnnotationMethod(any)
        }
    }

    fun unregister(any: Any?) {
        if (any == null) {
            return
        }
        registrations.remove(any)
    }
}
