/*
 * Response body of the IP location request; requestIpService reads data's country and city.
 */
package com.quadetor.business.manager

import androidx.annotation.Keep

@Keep
data class IpUserAddressResult(
    val charge: Boolean,
    val code: String,
    val coordsys: String,
    val `data`: Data,
    val ip: String,
    val msg: String
)
