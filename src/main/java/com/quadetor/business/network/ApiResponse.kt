/*
 * Server reply envelope: status code, nullable data, and a message defaulting to empty.
 */
package com.quadetor.business.network

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(val code: Int, val data: T? = null, val msg: String = "")
