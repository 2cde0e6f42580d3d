/*
 * Parcelable data class that carries the login entry source, entry case, request code and
 * bind-check flag between screens.
 */
package com.quadetor.business.component.ui.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginEngine(
    val enterFrom: String,
    var loginEnter: LoginEnter = LoginEnter.DefaultRoutine,
    var requestCode: Int = 0x400,
    var needCheckBindDistinctAccount: Boolean
) : Parcelable
