/*
 * Resource lookups that all resolve through languageContext instead of a caller's context, so
 * colors, drawables, strings and typefaces follow whatever locale that context carries.
 */
package com.quadetor.business.tools

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.quadetor.base.tool.languageContext

fun appColor(@ColorRes resId: Int) = ResourcesCompat.getColor(languageContext.resources, resId, null)

fun appDrawable(@DrawableRes resId: Int): Drawable? = ResourcesCompat.getDrawable(languageContext.resources, resId, null)

fun appString(@StringRes resId: Int, vararg formatArgs: Any): String = languageContext.getString(resId, *formatArgs)

/**
 * The string resource holds an asset path; it is read first, then loaded as a font from the
 * assets.
 */
fun appTypeFace(@StringRes resId: Int): Typeface = Typeface.createFromAsset(languageContext.assets, languageContext.resources.getString(resId))
