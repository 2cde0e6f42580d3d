/*
 * Mutable holder for one settings row: icon, label, switch state and item type.
 */
package com.quadetor.novel.data

data class SettingBean(
    var res: Int = 0, var name: String = "", var openSwitch: Boolean = false,
    var itemType: Int = 1)
