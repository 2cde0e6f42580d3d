/*
 * Holds one purchasable item, which is passed between Android components as a Parcelable, and
 * turns its price into display text. Prices are kept in cents. getRealLocalPrice and
 * realLocalPriceValue prefer the store's localized description in skuPriceDesc and fall back to
 * amount divided by 100. realLocalPriceValue splits that description into a value and a currency
 * sign, and plainNumber turns the numeric part into a dot-decimal number with no group separators.
 * The period checks compare the companion constants with singleValidityType or validityType.
 */
package com.quadetor.business.keepdata.pay

import android.os.Parcelable
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.logE
import com.quadetor.business.tools.dollar
import kotlinx.parcelize.Parcelize

/**
 * Every constructor property is written into the parcel, including the mutable vars and the nested
 * oldSku and chapter. replaceSkuId has no default, so every construction must pass it, even if
 * only as null.
 */
@Parcelize
data class Sku(
    val advertVip: Long? = 0,
    val appMaxVersion: String? = "0",
    val appMinVersion: String? = "0",
    val chapterNums: Int = 0,
    val excludePlanVersionDisplay: Long? = 0,
    val lockType: Int? = 0,
    val packageName: String? = "",
    val planSkuRelId: Long? = 0,
    val platform: String? = "",
    val singleValidityTime: Int? = 0,
    val singleValidityType: String? = "",
    val validityTime: Long? = 0,
    val validityType: String? = "",
    val vip: Int? = 0,

    val originalAmount: Number = 0, // 给用户看的原价, 单位为分
    val position: String? = "", // 货币单位，比如USD、HKD、SGD、MOP等
    val amount: Number = 0, // 现价，单位为分, 给 google 支付用的
    val bonusQuantity: Long = 0, // 赠送羽毛
    val coinsQuantity: Long = 0, // 羽毛数量
    val display: Int = 0, // 是否展示，0不展示,1展示
    val replaceSkuId: String?, // 替代的新sku
    val skuId: String = "", // 内购项ID
    val skuSubType: String? = "", // 内购项子类型
    val skuType: String = "", // 内购项类型，PAYSUB 为订阅
    val tagType: String? = "", // 前端展示标签

    var oldSkuPrice: String?= null, // 折扣方案用来替换默认方案的原价
    var oldSku: Sku? = null, // 复制一份原先没经过折扣方案的 sku

    var skuPriceDesc: String? = null, // google 本地支付链接的价格描述

    var chapter: BookChapter? = null,
    var from: String = "content",

    var oldPrice: Double = 0.0, // 原价，单位：USD
) : Parcelable {

    companion object {
        const val MONTH: String = "month"
        const val YEAR: String = "year"
        const val WEEK: String = "week"
    }

    // 返回美元价格
    fun getDollar(): String {
        val v = amount.dollar
        return v.toString()
    }

    // 返回 google 的本地化价格描述
    fun getRealLocalPrice(): String {
        // A non-empty skuPriceDesc is returned as it is. Otherwise amount, in cents, is divided by
        // 100 as a Float, so 499 gives "USD $ 4.99" and 1000 gives "USD $ 10.0".
        if (skuPriceDesc?.isNotEmpty() == true) {
            return skuPriceDesc.toString()
        }
        return "USD $ ${(this.amount.toFloat() / 100)}"
    }

    // 将 google 的本地化价格描述拆分为数值与货币符号
    fun realLocalPriceValue(): LocalPriceStr? {
        // An empty description leaves the sign at LocalPriceStr's default. A null description is
        // handled next, because the safe call gives false for null here, and it gets the sign "USD
        // $".
        if (skuPriceDesc?.isEmpty() == true) {
            return LocalPriceStr("${(this.amount.toFloat() / 100)}")
        }

        logE("USD 本地方案匹配的内容 = $skuPriceDesc ")

        if (null == skuPriceDesc) {
            return LocalPriceStr("${this.amount.toFloat() / 100}", "USD $")
        }

        // Splits at the first digit, so "$1,234.42" gives sign "$" and value "1234.42" once the
        // thousands commas are dropped. A string that starts with a digit takes the trimmed text after
        // the last digit as its sign ("12,99 €" gives "€" and "12.99"), and
        // any space before the digit stays in the sign ("HK$ 12" gives "HK$ ").
        val indx = skuPriceDesc!!.indexOfFirst { it.isDigit() }
        if (indx != -1) {
            // 排除掉， $1,234.42 这种 skuPrice 格式
            logE("进入规则匹配方案一，价格中带有逗号的行为, skuPriceDesc = $skuPriceDesc")
            // end is one past the last digit. The value span therefore runs from the first digit
            // to the last, and any trailing text is left for the sign fallback.
            val end = skuPriceDesc!!.indexOfLast { it.isDigit() } + 1
            val sign =   skuPriceDesc!!.substring(0, indx).ifEmpty { skuPriceDesc!!.substring(end).trim() }
            val value = plainNumber(skuPriceDesc!!.substring(indx, end))
            return LocalPriceStr(value, sign)
        } else {
            // $ 6.1 排除清正则的中带有 $ 符号的行为, 取出 值与货币单位
            val regex = Regex("^(.*?\\p{Sc})([0-9]+(?:\\.[0-9]+)?)$")
            val list = mutableListOf<MatchResult>()

            regex.findAll(skuPriceDesc!!).forEach {
               list.add(it)
            }

            if (list.isNotEmpty()) {
                logE("进入规则匹配方案二，参数中存在$")
                val (sign, value) = list.first().destructured
                return LocalPriceStr(value.toString(), sign.toString())
            }

            val pattern = Regex("([^0-9.]*)\\s*([0-9]+(?:\\.[0-9]+)?)\\s*(.*)")
            val matches = mutableListOf<MatchResult>()

            pattern.findAll(skuPriceDesc!!).forEach {
                matches.add(it)
            }

            if (matches.isNotEmpty()){
                logE("进入规则匹配方案三，匹配 【 字符串 + 数值 两部分的正则 】")
                val (sign, value) = matches.first().destructured // $ 6.1 中的提取 $
                return LocalPriceStr(value.toString(), sign.toString())
            }

            return LocalPriceStr()
        }
    }

    // 去掉千位分隔符，并把小数逗号换成小数点
    private fun plainNumber(number: String): String {
        // The last comma is taken as the decimal mark only when it comes after every dot and
        // either a dot is also present or exactly three characters do not follow it. So "12,99"
        // gives "12.99" and "1.234,56" gives "1234.56", while "1,234" and "1,234.42" only lose
        // their commas. Text with no comma comes back unchanged.
        val comma = number.lastIndexOf(',')
        val decimalComma = comma > number.lastIndexOf('.') && (number.contains('.') || number.length - comma - 1 != 3)
        if (!decimalComma) return number.replace(",", "")
        return number.substring(0, comma).replace(".", "").replace(",", "") + "." + number.substring(comma + 1)
    }

    // 是否为显示状态
    fun isDisplay(): Boolean {
        // Only the value 1 counts as displayed, and any other value hides the item.
        return display == 1
    }

    /**
     * Each period check matches if either singleValidityType or validityType equals the constant,
     * so a sku with only one of them set still qualifies.
     */
    fun isMonthType(): Boolean {
        return MONTH == singleValidityType || MONTH == validityType
    }

    fun isSubSku(): Boolean {
        return "PAYSUB" == skuType
    }

    fun isWeekType(): Boolean {
        return WEEK == singleValidityType || WEEK == validityType
    }

    fun isYearType(): Boolean {
        return YEAR == singleValidityType || YEAR == validityType
    }
}
