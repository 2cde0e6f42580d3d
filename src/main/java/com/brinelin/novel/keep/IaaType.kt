/*
 * Pairs each of the two kinds, IAA and IAP, with a string code held in value.
 */
package com.brinelin.novel.keep

enum class IaaType(val value: String) {
    IAA("1"),
    IAP("2")
}
