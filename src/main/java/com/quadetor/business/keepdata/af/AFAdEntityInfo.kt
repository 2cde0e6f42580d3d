/*
 * Bundles an info string with a mutable list of ad records into one Parcelable, so the list is
 * parceled with it.
 */
package com.quadetor.business.keepdata.af

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AFAdEntityInfo(
    var info: String = "",
    var list: ArrayList<AFAdEntity> = arrayListOf()
) : Parcelable {
    override fun toString(): String {
        return "AFAdEntityInfo(info='$info', list=$list)"
    }
}
