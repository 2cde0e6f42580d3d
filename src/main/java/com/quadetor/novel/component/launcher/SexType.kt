/*
 * Three fixed choices, each given a display string when constructed.
 */
package com.quadetor.novel.component.launcher

enum class SexType(sex: String) {
    FEMALE("Female"),
    MALE("Male"),
    OTHERS("Others")
}
