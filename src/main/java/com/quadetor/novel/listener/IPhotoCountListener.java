/*
 * Callback passing an int tipRes when a photo-count tip is reported.
 */
package com.quadetor.novel.listener;

public interface IPhotoCountListener {
    void onPhotoCountTip(int tipRes);
}
