/*
 * Shows subscription offers (Sku items) in a reader RecyclerView, each row's layout being chosen
 * by its position, and reports every row bind and every row click. A CountDownTimer owned by the
 * adapter ticks once a second, stores the remaining time and pushes it to every row as a payload,
 * and only the limited-time and remove-ad rows redraw their clocks from it. Other payload calls
 * let the remove-ad rows re-read the detained flag and the old and new deterrence Skus. The timer
 * starts when the adapter is built and restarts itself when it finishes, and a limited-time or
 * remove-ad row that leaves the window stops it.
 */
package com.quadetor.read.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.dialog.vips.newPriceDeterrenceSku
import com.quadetor.business.component.dialog.vips.oldPriceDeterrenceSku
import com.quadetor.business.component.ui.vip.uploadShowSubSku
import com.quadetor.business.component.ui.vip.premium_member.getLockedTips
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.server_config.user.isUserStyleH
import com.quadetor.business.server_config.user.userStyle
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.dollar
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.initLayoutParams
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.twoDecimalHalfUp
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.vip.deterrence198.detainment198
import com.quadetor.business.widget.vip.deterrence198.getExpirationDate198
import com.quadetor.read.databinding.LayoutReadingSkuFirstNormalItemBinding
import com.quadetor.read.databinding.LayoutReadingSkuLimitedTimeItemBinding
import com.quadetor.read.databinding.LayoutReadingSkuNormalItemBinding
import com.quadetor.read.databinding.LayoutReadingSkuRemoveAdForeverItemBinding
import com.quadetor.read.databinding.LayoutReadingSkuRemoveAdOrganicItemBinding
import com.quadetor.read.loader.ILoaderProxyListener
import com.quadetor.read.records.ReaderContext

/**
 * Clicks go to listener when one is given, and otherwise to onSkuSelected, so passing both means
 * onSkuSelected is never called.
 */
class ReadingSkuAdapter(
    val pageScene: String,
    private val readerContext: ReaderContext,
    private val listener: ILoaderProxyListener? = null,
    private val onSkuSelected: ((Sku) -> Unit)? = null
) : BaseRvAdapter<Sku, RecyclerView.ViewHolder>() {
    companion object {}

    /**
     * Read once when the adapter is created, so a later change to the attribution info does not
     * alter rows drawn by this adapter.
     */
    private val traditionalBuyer: Boolean = userAttributionInfo?.isTraditionalBuyer() == true

    /**
     * Null after stopCountDownTimer, which is the state startCountDownTimer checks before it
     * builds a fresh timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last value from onTick, kept so payload binds can draw the clock without reaching the timer.
     */
    private var remainingMillis = 0L

    /**
     * The first timer runs from getExpirationDate198() down to zero in 1000 ms steps, and the
     * adapter starts it straight away, before any row exists.
     */
    init {
        countDownTimer = object : CountDownTimer(getExpirationDate198(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                refreshCountDownTimer()// 更新 Adapter ，实时显示倒计时
            }

            // Starting again reuses this same instance, so the countdown begins again from the
            // same length it was created with.
            override fun onFinish() {
                this@ReadingSkuAdapter.startCountDownTimer()// 倒计时结束，重头开始
            }
        }
        startCountDownTimer()
    }

    /**
     * View types 0, 1, 2, 3 and 5 get their own binding layouts, and any other type falls back to
     * an empty Space with width -1 and height 0, so the row takes no height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LimitedTimeViewHolder(LayoutReadingSkuLimitedTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> FirstNormalViewHolder(LayoutReadingSkuFirstNormalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> NormalViewHolder(LayoutReadingSkuNormalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> NotHoldRemoveAdViewHolder(LayoutReadingSkuRemoveAdOrganicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            5 -> RemoveAdViewHolder(LayoutReadingSkuRemoveAdForeverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> BaseRvViewHolder(Space(parent.context).apply { initLayoutParams(-1, 0) })
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Only rows that implement IReaderSkuViewHolder get the attach callback, which is the
     * limited-time row and the two remove-ad rows.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val viewHolder = holder as? IReaderSkuViewHolder
        if (viewHolder != null) {
            logE("onViewAttachedToWindow","ReadingSkuAdapter")
            viewHolder.onViewAttachedToWindow()
        }
    }

    /**
     * For LimitedTimeViewHolder and RemoveAdViewHolder, this detach callback cancels the adapter's
     * shared timer, so scrolling one such row off screen stops the clock for all rows.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val viewHolder = holder as? IReaderSkuViewHolder
        if (viewHolder != null) {
            logE("onViewDetachedFromWindow","ReadingSkuAdapter")
            viewHolder.onViewDetachedFromWindow()
        }
    }

    /**
     * Sends the payload to every position; onBindViewHolderPayload then passes remainingMillis
     * only to the holders that show a clock.
     */
    fun refreshCountDownTimer() {
        notifyItemRangeChanged(0, itemCount, "REFRESH_COUNT_DOWN_TIMER")
    }

    /**
     * The matching payload branch changes no views.
     */
    fun resetBackground() {
        notifyItemRangeChanged(0, itemCount, "REFRESH_BACKGROUND")
    }

    /**
     * Makes each IReaderSkuViewHolder reload the detained flag and the deterrence Skus.
     */
    fun refreshDeterrenceState() {
        notifyItemRangeChanged(0, itemCount, "REFRESH_DETERRENCE_STATE")
    }

    /**
     * If a row detach has cleared the timer, a new one is built with a fresh
     * getExpirationDate198() length before it is started.
     */
    fun startCountDownTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(getExpirationDate198(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                    refreshCountDownTimer()// 更新 Adapter ，实时显示倒计时
                }

                override fun onFinish() {
                    this@ReadingSkuAdapter.startCountDownTimer()// 倒计时结束，重头开始
                }
            }
            startCountDownTimer()
        }
        // CountDownTimer.start() cancels nothing itself and counts from the full length given at
        // construction.
        countDownTimer?.start()
    }

    /**
     * Cancelling and then nulling is what lets the next startCountDownTimer build a new timer
     * instead of restarting the old one.
     */
    fun stopCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Amounts are compared as floats, so two Skus whose amounts convert to the same float count as
     * unchanged and are not rebound.
     */
    override fun areAdapterContentsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        return oldItem.amount.toFloat() == newItem.amount.toFloat()
    }

    /**
     * A Sku keeps its row identity through a list update as long as its skuId is unchanged.
     */
    override fun areAdapterItemsTheSame(oldItem: Sku, newItem: Sku): Boolean {
        return oldItem.skuId == newItem.skuId
    }

    /**
     * The cast is chosen by position again, so it only holds while the holder created for this
     * position has the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Sku) {
        when (getItemViewType(position)) {
            0 -> (holder as LimitedTimeViewHolder).bindData(data)
            1 -> (holder as FirstNormalViewHolder).bindData(data)
            2 -> (holder as NormalViewHolder).bindData(data)
            3 -> (holder as NotHoldRemoveAdViewHolder).bindData(data)
            5 -> (holder as RemoveAdViewHolder).bindData(data)
        }
    }

    /**
     * Casts here use as?, so a payload that reaches a row of another type does nothing instead of
     * throwing.
     */
    override fun onBindViewHolderPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any, data: Sku) {
        when (payload) {
            "REFRESH_DETERRENCE_STATE" -> {
                (holder as? IReaderSkuViewHolder)?.onDeterrenceState()
            }

            "REFRESH_BACKGROUND" -> {
                // 不做处理
            }

            "REFRESH_COUNT_DOWN_TIMER" -> {
                (holder as? LimitedTimeViewHolder)?.refreshCountDownTimerViewHolder(remainingMillis)
                (holder as? RemoveAdViewHolder)?.refreshCountDownTimerViewHolder(remainingMillis)
            }
        }
    }

    /**
     * The first Sku gets the limited-time layout, the second gets the first-normal layout, and
     * every later Sku gets the normal layout.
     */
    override fun getItemViewType(position: Int) =
        when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }

    /**
     * Row that shows one price twice, once in the explanation line and once in the price field,
     * and shows a live hours-minutes-seconds clock.
     */
    inner class LimitedTimeViewHolder(binding: LayoutReadingSkuLimitedTimeItemBinding) : BaseRvBindingViewHolder<LayoutReadingSkuLimitedTimeItemBinding>(binding), OnClickListener,
        IReaderSkuViewHolder {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * sel may be null, in which case the template writes the word null where the currency and
         * amount would go.
         */
        fun bindData(data: Sku) {
            uploadShowSubSku(pageScene, readerContext.currentBook, readerContext.currentChapter, data.skuId)
            with(binding) {
                val sel = data.realLocalPriceValue()
                // Traditional buyers get a fixed string; all other users get the price followed by
                // the weekly label.
                if (traditionalBuyer) {
                    tvSubExplain.text = appString(R.string.sub_never)
                } else {
                    val weeklyWithLabel = appString(R.string.sub_weekly_with)
                    tvSubExplain.text = "${sel?.currency}${sel?.amount}" + weeklyWithLabel
                }
                tvSubPrice.text = "${sel?.currency}${sel?.amount}"
            }

        }

        /**
         * Stops the shared adapter timer, which stays stopped until startCountDownTimer is called
         * again.
         */
        override fun onViewDetachedFromWindow() {
            stopCountDownTimer()
        }

        override fun onViewAttachedToWindow() {
            // 没有要处理的
        }

        /**
         * adapterPosition is read at click time, so the Sku reported is the one now at this row's
         * position.
         */
        override fun onClick(v: View) {
            if (v === itemView) {
                if (listener != null) listener.onSkuClick(getData(adapterPosition))
                else onSkuSelected?.invoke(getData(adapterPosition))
            }
        }

        /**
         * Skipped while detached, because notifyItemRangeChanged also reaches holders that are
         * bound but not on screen.
         */
        fun refreshCountDownTimerViewHolder(millisUntilFinished: Long) {
            // 未附着到窗口时不刷新
            if (!itemView.isAttachedToWindow || itemView.windowToken == null) {
                return
            }
            // 计算小时、分钟和秒
            val hours = millisUntilFinished / 1000 / 3600
            // Example: 3,725,000 ms is 3725 s, which gives hours 1, minutes 3725 % 3600 / 60 = 2
            // and seconds 3725 % 60 = 5, shown as 01, 02, 05.
            val minutes = millisUntilFinished / 1000 % 3600 / 60
            val seconds = millisUntilFinished / 1000 % 60

            with(binding) {
                // Hours do not wrap at 24, so 90,000,000 ms shows as 25.
                tvHour.text = String.format("%02d", hours)
                tvMin.text = String.format("%02d", minutes)
                tvSecond.text = String.format("%02d", seconds)
            }
        }

        override fun onDeterrenceState() {
            super.onDeterrenceState()
        }
    }

    /**
     * Second-row layout, which has no clock and no deterrence handling, so payload calls leave it
     * unchanged.
     */
    inner class FirstNormalViewHolder(binding: LayoutReadingSkuFirstNormalItemBinding) : BaseRvBindingViewHolder<LayoutReadingSkuFirstNormalItemBinding>(binding), OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bindData(data: Sku) {
            uploadShowSubSku(pageScene, readerContext.currentBook, readerContext.currentChapter, data.skuId)
            with(binding) {
                val sel = data.realLocalPriceValue()
                if (traditionalBuyer) {
                    // With style H the text shows the discounted monthly price followed by the
                    // original monthly price, which comes from originalAmount.dollar.
                    if (userStyle.isUserStyleH) {// 折扣
                        val discountLabel = appString(R.string.sub_discount)
                        val originalLabel = appString(R.string.sub_original)
                        val monthlyLabel = appString(R.string.sub_monthly_lower)
                        val dollar = data.originalAmount.dollar
                        tvSubExplain.text = "${discountLabel} ${sel?.currency}${sel?.amount}/${monthlyLabel}.${originalLabel} ${sel?.currency}${dollar}/${monthlyLabel}"
                    } else {
                        val onlyLabel = appString(R.string.sub_only)
                        val dayLabel = appString(R.string.sub_day)
                        // Daily cost is the monthly amount divided by 30 and rounded half up to
                        // two decimals; for example, if amount.dollar gives 9.99, that is 0.333,
                        // shown as 0.33.
                        val daily = (data.amount.dollar / 30.0).twoDecimalHalfUp()
                        tvSubExplain.text = "${onlyLabel} ${sel?.currency}${daily} ${dayLabel}"
                    }
                } else {
                    val monthlyWithLabel = appString(R.string.sub_monthly_with)
                    tvSubExplain.text = "${sel?.currency}${sel?.amount} $monthlyWithLabel"
                }
                tvSubPrice.text = "${sel?.currency}${sel?.amount}"
            }
        }

        override fun onClick(v: View) {
            if (v === itemView) {
                if (listener != null) listener.onSkuClick(getData(adapterPosition))
                else onSkuSelected?.invoke(getData(adapterPosition))
            }
        }
    }

    /**
     * The period labels are resolved once per holder and reused on every rebind.
     */
    inner class NormalViewHolder(binding: LayoutReadingSkuNormalItemBinding) : BaseRvBindingViewHolder<LayoutReadingSkuNormalItemBinding>(binding), OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        private val weekLabel = appString(com.quadetor.read.R.string.unlock_subs_week)
        private val monthLabel = appString(com.quadetor.read.R.string.unlock_subs_month)
        private val yearLabel = appString(com.quadetor.read.R.string.unlock_subs_year)

        fun bindData(data: Sku) {
            uploadShowSubSku(pageScene, readerContext.currentBook, readerContext.currentChapter, data.skuId)
            with(binding) {
                val sel = data.realLocalPriceValue()
                val price = "${sel?.currency}${sel?.amount}"
                // 首先添加 sku type
                var showType: CharSequence = ""
                // Week is checked first, then month, then year, so a Sku that reports more than
                // one type takes the first label that matches.
                if (data.isWeekType()) {
                    showType = weekLabel
                } else if (data.isMonthType()) {
                    showType = monthLabel
                } else if (data.isYearType()) {
                    showType = yearLabel
                }
                // When none of the three types match, the price is shown with no suffix.
                tvSubPrice.text = price + if (showType.isNotEmpty()) showType.toString() else ""
            }
        }

        override fun onClick(v: View) {
            if (v === itemView) {
                if (listener != null) listener.onSkuClick(getData(adapterPosition))
                else onSkuSelected?.invoke(getData(adapterPosition))
            }
        }
    }

    /**
     * Remove-ad row whose prices come from the global old and new deterrence Skus rather than from
     * the bound item, and whose look depends on whether the user is detained.
     */
    inner class NotHoldRemoveAdViewHolder(binding: LayoutReadingSkuRemoveAdOrganicItemBinding) : BaseRvBindingViewHolder<LayoutReadingSkuRemoveAdOrganicItemBinding>(binding), OnClickListener,
        IReaderSkuViewHolder {
        // 是否被阻挠购买
        internal var detained = detainment198

        // 去广告文字
        private val removeAdText = appString(com.quadetor.read.R.string.unlock_subs_remove_ad)
        private val removeAdForeverText = appString(com.quadetor.read.R.string.unlock_subs_remove_ad_forever)
        private val weeklyWithText = appString(R.string.sub_weekly_with)
        internal var oldPrice: String = ""
        internal var newPrice: String = ""
        internal var newPriceSku: Sku? = null

        /**
         * Both price strings are built once, when the holder is created; onDeterrenceState reuses
         * them and does not rebuild them.
         */
        init {
            itemView.setOnClickListener(this)
            val sel = oldPriceDeterrenceSku?.realLocalPriceValue()
            oldPrice = "${sel?.currency}${sel?.amount}"
            val sel2 = newPriceDeterrenceSku?.realLocalPriceValue()
            newPrice = "${sel2?.currency}${sel2?.amount}"
        }

        @SuppressLint("SetTextI18n")
        fun bindData(data: Sku) {
            // Unlike RemoveAdViewHolder, this row reads the flag again on every bind.
            detained = detainment198
            uploadShowSubSku(pageScene, readerContext.currentBook, readerContext.currentChapter, data.skuId)
            with(binding) {
                tvRemoveAd.text = if (detained) removeAdForeverText else removeAdText
                // 会员tag
                val tag = data.tagType
                // A null or empty tag leaves whatever text the recycled view held before.
                if (tag?.isNotEmpty() == true) {
                    tvSkuTag.text = tag
                }
                val noLifetimeStartPrice = tvStartPrice
                // When detained, the old price is struck through next to the new price; the
                // strike-through flag is only ever added here, and the field is hidden when the
                // user is not detained.
                if (detained) {
                    if (oldPrice.isNotEmpty()) noLifetimeStartPrice.visible()
                    // 添加删除线
                    noLifetimeStartPrice.paint.flags = noLifetimeStartPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    noLifetimeStartPrice.text = oldPrice
                } else {
                    noLifetimeStartPrice.invisible()
                }
                // The main price is the new price when detained and the old price otherwise.
                tvPrice.text = if (detained) newPrice else oldPrice
                // Only weekly Skus show the time view and the locked tips text; the last two
                // arguments (0 and 1) tell the two click areas apart.
                if (data.isWeekType()) {
                    tvTime.visible()
                    val claimDiffTextView = tvSubsExplain
                    claimDiffTextView.text = getLockedTips(if (detained) newPrice else oldPrice)
                    // The explanation text and the "more" area open the explanation sheet.
                    claimDiffTextView.setOnClickListener(LockedTipsClickListener(this@NotHoldRemoveAdViewHolder, 0))
                    llMore.setOnClickListener(LockedTipsClickListener(this@NotHoldRemoveAdViewHolder, 1))
                } else {
                    tvTime.gone()
                }
            }
        }

        /**
         * After a deterrence refresh has set newPriceSku, a click reports that Sku instead of the
         * row's own item.
         */
        override fun onClick(v: View) {
            if (v === itemView) {
                if (listener != null) {
                    listener.onSkuClick(newPriceSku ?: getData(adapterPosition))
                } else onSkuSelected?.invoke(newPriceSku ?: getData(adapterPosition))
            }
        }

        override fun onViewDetachedFromWindow() {
            // 无须处理
        }

        override fun onViewAttachedToWindow() {
            // 无须处理
        }

        /**
         * Rebinds using oldPriceDeterrenceSku and not the row's item, so the show report and the
         * tag come from that Sku; if it is null, nothing is redrawn.
         */
        override fun onDeterrenceState() {
            detained = detainment198
            newPriceDeterrenceSku?.let {
                newPriceSku = it
            }
            oldPriceDeterrenceSku?.let(::bindData)
        }
    }

    /**
     * Remove-ad row that also shows an expiry countdown, but only while the user is detained.
     */
    inner class RemoveAdViewHolder(binding: LayoutReadingSkuRemoveAdForeverItemBinding) : BaseRvBindingViewHolder<LayoutReadingSkuRemoveAdForeverItemBinding>(binding), OnClickListener,
        IReaderSkuViewHolder {
        // 是否被阻挠购买
        private var detained = detainment198

        // 去广告文字
        private val removeAdText = appString(com.quadetor.read.R.string.unlock_subs_remove_ad)
        private val removeAdForeverText = appString(com.quadetor.read.R.string.unlock_subs_remove_ad_forever)
        private var oldPrice: String = ""
        private var newPrice: String = ""

        init {
            itemView.setOnClickListener(this)
            val sel = oldPriceDeterrenceSku?.realLocalPriceValue()
            oldPrice = "${sel?.currency}${sel?.amount}"
            val sel2 = newPriceDeterrenceSku?.realLocalPriceValue()
            newPrice = "${sel2?.currency}${sel2?.amount}"
        }

        /**
         * Set only by onDeterrenceState, and never cleared afterwards.
         */
        private var newPriceSku: Sku? = null

        /**
         * detained is not re-read here, so this row keeps the value from creation or from the last
         * deterrence refresh.
         */
        fun bindData(data: Sku) {
            uploadShowSubSku(pageScene, readerContext.currentBook, readerContext.currentChapter, data.skuId)
            with(binding) {
                val noLifetimeCoinsExpiresLayout = llExpiresAfter
                // The expiry block is made visible when detained, and nothing in this method hides
                // it.
                if (detained) {
                    noLifetimeCoinsExpiresLayout.visible()
                }
                tvRemoveAd.text = if (detained) removeAdForeverText else removeAdText
                // 会员tag
                val tag = data.tagType
                if (tag?.isNotEmpty() == true) {
                    tvSkuTag.text = tag
                }
                // 设置price
                tvPrice.text = if (detained) newPrice else oldPrice
                // 是否设置old price
                val noLifetimeStartPrice = tvStartPrice
                if (detained) {
                    if (oldPrice.isNotEmpty()) noLifetimeStartPrice.visible()
                    // 添加删除线
                    noLifetimeStartPrice.paint.flags = noLifetimeStartPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    noLifetimeStartPrice.text = oldPrice
                } else {
                    noLifetimeStartPrice.invisible()
                }
            }
        }

        /**
         * Same routing as the other rows: the listener first, then onSkuSelected, with newPriceSku
         * taking priority over the item.
         */
        override fun onClick(v: View) {
            if (v === itemView) {
                if (listener != null) {
                    listener.onSkuClick(newPriceSku ?: getData(adapterPosition))
                } else onSkuSelected?.invoke(newPriceSku ?: getData(adapterPosition))
            }
        }

        /**
         * Leaving the window cancels the shared timer for the whole adapter, as in
         * LimitedTimeViewHolder.
         */
        override fun onViewDetachedFromWindow() {
            stopCountDownTimer()
        }

        override fun onViewAttachedToWindow() {
        }

        /**
         * Stores the new Sku for clicks, then redraws the row from oldPriceDeterrenceSku.
         */
        override fun onDeterrenceState() {
            detained = detainment198
            newPriceDeterrenceSku?.let {
                newPriceSku = it
            }
            oldPriceDeterrenceSku?.let(::bindData)
        }

        /**
         * Clock payloads reach this row every second, but it only draws while it is attached and
         * detained.
         */
        fun refreshCountDownTimerViewHolder(millisUntilFinished: Long) {
            // 未附着到窗口时不刷新
            if (!itemView.isAttachedToWindow || itemView.windowToken == null) {
                return
            }
            // 检查触发条件
            if (!detained) {
                return
            }
            // 计算小时、分钟和秒
            val hours = millisUntilFinished / 1000 / 3600
            // Same split as the limited-time row; for example, 59,000 ms gives 00:00:59.
            val minutes = millisUntilFinished / 1000 % 3600 / 60
            val seconds = millisUntilFinished / 1000 % 60

            with(binding) {
                val h = "%02d".format(hours)
                val m = "%02d".format(minutes)
                val s = "%02d".format(seconds)
                // Prefixes the formatted h:m:s with the expires-after string, for example "<label>
                // 01:02:05".
                tvExpires.text = "${appString(R.string.view_expires_after)} $h:$m:$s"
            }


        }
    }
}
