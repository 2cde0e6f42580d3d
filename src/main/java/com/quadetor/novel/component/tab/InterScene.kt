/*
 * Lists five named scenes as an enum that carries no data.
 */
package com.quadetor.novel.component.tab

enum class InterScene {
    Me,
    Wallet,
    Inbox,
    Setting,
    ExitRead,
}
