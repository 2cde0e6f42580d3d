/*
 * Mutable holder for one drawable resource id, which defaults to 0.
 */
package com.quadetor.novel.data

data class SwitchBgColorBean(var drawableRes: Int = 0)
