/*
 * Sealed Parcelable set of singleton entry cases, so a chosen case can travel inside a LoginEngine
 * through intents or bundles.
 */
package com.quadetor.business.component.ui.login

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
sealed class LoginEnter : Parcelable {
    @Parcelize
    object DefaultRoutine : LoginEnter()

    @Parcelize
    object LoginExpired102 : LoginEnter()

    @Parcelize
    object LauncherGuide : LoginEnter()
}
