/*
 * Logs the consent form's error message when the form is dismissed with an error; a dismissal
 * without an error produces no log.
 */
package com.quadetor.business.commercialize.ump;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.quadetor.base.tool.LoggerKt;

/**
 * 弹框关闭监听
 */
public final class GdprFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public void onConsentFormDismissed(FormError formError) {
        GoogleGDPR googleGDPR = GoogleGDPR.INSTANCE;
        // A null FormError means the form closed normally.
        if (formError != null) {
            String message = formError.getMessage();
            LoggerKt.logE("[GDPR] 表单错误信息 = " + message, "客户端业务日志");
        }
    }
}
