// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): asks Android's runtime permission API through
// the activity's ActivityResultRegistry. The notification permission before API 33 ("NOTIFICATION_SERVICE")
// is not a runtime permission: it is checked with NotificationManagerCompat and asked for through the app's
// notification settings screen.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        for (String permission : permissions) {
            permission(permission);
        }
        return this;
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isSpecial(String permission) {
        return NOTIFICATION_SERVICE.equals(permission)
                || (POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33);
    }

    private static boolean isGranted(Context context, String permission) {
        if (isSpecial(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions that are not yet granted: first the runtime ones in one system dialog, then the
     * notification settings screen if notifications are off. The callback hears the outcome once both are done.
     */
    public void request(OnPermissionCallback callback) {
        // Nothing checks the manifest here, while the real XXPermissions throws in debug mode when
        // a requested permission is not declared in the manifest.
        Activity activity = findActivity(mContext);
        List<String> runtime = new ArrayList<>();
        boolean special = false;
        for (String permission : mPermissions) {
            if (isGranted(mContext, permission)) {
                continue;
            }
            if (isSpecial(permission)) {
                special = true;
            } else {
                runtime.add(permission);
            }
        }
        if (!(activity instanceof ComponentActivity) || (runtime.isEmpty() && !special)) {
            deliver(activity, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        boolean askSettings = special;
        Runnable afterRuntime = () -> {
            if (askSettings && !NotificationManagerCompat.from(host).areNotificationsEnabled()) {
                Intent intent = Build.VERSION.SDK_INT >= 26
                        ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, host.getPackageName())
                        : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", host.getPackageName(), null));
                launch(host, new ActivityResultContracts.StartActivityForResult(), intent,
                        () -> deliver(host, callback));
            } else {
                deliver(host, callback);
            }
        };
        if (runtime.isEmpty()) {
            afterRuntime.run();
        } else {
            launch(host, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), afterRuntime);
        }
    }

    /** Registers a one-shot launcher (no lifecycle owner, so it can be used at any time) and starts it. */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      Runnable onResult) {
        String key = "XXPermissions#" + sNextKey.getAndIncrement();
        List<ActivityResultLauncher<I>> holder = new ArrayList<>(1);
        holder.add(activity.getActivityResultRegistry().register(key, contract, result -> {
            holder.get(0).unregister();
            onResult.run();
        }));
        holder.get(0).launch(input);
    }

    private void deliver(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            (isGranted(mContext, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // After a refusal the system stops showing its dialog once the rationale flag is false.
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (activity != null && !isSpecial(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
