/*
 * Implementers return a string naming the fragment currently shown.
 */
package com.quadetor.novel.listener

interface IBaseHomeFragmentPager {
    fun currentShowFragment(): String
}
