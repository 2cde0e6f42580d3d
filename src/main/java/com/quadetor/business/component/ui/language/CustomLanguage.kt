/*
 * Source-retained marker annotation for a language tag value; it is not kept in compiled classes.
 */
package com.quadetor.business.component.ui.language

@Retention(AnnotationRetention.SOURCE)
annotation class CustomLanguage
