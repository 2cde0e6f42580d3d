/*
 * Receives page turns: pageNext for leftward swipes, pageLast for rightward swipes.
 */
package com.quadetor.read.widgets

interface IPageContainerListener {
    fun pageNext()
    fun pageLast()
}
