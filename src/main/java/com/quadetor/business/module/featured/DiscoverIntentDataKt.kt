/*
 * Shows a short toast that the book's free reading time has ended.
 */
package com.quadetor.business.module.featured

import com.blankj.utilcode.util.ToastUtils

fun showLimitedFreeFinish() {
    ToastUtils.showShort("Oops, the free reading time for this book is over")
}
