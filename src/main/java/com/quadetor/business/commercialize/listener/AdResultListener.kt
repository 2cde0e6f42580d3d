/*
 * A callback that receives an ad unit and its AdRequestResult; as a fun interface it can be given
 * as a lambda.
 */
package com.quadetor.business.commercialize.listener

fun interface AdResultListener {
    fun onResult(adUnit: String, result: AdRequestResult)
}
