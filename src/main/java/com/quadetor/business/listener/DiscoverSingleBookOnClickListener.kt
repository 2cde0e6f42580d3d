/*
 * Click callback passing a source string, the position and one tapped item.
 */
package com.quadetor.business.listener

interface DiscoverSingleBookOnClickListener<in T> {
    fun onClick(targetFrom: String, position: Int, item: T)
}
