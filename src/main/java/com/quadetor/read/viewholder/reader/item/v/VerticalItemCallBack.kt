/*
 * Callback type for vertical items; NativeRequest wraps a ViewGroup.
 */
package com.quadetor.read.viewholder.reader.item.v

import android.view.ViewGroup

interface VerticalItemCallBack {

    data class NativeRequest(
        val view: ViewGroup,
    ) : VerticalItemCallBack

}
