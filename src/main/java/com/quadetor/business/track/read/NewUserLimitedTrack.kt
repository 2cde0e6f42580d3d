/*
 * Sends ad and retention events. Chapter-switch ad requests and shows are tagged with book fields,
 * and a first and a second retention offer each send a popup display event and a click event. Each
 * function builds its JSON properties inside try/catch and prints any exception instead of
 * throwing it to the caller, so a tracking failure does not reach the reading flow. The book-based
 * functions send nothing when book is null.
 */
package com.quadetor.business.track.read

import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject

/**
 * 章节切换广告
 * @param chapterNo 章节编号
 * @param book 书籍详情
 * @param adType 广告类型
 */
fun uploadChapterSwitchAd(chapterNo:String = "1", book: BookDetail?, adType: String?){
    if (book!=null){
        try {
            // Chapter "0" is reported as "1": "0" becomes "1" while "7" stays "7".
            // uploadChapterSwitchAdShow repeats the same mapping.
            val currentChapterNo = if (chapterNo == "0") "1" else chapterNo
            val props = JSONObject()
            props.put("book_chapter", currentChapterNo)
            props.put("book_id",book.bookId)
            props.put("book_name",book.bookName)
            props.put("book_pub",book.bookSource)
            props.put("book_sub",book.bookSubSource)
            props.put("book_version", book.versionName)
            props.put("ad_type",adType)
            ThinkingManager.instance.track("chapter_switch_ad",props)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

fun uploadChapterSwitchAdShow(chapterNo:String = "1", book: BookDetail?, adType: String?, adUnitId: String?, adFillSource: String?, adFillSourceId: String?){
    if (book!=null){
        try {
            val currentChapterNo = if (chapterNo == "0") "1" else chapterNo
            val props = JSONObject()
            props.put("book_chapter", currentChapterNo)
            props.put("book_id",book.bookId)
            props.put("book_name",book.bookName)
            props.put("book_pub",book.bookSource)
            props.put("book_sub",book.bookSubSource)
            props.put("book_version", book.versionName)
            props.put("ad_type",adType)
            // Only the unit id falls back to an empty string. With org.json, passing a null value
            // to put removes the key, so ad_type and the two fill-source fields may be absent from
            // the event.
            props.put("ad_id",adUnitId?:"")
            props.put("ad_fillsource",adFillSource)
            props.put("ad_fillsource_id",adFillSourceId)
            ThinkingManager.instance.track("chapter_switch_ad_show",props)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

/**
 * 弹窗展示
 */
fun uploadLimitedBenefit(){
    try {
        // No property object is passed, so the event name alone marks the first popup display.
        ThinkingManager.instance.track("limited_benefit",null)
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * 点击
 * @param option 选项
 * @param adFillState 广告拉取
 */
fun uploadLimitedBenefitClick(option:String?, adFillState: Boolean){
    try {
        val props = JSONObject()
        props.put("click_option",option)
        // adFillState is sent as a boolean next to the chosen option, which may be null and then
        // goes unsent.
        props.put("ad_fiil_success",adFillState)
        ThinkingManager.instance.track("limited_benefit_click", props)
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * 弹窗展示
 */
fun uploadSecondRetention(){
    try {
        // The second retention popup keeps the limited_benefit prefix, and the _sec suffix keeps
        // it apart from the first popup's events.
        ThinkingManager.instance.track("limited_benefit_sec", null)
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * 点击
 * @param option 选项
 * @param adFillState 广告拉取
 */
fun uploadSecondRetentionClick(option: String?, adFillState: Boolean){
    try {
        val props = JSONObject()
        props.put("click_option", option)
        props.put("ad_fiil_success", adFillState)
        ThinkingManager.instance.track("limited_benefit_sec_click", props)
    }catch (e:Exception){
        e.printStackTrace()
    }
}
