/*
 * Declares two abstract refresh callbacks that every implementer must provide.
 */
package com.quadetor.read.adapter

interface IReaderEndingListener {
    fun refreshUrgedAnim()

    fun refreshRecommendChapter()
}
