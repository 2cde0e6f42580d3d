/*
 * Turning the notification switch on logs two authorisation pop-up tracking events and asks for
 * the notification permission through XXPermissions. The result goes to a callback built around
 * the same switch. The request is skipped while the check-in view's skipPermissionRequest flag is
 * set. Turning the switch off only reads a constant.
 */
package com.quadetor.business.widget.gifts;

import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.hjq.permissions.XXPermissions;
import com.quadetor.business.notification.NotificationExtKt;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final GiftsDailyCheckInView checkInView;
    public final Switch notificationSwitch;

    public NotificationSwitchListener(GiftsDailyCheckInView checkInView, Switch notificationSwitch) {

        this.checkInView = checkInView;
        this.notificationSwitch = notificationSwitch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            if(!checkInView.skipPermissionRequest){
                NotificationExtKt.trackNotifyAuthPop("request");
                NotificationExtKt.trackNotifyAuthPop("pop");
                // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU), so older releases are
                // given the other permission name.
                String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? "android.permission.NOTIFICATION_SERVICE" : "android.permission.POST_NOTIFICATIONS";
                // The switch's own context starts the request, and the switch is the view the
                // callback receives.
                Switch view = notificationSwitch;
                XXPermissions.with(view.getContext())
                        .permission(permission)
                        .request(new GiftsDailyCheckInView.NotificationPermissionCallback(view));

            }
        }else{
            int i = GiftsDailyCheckInView.UNCHECKED_STATE;
        }
    }
}
