// Stand-in for Google User Messaging Platform (com.google.android.ump.ConsentForm): a consent form that
// shows nothing, records consent as obtained and reports the dismissal (with no error) on the main looper.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);
}
