/*
 * Fetches the server's SKU configuration, picks one plan's SKU list, fills in Google Play prices
 * and returns the SKUs shown at a given position. Both suspend methods run the same steps. First
 * comes a Retrofit request, where any failure becomes null. Then comes plan selection on
 * Dispatchers.Default, two optional price queries to GooglePayment, and a price map that is copied
 * onto the Sku objects. Last, a filter by the comma-separated position field. They differ only in
 * how the plan is chosen: an exact planName match versus the isTheSameUserStyle check. The class
 * holds no state between calls.
 */
package com.quadetor.business.network.repo

import com.quadetor.business.keepdata.pay.PlanHandlerResult
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.keepdata.pay.SkuConfig
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.exception.ApiServiceException
import com.quadetor.business.network.service.BusinessService
import com.quadetor.business.pay.billing.GooglePayment
import com.quadetor.business.pay.billing.SkuConvert
import com.quadetor.business.server_config.user.isTheSameUserStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownServiceException

class SkuRepository {

    /**
     * 老用户：按 planName 选取套餐的 sku 列表
     */
    suspend fun requestOldUserSku(
        skuPosition: String,
        planName: String = "BT209"
    ): PlanHandlerResult? {
        // A new BusinessService is created on every call; the class does not cache one.
        val service = RetrofitNetwork.instance.retrofit.create(BusinessService::class.java)
        // 1.请求配置
        val skuConfig: SkuConfig? = try {
            // A null body throws UnknownServiceException and a body with null data throws
            // ApiServiceException(code). The catch below turns both, and every other Exception,
            // into null, so callers cannot tell a network failure from an empty configuration.
            service.requestSkuListService()
                .body()
                ?.run { data ?: throw ApiServiceException(code) }
                ?: throw UnknownServiceException()
        } catch (e: Exception) {
            null
        }
        // 2.校验
        if (skuConfig == null || skuConfig.planSkuList.isNullOrEmpty()) {
            // Returns before switching dispatchers when there is nothing to search.
            return null
        }
        // 3.获取 sku 集合
        return withContext(Dispatchers.Default) {
            val positionSkuList = ArrayList<Sku>()
            var skuList: List<Sku>? = null
            // The first plan whose name matches and whose skuList is non-empty wins. Given [BT209
            // with an empty list, BT209 with [a, b]], the second is chosen and any later match is
            // ignored.
            for (planConfig in skuConfig.planSkuList.orEmpty()) {
                if (planConfig.planName != planName) {
                    continue
                }
                if (planConfig.skuList.isNullOrEmpty()) {
                    continue
                }
                skuList = planConfig.skuList
                break
            }
            if (skuList == null) {
                return@withContext null
            }
            // isSubSku splits the list into one-time products and subscriptions. Subscriptions are
            // queried with false, and an empty group is never queried.
            val googleSkuList = skuList.asSequence()
                .filter { sku -> !sku.isSubSku() }
                .map { sku -> sku.skuId }
            // Both sequences are lazy and are evaluated only by the toList calls below.
            val googleSubList = skuList.asSequence()
                .filter { sku -> sku.isSubSku() }
                .map { sku -> sku.skuId }
            // 查询谷歌支付商品的价格
            val googleSkuConvertList: List<SkuConvert>? = googleSkuList.toList()
                .takeUnless { googleSkuIdList ->
                    googleSkuIdList.isEmpty()
                }?.let { googleSkuIdList ->
                    GooglePayment.instance.queryGoogleProductDetails(googleSkuIdList)
                }
            // 查询谷歌订阅商品的价格
            val googleSubConvertList: List<SkuConvert>? = googleSubList.toList()
                .takeUnless { googleSubIdList ->
                    googleSubIdList.isEmpty()
                }?.let { googleSubIdList ->
                    GooglePayment.instance.queryGoogleProductDetails(
                        googleSubIdList,
                        false
                    )
                }
            // skuId 与价格的映射
            val skuIdPriceMap = HashMap<String, String?>(
                (googleSubConvertList?.size ?: 0) + (googleSkuConvertList?.size ?: 0)
            )
            // 映射谷歌支付商品的价格数据
            googleSkuConvertList?.let { convertList ->
                convertList.forEach { convert ->
                    skuIdPriceMap[convert.skuId] = convert.priceDesc
                }
            }
            // 映射谷歌支付订阅商品的价格数据
            googleSubConvertList?.let { convertList ->
                convertList.forEach { convert ->
                    skuIdPriceMap[convert.skuId] = convert.priceDesc
                }
            }
            // 给sku配置添加价格，并筛选出位置包含 skuPosition 的 sku
            skuList.forEach { sku ->
                val priceDesc = skuIdPriceMap[sku.skuId]
                // A SKU with no returned price keeps its existing skuPriceDesc. Subscription
                // prices are written into the map after product prices, so a skuId present in both
                // results gets the subscription price. The Sku objects from the config are changed
                // in place, and every SKU in the plan is priced, even ones the position filter
                // drops.
                if (priceDesc != null) {
                    sku.skuPriceDesc = priceDesc
                }
                // Matching is exact per token with no trimming. A position of "home, pay" splits
                // into "home" and " pay", so the skuPosition "pay" would not match. A null
                // position never matches.
                val positions = sku.position?.split(",")
                if (positions != null && positions.contains(skuPosition)) {
                    positionSkuList.add(sku)
                }
            }
            // No SKU at the position gives null rather than an empty result; hasOrderedIds is
            // passed through from the config unchanged.
            if (positionSkuList.isNotEmpty()) {
                PlanHandlerResult(
                    list = positionSkuList,
                    replaceList = emptyList(),
                    hasOrderedIds = skuConfig.userBuySkuIds
                )
            } else {
                null
            }
        }
    }

    /**
     * Same flow as requestOldUserSku, but the plan is chosen by the isTheSameUserStyle check on
     * planName instead of a caller-supplied name.
     */
    suspend fun requestSkuList(skuPosition: String): PlanHandlerResult? {
        val service = RetrofitNetwork.instance.retrofit.create(BusinessService::class.java)
        // 1.请求配置
        val skuConfig: SkuConfig? = try {
            service.requestSkuListService()
                .body()
                ?.run { data ?: throw ApiServiceException(code) }
                ?: throw UnknownServiceException()
        } catch (e: Exception) {
            null
        }
        // 2.校验
        if (skuConfig == null || skuConfig.planSkuList.isNullOrEmpty()) {
            return null
        }
        // 3.获取 sku 集合
        return withContext(Dispatchers.Default) {
            val positionSkuList = ArrayList<Sku>()
            var skuList: List<Sku>? = null
            for (planConfig in skuConfig.planSkuList.orEmpty()) {
                // The first plan that passes isTheSameUserStyle and has a non-empty skuList is
                // used; later plans are never looked at.
                if (!planConfig.planName.isTheSameUserStyle) {
                    continue
                }
                if (planConfig.skuList.isNullOrEmpty()) {
                    continue
                }
                skuList = planConfig.skuList
                break
            }
            // No qualifying plan makes the whole call return null, and Google Play is never
            // queried.
            if (skuList == null) {
                return@withContext null
            }
            // isSubSku splits the list into one-time products and subscriptions. Subscriptions are
            // queried with false, and an empty group is never queried.
            val googleSkuList = skuList.asSequence()
                .filter { sku -> !sku.isSubSku() }
                .map { sku -> sku.skuId }
            val googleSubList = skuList.asSequence()
                .filter { sku -> sku.isSubSku() }
                .map { sku -> sku.skuId }
            // 查询谷歌支付商品的价格
            val googleSkuConvertList: List<SkuConvert>? = googleSkuList.toList()
                .takeUnless { googleSkuIdList ->
                    googleSkuIdList.isEmpty()
                }?.let { googleSkuIdList ->
                    GooglePayment.instance.queryGoogleProductDetails(googleSkuIdList)
                }
            // 查询谷歌订阅商品的价格
            val googleSubConvertList: List<SkuConvert>? = googleSubList.toList()
                .takeUnless { googleSubIdList ->
                    googleSubIdList.isEmpty()
                }?.let { googleSubIdList ->
                    GooglePayment.instance.queryGoogleProductDetails(
                        googleSubIdList,
                        false
                    )
                }
            // skuId 与价格的映射
            val skuIdPriceMap = HashMap<String, String?>(
                (googleSubConvertList?.size ?: 0) + (googleSkuConvertList?.size ?: 0)
            )
            // 映射谷歌支付商品的价格数据
            googleSkuConvertList?.let { convertList ->
                convertList.forEach { convert ->
                    skuIdPriceMap[convert.skuId] = convert.priceDesc
                }
            }
            // 映射谷歌支付订阅商品的价格数据
            googleSubConvertList?.let { convertList ->
                convertList.forEach { convert ->
                    skuIdPriceMap[convert.skuId] = convert.priceDesc
                }
            }
            // 给sku配置添加价格，并筛选出位置包含 skuPosition 的 sku
            skuList.forEach { sku ->
                val priceDesc = skuIdPriceMap[sku.skuId]
                // A missing price leaves the SKU's previous skuPriceDesc in place; the map write
                // order lets subscription prices win on duplicate skuIds.
                if (priceDesc != null) {
                    sku.skuPriceDesc = priceDesc
                }
                // A SKU is kept only if one of its comma-split, untrimmed tokens equals
                // skuPosition exactly.
                val positions = sku.position?.split(",")
                if (positions != null && positions.contains(skuPosition)) {
                    positionSkuList.add(sku)
                }
            }
            // An empty selection is reported as null, so callers must handle null both for
            // failures and for positions with no SKUs.
            if (positionSkuList.isNotEmpty()) {
                PlanHandlerResult(
                    list = positionSkuList,
                    replaceList = emptyList(),
                    hasOrderedIds = skuConfig.userBuySkuIds
                )
            } else {
                null
            }
        }
    }

}
