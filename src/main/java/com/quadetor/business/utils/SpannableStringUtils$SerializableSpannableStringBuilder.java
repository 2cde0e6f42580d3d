/*
 * SpannableStringBuilder that also declares Serializable with a fixed serialVersionUID; its sole
 * constructor is private, so only this class can create instances.
 */
package com.quadetor.business.utils;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

class SpannableStringUtils$SerializableSpannableStringBuilder extends SpannableStringBuilder implements Serializable {
    private static final long serialVersionUID = 4909567650765875771L;

    private SpannableStringUtils$SerializableSpannableStringBuilder() {
        // Intentionally blank
    }
}
