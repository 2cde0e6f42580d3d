/*
 * Pairs the name shown in the list with its language tag.
 */
package com.quadetor.business.component.ui.language

data class LanguageConfig(val name:String, @CustomLanguage val tag:String)
