/*
 * Refreshes chapter state after a purchase. When asked, it first reloads user info and then the
 * SKU list, in that order, inside a loading state.
 */
package com.quadetor.read.components.read

/**
 * 购买成功更新处理
 */
internal suspend fun purchaseSuccessUpdate(
    activity: ReaderActivity,
    shouldUpdateInfo: Boolean
) {
    if (!shouldUpdateInfo) {
        // 仅刷新章节状态
        activity.mReaderAdapter.refreshChapterState()
        // finishLoading is called here even though this branch never calls startLoading.
        activity.mReaderViewModel.finishLoading()
    } else {
        // 更新用户信息、阅读器SKU列表
        activity.mReaderViewModel.startLoading()
        activity.mReaderViewModel.refreshSuspendUserInfo()
        activity.mReaderViewModel.refreshSuspendReaderSkuList()
        activity.mReaderAdapter.refreshChapterState()
        activity.mReaderViewModel.finishLoading()
    }
}
