/*
 * Marker annotation with no members, kept only in source and dropped on compile.
 */
package com.quadetor.business.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpannableStringUtils$Align {
}
