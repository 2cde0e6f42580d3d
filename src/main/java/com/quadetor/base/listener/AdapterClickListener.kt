/*
 * Callback through which an adapter reports a click as the clicked item's position.
 */
package com.quadetor.base.listener

interface AdapterClickListener {
    fun onClick(position: Int)
}
