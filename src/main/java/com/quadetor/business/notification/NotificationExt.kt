/*
 * Holds the app's top-level notification helpers: posting, cancelling, checking notification and
 * full-screen permissions, opening the full-screen permission screen and sending permission-state
 * events to ThinkingManager. sendNotification is the common sink. sendFullScreenNotification and
 * NotificationService build a NotificationParams and hand it there, and it builds the notification
 * differently below and from Android 8. enterFullIntent is shared state:
 * openFullScreenIntentSettings sets it before leaving for settings, and only setFullIntent clears
 * it. internalFlags is shared with NotificationService for its PendingIntents.
 */
package com.quadetor.business.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.component.ui.FullScreenActivity
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.tools.appString
import com.quadetor.business.track.ThinkingManager
import org.json.JSONObject
import android.app.NotificationManager as NM

/**
 * Set to true only in openFullScreenIntentSettings and back to false only by setFullIntent; the
 * private setter leaves other files able to read it only.
 */
var enterFullIntent = false
    private set

/**
 * From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added there.
 * Every version gets FLAG_UPDATE_CURRENT, so reusing a request code replaces the extras of the
 * existing PendingIntent.
 */
val internalFlags: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

/**
 * 是否开启通知
 */
fun areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(appContext).areNotificationsEnabled()
}

/**
 * 发送通知.
 *
 * @param notificationId 通知id
 * @param params         通知参数
 */
fun sendNotification(context: Context, notificationId: Int, params: NotificationParams) {
    // From Android 8 the notification is tied to a channel, and this branch always auto-cancels
    // without applying isOngoing or isShowWhen. The older branch applies those three flags and
    // adds a BigTextStyle.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val nm: NM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NM
        // Creating a channel whose id already exists does not replace it, so repeating this on
        // every send just ensures the channel exists.
        nm.createNotificationChannel(
            NotificationChannel("bt_channel_id_1024", "bt_channel_id_1024", NM.IMPORTANCE_HIGH)
        )
        val builder = NotificationCompat.Builder(context, "bt_channel_id_1024")
        builder.setContentTitle(params.title)
        builder.setContentText(params.content)
        builder.setSmallIcon(params.smallIcon) //小图
        builder.setLargeIcon(params.largeIcon) //大图
        builder.setWhen(System.currentTimeMillis())
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setAutoCancel(true)
        builder.setContentIntent(params.intent) //点击跳转
        val notification = builder.build()
        nm.notify(notificationId, notification)
    } else {
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(params.content)

        // This Builder takes no channel id, which works only because this branch runs below
        // Android 8.
        val builder = NotificationCompat.Builder(context)
            .setSmallIcon(params.smallIcon) //设置小图标
            .setLargeIcon(params.largeIcon)
            .setContentTitle(params.title) //设置通知标题
            .setStyle(bigTextStyle)
            .setContentIntent(params.intent)
            .setOngoing(params.isOngoing) //true = 不可以取消
            .setShowWhen(params.isShowWhen) //设置通知时间
            .setWhen(System.currentTimeMillis()) //设置消息时间
            .setAutoCancel(params.isAutoCancel)//设置手动或者自动取消消息
        val notification = builder.build()
        notify(context, notificationId, notification, context.getSystemService(Context.NOTIFICATION_SERVICE) as NM)
    }
}

//重置全屏通知禁用开关
fun setFullIntent() {
    enterFullIntent = false
}

fun cancel(context: Context, notificationId: Int) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NM).cancel(notificationId)
}

/**
 * The default manager is looked up from the given context at call time; passing null makes the
 * call do nothing.
 */
fun notify(
    context: Context,
    notificationId: Int,
    notification: Notification,
    manager: NM? = context.getSystemService(Context.NOTIFICATION_SERVICE) as NM
) {
    manager?.notify(notificationId, notification)
}

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun hasFullScreenNotificationPermission(context: Context): Boolean {
    val notificationManager: NM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NM
    return notificationManager.canUseFullScreenIntent()
}

/**
 * 申请全屏通知权限
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun openFullScreenIntentSettings(context: Context) {
    // The runtime check skips everything, including tracking, below API 34 or when the permission
    // is already granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !hasFullScreenNotificationPermission(context)) {
        logE("全屏通知：跳转设置页", "客户端业务日志")
        trackFullIntentPop("request")
        // The package data points the settings screen at this app; NEW_TASK lets it start from a
        // non-activity context.
        val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
            data = Uri.parse("package:${AppUtils.getAppPackageName()}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // The flag and the "pop" event are set before the launch, so they are recorded even if
            // the launch throws.
            enterFullIntent = true
            trackFullIntentPop("pop")
            ActivityUtils.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logE("全屏通知：异常回退到通用通知设置", "客户端业务日志")
            enterFullIntent = true
            trackFullIntentPop("pop")
            // Fallback when no activity handles the full-screen permission screen: the app's
            // general notification settings.
            ActivityUtils.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName().toString())
            })
        }
    }
}

fun trackNotificationState() {
    // run makes the JSONObject the receiver, and inside with `this` is ThinkingManager, hence
    // this@run. The same state goes out as an event and as a user property.
    JSONObject().run {
        val isEnable = areNotificationsEnabled()
        put("state", isEnable)
        with(ThinkingManager) {
            track("notify_auth_state", this@run)
            updateUserSet("notify_auth_state", if (isEnable) "open" else "close")
        }
    }
}

/**
 * Each pop helper sends one event with a pop_state value; for example,
 * openFullScreenIntentSettings passes "request" and then "pop" to trackFullIntentPop.
 */
fun trackCalendarPop(state: String) {
    val properties = JSONObject().apply { put("pop_state", state) }
    ThinkingManager.track("calendar_auth_pop", properties)
}

fun trackNotifyAuthPop(state: String) {
    val properties = JSONObject().apply { put("pop_state", state) }
    ThinkingManager.track("notify_auth_pop", properties)
}

fun trackFullIntentPop(state: String) {
    val properties = JSONObject().apply { put("pop_state", state) }
    ThinkingManager.track("intent_auth_pop", properties)
}

fun trackFullScreenNotificationState() {
    // Below API 34 nothing is sent at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        JSONObject().run {
            val isHasFullScreenNotification = hasFullScreenNotificationPermission(appContext)
            put("state", isHasFullScreenNotification)
            with(ThinkingManager) {
                track("intent_auth_state", this@run)
                updateUserSet("intent_auth_state", if (isHasFullScreenNotification) "open" else "close")
            }
        }
    }
}

/**
 *  日历落地页 签到（发送全屏通知）
 */
@RequiresApi(Build.VERSION_CODES.R)
@SuppressLint("LaunchActivityFromNotification")
fun sendFullScreenNotification(context: Context) {
    logE("全屏通知：发起通知", "客户端业务日志")
    // Tapping opens FullScreenActivity; the notification goes through sendNotification, which sets
    // no full-screen intent.
    val intent = Intent(context, FullScreenActivity::class.java)
    val title = appString(R.string.text_calendar_title)
    // Spanish text when the language code is "es", English for any other value.
    val content = when (getCurrentLocalLanguageOrSystem()) {
        "es" -> "No has cobrado las recompensas del día de hoy🎁, el ingreso continuo puede obtener puntos📅, haz clic >>"
        else -> "Have not signed in today rewards🎁, continuous sign-in can get points📅, click >>"
    }
    // Request code 1 with internalFlags makes repeated calls reuse one PendingIntent and refresh
    // it.
    val pendingIntent = PendingIntent.getActivity(
        appContext,
        1,
        intent,
        internalFlags
    )
    NotificationParams.newBuilder {
        this.title = title
        this.content = content
        isShowWhen = true
        isAutoCancel = true
        this.intent = pendingIntent
    }.run {
        // NotificationService also posts with id 4, so whichever is posted later replaces the
        // other if it is still shown.
        sendNotification(appContext, 4, this)
    }
}
