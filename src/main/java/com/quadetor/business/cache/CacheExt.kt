/*
 * Top-level helpers that cache lists and objects in MMKV as JSON strings, with one key for each
 * kind of data, and read them back through Gson. Each save overwrites the whole entry under its
 * key. Getters that return generic lists use an anonymous TypeToken so Gson knows the element
 * type. saveAttrReadingEngine reads the stored record before writing, so that changing bookId
 * keeps the record's other fields.
 */
package com.quadetor.business.cache

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.keepdata.genres.ExploreBean
import com.quadetor.business.keepdata.genres.GenresTagBean
import com.quadetor.business.keepdata.read.AttrReadingEngine
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.keepdata.shelf.LibraryChoiceFollowBooks
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.module.featured.DiscoverTabBean

/**
 * 保存启动时分流位置
 */
fun saveSplashRecommendPlaceData(splashData: List<RecommendPlaceData?>?) {
    MMKVs.putString(KEY_SPLASH_RECOMMEND_PLACE_DATA,
        GsonUtils.toJson(splashData))
}

/**
 * 获取启动时分流位置
 */
fun getSplashRecommendPlaceData(): List<RecommendPlaceData?>? {
    val string: String = MMKVs
        .getString(KEY_SPLASH_RECOMMEND_PLACE_DATA)

    // The anonymous TypeToken captures List<RecommendPlaceData?>, so Gson builds
    // RecommendPlaceData elements instead of generic map objects.
    return GsonUtils.fromJson<List<RecommendPlaceData?>>(string,
        object : TypeToken<List<RecommendPlaceData?>?>() {}.type)
}

/**
 * 保存插屏分流位置
 */
fun saveInterstitialRecommendPlaceData(splashData: List<RecommendPlaceData?>?) {
    // Stored under its own key, separate from the splash list, so saving one never replaces the
    // other.
    MMKVs
        .putString(KEY_INTERSTITIAL_RECOMMEND_PLACE_DATA,
            GsonUtils.toJson(splashData))
}

/**
 * 获取插屏分流位置
 */
fun getInterstitialRecommendPlaceData(): List<RecommendPlaceData?>? {
    val string: String = MMKVs
        .getString(KEY_INTERSTITIAL_RECOMMEND_PLACE_DATA)

    return GsonUtils.fromJson<List<RecommendPlaceData?>>(string,
        object : TypeToken<List<RecommendPlaceData?>?>() {}.type)
}

/**
 * 保存书架总缓存
 */
fun saveFavorites(data: LibraryChoiceFollowBooks?) {
    MMKVs.putString(KEY_CACHE_FAVORITES,
        GsonUtils.toJson(data))
}

/**
 * 获取书架总缓存
 */
fun getFavorites(): LibraryChoiceFollowBooks? {
    val string: String = MMKVs.getString(KEY_CACHE_FAVORITES)

    // The whole shelf object lives in one entry, so a save replaces it entirely.
    return GsonUtils.fromJson(string,
        object : TypeToken<LibraryChoiceFollowBooks?>() {}.type)
}

/**
 * 发现 Tab 栏目数据缓存
 */
fun saveTab(tabs: List<DiscoverTabBean?>?) {
    MMKVs.putString(KEY_HOME_TAB_CACHE,
        GsonUtils.toJson(tabs))
}

/**
 * Reads back the Discover tab list written by saveTab, under the same key.
 */
fun getTab(): List<DiscoverTabBean?>? {
    val string = MMKVs.getString(KEY_HOME_TAB_CACHE)

    return GsonUtils.fromJson(string,
        object : TypeToken<List<DiscoverTabBean?>?>() {}.type)
}

/**
 * Explore tab tags go under their own key, independent of the Discover tabs.
 */
fun saveExploreTab(tabs: List<GenresTagBean?>?) {
    MMKVs.putString(HOME_EXPLORE_TAB_CACHE_KEY,
        GsonUtils.toJson(tabs))
}

fun getExploreTab(): List<GenresTagBean?>? {
    val string = MMKVs.getString(HOME_EXPLORE_TAB_CACHE_KEY)

    return GsonUtils.fromJson(string, object : TypeToken<List<GenresTagBean?>?>() {}.type)
}

/**
 * 缓存分类的分类信息
 */
fun saveTabInfo(discoverClassificationsInfo: List<ClassificationsInfo?>?) {
    MMKVs
        .putString(KEY_HOME_CLASSIFICATION_CACHE,
            GsonUtils.toJson(discoverClassificationsInfo))
}

fun getTabInfo(): List<ClassificationsInfo?>? {
    val string: String = MMKVs
        .getString(KEY_HOME_CLASSIFICATION_CACHE)

    return GsonUtils.fromJson(string,
        object : TypeToken<List<ClassificationsInfo?>?>() {}.type)
}

/**
 * 首页底部Explore选中的书籍列表缓存
 */
fun saveExploreInfo(exploreInfo: List<ExploreBean>?) {
    MMKVs
        .putString(HOME_EXPLORE_SELECT_TAB_CACHE_KEY, GsonUtils.toJson(exploreInfo))
}

/**
 * Returns the list last written by saveExploreInfo.
 */
fun getExploreInfo(): List<ExploreBean>? {
    val string: String = MMKVs
        .getString(HOME_EXPLORE_SELECT_TAB_CACHE_KEY)

    return GsonUtils.fromJson(string,
        object : TypeToken<List<ExploreBean?>?>() {}.type)
}

/**
 * A null argument and the default both become bookId 0; for example, saveAttrReadingEngine(null)
 * stores bookId 0.
 */
fun saveAttrReadingEngine(bookId: Long? = 0L) {
    val infoInfo = getAttrReadingEngineInfo()
    // The first save creates the record with lastStartedAppTime set to now. Later saves change
    // only bookId, so the time from the first save is kept.
    if (infoInfo == null) {
        val data = AttrReadingEngine(bookId = bookId ?: 0L, lastStartedAppTime = System.currentTimeMillis())
        MMKVs
            .putString(READ_ATTR_READING_ENGINE_DATA_KEY, GsonUtils.toJson(data))
    } else {
        infoInfo.bookId = bookId ?: 0L
        MMKVs
            .putString(READ_ATTR_READING_ENGINE_DATA_KEY, GsonUtils.toJson(infoInfo))
    }
}

fun getAttrReadingEngineInfo(): AttrReadingEngine? {
    val string: String? = MMKVs.getString(READ_ATTR_READING_ENGINE_DATA_KEY)

    // A plain class is enough here because AttrReadingEngine is not generic, so no TypeToken is
    // needed.
    return GsonUtils.fromJson(string, AttrReadingEngine::class.java)
}
