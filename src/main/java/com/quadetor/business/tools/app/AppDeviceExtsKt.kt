/*
 * Reports a test device when googleAdId equals any entry in testDeviceIds.
 */
package com.quadetor.business.tools.app

import com.quadetor.business.login.googleAdId

@JvmField
val testDeviceIds = arrayOf( "00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000002")

val isTestDevice: Boolean
    get() = googleAdId in testDeviceIds
