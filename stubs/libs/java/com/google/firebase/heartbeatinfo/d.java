// Stand-in for an obfuscated helper class that R8 placed in Firebase's heartbeatinfo package
// (com.google.firebase.heartbeatinfo.d): ReadingRepository calls s(builder, justificationMode) on
// Android Q and later to copy the TextView's justification mode onto its StaticLayout.Builder.
package com.google.firebase.heartbeatinfo;

import android.text.StaticLayout;

import androidx.annotation.RequiresApi;

public final class d {

    private d() {
    }

    @RequiresApi(26)
    public static StaticLayout.Builder s(StaticLayout.Builder builder, int justificationMode) {
        return builder.setJustificationMode(justificationMode);
    }
}
