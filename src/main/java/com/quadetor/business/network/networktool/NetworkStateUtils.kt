/*
 * Classifies a device's network as NetworkState, or checks whether it is validated for internet,
 * by querying ConnectivityManager for a network's capabilities. Each lookup runs inside
 * runCatching and falls back to NONE or false on a null context, a missing service, a missing
 * network or capabilities, or any thrown exception, so callers always get a value. hasNetworkNONE
 * builds on the active-network lookup.
 */
package com.quadetor.business.network.networktool

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

object NetworkStateUtils {


    /**
     * 获取当前网络状态
     *
     * @param context [Context]
     * @return [NetworkState]
     */
    fun getNetworkState(context: Context?): NetworkState {
        // Because runCatching is inline, the early returns below leave the function directly; fold
        // sees only normal completion or an exception.
        return kotlin.runCatching {
            val networkManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return NetworkState.NONE
            // When there is no active network, the result is NONE.
            val activeNetwork = networkManager.activeNetwork ?: return NetworkState.NONE
            val nws = networkManager.getNetworkCapabilities(activeNetwork)
                ?: return NetworkState.NONE
            // Wi-Fi is checked first, so a network with both transports reports WIFI. Ethernet or
            // any other transport maps to NONE.
            val networkState = when {
                nws.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkState.WIFI
                }
                nws.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    NetworkState.CELLULAR
                }
                else -> {
                    NetworkState.NONE
                }
            }
            return@runCatching networkState
        }.fold(
            onSuccess = {
                return it
            },
            onFailure = {
                it.printStackTrace()
                return NetworkState.NONE
            }
        )
    }

    /**
     * 获取网络状态
     *
     * @param context [Context]
     * @param network [Network]
     * @return [NetworkState]
     */
    internal fun getNetworkState(context: Context?, network: Network?): NetworkState {
        // Classifies the given network instead of the active one, using the same Wi-Fi-first
        // order.
        kotlin.runCatching {
            val networkManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return NetworkState.NONE
            // A network the manager reports no capabilities for gives NONE.
            val nws = networkManager.getNetworkCapabilities(network) ?: return NetworkState.NONE
            return when {
                nws.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkState.WIFI
                }
                nws.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    NetworkState.CELLULAR
                }
                else -> { NetworkState.NONE }
            }
        }.fold(
            onSuccess = {
                return it
            },
            onFailure = {
                it.printStackTrace()
                return NetworkState.NONE
            }
        )
    }

    fun hasNetworkCapability(context: Context): Boolean {
        return runCatching {
            val networkManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing service, network or capabilities each yields false rather than an error.
            val activeNetwork = networkManager?.activeNetwork ?: return false
            val networkCapabilities = networkManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Both are required: a connected network that the system has not validated, such as
            // one behind a captive portal, gives false.
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
        }.fold(onSuccess = {
            return it
        }, onFailure = {
            it.printStackTrace()
            return false
        })
    }

    fun hasNetworkNONE(context: Context?): Boolean {
        // Also true when the lookup fails, because errors map to NONE.
        return getNetworkState(context) == NetworkState.NONE
    }

}
