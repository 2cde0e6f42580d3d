/*
 * Holds one top-level function that takes no arguments and returns nothing.
 */
package com.quadetor.base.kt

fun inputFaceBookKeyHash() {
}
