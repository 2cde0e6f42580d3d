/*
 * Adds nothing to IBaseListener, so implementers inherit its three no-op hooks.
 */
package com.quadetor.business.listener.dialog

import com.quadetor.business.listener.IBaseListener

interface ISubsSuccessListener : IBaseListener
