// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.common.SdkInitializationListener): the init
// callback BaseAd.initOblatecSDK registers.
package io.oblatec.sdk.common

interface SdkInitializationListener {
    fun onInitializationSucceed()

    fun onInitializationFailed(errorCode: Int, errorMessage: String)
}
