/*
 * One membership benefit row: a drawable resource id plus title and tip texts, which default to
 * empty.
 */
package com.quadetor.business.component.ui.vip.premium_member

import androidx.annotation.DrawableRes
import com.google.errorprone.annotations.Keep

@Keep
data class BenefitEntity(@DrawableRes var subRes: Int,
                         var subTitle: String = "",
                         var subTip: String = "")
