/*
 * Callback asking its implementer to refresh using the given ClassificationsInfo.
 */
package com.quadetor.novel.listener;

import com.quadetor.business.module.ClassificationsInfo;

public interface IRefreshResultWidgetListener {
    void requestRefresh(ClassificationsInfo classificationsInfo);
}
