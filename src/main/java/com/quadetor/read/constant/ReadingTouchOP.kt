/*
 * LEFT and RIGHT are singletons; each MIDDLE carries a MiddleTouch, which is DEFAULT unless one is
 * given.
 */
package com.quadetor.read.constant

sealed class ReadingTouchOP {
    object LEFT : ReadingTouchOP()
    class MIDDLE(val middleTouch: MiddleTouch = MiddleTouch.DEFAULT) : ReadingTouchOP()
    object RIGHT : ReadingTouchOP()
}
