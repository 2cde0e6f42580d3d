/*
 * Badge targets; NavigationTabLayout.onNotify acts only on ME_PAGE, which maps to the me tab.
 */
package com.quadetor.novel.navigation

enum class NotificationType {
    ME_PAGE
}
