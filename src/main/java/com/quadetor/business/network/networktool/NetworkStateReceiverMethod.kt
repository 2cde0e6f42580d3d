/*
 * Holds one annotated callback: its receiver object, reflected method and state filter.
 */
package com.quadetor.business.network.networktool

import java.lang.reflect.Method

class NetworkStateReceiverMethod(
    var any: Any? = null,
    var method: Method? = null,
    var monitorFilter: Array<NetworkState>? = null
)
