/*
 * Subtype of IBaseListener that adds nothing and inherits its three no-op hooks.
 */
package com.quadetor.business.listener

interface ISplashRecListener : IBaseListener
