/*
 * Small helpers that copy typed array elements into a list, resolve the Activity behind a Context,
 * scale a BigDecimal by 100, URL-decode a string and test a string for line-break-only content.
 */
package com.quadetor.business.tools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.ActivityUtils
import java.math.BigDecimal
import java.net.URLDecoder

/**
 * 首个元素的类型为 T 时，把数组中的非空元素逐个加入列表
 */
inline fun <reified T : Any> MutableList<T>.addAllArray(arrays: Array<out Any>?) {
    if (arrays != null) {
        if (arrays.isNotEmpty()) {
            // Only the first element's exact class is compared, so a subclass fails the check;
            // later elements go through Class.cast, which throws ClassCastException when one has
            // another type.
            if (arrays[0].javaClass == T::class.java) {
                arrays.forEach { arr ->
                    val item = T::class.java.cast(arr)
                    if (item != null) {
                        add(item)
                    }
                }
            }
        }
    }
}

/**
 * 从 Context 中找到所在的 Activity，找不到时取栈顶 Activity
 */
val Context?.activity: Activity?
    get() = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity
        else -> ActivityUtils.getTopActivity()
    }

/**
 * setScale(0) without a rounding mode throws ArithmeticException when digits would be lost: 1.23
 * becomes 123, but 1.2345 becomes 123.4500 and throws.
 */
val BigDecimal?.decimal2Int: BigDecimal
    get() = (this ?: BigDecimal.ZERO).multiply(BigDecimal(100)).setScale(0)

val String?.urlDecode: String
    get() = URLDecoder.decode(this, "UTF-8")

/**
 * Null counts as having content and returns false; only CRLF pairs are removed, so "\r\n\r\n" is
 * true while "\n" or " " is false.
 */
fun String?.isNoContent():Boolean{
    if(this == null){
        return false
    }else{
        return this.replace("\r\n","").isEmpty()
    }
}
