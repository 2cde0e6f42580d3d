/*
 * Enumerates three dispatch modes: Assign, Random and Priority.
 */
package com.quadetor.business.ad.other

enum class DispatchType {
    Assign,
    Random,
    Priority,
}
