/*
 * Declares a source-retained marker annotation, restricted to the library group prefix.
 */
package com.quadetor.business.server_config.user.other

import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
annotation class UserTagPushType
