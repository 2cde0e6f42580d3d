/*
 * Row kinds for the vertical reader list; content and image rows carry data, while the three
 * objects are data-free markers.
 */
package com.quadetor.read.viewholder.reader.item.v

sealed class VerticalItem {
    class ChapterContent(
        var entity: ChapterContentEntity,
    ) : VerticalItem()
    class ChapterImage(
        var imageUrl: String,
    ) : VerticalItem()
    object ChapterNative : VerticalItem()
    object ChapterEndingRecWeb : VerticalItem()
    object ChapterEndingRecBook : VerticalItem()
}
