/*
 * Enumerates four light choices: white, yellow, green and black.
 */
package com.quadetor.read.records

enum class LightType {
    WHITE,
    YELLOW,
    GREEN,
    BLACK
}
