/*
 * Declares callback-based billing calls to fetch product details, start a purchase flow from an
 * activity, and restore purchases.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity

import com.android.billingclient.api.SkuDetails

interface BillingService {
    fun querySkuDetails(onResult: (SkuDetails?) -> Unit)
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, onResult: (Boolean) -> Unit)
    fun restorePurchases(activity: Activity, onResult: (Boolean?) -> Unit)
}
