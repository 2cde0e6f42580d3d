/*
 * Declares attach and detach hooks, both abstract, for implementers to provide.
 */
package com.quadetor.read.adapter

interface IReaderViewHolder {
    fun onViewAttachedToWindow()

    fun onViewDetachedFromWindow()
}
