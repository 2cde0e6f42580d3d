/*
 * Implements a zero-argument function that, on each call, switches on caseId and builds, fetches
 * or acts on something for target. Depending on the case it returns a view model, an adapter, a
 * list differ, an inflated view binding, a looked-up view, an animation, an iterator or a
 * one-element array of experiment ids chosen by network host. Cases 6 and 27 only perform side
 * effects and return Unit. Each case casts target to the type it expects, so a mismatched target
 * and caseId pair throws ClassCastException when invoked, not when constructed. The only state is
 * the two constructor values, so each call repeats the work.
 */
package com.quadetor.base.base

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.quadetor.base.tool.AppUrlType
import com.quadetor.base.tool.AsyncMutableListDiffer
import com.quadetor.base.tool.getDomainUrl
import com.quadetor.business.R
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppBuildConfig
import com.quadetor.business.component.adapter.search.SearchHintsAdapter
import com.quadetor.business.component.dialog.read.ReadingGuideDialog
import com.quadetor.business.component.dialog.read.ad.UnlockSuccessDialog
import com.quadetor.business.component.dialog.read.ad.trackUnlockSuccess
import com.quadetor.business.component.dialog.score.RatedDialog
import com.quadetor.business.component.dialog.shelf.EditRemoveDialog
import com.quadetor.business.component.fragment.inbox.InboxNotificationFragment
import com.quadetor.business.component.model.InboxNotificationViewModel
import com.quadetor.business.component.model.InboxViewModel
import com.quadetor.business.component.model.SearchModel
import com.quadetor.business.component.model.TransferViewModel
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.component.ui.language.LanguageAdapter
import com.quadetor.business.component.ui.language.LanguageChangeActivity
import com.quadetor.business.component.ui.language.LanguageConfig
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.component.ui.vip.DetailActivity
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.component.ui.vip.detail.DetailPointsFgAdapter
import com.quadetor.business.component.ui.wallet.MyWalletActivity
import com.quadetor.business.component.ui.wallet.WalletViewModel
import com.quadetor.business.component.ui.wallet.detail.WalletDetailRVFragment
import com.quadetor.business.component.ui.wallet.detail.WalletDetailViewModel
import com.quadetor.business.databinding.ActivityTransferBinding
import com.quadetor.business.server_config.abtest.BaseServerConfig
import com.quadetor.business.server_config.ads.AdsBaseServerConfig
import com.quadetor.novel.component.fragment.container.CommonContainer
import com.quadetor.novel.component.fragment.container.PromotionStyleContainer
import com.quadetor.novel.component.fragment.container.RankContainer
import com.quadetor.novel.component.fragment.shelf.FavoritesFragment
import com.quadetor.novel.component.fragment.shelf.PastReadsFragment
import com.quadetor.novel.databinding.LayoutCommonContainerBinding
import com.quadetor.novel.databinding.LayoutPromotionStyleContainerBinding
import com.quadetor.novel.databinding.LayoutRankContainerBinding
import com.quadetor.novel.viewmodel.FavoritesViewModel
import com.quadetor.novel.viewmodel.PastReadsViewModel
import kotlin.time.AbstractLongTimeSource

/**
 * Shared lazy initializers of several classes; [caseId] selects which one runs on [target].
 */
class FragmentResultHandler(
    val target: Any?,
    val caseId: Int
) : () -> Any? {
    /**
     * Any caseId outside 0 to 28 reaches the else branch and is treated as an
     * EditRemoveDialog.Builder.
     */
    override fun invoke(): Any? = when (caseId) {
        // The differ is built from the adapter and the adapter's own diffCallback, so both must
        // already be set up when this runs.
        0 -> (this.target as BaseRvAdapter<*, *>).let { AsyncMutableListDiffer(it, it.diffCallback) }
        // ViewModelProvider scopes the model to the fragment, so repeated calls return the same
        // instance while the fragment's store lives.
        1 -> ViewModelProvider(this.target as InboxNotificationFragment).get(InboxNotificationViewModel::class.java)
        2 -> (this.target as InboxActivity).let { it.vm(it, InboxViewModel::class.java) }
        3 -> (this.target as SearchActivity).let { it.vm(it, SearchModel::class.java) }
        // The scan covers the whole list and calls getCurrentLocalLanguageOrSystem once per entry.
        // Every element must be a LanguageConfig or the cast throws. With no match,
        // selectedPosition keeps whatever LanguageAdapter set.
        4 -> (this.target as LanguageChangeActivity).let {
            val adapter = LanguageAdapter(it, it.languageList)
            // Select the entry matching the current language; the last match wins
            it.languageList.forEachIndexed { index, config ->
                if ((config as LanguageConfig).tag == getCurrentLocalLanguageOrSystem()) {
                    adapter.selectedPosition = index
                }
            }
            adapter
        }
        5 -> (this.target as DetailActivity).let {
            DetailPointsFgAdapter(it, it.pointSections)
        }
        // The loading indicator is shown before the request is issued, so it is visible while the
        // configs load. The case returns Unit because only the side effects matter.
        6 -> {
            (this.target as TransferActivity).let {
                (it.binding as ActivityTransferBinding).smartTransfer.showLoading()
                val viewModel = it.viewModel.value as TransferViewModel
                viewModel.requestPointPlanConfigs()
            }
            Unit
        }
        7 -> (this.target as MyWalletActivity).let { it.vm(it, WalletViewModel::class.java) }
        8 -> ViewModelProvider(this.target as WalletDetailRVFragment).get(WalletDetailViewModel::class.java)
        9 -> {
            // With no IAppBuildConfig service registered, host is null. That equals the release
            // URL only if getDomainUrl also yields null, so such a build normally gets the
            // non-release id.
            val host = AppModuleService.instance.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
            val isRelease = host == getDomainUrl(AppUrlType.RELEASE_URL)
            // The cast result is unused and only checks the type, throwing when target is not a
            // BaseServerConfig. A release host yields arrayOf(801L), and any other host yields
            // arrayOf(303L).
            this.target as BaseServerConfig
            // Pre-release and other hosts share the same id
            arrayOf(
                if (isRelease) 801L
                else if (host == getDomainUrl(AppUrlType.PRE_URL)) 303L else 303L
            )
        }
        10 -> {
            val host = AppModuleService.instance.getService(IAppBuildConfig::class.java)?.APP_NET_HOST()
            val isRelease = host == getDomainUrl(AppUrlType.RELEASE_URL)
            // Same shape as case 9 for ads config: a release host yields arrayOf(1044L), and every
            // other host yields arrayOf(319L).
            this.target as AdsBaseServerConfig
            // Pre-release and other hosts share the same id
            arrayOf(
                if (isRelease) 1044L
                else if (host == getDomainUrl(AppUrlType.PRE_URL)) 319L else 319L
            )
        }
        11 -> (this.target as CommonContainer).let {
            // Inflates with the container itself as parent, so the layout's views are attached to
            // the container, as in cases 12 and 13.
            LayoutCommonContainerBinding.inflate(LayoutInflater.from(it.context), it)
        }
        12 -> (this.target as PromotionStyleContainer).let {
            LayoutPromotionStyleContainerBinding.inflate(LayoutInflater.from(it.context), it)
        }
        13 -> (this.target as RankContainer).let {
            LayoutRankContainerBinding.inflate(LayoutInflater.from(it.context), it)
        }
        14 -> ViewModelProvider(this.target as FavoritesFragment).get(FavoritesViewModel::class.java)
        15 -> ViewModelProvider(this.target as PastReadsFragment).get(PastReadsViewModel::class.java)
        16 -> (this.target as SearchHintsAdapter.SearchHintsViewHolder)
            .findViewById<TextView>(R.id.tv_search_hint_book_name)
        17 -> AnimationUtils.loadAnimation(this.target as Context, R.anim.slide_down_inform)
        // Cases 18 to 23 return a fresh iterator on each call, always starting from the first
        // element of target.
        18 -> (this.target as DoubleArray).iterator()
        19 -> (this.target as CharArray).iterator()
        20 -> (this.target as FloatArray).iterator()
        21 -> (this.target as BooleanArray).iterator()
        22 -> (this.target as Array<*>).iterator()
        23 -> (this.target as Iterable<*>).iterator()
        // Returns target unchanged, including null.
        24 -> this.target
        25 -> (this.target as AbstractLongTimeSource).a()
        26 -> (this.target as ReadingGuideDialog.Builder).findViewById<ConstraintLayout>(R.id.cl_parent)
        // The unlock event is tracked before the dialog is torn down.
        27 -> {
            trackUnlockSuccess("end")
            (this.target as UnlockSuccessDialog).let {
                // Cancelling the timer stops further ticks or a finish callback after dismissal.
                // Nulling it leaves later checks on countDownTimer seeing no timer.
                it.countDownTimer?.cancel()
                it.countDownTimer = null
                it.dismiss()
            }
            Unit
        }
        28 -> (this.target as RatedDialog.Builder).findViewById<TextView>(R.id.tv_ok)
        else -> (this.target as EditRemoveDialog.Builder).findViewById<TextView>(R.id.tv_tip)
    }
}
