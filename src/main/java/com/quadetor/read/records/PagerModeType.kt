/*
 * Enumerates three pager modes: none, shift and flip.
 */
package com.quadetor.read.records

enum class PagerModeType {
    NONE,
    SHIFT,
    FLIP
}
