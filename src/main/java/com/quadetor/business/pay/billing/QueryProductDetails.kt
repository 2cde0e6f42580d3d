/*
 * Queries the details of one product by id and type through the suspending queryProductDetails
 * extension, and returns null at once when the client is not ready.
 */
package com.quadetor.business.pay.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.common.collect.ImmutableList

internal suspend fun BillingClient.queryProductDetailsFor(
    skuId: String,
    productType: String
): List<ProductDetails>? {
    // A null result can therefore mean either a client that is not connected or a query that
    // returned no product list, so callers cannot tell these cases apart.
    if (this@queryProductDetailsFor.isReady.not()) return null
    val productList = ImmutableList.of(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(skuId)
            .setProductType(productType)
            .build()
    )
    val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(productList).build()
    val queryProductDetailsResult = queryProductDetails(queryProductDetailsParams)
    return queryProductDetailsResult.productDetailsList
}
