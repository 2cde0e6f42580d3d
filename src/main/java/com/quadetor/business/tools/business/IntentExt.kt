/*
 * Turns a navigation instruction (a target page name, a value and an optional sub1) into an app
 * action, such as opening wallet, VIP, reading, inbox or main-tab screens, opening a web page or
 * starting a Google Play purchase. JSON strings, Intent extras, recommendation data objects and
 * direct calls from other modules all pass their fields to internalIntent, which dispatches on the
 * target string. The schemeValue extensions choose which value is passed along, trying a SKU id,
 * then a book id, then a jump URL. Unknown targets are only logged, and two targets are blocked
 * with a toast on newer app version codes.
 */
package com.quadetor.business.tools.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.quadetor.base.database.entity.BookSplashHistory
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.arouter.AppModuleService
import com.quadetor.business.arouter.IAppService
import com.quadetor.business.arouter.IReadService
import com.quadetor.business.arouter.appService
import com.quadetor.business.commercialize.updateUserGAID
import com.quadetor.business.component.ui.BtTopUpActivity
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.component.ui.vip.DetailActivity
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.component.ui.wallet.MyWalletActivity
import com.quadetor.business.component.ui.wallet.WalletType
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.loading.LoadingDialog
import com.quadetor.business.login.googleAdId
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.pay.WebPaymentResultActivity
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResultParams
import com.quadetor.business.pay.billing.PaymentParams
import com.quadetor.business.pay.billing.PaymentResultListener
import com.quadetor.business.tools.activity
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.showShort
import com.brinelin.novel.ui.NovelWebActivity
import com.brinelin.novel.web.AppScheme

import org.json.JSONObject

//执行Intent动作，从json
fun inputIntent(json: String, context: Context, targetFrom: String = "") {
    // An empty json string returns silently. Errors from parsing the JSON, and anything
    // internalIntent throws before it returns, are caught and only logged.
    if (json.isNotEmpty()) {
        try {
            val jsonObject = JSONObject(json)
            // opt returns null for a missing key, so JSON without target_page makes internalIntent
            // return at once.
            val target = jsonObject.opt("target_page")
            val value = jsonObject.opt("value")
            val sub1 = jsonObject.opt("sub1")
            internalIntent(target, value, sub1, context, targetFrom)
        } catch (e: Throwable) {
            logE("IntentExt 跳转失败，请检查跳转json")
        }
    }
}
//执行Intent动作，从json
fun inputJsonIntent(json: String, context: Context, targetFrom: String = "") {
    // Parses and dispatches the same way as inputIntent, but on failure it only shows a short
    // toast in debug mode and writes no log.
    if (json.isNotEmpty()) {
        try {
            val jsonObject = JSONObject(json)
            val target = jsonObject.opt("target_page")
            val value = jsonObject.opt("value")
            val sub1 = jsonObject.opt("sub1")
            internalIntent(target, value, sub1, context, targetFrom)
        } catch (e: Throwable) {
            if (isDebugModel()) {
                showShort("跳转失败，请检查跳转json")
            }
        }
    }
}

/**
 * 内部封装处理的Intent
 * @param target Any?
 * @param value Any?
 * @param sub1 Any?
 * @param context Context? 获取到的上下文页面，非必须
 * @param targetFrom 跳转来源
 */
fun internalIntent(target: Any?, value: Any?, sub1: Any?, context: Context?, targetFrom: String = "") {
    // target is matched against the string cases by equality, so a value that is not one of those
    // strings falls through to the final else branch.
    if (target == null) return
    logD("target = $target , value = $value , sub1 = $sub1 , targetFrom = $targetFrom", "Intent意图事件")
    // The version code is read once here and is compared with 25 only by the WALLET and TOP_UP
    // branches.
    val appVersionCode = AppUtils.getAppVersionCode()
    logD("internalIntent（当前应用版本） = $appVersionCode", "Intent意图事件")

    when(target) {
        "COUPON" -> {//跳转优惠卷中心（暂未开发）
            logD("target = COUPON 跳转至优惠券页面，尚未开发该功能", "Intent意图事件")
        }
        "WALLET" -> {
            // From version code 25 onward the wallet page is not opened; the user gets a toast
            // pointing to the Transfer page instead.
            if (appVersionCode >= 25) {
                ToastUtils.show("Whoops! That page is gone. Check the Transfer Page in the Me section. Thanks!")
                return
            }

            // Only a value exactly equal to "bonus" selects BONUS; any other value, including
            // null, keeps COINS.
            var walletType = WalletType.COINS
            if (value == "bonus") {
                walletType = WalletType.BONUS
            }

            // The top activity from ActivityUtils is used instead of context, so this branch works
            // even when context is null.
            val activity = ActivityUtils.getTopActivity()
            MyWalletActivity.launchMyWalletCustom(activity, walletType)
        }
        "DETAIL" -> {//VIP
            val activity = ActivityUtils.getTopActivity()
            // The source label is "Form_" + targetFrom + " _Intent"; for example, targetFrom
            // "Home" gives "Form_Home _Intent", including the space.
            DetailActivity.launchDetailActivity(activity,"Form_" + targetFrom + " _Intent")
        }
        "PREMIUM_MEMBER" -> {
            val activity = ActivityUtils.getTopActivity()
            PremiumMemberActivity.launchPremiumMemberActivity(activity,"Form_" + targetFrom + " _Intent")
        }
        "TRANSFER" -> {
            val activity = ActivityUtils.getTopActivity()
            TransferActivity.launchTransferActivity(activity,"Form_" + targetFrom + " _Intent")
        }
        "TOP_UP" -> {
            if (appVersionCode >= 25) {
                ToastUtils.show("Whoops! That page is gone. Check the Me Page for more. Thanks!")
                return
            }

            val activity = ActivityUtils.getTopActivity()
            // The source label appends "_rec_topup"; for example, targetFrom "Home" gives
            // "Home_rec_topup".
            BtTopUpActivity.launchTopUpActivity(activity, targetFrom + "_rec_topup")
        }
        "REWARD_PAGE" -> {//跳转奖励页面（ 如果当前在主页就切换，不在主页就用路由跳转到主页再切换）
            val curActivity = context.activity
            val appService = AppModuleService.getService(IAppService::class.java)
            if (appService != null) {
                // On the main activity the reward tab is switched in place; from any other screen
                // launchGift is called instead. Nothing happens if the app service is missing.
                if (appService.isMainActivity(curActivity)) {//如果是主页，就直接切换
                    appService.launchReward(curActivity)
                } else {//如果不是主页，就先跳转主页，然后在切换屏幕
                    val appService = appService
                    appService?.launchGift()
                }
            }
        }
        "BOOK_DETAIL" -> {//跳转书籍详情
            val readService = AppModuleService.getService(IReadService::class.java)
            // value is converted with toString().toLong(), so a null or non-numeric value throws
            // NumberFormatException. Only inputIntent, inputJsonIntent and parseIntent catch it.
            val bookId = value.toString().toLong()
            readService?.startReadPage(bookId, targetFrom)
        }
        "READING_PAGE" -> {//跳转阅读页面
            // A null value is caught here, unlike in BOOK_DETAIL, and shows the common error
            // instead of throwing.
            if (value == null) {
                showCommonError()
                return
            }
            val readService = AppModuleService.getService(IReadService::class.java)
            if (readService != null) {
                val bookId = value.toString().toLong()
                // When sub1 is present and not empty, it is parsed as a second Long and the
                // three-argument startReadPage is used. A non-numeric sub1 throws
                // NumberFormatException.
                if (sub1 != null && sub1.toString().isNotEmpty()) {
                    readService.startReadPage(bookId, sub1.toString().toLong(), targetFrom)
                } else {
                    readService.startReadPage(bookId, targetFrom)
                }
            }
        }
        "INBOX" -> {
            val activity = context.activity
            if (activity != null) {
                // "message" opens tab 1. "notification", any other value and a null value (which
                // becomes "null") open tab 0. Nothing opens if no activity is available.
                when(value.toString()) {
                    "notification" -> {//通知
                        InboxActivity.launchInboxTab(activity, 0)
                    }
                    "message" -> {//消息
                        InboxActivity.launchInboxTab(activity, 1)
                    }
                    else -> {
                        InboxActivity.launchInboxTab(activity, 0)
                    }
                }

            }
        }
        "MAIN" -> {//主页面
            val activity = context.activity
            // value is shadowed by its string form. A tab name that matches none of the five cases
            // below does nothing.
            val value = value.toString()

            val appService = AppModuleService.getService(IAppService::class.java)
            if (appService != null) {
                when(value) {
                    "Rewards" -> {//奖励
                        appService.launchReward(activity)
                    }
                    "Featured" -> {//精选(首页)
                        appService.launchFeatured(activity)
                    }
                    "Me" -> {//我的
                        appService.launchMe(activity)
                    }
                    "Shelf" -> {//书架
                        appService.launchShelf(activity)
                    }
                    "Explore" -> {//发现
                        appService.launchExplore(activity)
                    }
                }
            }
        }
        "WEB_INAPP" -> {//应用内Web打开URL
            if (context != null) {
                var webUrl = value.toString()
                // Every "{gaid}" placeholder is replaced with the advertising id. The cached
                // googleAdId is tried first, then updateUserGAID(). If both give nothing, the URL
                // is not opened and the common error is shown.
                if (webUrl.contains("{gaid}")) {
                    var gaid = googleAdId ?: updateUserGAID() ?: ""
                    if (gaid.isEmpty()) {
                        showCommonError()
                        return
                    }
                    webUrl = webUrl.replace("{gaid}", gaid)
                }
                logE("WEB地址 = $webUrl", "APP内打开WEB地址")
                UNClientSdkManager.startWebActivity(context, webUrl, targetFrom)

            } else {
                showCommonError()
            }
        }
        "WEB_OUTSIDE" -> {//应用外Web打开URL
            value.toString().jumpUrlOutside(context)
        }
        "PAYMENT" -> {//支付，跳转支付
            // The whole payment flow, from reading the switches to starting the purchase, runs
            // inside the block passed to launchMain.
            launchMain {
                val skuId = value.toString()
                var turntableRaffleSwitch = false
                var canUseCouponSwitch = true
                // sub1 is expected to be a JSON object. For example,
                // {"turntableRaffleSwitch":true} gives raffle true and coupons true (the default).
                // A null sub1 becomes "null", fails to parse and keeps both defaults.
                try {
                    val tempJson = sub1.toString()
                    val couponJson = JSONObject(tempJson)
                    turntableRaffleSwitch = couponJson.optBoolean("turntableRaffleSwitch", false)//支付成功后是否需要弹出抽奖
                    canUseCouponSwitch = couponJson.optBoolean("couponSwitch", true)//是否支持使用优惠券
                } catch (error: Throwable) {
                    //解析失败时使用默认开关
                }

                // The loading dialog shown here is dismissed by the failure branch or by the
                // default listener's callbacks. If the context is itself the listener, dismissal
                // is left to that context.
                LoadingDialog.showLoading(context)
                val repo = SkuRepository()
                var tempSource = "Recommend Position"
                // The SKU list is requested with source "Web" when the context's activity is a
                // NovelWebActivity, and with "Recommend Position" otherwise.
                if (context.activity is NovelWebActivity) {//来自 Web
                    tempSource = "Web"
                }
                val result = repo.requestSkuList(tempSource)
                logD("PAYMENT ： result = $result", "Intent意图事件")
                // Picks the first SKU whose skuId equals the string form of value. A null result
                // or no match leads to the failure branch.
                val finalSku = result?.list?.find { it.skuId == skuId }
                logD("PAYMENT ： finalSku = $finalSku", "Intent意图事件")
                val activity = context.activity
                if (finalSku != null && activity != null) {
                    // A context that implements PaymentResultListener receives the payment
                    // callbacks itself. Otherwise this listener dismisses the loading dialog and,
                    // on success or failure, opens WebPaymentResultActivity with the outcome and
                    // the raffle switch.
                    val listener = (context as? PaymentResultListener) ?: object : PaymentResultListener {
                        override fun onFinishReplenishment() {//充值完成
                            logD("PAYMENT ： onFinishReplenishment", "Intent意图事件")
                            LoadingDialog.dismissLoading()
                        }

                        override fun onPurchaseSuccess(resultParams: PayResultParams) {
                            logD("PAYMENT ： onPurchaseSuccess , = $resultParams", "Intent意图事件")
                            LoadingDialog.dismissLoading()
                            WebPaymentResultActivity.startResult(context, true, resultParams, turntableRaffleSwitch)
                        }

                        override fun onPurchaseFailed(errorCode: Int?) {
                            logD("PAYMENT ： Failed = $errorCode", "Intent意图事件")
                            LoadingDialog.dismissLoading()
                            WebPaymentResultActivity.startResult(context, false, null, turntableRaffleSwitch)
                        }
                    }

                    // targetFrom is recorded both on the SKU object and in the payment parameters.
                    finalSku.from = targetFrom
                    val params = PaymentParams.newBuilder {
                        from = targetFrom
                        skuConfig = finalSku
                        canUseCoupon = canUseCouponSwitch
                    }

                    logD("PAYMENT ： params = $params", "Intent意图事件")

                    GooglePayment.startPayWithCoupon(activity, params, listener)

                } else {
                    // When no SKU matches or no activity is available, the web layer is sent the
                    // PAY_FAILED scheme callback, then loading is dismissed and the common error
                    // shown.
                    UNClientSdkManager.onAppSchemeCallback(AppScheme.PAY_FAILED, context)
                    LoadingDialog.dismissLoading()
                    showCommonError()
                }
            }
        }
        "UPGRADE" -> {//进入google play 升级弹窗
            updateToGooglePlay()
        }
        "BOOK_AUDIO" -> {//音频
            logD("target = BOOK_AUDIO 跳转音频声文界面，该功能尚未开发", "Intent意图事件")
        }
        else -> {
            //先不用处理
            logD("App Intent Something went wrong, please retry later", "Intent意图事件")
        }
    }
}

/**
 * @receiver String? 链接地址
 * @param context Context?
 * 跳转到Web页面上，先把它跳转到第三方浏览器去
 */
fun String?.jumpUrlOutside(context: Context?) {
    // The view intent carries the BROWSABLE category. No NEW_TASK flag is added, and a null
    // context means nothing is started.
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(this)
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.data = uri
    context?.startActivity(intent)
}


//在模块外面
@JvmOverloads
fun outIntent(context: Context?, target: Any?, value: Any? = null, sub1: Any? = null, targetFrom: String = "") {
    // Reorders the arguments into internalIntent's order. @JvmOverloads gives Java callers
    // overloads without the defaulted trailing parameters. Exceptions from the dispatch are not
    // caught here.
    internalIntent(target, value, sub1, context, targetFrom)
}

/**
 * 解析Intent
 * @param intent Intent
 * @param context 记录上下文，解析是可能会用到对应的请求页面，用于提取使用来源
 */
fun parseIntent(intent: Intent, context: Context, targetFrom: String = "") {
    // All three extras are read as strings, so a missing target_page gives null and nothing
    // happens. Exceptions from dispatching are caught and logged.
    try {
        val target = intent.getStringExtra("target_page")
        val value = intent.getStringExtra("value")
        val sub1 = intent.getStringExtra("sub1")
        internalIntent(target, value, sub1, context, targetFrom)
    } catch (error: Throwable) {
        logD("解析Intent失败，请检查JSON格式", "Intent意图事件")
    }
}

/**
 * 解析推荐内容的点击跳转
 * @param context Context 主动传过来
 * @param data RecommendPlaceData 数据对象
 */
@JvmOverloads
fun parseRecommendIntent(context: Context, data: RecommendPlaceData, targetFrom: String = "") {
    // Photo-only places use their own jumpPage. All others go to READING_PAGE, where schemeValue
    // must be a numeric book id because that branch parses it as Long.
    val target = if (data.isOnlyPhoto) data.jumpPage else "READING_PAGE"
    val value = data.schemeValue

    internalIntent(target, value, null, context, targetFrom)
}

/**
 * 解析推荐内容的点击跳转
 * @param context Context 主动传过来
 * @param data RecommendBookData 数据对象
 */
@JvmOverloads
fun parseRecommendIntent(context: Context, data: RecommendBookData, targetFrom: String= "") {
    // Same rule as the RecommendPlaceData overload, but it decides by isPhotoType() instead of
    // isOnlyPhoto.
    val target = if (data.isPhotoType()) data.jumpPage else "READING_PAGE"
    val value = data.schemeValue

    internalIntent(target, value, null, context, targetFrom)
}

/**
 * A null receiver does nothing. NEW_TASK is added when the receiver is not an Activity, because
 * Android requires it when starting an activity from a non-activity context. Any exception while
 * starting is swallowed.
 */
fun Context?.startActivity(clz: Class<out Activity>, extras: Bundle? = null) {
    this?.let {
        try {
            val activityIntent = Intent(it, clz)
            if (it !is Activity) {
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (extras != null) {
                activityIntent.putExtras(extras)
            }
            it.startActivity(activityIntent)
        } catch (error: Throwable) {
        }
    }
}



/**
 * Priority is a non-empty skuId, then a non-zero bookId, then a non-empty jumpUrl, otherwise "".
 * For example, skuId null and bookId 42 give "42".
 */
val RecommendPlaceData.schemeValue: String
    get() {
        var skuOrBookId: String = ""
        if (!skuId.isNullOrEmpty()) {
            skuOrBookId = skuId!!
        } else if (bookId != 0L) {
            skuOrBookId = bookId.toString()
        } else if (!jumpUrl.isNullOrEmpty()) {
            skuOrBookId = jumpUrl
        }
        return skuOrBookId
    }

/**
 * There is no SKU here, so a non-zero bookId wins over jumpUrl, and "" is returned when neither is
 * set.
 */
val BookSplashHistory.schemeValue: String
    get() {
        var skuOrBookId: String = ""
        if (bookId != 0L) {
            skuOrBookId = bookId.toString()
        } else if (jumpUrl.isNotEmpty()) {
            skuOrBookId = jumpUrl
        }
        return skuOrBookId
    }

/**
 * bookId is checked against null rather than zero here, so a bookId of 0 yields "0" instead of
 * falling through to jumpUrl.
 */
val RecommendBookData.schemeValue: String
    get() {
        var skuOrBookId: String = ""
        if (!skuId.isNullOrEmpty()) {
            skuOrBookId = skuId
        } else if (bookId != null) {
            skuOrBookId = bookId.toString()
        } else if (!jumpUrl.isNullOrEmpty()) {
            skuOrBookId = jumpUrl
        }
        return skuOrBookId
    }
