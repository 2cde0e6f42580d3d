/*
 * Launches the in-app web page activity for a given URL, passing the URL and a close mode as
 * intent extras.
 */
package com.brinelin.novel.appluck;

import android.content.Context;
import android.content.Intent;

import com.brinelin.novel.ui.NovelWebActivity;

public class LigthWebview {

    public static void open(Context context, String url) {
        // Defaults the close mode to 0.
        open(context, url, 0);
    }

    public static void open(Context context, String url, int closeMode) {
        Intent intent = new Intent(context, NovelWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("closeMode", closeMode);
        // Android needs this flag when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
