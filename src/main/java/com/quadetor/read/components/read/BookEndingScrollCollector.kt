/*
 * Flow collector that passes each emitted Boolean to the activity's book-ending scroll state
 * handler.
 */
package com.quadetor.read.components.read

import kotlinx.coroutines.flow.FlowCollector

class BookEndingScrollCollector(private val activity: ReaderActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.bookEndingScrollStateChange(value)
    }
}
