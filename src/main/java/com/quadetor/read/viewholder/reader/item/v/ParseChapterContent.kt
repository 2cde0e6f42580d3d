/*
 * Turns a chapter's content into the ordered rows of the vertical reader. Image sources are
 * collected, img tags stripped, and the remaining lines packed into chunks of about 3500
 * characters. Each chunk row is followed by the image with the same index, then an ad row when
 * enough text remains and the user is not a subscriber.
 */
package com.quadetor.read.viewholder.reader.item.v

import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.tools.px
import com.quadetor.read.records.ReaderSettingRecords

fun parseVerticalItem(chapter: BookChapter, setting: ReaderSettingRecords) : List<VerticalItem> {
    val items = mutableListOf<VerticalItem>()

    val content = chapter.content
    val hasImage = content.contains("<img")
    val images: List<String> = if (hasImage) {
        Regex("""<img\s+src="([^"]+)"""").findAll(content).map { it.groupValues[1] }.toList()
    } else emptyList()

    val cleanContent = content
        .replace(Regex("""<img\s+src="[^"]+"\s*[^>]*>"""), "") // 清除 img 标签

    val lines = cleanContent.split("\n")

    val maxLength = 3500
    val paragraphs = mutableListOf<String>()
    val builder = StringBuilder()
    for (line in lines) {
        // The +1 counts the newline appended below, and a single line longer than maxLength is
        // never split, so a chunk can exceed 3500.
        if (builder.isNotEmpty() && builder.length + line.length + 1 > maxLength) {
            paragraphs.add(builder.toString().trim())
            builder.clear()
        }
        builder.append(line).append("\n")
    }
    // Empty content still yields one empty chunk, because split returns one empty line and a
    // newline was appended.
    if (builder.isNotEmpty()) {
        paragraphs.add(builder.toString().trim())
    }

    val totalLength = paragraphs.sumOf { it.length }

    val isSubUser = Ad.isSubUser()
    val textSize = setting.frontSize.px
    val textColor = setting.readerContentColor
    val textTypeface = setting.getTypeface()
    val lineSpacingMultiplier = setting.lineSpacingMultiplier
    paragraphs.forEachIndexed { index, item ->
        items.add(VerticalItem.ChapterContent(ChapterContentEntity(
                chapter,
                item,
                textSize,
                textColor,
                textTypeface,
                lineSpacingMultiplier,
            )
        ))
        // Images pair with chunks by index, so with 2 chunks and 3 images the third image is never
        // added.
        if (index < images.size) {
            items.add(VerticalItem.ChapterImage(images[index]))
        }
        // E.g. chunk lengths 3000, 3000 and 400 leave 3400, then 400, then 0, so only one ad row
        // is added.
        val lengthSum = paragraphs.take(index + 1).sumOf { it.length }
        //章节剩余超过500字时出广告
        val rest = totalLength - lengthSum
        if (rest > 500 && !isSubUser) {
            items.add(VerticalItem.ChapterNative)
        }
    }


    return items
}
