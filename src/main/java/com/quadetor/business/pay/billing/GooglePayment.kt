/*
 * Runs one-time purchases and subscriptions through Play Billing and settles each purchase with
 * the backend. startPayWithCoupon stores the activity, listener and PaymentParams in this
 * singleton. startInternalPayWithCoupon then connects if needed, and startPay looks up the product
 * and opens the billing flow. handlerSuspendPurchaseResult settles a returned purchase: it
 * verifies it with the server, acknowledges or consumes it, raises coin balances, sends tracking
 * and notifies the listener. detectReplenishmentOrders finds purchased but unacknowledged orders
 * and runs each through that same handler as a missed order. All paths share one billingClient,
 * mPaymentParams and paymentResultListener, so starting a payment replaces the previous payment's
 * state.
 */
package com.quadetor.business.pay.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.database.entity.OrderCouponEntity
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launch
import com.quadetor.base.tool.launchMain
import com.quadetor.base.tool.logE
import com.quadetor.business.R
import com.quadetor.business.attribution.postAFPurchaseEvent
import com.quadetor.business.component.dialog.pay.PaymentOrderRestoreFailedDialog
import com.quadetor.business.manager.SkuManager
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.network.repo.BusinessRepository
import com.quadetor.business.server_config.user.User
import com.quadetor.business.tools.app.isTestDevice
import com.quadetor.business.tools.dollar
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.showShort
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.track.orderRetryResultTrack
import com.quadetor.business.user.userAllInformation
import com.brinelin.novel.keep.PaymentUploadStyle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.BookDetail
import org.json.JSONException

/**
 * Sends "topup_after_server" once the server accepts a purchase. The SKU and amounts come from the
 * server's PayResult, not the local SKU. book_chapter is always sent, as the chapter number's text
 * or as "null" when there is no chapter.
 */
@Throws(JSONException::class)
fun trackPaymentAfterServer(
    purchaseFrom: String, orderId: String,
    payResult: PayResult,
    book: BookDetail?, chapter: BookChapter?
) {
    val json = JSONObject()
    json.put("from", purchaseFrom)
    book?.let {
        json.put("book_id", it.bookId)
        json.put("book_lang", getCurrentLocalLanguageOrSystem())
        json.put("book_name", it.bookName)
        json.put("book_version", it.versionName)
        json.put("book_pub", it.bookSource)
        json.put("book_sub", it.bookSubSource)
    }
    json.put("book_chapter", chapter?.chapterNo.toString())
    json.put("charge_sku", payResult.skuId)
    json.put("charge_coins", payResult.coinQuantity)
    json.put("charge_bonus", payResult.bonusQuantity)
    json.put("charge_amount", payResult.amount.dollar)
    json.put("order_id", orderId)
    ThinkingManager.track("topup_after_server", json)
}

/**
 * Google支付入口类
 */
object GooglePayment {

    /** Callers reach the object as GooglePayment.instance. */
    val instance: GooglePayment get() = this
    private const val TAG = "GooglePayment"
    /**
     * One repository serves every call, both for server verification of purchases and for the
     * coupon lookup.
     */
    private val repository: BusinessRepository = BusinessRepository()
    //当前支付错误状态
    internal var currentPaymentError: Boolean = true
    //缓存漏单列表
    private val missedOrders = CopyOnWriteArrayList<Purchase>()
    /**
     * Held weakly so the singleton does not keep a finished activity alive. Each new payment and
     * onDestroy clear it.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Receives success, failure and replenishment-finished callbacks. It is replaced by each
     * startPayWithCoupon, and by detectReplenishmentOrders when that is given a listener.
     */
    internal var paymentResultListener: PaymentResultListener? = null
    /**
     * Set only by startPayWithCoupon. Paths that can run before any payment, such as settling
     * missed orders found at startup, test isInitialized before reading it.
     */
    internal lateinit var mPaymentParams: PaymentParams
    //Google支付客户端
    private val billingClient: BillingClient = BillingClient.newBuilder(appContext)
        .setListener(GooglePayPurchaseListener())
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        ).build()

    /**
     * 连接Google支付服务，已连接时直接返回true
     */
    internal suspend fun startConnection(): Boolean {
        // An already connected client skips the handshake. Every other caller relies on this to
        // connect at most once.
        if (billingClient.isReady) return true
        // Suspends until Play answers and resolves true only for an OK response code. The isActive
        // checks stop a second resume, for example when a disconnect follows setup or the
        // coroutine was cancelled.
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /**
     * 确认订阅订单
     */
    private suspend fun acknowledgePurchase(billingClient: BillingClient, purchase: Purchase): Boolean =
        withContext(Dispatchers.Default) {
            // Subscriptions are acknowledged rather than consumed. Play refunds purchases that
            // stay unacknowledged.
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params).responseCode == BillingClient.BillingResponseCode.OK
        }

    /**
     * 消耗内购订单
     */
    private suspend fun consumePurchase(billingClient: BillingClient, purchase: Purchase): Boolean =
        withContext(Dispatchers.Default) {
            // Consuming a one-time product also acknowledges it and lets the user buy the same
            // product again.
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.consumePurchase(params).billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }

    /**
     * 查询单个商品详情
     */
    private suspend fun queryProductDetails(
        billingClient: BillingClient,
        productId: String,
        productType: String
    ): List<ProductDetails>? = withContext(Dispatchers.Default) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        // Null or an empty list means Play has no product with this id and type. startPay treats
        // both as a failed payment.
        billingClient.queryProductDetails(params).productDetailsList
    }

    /**
     * 发送充值失败事件，无支付参数时直接上报失败信息
     */
    internal fun reportTopUpFailed(params: PaymentParams?, errorDetail: String?) {
        // Without payment parameters, the error text alone is tracked under a separate event name.
        if (params != null) {
            uploadTopUpFailedTrack(params, errorDetail.orEmpty())
        } else {
            ThinkingManager.track("uploadTopUpFailed", JSONObject().put("failed", errorDetail))
        }
    }

    /**
     * 上报AppsFlyer购买事件
     */
    private fun trackAppsFlyerPurchase(item: PayResult, revenue: Double, purchase: Purchase) {
        // Debug builds and test devices skip the attribution event, so test purchases are not
        // reported as revenue.
        if (!isDebugModel() && !isTestDevice) {
            val values: MutableMap<String, Any> = HashMap()
            // The revenue is the server amount after the dollar conversion. It is always labelled
            // USD, with quantity 1.
            values["af_revenue"] = revenue
            values["af_currency"] = "USD"
            values["af_quantity"] = 1
            values["af_content_id"] = item.skuId
            values["af_order_id"] = purchase.orderId.toString()
            postAFPurchaseEvent("af_purchase", values)
        } else {
            logE("当前是测试模式/测试设备跳过上报AF", "GooglePayment")
        }
    }

    /**
     * 处理订单
     *
     * [purchase]谷歌订单信息
     * [isMissedOrder]是否为漏单
     * [isRestore]补单完成后是否提示
     */
    suspend fun handlerSuspendPurchaseResult(
        purchase: Purchase,
        isMissedOrder: Boolean,
        isRestore: Boolean
    ) {
        logE("支付Purchase：$purchase", TAG)
        val orderId = purchase.orderId
        // Without payment parameters, the purchase counts as a subscription when its raw JSON
        // contains "autoRenewing". That choice decides between acknowledge and consume below.
        val isSubSku =
            if (::mPaymentParams.isInitialized) mPaymentParams.skuConfig.isSubSku() else {
                purchase.originalJson.contains("autoRenewing")
            }
        try {
            // New purchases are recorded locally before verification. handleConsumedRecord deletes
            // the record once acknowledge or consume succeeds, and detectReplenishmentOrders
            // clears the table when Play reports nothing pending.
            if (!isMissedOrder) { //非漏单时记录订单信息
                val orderCouponEntity = OrderCouponEntity(
                    orderId.toString(),
                    isSubSku,
                    null,
                    null,
                    null
                )
                withContext(Dispatchers.IO) {
                    PaymentTopUpDbHelper.insertOrderCoupon(orderCouponEntity)
                }
            }
            // Without parameters, the purchase is sent to the server with from and extraFrom set
            // to "Replenishment" and with no book, chapter or SKU.
            val from = if (::mPaymentParams.isInitialized) mPaymentParams.from else "Replenishment"
            val book = if (::mPaymentParams.isInitialized) mPaymentParams.book else null
            val chapter = if (::mPaymentParams.isInitialized) mPaymentParams.chapter else null
            val skuConfig = if (::mPaymentParams.isInitialized) mPaymentParams.skuConfig else null
            val extraFrom = if (::mPaymentParams.isInitialized) mPaymentParams.extraFrom else "Replenishment"
            // A null result means the server rejected the purchase or the call failed. The
            // listener and tracking are told, and missed orders are also logged as failed retries.
            // The purchase is neither acknowledged nor consumed, so checkIfOrderMiss will return
            // it again later.
            val payResult: PayResult = repository.checkPayment(
                from,
                book,
                chapter,
                skuConfig,
                purchase,
                null,
                extraFrom,
            ) ?: run {
                paymentResultListener?.onPurchaseFailed()
                //服务器校验失败or异常记录Track
                uploadTopUpFailedTrack(mPaymentParams, "服务器校验失败or接口异常")
                if (isMissedOrder) orderRetryResultTrack(orderId.toString(),
                    purchase.quantity.toFloat(),
                    purchase.products.toString(),
                    false,
                    "服务器校验失败or接口异常")
                return
            }

            trackPaymentAfterServer(
                from,
                orderId.toString(),
                payResult,
                book,
                chapter,
            )
            // Acknowledge or consume runs only after the server has accepted the purchase. A false
            // result leaves the local order record in place.
            val isSuccess = if (isSubSku) {
                acknowledgePurchase(billingClient, purchase)
            } else {
                consumePurchase(billingClient, purchase)
            }

            //更新用户的钻石和铜钻数量
            val user = userAllInformation
            // Balances are only ever raised. With a local balance of 100, a server remainder of
            // 120 sets 120, while a remainder of 80 leaves 100.
            if (payResult.remainCoinQuantity > user.coins) {
                user.coins = payResult.remainCoinQuantity
            }
            if (payResult.remainBonusQuantity > user.bonus) {
                user.bonus = payResult.remainBonusQuantity
            }
            if (isSuccess) {
                //删除内购对应DB订单信息
                withContext(Dispatchers.IO) { PaymentTopUpDbHelper.handleConsumedRecord(purchase) }
            }
            //计算实际支付的美元金额
            val finalAmount = payResult.amount.dollar
            trackAppsFlyerPurchase(payResult, finalAmount, purchase)
            // Missed orders are matched by the server's tradeNo against Play's orderId. With two
            // missed orders, the first removal leaves one and shows no toast. The second empties
            // the list and shows the completion toast.
            if (isMissedOrder) {
                //移除当前的缓存漏单记录
                missedOrders.removeAll { it.orderId == payResult.tradeNo }
                if (isRestore && missedOrders.isEmpty()) showShort(R.string.restore_completed)
            }
            // Only the first product id of the purchase goes into the local history.
            if (purchase.products.isNotEmpty()) {
                //将成功购买的商品添加到本地历史记录
                SkuManager.addHistorySku(purchase.products[0])
            }
            //排除正在补单的场景
            if (!isMissedOrder) {
                val payResultParams = PayResultParams.newBuilder {
                    this.from = from
                    this.book = book
                    this.chapter = chapter
                    this.skuConfig = skuConfig!!
                    this.payResult = payResult
                    this.secondFrom = extraFrom
                }
                // Marks the user info for a refresh after a live purchase.
                User.setUserInfoRefreshState(true)
                paymentResultListener?.onPurchaseSuccess(payResultParams)
                //通知支付成功
                LiveDataBus.postBoolean("PAY_SUCCESS_RETURN_TO_MAIN_EVEN", true)
            }
            logE("Payment(${payResult.skuId}) Success!!", TAG)
            // Each settled purchase is reported to UNClientSdkManager, live and missed alike.
            UNClientSdkManager.uploadPayment(
                isSubSku,
                PaymentUploadStyle.NormalPayment,
                payResult
            )
            if (isMissedOrder) orderRetryResultTrack(payResult.tradeNo,
                payResult.amount.toFloat(), payResult.skuId, true )
        } catch (e: Throwable) {
            // An exception anywhere above, including in the server call or in acknowledge/consume,
            // is reported as a failed live payment or a failed retry. Steps that had not yet run
            // are skipped.
            if (!isMissedOrder) {
                paymentResultListener?.onPurchaseFailed()
                uploadTopUpFailedTrack(mPaymentParams, "服务器校验失败or接口异常：" + e.message)
            } else {
                orderRetryResultTrack(purchase.orderId.toString(),
                    purchase.quantity.toFloat(), purchase.products.toString(), false,
                    "服务器校验失败or接口异常：" + e.message)
            }
        }
    }

    /**
     * 启动GooglePay内购流程
     *
     * [productDetails]需要购买的商品
     */
    private suspend fun launchBilling(
        productDetails: ProductDetails,
        billingClient: BillingClient,
        activity: Activity
    ): BillingResult = withContext(Dispatchers.Main.immediate) {
        // launchBillingFlow has to be called on the UI thread, so this switches to the main
        // dispatcher and runs at once if it is already there.
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // Subscriptions need an offer token, and the first offer Play lists is used. One-time
        // products have no subscription offers, so no token is set.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let {
            productDetailsParams.setOfferToken(it)
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        // An OK result only means the purchase screen opened. The purchase itself comes back later
        // through the client's purchase listener.
        billingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * 检测未处理的订单
     *
     * @return 未处理的订单列表
     */
    suspend fun checkIfOrderMiss(): List<Purchase> {
        // A failed connection yields an empty list, so callers see no missed orders.
        val isConnected = startConnection()
        if (!isConnected) return emptyList() // 连接失败，避免继续执行
        return coroutineScope {
            // The one-time and subscription queries run concurrently. The result is both lists
            // concatenated.
            val inAppPurchases = async {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                ).purchasesList
            }
            val subsPurchases = async {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ).purchasesList
            }
            (inAppPurchases.await() + subsPurchases.await()).filter {
                // Keeps completed purchases that are not yet acknowledged. Pending purchases are
                // left out. Consumed one-time purchases are not returned by Play at all.
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
            }
        }
    }

    /**
     * 检查优惠券后启动支付流程，未连接时先建立连接
     */
    private suspend fun startInternalPayWithCoupon() {
        val skuDetail = mPaymentParams.skuConfig
        //检查用户可用的充值优惠券
        if (mPaymentParams.canUseCoupon && !mPaymentParams.isFromRecommendPay && skuDetail.bonusQuantity > 0) {
            // Coupons are fetched only when the payment allows coupons, did not come from a
            // recommended payment, and the SKU grants bonus.
            val userCoupons =
                repository.requestUserCouponList("TOP_UP")
            userCoupons?.list?.isEmpty()
        }
        // When already connected, startPay runs in the caller's coroutine.
        if (billingClient.isReady) {
            startPay()
            return
        }
        // Connects in a separate coroutine on the main thread, where Play's answers come: the
        // payment listeners show dialogs. Once connected, the recursive call reaches startPay
        // because isReady is then true; a failed connection is reported as a failed payment.
        launchMain {
            if (startConnection()) startInternalPayWithCoupon() else {
                paymentResultListener?.onPurchaseFailed()
                uploadTopUpFailedTrack(mPaymentParams, "连接Google服务异常")
            }
        }
    }

    /**
     * 检测异常订单，可用于应用启动-检测异常订单状态
     *
     * [isRemind]当开启此开关，检测结果会有提示
     * [onReplenishmentListener]补单回调监听
     */
    suspend fun detectReplenishmentOrders(
        isRemind: Boolean = true,
        onReplenishmentListener: PaymentResultListener? = null
    ) {
        // Connects first. The listener is swapped only when one is passed, otherwise the current
        // payment's listener receives the replenishment callbacks.
        val isConnected = startConnection()
        if (onReplenishmentListener != null) paymentResultListener = onReplenishmentListener
        if (!isConnected) {
            // A failed connection still sends onFinishReplenishment. The restore-failed dialog
            // appears only when isRemind is set.
            if (isRemind) PaymentOrderRestoreFailedDialog.showOrderRestoreFailedDialog()
            paymentResultListener?.onFinishReplenishment()
            return
        }
        // The missed list is rebuilt from scratch on each run, so orders settled in an earlier run
        // do not carry over.
        if (missedOrders.isNotEmpty()) missedOrders.clear()
        val missOrder = checkIfOrderMiss()
        if (missOrder.isNotEmpty()) {
            missedOrders.addAll(missOrder)
        }
        if (missedOrders.isNotEmpty()) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so the handler's removeAll does
            // not disturb this loop. Orders are settled one after another, and failed ones stay in
            // the list. isRestore is passed as true whatever isRemind is.
            for (purchase in missedOrders) {
                logE("异常订单补单中：" + purchase.orderId, TAG)
                handlerSuspendPurchaseResult(purchase, true, true)
            }
            // Sent after every order has been tried, whatever each one's outcome was.
            paymentResultListener?.onFinishReplenishment()
        } else {
            logE("无异常订单", TAG)
            //无异常订单，清空本地订单记录
            AppDatabase.db.orderCouponDao().deleteAll()
            if (isRemind) showShort(R.string.restore_completed)
            paymentResultListener?.onFinishReplenishment()
        }
    }

    /**
     * 核心支付流程
     *   注意：需要提前设置好Activity、PaymentListener、PaymentParams，
     */
    suspend fun startPay() {
        // The isInitialized test guards only this start-of-payment report. The lines after it read
        // mPaymentParams directly, so startPayWithCoupon must have run first.
        if (::mPaymentParams.isInitialized) {
            UNClientSdkManager.uploadPayment(
                mPaymentParams.skuConfig.isSubSku(),
                PaymentUploadStyle.InitSkuPayment,
                PayResult(mPaymentParams.skuConfig.amount, skuId = mPaymentParams.skuConfig.skuId),
            )
        }
        // The product type follows the SKU: subscription SKUs are queried as SUBS, all others as
        // INAPP.
        val type =
            if (mPaymentParams.skuConfig.isSubSku()) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val products = mPaymentParams.skuConfig.skuId
        val productQueryDetails = queryProductDetails(billingClient, products, type)
        if (!productQueryDetails.isNullOrEmpty()) {
            val productDetails = productQueryDetails.first()
            // When the weak reference has been cleared, the current top activity is used instead.
            val activity =
                activityRef?.get() ?: ActivityUtils.getTopActivity()
            val result = launchBilling(productDetails, billingClient, activity!!)
            // Only an opened purchase screen returns here. An unknown product or any other
            // response code falls through to the failure report below.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                return
            }
        }
        paymentResultListener?.onPurchaseFailed()
        uploadTopUpFailedTrack(mPaymentParams, "查询无商品")
    }

    fun isCurrentPaymentError(): Boolean {
        return currentPaymentError
    }

    /**
     * Called from WebPaymentResultActivity.onDestroy. It drops the listener and activity but keeps
     * mPaymentParams, so retryLastPayment can still reuse it.
     */
    fun onDestroy() {
        paymentResultListener = null
        activityRef?.clear()
        activityRef = null
    }

    /**
     * 查询-谷歌商品实际价格信息
     * @param skuIds 商品ID列表
     * @return ArrayList<SkuConvert>?
     */
    suspend fun queryGoogleProductDetails(
        skuIds: List<String>, isInApp: Boolean = true
    ): List<SkuConvert>? {
        // An empty id list returns null, the same as a failed connection.
        if (skuIds.isEmpty()) return null
        if (!billingClient.isReady) {
            val isConnected = startConnection()
            if (!isConnected) return null
        }
        // All ids are queried under the one product type chosen by isInApp.
        val type = if (isInApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skuIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(type)
                    .build()
            })
            .build()
        // A null list from Play yields an empty result. Ids that Play does not know are simply
        // missing from the list.
        val productList = billingClient.queryProductDetails(params).productDetailsList
        val skuConvertList =
            ArrayList<SkuConvert>()
        productList?.forEach {
            if (isInApp) {
                // One-time products use the formatted price of their one-time offer, which is null
                // when there is no such offer.
                val price =
                    it.getOneTimePurchaseOfferDetails()?.formattedPrice
                skuConvertList.add(SkuConvert(it.productId, price))
            } else {
                // Subscriptions use the formatted price of the first pricing phase of their first
                // offer.
                val price =
                    it.subscriptionOfferDetails?.first()
                        ?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
                skuConvertList.add(
                    SkuConvert(
                        it.productId,
                        price
                    )
                )
            }
        }
        return skuConvertList
    }

    /**
     * 重试上一次支付
     */
    suspend fun retryLastPayment() {
        // A retry reuses the parameters of the last startPayWithCoupon. Without them, a generic
        // error is shown instead.
        if (!::mPaymentParams.isInitialized) {
            showCommonError()
            return
        }
        startInternalPayWithCoupon()
    }

    /**
     * 发起支付流程
     *
     * [params]支付埋点/支付信息的封装类
     * [listener]支付回调监听
     */
    suspend fun startPayWithCoupon(
        activity: Activity, params: PaymentParams, listener: PaymentResultListener
    ) {
        // Each new payment resets the error flag and replaces the listener, activity and
        // parameters left by any earlier payment.
        currentPaymentError = true
        this.paymentResultListener = listener
        activityRef?.clear()
        activityRef = WeakReference(activity)
        mPaymentParams = params
        if (!::mPaymentParams.isInitialized) {
            showCommonError()
            return
        }
        // The SKU tap is tracked before the connection and the coupon check.
        uploadSkuClickCharge(params)
        startInternalPayWithCoupon()
    }
}
