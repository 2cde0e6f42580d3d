/*
 * Switches between a notification tab and a message tab and keeps a bound ViewPager2 in step, with
 * page 0 for notifications and page 1 for messages. A tap on either tab calls its select method.
 * That method tells the listener first, then jumps the pager without animation, then restyles both
 * tabs. One tab always gets the white background, the selected icon and the full text colour,
 * while the other goes transparent with the dimmed colour.
 */
package com.quadetor.business.widget.inbox

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutMeInboxTabLayoutBinding
import com.quadetor.business.tools.appColor

class InboxTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
	/**
	 * Inflates the tab layout straight into this LinearLayout.
	 */
	private val binding = LayoutMeInboxTabLayoutBinding.inflate(LayoutInflater.from(context),this)
	private var viewPager:ViewPager2? = null
	private var tabListener: OnInboxTabListener? = null
	init {
		setBackgroundResource(R.drawable.shape_bg_f4f6f8_10)
		// Runs before any pager or listener is set, so at this point it only applies the
		// notification styling.
		selectNotification()
	}



	fun bindInboxViewPager(viewPager:ViewPager2?){
		this.viewPager = viewPager
	}
	/**
	 * Click handlers are attached only after inflation from XML completes.
	 */
	override fun onFinishInflate() {
		super.onFinishInflate()
		binding.llTabNotification.setOnClickListener(this)
		binding.llTabMessage.setOnClickListener(this)
	}

	override fun onClick(view: View) {
		if (view == binding.llTabNotification){
			selectNotification()
		}else if (view == binding.llTabMessage){
			selectMessage()
		}
	}
	@SuppressLint("ResourceType")
	fun selectMessage(){
		tabListener?.selectMessage()
		// Passing false switches pages without a scroll animation.
		viewPager?.setCurrentItem(1,false)
		binding.llTabMessage.setBackgroundResource(R.drawable.shape_bg_white_ffffff_8)
		binding.icMessage.setBackgroundResource(R.drawable.ic_me_inbox_message_select)
		binding.tvMessage.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
		// Resets the other tab, so only one tab looks selected.
		binding.llTabNotification.setBackgroundResource(com.quadetor.base.R.color.transparent)
		binding.icNotification.setBackgroundResource(R.drawable.ic_me_inbox_notification)
		binding.tvNotification.setTextColor(appColor(com.quadetor.base.R.color.color_242424_30))

	}
	@SuppressLint("ResourceType")
	fun selectNotification(){
		tabListener?.selectNotification()
		viewPager?.setCurrentItem(0,false)
		binding.llTabNotification.setBackgroundResource(R.drawable.shape_bg_white_ffffff_8)
		binding.icNotification.setBackgroundResource(R.drawable.ic_me_inbox_notification_select)
		binding.tvNotification.setTextColor(appColor(com.quadetor.base.R.color.color_242424))
		binding.llTabMessage.setBackgroundResource(com.quadetor.base.R.color.transparent)
		binding.icMessage.setBackgroundResource(R.drawable.ic_me_inbox_message)
		binding.tvMessage.setTextColor(appColor(com.quadetor.base.R.color.color_242424_30))
	}

	fun setOnInboxTabListener(listener:OnInboxTabListener){
		this.tabListener = listener
	}

	interface OnInboxTabListener {
		fun selectMessage()
		fun selectNotification()
	}

	fun refreshNotificationPoint(isRedOvalShow:Boolean){
		// INVISIBLE keeps the dot's space, so the tab layout does not shift when the dot toggles.
		binding.notificationOval.visibility = if (isRedOvalShow) View.VISIBLE else View.INVISIBLE
	}

	fun refreshMessagePoint(isRedOvalShow:Boolean){
		binding.messageOval.visibility = if (isRedOvalShow) View.VISIBLE else View.INVISIBLE
	}
}
