/*
 * Three singleton middle-touch variants; DEFAULT is the default argument of ReadingTouchOP.MIDDLE.
 */
package com.quadetor.read.constant

sealed class MiddleTouch {
    object DEFAULT: MiddleTouch()

    object LEFT_SLIDE: MiddleTouch()

    object RIGHT_SLIDE: MiddleTouch()
}
