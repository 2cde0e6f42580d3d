/*
 * Payload-free singleton types nested in the class, usable as distinct type markers.
 */
package com.quadetor.read.constant

class ReadingEventBus {
    object ChangedFontSize
    object ChangedTheme
    object ChangedColor
    object ChangedBrightness
    object ChangedOrientation

    // 添加章节
    object AddChapter
}
