/*
 * Holds the storage key name for the anonymous login UUID.
 */
package com.quadetor.business.consts

var ANONYMOUS_LOGIN_UUID_CACHE: String = "ANONYMOUS_LOGIN_UUID_CACHE"
