/*
 * Top-level mutable Sku holders shared process-wide, null until some caller assigns them.
 */
@file:JvmName("SubsDeterrenceDialogKt")

package com.quadetor.business.component.dialog.vips

import com.quadetor.business.keepdata.pay.Sku

var oldPriceDeterrenceSku: Sku? = null
var newPriceDeterrenceSku: Sku? = null
