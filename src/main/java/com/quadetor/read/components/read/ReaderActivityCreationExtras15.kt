/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the given producer.
 */
package com.quadetor.read.components.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReaderActivityCreationExtras15(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer, or one returning null, falls back to the activity's default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
