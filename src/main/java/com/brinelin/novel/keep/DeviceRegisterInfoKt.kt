/*
 * Integer codes compared against DeviceRegisterInfo.isNew to pick its userStyle label.
 */
@file:JvmName("DeviceRegisterInfoKt")

package com.brinelin.novel.keep

const val NEW  = 1
const val OLD  = 0
const val RE_NEW  = 2
