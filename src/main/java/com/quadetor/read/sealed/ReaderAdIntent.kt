/*
 * Sealed set of reader ad intents; only ReaderDestroyAd carries data, a type string.
 */
package com.quadetor.read.sealed

sealed interface ReaderAdIntent {
    class ReaderChapter : ReaderAdIntent
    class ReaderChapterNative : ReaderAdIntent
    class ReaderBanner : ReaderAdIntent
    class ReaderBack : ReaderAdIntent
    class ReaderDestroyAd(val type: String) : ReaderAdIntent
}
