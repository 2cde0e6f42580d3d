/*
 * Turns chapter text containing img tags into a flat list of VChapterEntity rows, then shows a
 * list in a RecyclerView through a MAX native-ad placer. parseChapterContent pulls out the image
 * URLs, strips the tags and cuts the rest into newline-aligned chunks. It then interleaves each
 * chunk with an image row and an ad placeholder. itemAdIndex reports where those placeholders sit,
 * and setUpVAdapterConfig registers given positions as fixed ad slots.
 */
package com.quadetor.business.component.adapter.read.holder

import android.app.Activity
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.unitIds.chapterNativeAdUnit

/**
 * Images pair with chunks by index, so image i follows chunk i, and images beyond the chunk count
 * are dropped.
 */
fun parseChapterContent(chapterContent: String, nativeShow: Boolean = true): ArrayList<VChapterEntity> {
    val chapterContentList: ArrayList<VChapterEntity> = arrayListOf()
    val imgList: List<String> =
        if (chapterContent.contains("<img")) extractImageLinks(chapterContent) else emptyList()
    val textContent = removeImageTags(chapterContent)
    val textList: List<String> = textContent.splitText(
        text = textContent,
        chunkSize = 3000
    )

    textList.forEachIndexed { index, s ->
        val vEntity = VChapterEntity().apply {
            content = s
        }
        chapterContentList.add(vEntity)
        if (index < imgList.size) {
            val entity = VChapterEntity().apply {
                contentImgUrl = imgList[index]
                chapterItemType = VChapterEntity.ITEM_CHAPTER_IMG
            }
            chapterContentList.add(entity)
        }
        val leaveText = textList.subList(index + 1, textList.size).sumOf { it.length }
        // An ad row follows a chunk only while more than 266 characters of later chunks remain.
        // Chunks of 3000, 2000 and 200 characters give an ad after the first (2200 left) but none
        // after the second (200) or the third (0).
        if (leaveText > 266 && nativeShow) {
            val addAdEntity = VChapterEntity().apply {
                chapterItemType = VChapterEntity.ITEM_CHAPTER_AD
            }
            chapterContentList.add(addAdEntity)
        }
    }

    return chapterContentList
}

/**
 * The fixed positions go into the settings before MaxRecyclerAdapter is built from them, and the
 * wrapper, not rvAdapter, becomes the RecyclerView's adapter. loadAds runs last, after the wrapper
 * is attached.
 */
fun setUpVAdapterConfig(
    rv: RecyclerView,
    rvAdapter: VChapterContentAdapter,
    content: Activity,
    ads: List<Int>
) {
    val adIds = chapterNativeAdUnit.adUnitId

    val settings = MaxAdPlacerSettings(adIds)
    ads.forEach { position ->
        val msg = "addFixedPosition ，position = $position"
        if (isDebugModel()) {
            Log.e("商业化广告", msg)
        }
        settings.addFixedPosition(position)
    }
    val adPlacer = MaxRecyclerAdapter(settings, rvAdapter, content)
    adPlacer.setListener(object : MaxAdPlacer.Listener {
        override fun onAdLoaded(position: Int) {
            val msg = "滑动章节原生广告加载成功 ，position = $position"
            if (isDebugModel()) {
                Log.e("商业化广告", msg)
            }
        }

        override fun onAdRemoved(position: Int) {
            val msg = "滑动章节原生广告移除 ，position = $position"
            if (isDebugModel()) {
                Log.e("商业化广告", msg)
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            val msg = "滑动章节原生广告点击 ，ad = $ad"
            if (isDebugModel()) {
                Log.e("商业化广告", msg)
            }
        }

        override fun onAdRevenuePaid(ad: MaxAd) {
            val msg = "滑动章节原生广告收益回调 ，ad = $ad"
            if (isDebugModel()) {
                Log.e("商业化广告", msg)
            }
        }
    })
    rv.adapter = adPlacer
    rv.layoutManager = LinearLayoutManager(content)
    adPlacer.loadAds()
}

fun removeImageTags(text: String): String {
    // Only tags whose first attribute is a double-quoted src match, the same shape
    // extractImageLinks reads; other img tags stay in the text.
    val pattern = Regex("""<img\s+src="[^"]+"\s*[^>]*>""")
    return pattern.replace(text, "")
}

fun extractImageLinks(text: String): List<String> {
    val pattern = Regex("""<img\s+src="([^"]+)"""")
    return pattern.findAll(text).map { it.groupValues[1] }.toList()
}

/**
 * Gives the list indexes of ad placeholder rows, or an empty list when data is null.
 */
fun itemAdIndex(data: ArrayList<VChapterEntity>?): List<Int> {
    return data?.mapIndexedNotNull { index, v ->
        if (v.chapterItemType == VChapterEntity.ITEM_CHAPTER_AD) {
            index
        } else null
    } ?: emptyList()
}

/**
 * Lines are packed greedily, counting one newline per line. With chunkSize 10, "abcd" and "efgh"
 * fit (5, then 10 characters), and a third line would start a new chunk.
 */
fun String.splitText(text: String, chunkSize: Int): List<String> {
    val lines = text.split("\n")

    val chunks = mutableListOf<String>()
    var chunk = StringBuilder()
    lines.forEach {
        if (chunk.length + it.length + 1 > chunkSize) {
            chunks.add(chunk.toString().trim())
            chunk = StringBuilder()
        }
        chunk.append(it)
        chunk.append("\n")
    }
    // Flushes the trailing partial chunk; trim drops the newline appended after its last line.
    if (chunk.isNotEmpty()) {
        chunks.add(chunk.toString().trim())
    }
    return chunks
}
