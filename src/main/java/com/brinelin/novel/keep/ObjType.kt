/*
 * Limits annotated Int values to OBJ_SKU or OBJ_AD, a check made only in source, since the
 * annotation is not kept after compiling.
 */
package com.brinelin.novel.keep

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

@IntDef(OBJ_SKU, OBJ_AD)
@Retention(SOURCE)
annotation class ObjType
