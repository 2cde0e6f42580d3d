/*
 * Room row with the images and color strings for one tab, matched by its position name.
 */
package com.quadetor.novel.navigation.maintab

import androidx.room.Entity

@Entity(tableName = "tab_resource_tb")
data class TabResourceEntity(
    val position: String,
    val unSource: String,
    val source: String,
    val unTitleColor: String,
    val titleColor: String,
    val iconBackground: String
) {
    companion object
}
