package com.quadetor.business.utils

/**
 * Toasts in the app's Toaster style (com.hjq.toast, set up by toast.Toast.initToast).
 */
object ToastUtils2 {
    @JvmStatic
    fun show(msg: CharSequence?) {
        com.hjq.toast.ToastUtils.show(msg)
    }
}
