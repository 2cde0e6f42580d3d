/*
 * Single-method callback; onGetIt has no default body, so every implementer must supply it.
 */
package com.quadetor.business.listener

interface ICurrencyUpdateListener {
    fun onGetIt()
}
