/*
 * Parcelable transition page setting holding a type and an on/off flag, defaulting to type a and
 * off.
 */
package com.quadetor.business.server_config.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class TransitionPageEntity(
    var type: String = "a",
    var switchState: Boolean = false
) : Parcelable {
    /**
     * A plain class gets no generated toString, so the fields are listed here by hand.
     */
    override fun toString(): String {
        return "TransitionPageEntity(type='$type', switchState=$switchState)"
    }
}
