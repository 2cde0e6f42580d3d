package com.brinelin.novel.af

/**
 * Marks a string as a source channel type.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SourceChannelType
