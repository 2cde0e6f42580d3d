package com.quadetor.novel.component;

import android.view.View;

public final class ProtocolLongClickListener implements View.OnLongClickListener {
    // Consumes long clicks on the web page.
    @Override
    public final boolean onLongClick(View it) {
        // Returning true stops the WebView's default long-press handling.
        return true;
    }
}
