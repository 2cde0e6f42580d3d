/*
 * Binds the shared collapsible banner to collapsibleBannerAdUnit for the bottom of the reading
 * page. adUnit and createTrackEntity read the same unit, so requests and tracking agree on unit id
 * and scene.
 */
package com.quadetor.business.commercialize.loader.view

import android.content.Context
import android.util.AttributeSet
import com.quadetor.business.commercialize.AdType
import com.quadetor.business.commercialize.track.AdTrackEntity
import com.quadetor.business.commercialize.track.alias
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.commercialize.unitIds.collapsibleBannerAdUnit

/**
 * ## 阅读页下的 折叠广告管理
 * 统一AdView加载、配置及全生命周期管理
 */
class ReadBottomCollapsibleBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AdCollapsibleBanner(context, attrs, defStyleAttr) {

    override val adUnit: AdEntity
        get() = collapsibleBannerAdUnit

    /**
     * Called by initLayout; the entity starts with this unit's id, scene and provider type, and
     * the banner type alias.
     */
    override fun createTrackEntity(): AdTrackEntity {
        val unit = collapsibleBannerAdUnit
        return AdTrackEntity(
            adUnitId = unit.adUnitId,
            adScene = unit.adScene,
            adType = AdType.Banner.alias(),
            adProviderType = unit.adProviderType
        )
    }
}
