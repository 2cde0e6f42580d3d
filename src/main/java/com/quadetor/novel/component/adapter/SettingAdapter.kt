/*
 * Renders the settings rows from SettingData's default list and routes each tap by comparing the
 * row's displayed title with localized string resources. Rows are identified by their title text,
 * not by index or id. As a result, the bound title decides both what the row shows and what a tap
 * does. Binding sets the icon and title, swaps in the version tag for the arrow on the version
 * row, and hides the divider on the last row. Each holder listens to its own clicks.
 */
package com.quadetor.novel.component.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.quadetor.novel.R
import com.quadetor.business.commercialize.ump.GoogleGDPR
import com.quadetor.business.component.ui.DeleteAccountActivity
import com.quadetor.business.component.ui.language.LanguageChangeActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.SwitchButtonView
import com.quadetor.novel.component.ProtocolActivity
import com.quadetor.novel.data.SettingData

class SettingAdapter : RecyclerView.Adapter<SettingAdapter.ViewHolder>() {
    /**
     * The list is loaded once when the adapter is built, so the row count and order stay fixed for
     * the adapter's life.
     */
    private val settingItems =SettingData.getDefaultSetting()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var v: View?
        when (viewType) {
            // Type 0 inflates the switch layout, and any other type inflates the common layout.
            0 -> {
                v = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_setting_switch_item
                    , parent, false
                )
            }
            else -> {
                v = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_setting_common_item
                    , parent, false
                )
            }
        }
        return ViewHolder(v)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.leftIcon?.setImageResource(settingItems[position].res)
        holder.title.text = settingItems[position].name
        // The version row is recognised by its title text. It shows the app version as a tag and
        // hides the arrow. Other rows hide the tag and show the arrow.
        if (holder.title.text.toString() == appString(com.quadetor.business.R.string.setting_item_version)) {
            holder.tag?.visible()
            holder.tag?.text = "v"+AppUtils.getAppVersionName()
            holder.arrow?.gone()
        } else {
            holder.tag?.gone()
            holder.arrow?.visible()
        }
        // The last row has no divider. With 8 rows, only position 7 hides it.
        if(position==itemCount-1) {
            holder.viewLine?.gone()
        } else  {
            holder.viewLine?.visible()
        }

    }

    override fun getItemCount() = settingItems.size

    override fun getItemViewType(position: Int): Int {
        // Every position reports type 1, so each row uses the common layout.
        return 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Views that a layout may lack are nullable. The title is declared non-null, so the layout
         * must contain R.id.title or the constructor throws.
         */
        var leftIcon: ImageView? = itemView.findViewById<ImageView>(R.id.img_ic)
        var title: TextView = itemView.findViewById<TextView>(R.id.title)
        var tag: TextView? = itemView.findViewById<TextView>(R.id.tv_tag)
        var arrow: ImageView? = itemView.findViewById<ImageView>(R.id.item_arrow)
        var viewLine: View? = itemView.findViewById(R.id.v_line)
        var switchBtn: SwitchButtonView? = itemView.findViewById(R.id.sbv_on_or_off)

        init {
            // The listener is set once, when the holder is created. It reads the title at click
            // time, so a recycled holder acts on the row it currently shows.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The first branch whose string equals the title wins. A title that matches none of
            // them makes the tap do nothing.
            val title = title.text.toString()
            if (title == appString(com.quadetor.business.R.string.setting_item_premium_member)) {
                // The premium screen is launched from the top activity. If there is none, a common
                // error is shown instead.
                ActivityUtils.getTopActivity()?.let {
                    PremiumMemberActivity.launchPremiumMemberActivity(
                        it,
                        "setting"
                    )
                } ?: showCommonError()
            } else if (title == appString(com.quadetor.business.R.string.setting_item_language_setting)) {
                LanguageChangeActivity.startLanguageChangeActivity(view.context)
            } else if (title == appString(com.quadetor.business.R.string.setting_item_turn_on_auto_unlock)) {
                // Toggles the row's switch only if the layout has one.
                switchBtn?.changeSwitchStatus()
            } else if (title == appString(com.quadetor.business.R.string.setting_item_terms_of_service)) {
                ProtocolActivity.launchTermsOfService()
            } else if (title == appString(com.quadetor.business.R.string.setting_item_privacy_policy)) {
                ProtocolActivity.launchPrivacy()
            } else if (title == appString(com.quadetor.business.R.string.setting_item_policy_options_for_gdpr)) {
                GoogleGDPR.showPrivacyOptionsForm(ActivityUtils.getTopActivity())
            } else if (title == appString(com.quadetor.business.R.string.setting_item_delete_account)) {
                ActivityUtils.startActivity(DeleteAccountActivity::class.java)
            } else if (title == appString(com.quadetor.business.R.string.setting_item_user_id)) {
                // Copies the user's uuid to the clipboard. Any exception is printed, and in that
                // case no toast is shown.
                try {
                    val clipboard: ClipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", userLoginInfo?.uuid))
                    ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_content_copied))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (title == appString(com.quadetor.business.R.string.setting_item_version)) {
                // The toast text is the version label followed by the version name, for example
                // the label followed by "2.3.1".
                ToastUtils.showLong(appString(com.quadetor.business.R.string.toast_version) + AppUtils.getAppVersionName(), view.context)
            }
        }
    }
}
