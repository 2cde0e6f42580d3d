/*
 * Source-only marker for parameters; it declares no values and is discarded at compilation.
 */
package com.widget.bannerview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface Visibility {
}
