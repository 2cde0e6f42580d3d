/*
 * A null engine gives false; any entry except READING, including ORGANIC, gives true.
 */
package com.quadetor.read.constant

import com.quadetor.read.viewmodel.read.ReadingEngine

fun ReadingEngine?.isFromAttribution(): Boolean {
    return this?.let {
        it.attributionEnter != AttributionEnter.READING
    } ?: false
}
