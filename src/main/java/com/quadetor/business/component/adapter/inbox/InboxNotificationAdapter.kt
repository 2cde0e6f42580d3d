/*
 * Binds inbox notification rows, each with a title, an unread dot, expandable content text, a
 * formatted time and an optional cover sized to fit the screen. Tapping the content text runs
 * handleClick. For an unread item, it changes the status, redraws the row and posts the new unread
 * total on the event bus. For any item, it then passes the target to inputIntent and sends a click
 * event. The shared data list is both edited and counted there.
 */
package com.quadetor.business.component.adapter.inbox

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quadetor.base.app.AppAdapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.inbox.InboxNotificationDetail
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.getUrlDecode
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.pxToDp
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.business.inputIntent
import com.quadetor.business.utils.CommentUtils
import com.quadetor.business.widget.ExpandableNotificationTextView

import inbox.InboxItemClickListener

class InboxNotificationAdapter(context: Context) : AppAdapter<InboxNotificationDetail>(context) {
    /**
     * This is the widest a cover may be drawn, the app screen width minus 20.pxToDp(). It is
     * computed once per adapter and compared with bitmap widths.
     */
    val contentWidth = ScreenUtils.getAppScreenWidth() - 20.pxToDp()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Using the position as the view type means a holder is only reused for that same position, so
     * view state such as expanded text stays with its row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder() : AppViewHolder(R.layout.layout_item_inbox_notification){
        private val titleView: TextView? by lazy { itemView.findViewById<TextView>(R.id.notification_title) }
        private val unreadDot: View? by lazy { itemView.findViewById<View>(R.id.tip_oval) }
        private val imageView: RoundedImageView? by lazy { itemView.findViewById<RoundedImageView>(R.id.notification_cover) }
        private val contentView: ExpandableNotificationTextView? by lazy { itemView.findViewById<ExpandableNotificationTextView>(R.id.notification_content) }
        private val timeView: TextView? by lazy { itemView.findViewById<TextView>(R.id.notification_time) }

        override fun onBindView(position: Int) {
            val item = getItem(position)
            titleView?.text = item.title
            if (item.isUnRead()) {
                unreadDot?.visible()
            } else {
                unreadDot?.gone()
            }
            // The icons and click callback are set again on every bind. onResumeTextState is only
            // called when the view is not expanded, so an expanded row keeps its state across
            // rebinds.
            contentView?.let {
                it.setExpandDrawable(appDrawable(R.drawable.ic_expand))
                it.setCollapseDrawable(appDrawable(R.drawable.ic_retract))
                it.setText(item.content, true)
                if (!it.isExpand) {
                    it.onResumeTextState()
                }
                it.setExpandableTextViewClick {
                    handleClick(item)
                }
            }
            timeView?.text = CommentUtils.adjustTimeString(item.recordTime.toLong())
            // Only the first picture is used. An empty first URL hides the image, while an empty
            // list leaves its visibility as it was.
            if (item.picList.isNotEmpty()) {
                val url = item.picList[0]
                if (url.isEmpty()) {
                    imageView?.gone()
                } else {
                    imageView?.visible()
                    // The URL is percent-decoded as UTF-8 before Glide loads it; one that cannot
                    // be decoded is loaded as is.
                    val realUrl = url.getUrlDecode()
                    imageView?.also {
                        // The cover is loaded as a bitmap so its size can be read before the view
                        // is sized. DiskCacheStrategy.ALL keeps both the source and the decoded
                        // result on disk.
                        Glide.with(itemView.context).asBitmap().load(realUrl)
                            .diskCacheStrategy(
                                DiskCacheStrategy.ALL
                            )
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val imgWidth = resource.width
                                    val imgHeight = resource.height
                                    var adjustedWidth = imgWidth
                                    var adjustedHeight = imgHeight

                                    // Scale the image down when it is wider than the available content width
                                    if (imgWidth > contentWidth) {
                                        // Dividing by the width ratio fits the result to
                                        // contentWidth, keeping aspect ratio. Example: 1600x900
                                        // into 1000 gives ratio 1.6 and 1000x562.
                                        val scaleRatio =
                                            imgWidth.toFloat() / contentWidth.toFloat()
                                        adjustedWidth = (imgWidth / scaleRatio).toInt()
                                        adjustedHeight = (imgHeight / scaleRatio).toInt()
                                    }
                                    // The layout params are edited and set back so the view
                                    // requests a new layout. Images no wider than contentWidth
                                    // keep their own size.
                                    it.layoutParams = it.layoutParams.apply {
                                        width = adjustedWidth
                                        height = adjustedHeight
                                    }
                                    it.setImageBitmap(resource)
                                }
                            })
                    }

                }
            }
            // Taps on the row go to InboxItemClickListener with this holder, the item and 0, while
            // taps on the content text go through handleClick.
            itemView.setOnClickListener(InboxItemClickListener(this, item, 0))
        }
        /**
         * The status is changed before notifyItemChanged and before counting, so both the rebind
         * and the posted total run against the updated item. Items that are already read skip
         * straight to inputIntent and tracking.
         */
        fun handleClick(detail:InboxNotificationDetail){
            if (detail.isUnRead()) {
                detail.status = "02"
                notifyItemChanged(adapterPosition)
                LiveDataBus.postInt(
                    "ME_INBOX_TAB_SWATCH_NOTIFICATION_RED_HINT",
                    data.count { it.isUnRead() })
            }
            // Passes detail.data to inputIntent with "coupon", then sends notification_click with
            // the item's recordId.
            inputIntent(detail.data, itemView.context, "coupon")
            notificationClick(detail)
        }
    }
}
