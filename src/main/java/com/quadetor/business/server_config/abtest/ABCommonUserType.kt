/*
 * Group labels for AB tests; uid is the lowercase string stored and reported.
 */
package com.quadetor.business.server_config.abtest

enum class ABCommonUserType(val uid: String) {
    A("a"),
    B("b")
}
