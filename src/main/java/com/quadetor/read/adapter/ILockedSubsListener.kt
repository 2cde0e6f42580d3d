/*
 * Declares two refresh callbacks, both abstract, that every implementer must provide.
 */
package com.quadetor.read.adapter

interface ILockedSubsListener {
    fun refreshSubsPrice()

    fun refreshUserInfo()
}
