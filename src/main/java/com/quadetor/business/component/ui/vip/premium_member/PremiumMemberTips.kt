/*
 * Builds the subscription tip text as a spannable with its four keyword strings highlighted in
 * white or in gold for the locked style. Variants substitute a price for the literal "price" in
 * the tip text. The text, keywords and colors are resolved once, when these top-level values are
 * first initialized.
 */
package com.quadetor.business.component.ui.vip.premium_member

import android.text.SpannableString

import com.quadetor.business.R
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.utils.KeyWordUtil

/**
 * These top-level values are read from resources a single time and then kept for the life of the
 * process.
 */
internal val contextText = appString(R.string.premium_member_tip)
internal val keyFree = appString(R.string.premium_member_tip_free)
internal val keySubs = appString(R.string.premium_member_tip_subs)
internal val keyRenewal = appString(R.string.premium_member_tip_renewal)
internal val keyCancellation = appString(R.string.premium_member_tip_cancellation)
internal val keywordsText = arrayOf(keyFree, keySubs, keyRenewal, keyCancellation)
// 价格白色
internal val subTitleColor = appColor(com.quadetor.base.R.color.white80)
// 锁内 金色
internal val lockTitleColor = appColor(com.quadetor.base.R.color.color_A65205)

internal fun getLockedTips(currentSkuCurrency: String?, currentSkuAmount: String?): SpannableString {
    // Currency and amount are joined with no separator, so "USD" and "4.99" give "USD4.99". A null
    // argument is inserted as the text "null".
    return KeyWordUtil.matcherTitle(lockTitleColor, contextText.replace("price", "$currentSkuCurrency$currentSkuAmount"), keywordsText)
}

internal fun getPremiumMemberTips(): SpannableString {
    // No substitution happens here, so any "price" placeholder stays in the shown text.
    return KeyWordUtil.matcherTitle(subTitleColor, contextText, keywordsText)
}

internal fun getPremiumMemberTipsPrice(price: String): SpannableString {
    return KeyWordUtil.matcherTitle(subTitleColor, contextText.replace("price", price), keywordsText)
}

/**
 * This overload takes an already formatted price string.
 */
internal fun getLockedTips(price: String): SpannableString {
    return KeyWordUtil.matcherTitle(lockTitleColor, contextText.replace("price", price), keywordsText)
}
