/*
 * Keeps the reader's display settings as one global value stored in MMKV and reports setting
 * changes as an analytics event. readingSetting is parsed from stored JSON when first initialized,
 * falling back to defaults, and is rewritten on each assignment.
 */
@file:JvmName("ReaderSettingExtKt")

package com.quadetor.read.records

import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 全局保存阅读设置
 */
var readingSetting: ReaderSettingRecords = GsonUtils.fromJson(
    MMKVs.getString(READING_SETTING_KEY),
    ReaderSettingRecords::class.java,
) ?: ReaderSettingRecords()
    set(value) {
        // The field is set first, then the whole object is serialized with Gson under
        // READING_SETTING_KEY, so storage holds the last assigned value.
        field = value
        value?.let {
            MMKVs.putString(READING_SETTING_KEY, GsonUtils.toJson(it))
        }
    }

/**
 * With a null chapter, JSONObject.put gets null and leaves book_chapter out of the event.
 */
fun readSetTrack(
    baseDetails: BookDetail,
    chapter: BookChapter?,
    pair: Pair<String, String>,
) {
    // Values come from readingSetting at call time, so a caller that assigns the new setting
    // before calling reports the changed values. For a pair of text_size and 18, param_change
    // becomes text_size:18.
    val eventProperties = org.json.JSONObject()
    // book_name	书籍名称	string
    eventProperties.put(
        "book_name",
        baseDetails.bookName,
    )
    // book_id	书籍id	int
    eventProperties.put(
        "book_id",
        baseDetails.bookId,
    )
    // book_lang	书籍语言	string
    eventProperties.put(
        "book_lang",
        getCurrentLocalLanguageOrSystem(),
    )
    // book_version	书籍版本	string
    eventProperties.put(
        "book_version",
        baseDetails.versionName,
    )
    // book_pub	书籍pub	str
    eventProperties.put(
        "book_pub",
        baseDetails.bookSource,
    )
    // book_sub	书籍sub	str
    eventProperties.put(
        "book_sub",
        baseDetails.bookSubSource,
    )
    // book_chapter	章节序号	string
    eventProperties.put(
        "book_chapter",
        chapter?.chapterNo,
    )
    // param_change	更改项目	string
    eventProperties.put(
        "param_change",
        "${pair.first}:${pair.second}",
    )
    // set_font_param	更改内容	string
    eventProperties.put(
        "set_font_param",
        org.json.JSONObject().apply {
            // The font group and the brightness group are each turned into a JSON string, so the
            // event carries them as text, not nested objects.
            put("text_size", readingSetting.frontSize)
            put("text_line_spacing", readingSetting.lineSpacingMultiplier)
            put("text_typeface", readingSetting.typeface.name)
            put("page_turning_mode", readingSetting.pagerMode)
        }.toString(),
    )
    // set_bright_param	更改内容	string
    eventProperties.put(
        "set_bright_param",
        org.json.JSONObject().apply {
            put("page_light", readingSetting.lightValue.toString())
            put("page_background", readingSetting.themeColor.toString())
        }.toString(),
    )
    ThinkingManager.track("read_set", eventProperties)
}
