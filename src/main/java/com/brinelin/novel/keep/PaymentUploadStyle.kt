/*
 * A closed set of singleton upload kinds, so a when over them needs no else branch.
 */
package com.brinelin.novel.keep

sealed interface PaymentUploadStyle {
    /** 初始sku上传 */
    object InitSkuPayment : PaymentUploadStyle

    /** 普通付费上传 */
    object NormalPayment : PaymentUploadStyle

    /** 首次付费上传 */
    object FirstChapterPayment : PaymentUploadStyle
}
