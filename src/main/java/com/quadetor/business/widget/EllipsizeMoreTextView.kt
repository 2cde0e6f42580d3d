/*
 * Declares an AppCompatTextView subclass with one protected no-argument constructor.
 */
package com.quadetor.business.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class EllipsizeMoreTextView : AppCompatTextView {
    protected constructor() : super(null as Context)
}
