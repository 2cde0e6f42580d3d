/*
 * Callback receiving the position of the newly selected tab.
 */
package com.quadetor.novel.listener;

public interface OnTabListener {

    void onTabSelected(int position);

}
