/*
 * Queries the product details once when the view model is created and keeps them in selectedSku. A
 * purchase launches the billing flow for that product and posts its success flag to the state
 * event.
 */
package top.fenvolin.quiz.ui.premium

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.android.billingclient.api.SkuDetails
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.analytics.BillingService

class PremiumViewModel(private val billingController: BillingService) : BaseViewModel() {
    private val premiumState = PremiumStateHolder()

    val state: PremiumStateHolder get() = premiumState
    val purchasing = ObservableBoolean(true)
    val selectedSku = ObservableField<SkuDetails>()

    fun purchase(activity: Activity) {
        // Does nothing until the details query has filled selectedSku.
        selectedSku.get()?.let { sku ->
            billingController.launchBillingFlow(activity, sku) { success ->
                state.status.value = success
            }
        }
    }

    init {
        billingController.querySkuDetails { selectedSku.set(it) }
    }
}
