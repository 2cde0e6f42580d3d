/*
 * Profile header view that inflates its own layout and, through refreshUserInfo, fills in the user
 * name, the login or bind label and the avatar from an AnonymousLoginBean. A null bean leaves
 * every view as it was. Third-platform accounts get their remote avatar cropped to a circle and a
 * label with no icon; all other accounts get a static login icon and a label with a right caret.
 */
package com.quadetor.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quadetor.business.keepdata.AnonymousLoginBean
import com.quadetor.business.tools.appDrawable
import com.quadetor.read.R
import com.quadetor.novel.databinding.LayoutMeTopLoginViewBinding

class MeLoginView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

	private val binding: LayoutMeTopLoginViewBinding =
		LayoutMeTopLoginViewBinding.inflate(LayoutInflater.from(context), this)

	override fun onFinishInflate() {
		super.onFinishInflate()
	}

	fun refreshUserInfo(context: Context, anonymousLogin: AnonymousLoginBean?) {
        // Each branch below sets both the label drawables and the avatar, so a later call fully
        // overwrites what an earlier call showed.
        anonymousLogin?.apply {
	        // A null or empty nickname falls back to the literal "Reader".
	        val userNameRes = if (nickName.isNullOrEmpty()) "Reader" else nickName
	        binding.apply {
		        this.userName.text = userNameRes
		        if (isThirdPlatform()) {
			        this.goLogin.apply {
				        text = resources.getString(R.string.i_have_bind)
				        // Clearing the compound drawables removes the caret the other branch may
				        // have set on an earlier refresh.
				        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			        }
			        Glide.with(context)
				        .load(avatar)
				        .placeholder(R.drawable.top_user_icon)
				        .error(R.drawable.top_user_icon)
				        .transform(MultiTransformation(CenterCrop(), CircleCrop()))
				        .into(this.userAvatar)
		        } else {
			        this.goLogin.apply {
				        text = resources.getString(R.string.i_have_login)
				        setCompoundDrawablesWithIntrinsicBounds(
					        null, null, appDrawable(R.drawable.ic_right_caret), null
				        )
			        }
			        Glide.with(context).load(R.drawable.to_login_ic).into(this.userAvatar)
		        }
	        }
        }
	}
}
