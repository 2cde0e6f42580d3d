/*
 * Opens the purchase screen for one product by wrapping its details and the first subscription
 * offer's token in a single-entry parameter list, then passing that list to launchBillingFlow for
 * the given activity.
 */
package com.quadetor.business.pay.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

internal fun BillingClient.buildBillingFlow(
    productDetails: ProductDetails,
    activity: Activity
): BillingResult {
    // Without subscription offers the token becomes the string "null"
    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken.toString())
        .setProductDetails(productDetails)
        .build()
    // The list holds only this one product, so each call to this function purchases exactly one
    // item.
    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(listOf(productDetailsParams))
        .build()
    return this.launchBillingFlow(activity, billingFlowParams)
}
