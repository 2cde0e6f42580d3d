/*
 * Callback invoked with an int position when a delete happens.
 */
package com.quadetor.novel.listener;

public interface DeletePhotoListener {
    void onDelete(int position);
}
