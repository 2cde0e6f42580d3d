/*
 * Enumerates payment kinds, each paired with the string code it holds in type.
 */
package com.brinelin.novel.keep

enum class PaymentType(val type: String) {
    SUB("SUB"),
    TOPUP("TOPUP"),
    NONE("")
}
