package com.quadetor.read.constant

/**
 * Only Loading holds data, so match it with is rather than ==.
 */
sealed class UIState {

    object Success : UIState()

    // 异常状态
    object Error : UIState()

    // 初始化错误
    object InitError : UIState()

    // 加载前 Loading(注意：有可能loading 错误 正在loading)
    class Loading(val loadType: LoadType = LoadType.Loading) : UIState()

}
