/*
 * Lets callers query the current tab page's position and name, and whether it is scrolling.
 */
package com.quadetor.novel.listener;

public interface ITabFragmentProxy {
    int getCurrentFragmentPosition();
    String getCurrentPageName();

    boolean isScrolling();
}
