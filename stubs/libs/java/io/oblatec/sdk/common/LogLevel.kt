// Stand-in for the Oblatec ad SDK (io.oblatec.sdk.common.LogLevel): the log levels BaseAd passes to
// OblatecSDK.setLogLevel.
package io.oblatec.sdk.common

enum class LogLevel {
    None,
    Debug
}
