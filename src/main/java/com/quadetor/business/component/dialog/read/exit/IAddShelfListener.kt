/*
 * Callbacks for AddShelfDialog's two buttons, each fired after it dismisses.
 */
package com.quadetor.business.component.dialog.read.exit

interface IAddShelfListener {
    fun notNow()

    fun confirm()
}
