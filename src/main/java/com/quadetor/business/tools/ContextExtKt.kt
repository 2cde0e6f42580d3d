/*
 * Context helpers for building PendingIntents, starting and stopping activities and services,
 * registering receivers and vibrating. The three PendingIntent builders share one pattern: an
 * explicit Intent for the reified component type with the given action, optional caller setup,
 * request code 0, and flags chosen by API level.
 */
package com.quadetor.business.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Vibrator
import androidx.core.content.ContextCompat
import android.os.VibrationEffect

inline fun <reified T : Activity> Context.activityPendingIntent(
    action: String,
    configIntent: (Intent.() -> Unit) = {}
): PendingIntent {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        configIntent.invoke(this)
    }
    // From API 31 (S) every PendingIntent must declare mutability; FLAG_MUTABLE is added there,
    // and earlier versions get FLAG_UPDATE_CURRENT alone.
    val needUpgradeMuteFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    val flag =
        if (needUpgradeMuteFlag) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    // With request code 0 and FLAG_UPDATE_CURRENT, two calls for the same class and action share
    // one PendingIntent, and the later call's extras replace the earlier ones.
    return PendingIntent.getActivity(this, 0, intent, flag)
}

@SuppressLint("UnspecifiedImmutableFlag")
inline fun <reified T : BroadcastReceiver> Context.broadcastPendingIntent(
    action: String,
    configIntent: (Intent.() -> Unit) = {}
): PendingIntent {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        configIntent.invoke(this)
    }
    val needUpgradeMuteFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    val flag =
        if (needUpgradeMuteFlag) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    return PendingIntent.getBroadcast(this, 0, intent, flag)
}

/**
 * A null Activity gives false, because null == true is false for both checks.
 */
fun Activity?.isInvalid(): Boolean {
    return this?.isDestroyed == true || this?.isFinishing == true
}


/**
 * The flags argument, which defaults to not exported, is only passed on API 33 and above; older
 * versions register without flags.
 */
fun Context.registerAdaptiveReceiver(
    receiver: BroadcastReceiver?,
    filter: IntentFilter,
    flags: Int = ContextCompat.RECEIVER_NOT_EXPORTED
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.registerReceiver(
            receiver,
            filter,
            flags
        )
    } else {
        this.registerReceiver(receiver, filter)
    }
}

@SuppressLint("UnspecifiedImmutableFlag")
inline fun <reified T : Service> Context.servicePendingIntent(
    action: String,
    configIntent: (Intent.() -> Unit) = {}
): PendingIntent {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        configIntent.invoke(this)
    }
    val needUpgradeMuteFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    val flag =
        if (needUpgradeMuteFlag) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    return PendingIntent.getService(this, 0, intent, flag)

}

inline fun <reified T : Service> Context.startService(
    configIntent: (Intent.() -> Unit) = {}
) {
    val intent = Intent(this, T::class.java).apply {
        configIntent.invoke(this)
    }

    this.startService(intent)
}

inline fun <reified T : Activity> Context.startSimpleActivity(
    configIntent: (Intent.() -> Unit) = {}
) {
    val intent = Intent(this, T::class.java)
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; it is set
    // before configIntent runs, so setup code that assigns flags replaces it.
    if (this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    configIntent.invoke(intent)

    this.startActivity(intent)
}

inline fun <reified T : Activity> Context.startSimpleActivityForResult(
    requestCode: Int,
    configIntent: (Intent.() -> Unit) = {}
) {
    val intent = Intent(this, T::class.java)
    val hasActivityContext = this is Activity
    if (!hasActivityContext) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Results can only be delivered to an Activity, so any other context throws instead of
    // starting.
    if (hasActivityContext) {
        configIntent.invoke(intent)
        (this as Activity).startActivityForResult(intent, requestCode)
    } else {
        throw IllegalStateException("Context is not an instance of Activity")
    }
}

inline fun <reified T : Service> Context.stopService() {
    this.stopService(Intent(this, T::class.java))
}

/**
 * The duration is in milliseconds and defaults to 50.
 */
fun Context.vibrate(milliseconds: Long = 50) {
    val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator;

    // API 26 (O) and above use a one-shot VibrationEffect at the default amplitude; older versions
    // use the deprecated duration-only call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
        vibrator.vibrate(milliseconds);
    }
}
