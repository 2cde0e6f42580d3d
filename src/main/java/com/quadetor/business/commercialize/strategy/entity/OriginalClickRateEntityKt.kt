/*
 * Splits a comma-separated ad type string into trimmed entries; input without a comma yields a
 * one-element list.
 */
@file:JvmName("OriginalClickRateEntityKt")

package com.quadetor.business.commercialize.strategy.entity

fun String.splitAdTypes(): List<String> {
    return if (this.contains(',')) {
        this.split(",").map { it.trim() }
    } else {
        // 没有逗号，直接把整个字符串 trim 后放到 List
        listOf(this.trim())
    }
}
