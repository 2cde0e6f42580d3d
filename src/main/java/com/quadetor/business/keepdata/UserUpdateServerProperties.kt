package com.quadetor.business.keepdata

/**
 * device's firebase cloud messaging token
 * 设备FCM Token
 */
const val FCM_DEVICE_TOKEN = "deviceToken"
