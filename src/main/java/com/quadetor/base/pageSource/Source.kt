/*
 * Enumerates the places feedback can be opened from. Each constant holds a snake_case page key in
 * `from` and a second, Unicode-escaped text in `understand`. Callers can read either property or
 * use the constant itself as the identifier.
 */
package com.quadetor.base.pageSource

/**
 * Pages from which the user enters feedback
 */
enum class Source(val from: String,val understand: String ) {

    rpfp("read_purchase_failed_page","\u9605\u8bfb\u9875\u7528\u6237\u89e6\u53d1\u8ba2\u9605\u5931\u8d25\u8fdb\u5165\u53cd\u9988(Feedback)"),

    pmg("premium_member_page","\u4f1a\u5458\u8ba2\u9605\u9875\u8fdb\u5165\u53cd\u9988(Feedback)"),


    tp("topup_page","\u7528\u6237\u5145\u503c\u754c\u9762\u8fdb\u5165\u53cd\u9988(Feedback)"),


    srap("sub_remove_ad_page","\u591a\u5e7f\u544a\u7528\u6237\u5f39\u7a97\u8fdb\u5165\u53cd\u9988(Feedback)"),

    pfpp("pay_fail_pop_page","\u652f\u4ed8\u5931\u8d25\u5f39\u7a97\u8fdb\u5165\u53cd\u9988(Feedback)"),


    ep("evaluate_page","\u4e94\u661f\u597d\u8bc4\u5f39\u7a97\u8fdb\u5165\u53cd\u9988(Feedback)");




}
