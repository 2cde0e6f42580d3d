/*
 * Carries a payment's upload style plus optional buyer, address, reading-position and phone data;
 * PaymentParams.isNormalPayment reads only the style.
 */
package com.brinelin.novel.event

import com.brinelin.novel.keep.PaymentUploadStyle
import org.json.JSONObject

/**
 * Only style is required; every other field defaults to null.
 */
data class UserPayExtraInfo(
    val style: PaymentUploadStyle,
    val taskEmail: String? = null,
    val thirdEmail: String? = null,
    val city: String? = null,
    val province: String? = null,
    val country: String? = null,
    val zipCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val bookId: String? = null,
    val chapterId: String? = null,
    val phone: String? = null,
    val thinkDataEventProperties: JSONObject? = null, // 扩展参数
)
