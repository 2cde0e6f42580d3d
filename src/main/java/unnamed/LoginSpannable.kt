/*
 * Extensions for login agreement text that append a localized link label coloured with the 242424
 * colour resource. Each label carries a ClickableSpan that forwards the clicked view to the
 * caller's lambda. The privacy-policy version also appends the login symbol string after the link;
 * the terms version appends only the link.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.quadetor.business.R
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString

fun SpannableStringBuilder.appendClickablePrivacyPolicy(onLinkClickListener: (view: Any) -> Unit) {
    val textPrivacyPolicy = appString(R.string.setting_item_privacy_policy)
    val textLoginSymbol = appString(R.string.login_symbol)
    val privacyPolicySpannable = SpannableString(textPrivacyPolicy).apply {
        /** 创建链接点击监听器*/
        setSpan(PrivacyPolicyClickListener(onLinkClickListener), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 242424
        setSpan(
            ForegroundColorSpan(appColor(com.quadetor.base.R.color.color_242424)),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    append(privacyPolicySpannable)
    append(textLoginSymbol)
}


fun SpannableStringBuilder.appendClickableTermsOfService(onLinkClickListener: (view: Any) -> Unit) {
    val textTermsOfService = appString(R.string.setting_item_terms_of_service)
    val privacyPolicySpannable = SpannableString(textTermsOfService).apply {
        /** 创建链接点击监听器*/
        setSpan(TermsOfServiceClickListener(onLinkClickListener), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 242424
    privacyPolicySpannable.setSpan(
        ForegroundColorSpan(appColor(com.quadetor.base.R.color.color_242424)),
        0,
        privacyPolicySpannable.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    append(privacyPolicySpannable)
}
