/*
 * Four singleton entry sources, each made Parcelable by Parcelize so it can be passed in Bundles.
 */
package com.quadetor.read.constant

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AttributionEnter : Parcelable {
    @Parcelize
    object WEB2APP: AttributionEnter()
    @Parcelize
    object READING: AttributionEnter()
    @Parcelize
    object APP: AttributionEnter()


    @Parcelize
    object ORGANIC : AttributionEnter()

}
