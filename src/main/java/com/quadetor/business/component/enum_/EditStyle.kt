/*
 * Enumerates two edit styles, each carrying its display text as value.
 */
package com.quadetor.business.component.enum_

enum class EditStyle(val value: String) {

    // Favorites
    FAVORITES("Favorites"),
    // Past Reads
    PAST_READS("Past Reads")
}
