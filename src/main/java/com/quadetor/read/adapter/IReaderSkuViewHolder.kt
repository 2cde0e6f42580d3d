/*
 * The attach and detach hooks are required, while onDeterrenceState defaults to an empty body.
 */
package com.quadetor.read.adapter

interface IReaderSkuViewHolder {
    fun onDeterrenceState() {

    }

    fun onViewAttachedToWindow()

    fun onViewDetachedFromWindow()
}
