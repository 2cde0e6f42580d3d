package com.brinelin.novel.appluck;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

public class WebViewUtil {

    /**
     * Hands a non-web link (intent:, market:, mailto:, ...) to the app that handles it.
     *
     * @return true when the link was taken, false when the WebView should load it itself
     */
    public static boolean openIntent(Context context, String url) throws URISyntaxException {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        Intent intent = scheme.equals("intent")
                ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (scheme.equals("intent")) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
