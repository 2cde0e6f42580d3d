/*
 * Closed set of ten reader states, all singleton objects without data. A when expression over
 * ReaderState can therefore cover every case without an else branch, and values compare by
 * identity.
 */
package com.quadetor.read.constant

sealed class ReaderState {

    // 数据解包异常
    object Error : ReaderState()

    object SUCCESS : ReaderState()

    // 加载更多
    object LoadMore: ReaderState()

    // 初始化错误
    object InitError : ReaderState()

    // 初始章节为null
    object InitChapterNull : ReaderState()

    // 书籍Loading
    object BookLoading : ReaderState()

    // 阅读器中 正常的骨架屏 首次加载
    object ShowShimmer : ReaderState()
    // 显示归因页首次进入样式1
    object ShowAttrFullShimmerStyle1 : ReaderState()
    // 显示归因页首次进入样式2
    object ShowAttrFullShimmerStyle2 : ReaderState()
    object AttrBookDetailNULL : ReaderState()



}
