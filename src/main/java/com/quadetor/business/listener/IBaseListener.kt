/*
 * Base callback with click, cancel and close hooks, all of which default to no-ops.
 */
package com.quadetor.business.listener

interface IBaseListener {

    fun onClick() {}

    fun onCancel() {}

    fun onClose() {}

}
