/*
 * Binds each wallet history row (title, time, signed amount, currency icon and divider) from
 * either income or consume records. The record kind is chosen by detailType and the icon by
 * walletType, both fixed when the adapter is built. Source and description texts are rewritten so
 * that "Coins" reads "Goldmark" and "Bonus" reads "Timint". Tapping a chapter purchase in the
 * consume list opens the reader.
 */
package com.quadetor.business.component.ui.wallet.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.wallet.adapter.WalletViewProvider
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.R
import com.quadetor.business.component.ui.wallet.WalletType
import com.quadetor.business.component.ui.wallet.enum_.WalletDetailType
import com.quadetor.business.keepdata.wallet.WallConsumeResult
import com.quadetor.business.keepdata.wallet.WallIncomeResult
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.arouter.readerService

/**
 * Items are held as Any, so getItem must return a WallIncomeResult when detailType is INCOME and a
 * WallConsumeResult otherwise, or the cast in onBindView throws.
 */
class DetailAdapter(context: Context, walletDetailType: WalletDetailType, val walletType: WalletType = WalletType.COINS) :
    AppAdapter<Any>(context){
    /**
     * The default value is overwritten in init, so the constructor argument always wins. Because
     * detailType is a var, changing it later affects rows bound after the change.
     */
    var detailType:WalletDetailType = WalletDetailType.INCOME
    init {
        detailType = walletDetailType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<Any>.AppViewHolder {
        return WalletViewHolder()
    }

    @Suppress("UNCHECKED_CAST")
    inner class WalletViewHolder : AppViewHolder(R.layout.layout_wallet_detail_item) {
        /**
         * Each view is looked up lazily on first access through a WalletViewProvider built from
         * this holder and an index from 0 to 4. It is resolved once per holder and kept across
         * rebinds.
         */
        private val titleView: TextView? by lazy(WalletViewProvider(this, 0) as () -> TextView?)
        private val timeView: TextView?  by lazy(WalletViewProvider(this, 1) as () -> TextView?)
        private val amountView: TextView? by lazy(WalletViewProvider(this, 2) as () -> TextView?)
        private val iconView : AppCompatImageView? by lazy(WalletViewProvider(this, 3) as () -> AppCompatImageView?)
        private val dividerView: View? by lazy(WalletViewProvider(this, 4) as () -> View?)
        override fun onBindView(position: Int) {
            // True only for SPECIE, which selects the gold icon and coinsSource. Every other
            // wallet type uses the points icon and bonusSource.
            val type = walletType == WalletType.SPECIE
            iconView?.setImageResource(if (type) R.drawable.ic_me_gold_mark else R.drawable.ic_me_points)
            when (detailType) {
                WalletDetailType.INCOME -> {
                    (getItem(position) as WallIncomeResult).apply {
                        val income = if (type) this.coinsSource else this.bonusSource
                        if(type) {
                            // Only the first matching branch runs, so "Coins Bonus" becomes
                            // "Goldmark Bonus". For example, "daily coins" becomes "daily
                            // Goldmark" because the regex ignores case.
                            if (this.coinsSource.lowercase().contains("coins")) {
                                // 将Coins替换为Goldmark
                                val modifiedString = income.replace(Regex("(?i)Coins"), "Goldmark")
                                titleView?.text = modifiedString
                            }else if (this.coinsSource.lowercase().contains("bonus")) {
                                // 将Bonus替换为Timint
                                val modifiedString = income.replace(Regex("(?i)Bonus"), "Timint")
                                titleView?.text = modifiedString
                            }else {
                                titleView?.text = income
                            }

                        }else{
                            // 判断是否包含 'Bonus Pack Benefit'
                            if (this.bonusSource.lowercase().contains("bonus pack benefit")) {
                                // 将 'Bonus Pack Benefit' 替换为 'Goldmark Pack Benefit'
                                val modifiedStringBonusPack = income.replace("Bonus Pack Benefit", "Goldmark Pack Benefit")
                                titleView?.text = modifiedStringBonusPack
                                // 判断是否包含 'Coins'
                            } else if (this.bonusSource.lowercase().contains("coins")) {
                                // 将Coins替换为Goldmark
                                val modifiedString = income.replace(Regex("(?i)Coins"), "Goldmark")
                                titleView?.text = modifiedString
                            } else if (this.bonusSource.lowercase().contains("bonus")) {
                                // 将Bonus替换为Timint
                                val modifiedString = income.replace(Regex("(?i)Bonus"), "Timint")
                                titleView?.text = modifiedString
                            } else {
                                // 如果都不包含，则直接使用原始字符串
                                titleView?.text = income
                            }
                        }
                        // entryTime is epoch milliseconds, shown as year-month-day and 24-hour
                        // minutes.
                        timeView?.text = TimeUtils.millis2String(this.entryTime,TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
                        amountView?.text = "+${this.quantity}"
                    }
                }
                else -> {
                    (getItem(position) as WallConsumeResult).apply {
                        // A null description skips both replacements and sets the title to null.
                        var consumeDescription = this.consumeDescription

                        // 判断是否包含 'Coins'
                        if (this.consumeDescription?.lowercase()?.contains("coins") == true) {
                            // 将Coins替换为Goldmark
                            consumeDescription = consumeDescription?.replace(Regex("(?i)Coins"), "Goldmark")
                        }else if (this.consumeDescription?.lowercase()?.contains("bonus") == true){
                            // 将Bonus替换为Timint
                            consumeDescription = consumeDescription?.replace(Regex("(?i)Bonus"), "Timint")
                        }
                        titleView?.text = consumeDescription
                        timeView?.text = TimeUtils.millis2String(this.consumeTime,TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
                        amountView?.text = "-${this.quantity}"
                        // Because the else branch covers every non-INCOME type, this check keeps
                        // the click handler to CONSUME lists only. A handler is attached again on
                        // every bind.
                        if(detailType== WalletDetailType.CONSUME){
                            itemView.setOnClickListener {
                                // only chapter purchases open the reader
                                if ("BUY_CHAPTER" == consumeType) {
                                    // If readerService is null, the tap does nothing.
                                    readerService?.startReadPage(bookId, chapterId, "wallet", true)
                                }
                            }
                        }
                    }
                }
            }
            // The divider is hidden only on the row that is last when it is bound.
            if (position == itemCount-1) {
                dividerView?.gone()
            }else{
                dividerView?.visible()
            }
        }
    }
}
