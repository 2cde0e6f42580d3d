/*
 * Waits one second, then resets the settings panel's collect-book state.
 */
package com.quadetor.read.components.read

import kotlinx.coroutines.delay

suspend fun ReaderActivity.resetCollectBookAfterDelay() {
    delay(1000)
    binding.settingPanel.onResetCollectBook()
}
