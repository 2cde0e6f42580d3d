/*
 * IBaseListener's no-op hooks plus one required onGotcha callback.
 */
package com.quadetor.business.listener.dialog

import com.quadetor.business.listener.IBaseListener

interface ISubsDeterrenceListener : IBaseListener {
    fun onGotcha()
}
