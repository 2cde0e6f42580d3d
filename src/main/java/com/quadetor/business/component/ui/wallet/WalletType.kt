/*
 * Wallet kinds, each with an explain label; SPECIE and POINTS leave it blank.
 */
package com.quadetor.business.component.ui.wallet

enum class WalletType(
    val explain: String
){
    COINS("Goldmark"),
    BONUS("Timint"),
    SPECIE(""),
    POINTS("")
}
