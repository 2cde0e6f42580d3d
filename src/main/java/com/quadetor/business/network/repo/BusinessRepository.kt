/*
 * Sends a completed Google Play purchase to the backend for verification, and loads the app update
 * info and the purchasable SKU list through the Retrofit `BusinessService`. Each network method
 * creates the service, reads `body().data`, and turns a missing body, missing data or thrown
 * exception into a failed `Result` that becomes null or an empty result. `checkPayment` bundles
 * analytics event properties with the purchase so the server can log the charge alongside
 * verification. `requestSkuList` joins the server plan with local Google price strings and then
 * filters the SKUs by page position on `Dispatchers.Default`.
 */
package com.quadetor.business.network.repo

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.AppUtils
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.AppUpdateInfoResult
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.UserCoupons
import com.quadetor.business.keepdata.gifts.UserCoupon
import com.quadetor.business.keepdata.pay.PlanHandlerResult
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.BusinessService
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.PayResult
import com.quadetor.business.pay.billing.PaymentInAppRequest
import com.quadetor.business.pay.billing.PaymentSubRequest
import com.quadetor.business.server_config.user.isTheSameUserStyle
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.widget.gifts.userRecentReadBookId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.CancellationException

/**
 * Holds no state of its own, so every call builds a fresh service from the shared
 * `RetrofitNetwork.retrofit`.
 */
class BusinessRepository {

    companion object {}

    /**
     * Returns the server's `PayResult`, or null on any failure, including a timeout, an empty
     * `products` list, a null body or null `data`.
     */
    suspend fun checkPayment(
        targetFrom: String,
        book: BookDetail?,
        chapter: BookChapter?,
        skuConfig: Sku?,
        purchase: Purchase,
        coupon: UserCoupon?,
        extraFrom: String? = null
    ): PayResult? {
        val businessService =
            RetrofitNetwork.retrofit.create(BusinessService::class.java)
        val result = try {
            val purchaseJson = JSONObject()
            val jsonArray = JSONArray()
            //设置埋点信息
            val attributesJson = JSONObject()
            ThinkingManager.addServerCommonProperties(attributesJson)
            val targetStyle = targetFrom
            attributesJson["from"] = targetStyle
            attributesJson["ad"] = userAttributionInfo?.ad
            attributesJson["ad_name"] = userAttributionInfo?.adName
            attributesJson["book_lang"] = getCurrentLocalLanguageOrSystem()
            // Records whether the passed book filled `book_id`, so the recently read book ID is
            // used only as a fallback and never overwrites it.
            var setStatus = false
            if (book != null) {
                //传入的书籍信息
                attributesJson["book_id"] = book.bookId
                attributesJson["book_name"] = book.bookName
                attributesJson["book_version"] = book.versionName
                setStatus = true
            }
            // A recent ID of 0 is treated as "none", so no `book_id` is sent at all.
            if (!setStatus && userRecentReadBookId != 0L) {
                //使用最近阅读的书籍id
                attributesJson["book_id"] = userRecentReadBookId
            }
            if (extraFrom != null) {
                attributesJson["recommend_position"] = extraFrom
            }
            if (chapter != null) {
                attributesJson["book_chapter"] = chapter.chapterNo.toString()
            }
            if (skuConfig != null) {
                // `amount` is in hundredths, so 499 is reported as 4.99.
                attributesJson["charge_amount"] = skuConfig.amount.toDouble() / 100
            }
            // Only the first product of the purchase is reported, and both request branches below
            // also read `products[0]`.
            attributesJson["charge_sku"] = purchase.products[0]
            attributesJson["order_id"] = purchase.orderId
            attributesJson["charge_bonus"] = skuConfig?.bonusQuantity ?: 0L

            // Because `&&` binds tighter than `||`, any auto-renewing purchase takes the
            // subscription route even when `skuConfig` is null or not a subscription SKU.
            val requester = if (skuConfig != null && skuConfig.isSubSku() || purchase.isAutoRenewing){
                //设置支付信息
                purchaseJson["subscriptionId"] = purchase.products[0]
                purchaseJson["purchaseToken"] = purchase.purchaseToken
                purchaseJson["packageName"] = AppUtils.getAppPackageName()

                val analyseJson = JSONObject()
                analyseJson["distinctId"] = ThinkingManager.getDistinctId()
                analyseJson["eventProperties"] = attributesJson
                // The event type tells the server which analytics event to record with the
                // attributes; the in-app branch uses `topup_success`.
                analyseJson["eventType"] = "sub_success"
                val subRequest =
                    PaymentSubRequest(
                        purchase.orderId.toString(),
                        purchaseJson,
                        analyseJson,
                        jsonArray
                    )
                businessService.requestUserSub(subRequest).body()
            }else{
                //设置支付信息
                purchaseJson["orderId"] = purchase.orderId
                purchaseJson["productId"] = purchase.products[0]
                purchaseJson["purchaseToken"] = purchase.purchaseToken
                purchaseJson["packageName"] = AppUtils.getAppPackageName()

                val analyseJson = JSONObject()
                analyseJson["distinctId"] = ThinkingManager.getDistinctId()
                analyseJson["eventProperties"] = attributesJson
                analyseJson["eventType"] = "topup_success"
                val inAppRequest = PaymentInAppRequest(purchaseJson, analyseJson, jsonArray)
                businessService.requestUserInApp(inAppRequest).body()
            }
            // A null body becomes `UnknownServiceException`, and null `data` becomes
            // `ApiServiceException` carrying the server code. Both are caught below, so the caller
            // only sees null.
            val baseData = requester ?: throw UnknownServiceException()
            Result.success(baseData.data ?: throw ApiServiceException(baseData.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.getOrNull()
    }

    fun requestUserCouponList(pageFrom: String): UserCoupons? {
        return null
    }

    /**
     * Always returns an `AppUpdateInfoResult`, whose data is null when the call failed.
     */
    suspend fun requestAppUpdateInfo(): AppUpdateInfoResult {
        val businessService =
            RetrofitNetwork.retrofit.create(BusinessService::class.java)
        val result = try {
            val baseData = businessService.requestAppUpdateInfoService().body() ?: throw UnknownServiceException()
            Result.success(baseData.data?: throw ApiServiceException(baseData.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        // A failure whose message is exactly "102" sets the second constructor flag to true. Any
        // other failure, or a success, uses the one-argument constructor.
        return if (result.exceptionOrNull()?.message == "102") {
            AppUpdateInfoResult(result.getOrNull(), true)
        } else {
            AppUpdateInfoResult(result.getOrNull())
        }
    }

    /**
     * Returns null when the request fails, when the plan list is null or empty, when no plan
     * matches the user style, or when no SKU is visible at `skuPosition`.
     */
    suspend fun requestSkuList(skuPosition : String): PlanHandlerResult? {
        val businessService =
            RetrofitNetwork.retrofit.create(BusinessService::class.java)
        val result = try {
            val baseData = businessService.requestSkuListService().body() ?: throw UnknownServiceException()
            Result.success(baseData.data ?: throw ApiServiceException(baseData.code))
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }.getOrNull()
        return result?.planSkuList?.run {
            if (isEmpty()) {
                null
            } else {
                withContext(Dispatchers.Default){
                    val skuList = mutableListOf<Sku>()
                    var replaceSkuList : MutableList<Sku>? = null

                    // Takes the first plan whose name matches the current user style and has at
                    // least one SKU; later matching plans are ignored.
                    val targetSkuList = firstOrNull{
                        it.planName.isTheSameUserStyle && !it.skuList.isNullOrEmpty()
                    }?.skuList
                    targetSkuList?.run {
                        // Splits the SKU IDs into one-time products and subscriptions, because
                        // they are queried separately (the subscription query passes `false`).
                        val mainSkuIDs = asSequence().filterNot {
                            it.isSubSku()
                        }.map {
                            it.skuId
                        }
                        val subSkuIDs = targetSkuList.asSequence().filter {
                            it.isSubSku()
                        }.map {
                            it.skuId
                        }
                        // These sequences are lazy, so each `toList()` walks `targetSkuList`
                        // again. An empty list skips the Google query entirely.
                        val mainPriceMap = if(mainSkuIDs.toList().isEmpty()){
                            null
                        }else{
                            GooglePayment.queryGoogleProductDetails(mainSkuIDs.toList())
                        }
                        val subPriceMap = if(subSkuIDs.toList().isEmpty()){
                            null
                        }else{
                            GooglePayment.queryGoogleProductDetails(subSkuIDs.toList(),false)
                        }
                        // The capacity is the sum of both result sizes. If an ID appears in both
                        // results, the subscription price wins because it is put last.
                        val skuPriceMap = HashMap<String, String?>(
                            (mainPriceMap?.size?:0) + (subPriceMap?.size?:0)
                        ).apply {
                            mainPriceMap?.forEach {
                                put(it.skuId, it.priceDesc)
                            }
                            subPriceMap?.forEach {
                                put(it.skuId, it.priceDesc)
                            }
                        }
                        // Iterates `targetSkuList`, which is the receiver of the enclosing `run`.
                        // The price is written into the SKU only when a price was found, so an
                        // existing `skuPriceDesc` is kept otherwise.
                        forEach { sku ->
                            skuPriceMap[sku.skuId]?.run {
                                sku.skuPriceDesc = this
                            }
                            //筛选是否需要在当前页面显示
                            sku.position?.split(",")?.run {
                                // A SKU is shown when an entry equals `skuPosition` exactly or any
                                // entry is "all" in any letter case. For example, "home,ALL" is
                                // shown on every page.
                                if(!contains(skuPosition)
                                    && (map{
                                        it.lowercase()
                                    }).run {
                                        !contains("all")
                                    }){
                                   firstOrNull{
                                       // For example, with `skuPosition` "Store" and position
                                       // "home,Store Replace", the SKU is added to
                                       // `replaceSkuList` instead of `skuList`. SKUs matching
                                       // neither rule are dropped.
                                       it.startsWith("${skuPosition} Replace")
                                   }?.run {
                                        //该位置需要替换显示
                                       (replaceSkuList ?:(mutableListOf<Sku>().also {
                                           replaceSkuList = it
                                       })).run {
                                           add(sku)
                                       }
                                    }
                                }else{
                                    //可以显示在前台
                                    skuList.add(sku)
                                }
                            }
                        }
                        if(skuList.isNotEmpty()){
                            // Replacements alone do not produce a result. A non-empty visible list
                            // is required, and a null replacement list is passed as an empty list.
                            PlanHandlerResult(skuList,replaceSkuList?: listOf() , result.userBuySkuIds)
                        }else{
                            null
                        }
                    }
                }
            }
        }
    }

}
