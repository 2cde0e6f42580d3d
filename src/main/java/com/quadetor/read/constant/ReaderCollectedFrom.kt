/*
 * Marker interface with four singleton implementations and no members; values compare by identity.
 */
package com.quadetor.read.constant

interface ReaderCollectedFrom {

    object SETTING : ReaderCollectedFrom

    object AUTO : ReaderCollectedFrom

    object ENDING : ReaderCollectedFrom

    object BUYER_BOOK_AUTO : ReaderCollectedFrom

}
