/*
 * Click callback passing the tapped position together with the full item list.
 */
package com.quadetor.business.listener

interface DiscoverBookOnClickListener<in T> {
    fun onClick(position: Int, item: List<T>)
}
