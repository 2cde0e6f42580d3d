/*
 * Declares one callback for redrawing the reading background.
 */
package com.quadetor.read.adapter

interface ReadingStyleListener {
    fun refreshBackground()
}
