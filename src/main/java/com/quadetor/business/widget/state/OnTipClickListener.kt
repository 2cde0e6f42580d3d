/*
 * Receives taps from a TipLayout, which passes itself as the argument.
 */
package com.quadetor.business.widget.state

interface OnTipClickListener {
    fun onTipIntent(tipLayout: TipLayout)
}
