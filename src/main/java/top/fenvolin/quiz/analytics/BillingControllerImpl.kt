/*
 * Wraps the Play Billing client to load the "premium" in-app product, launch its purchase and
 * decide whether the user already owns it. restorePurchases is the hub. While its cached SKU and
 * encoded timestamp are recent it trusts them. Otherwise it builds a client, connects, and runs
 * checkSubscriptionStatus, which queries owned purchases, refreshes the cache and acknowledges the
 * purchase. subscribedState follows the client connection, not ownership, and restorePurchases
 * watches it to run the check once setup finishes. initBillingClient must run before any
 * connection or query, because the other methods do nothing while billingClient is null.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.events.Event
import top.fenvolin.quiz.base.events.EventBus
import top.fenvolin.quiz.base.events.EventType
import top.fenvolin.quiz.base.events.Logger
import java.util.Date

class BillingControllerImpl(private val prefsProvider: PrefsStore) : BillingService {

    private var billingClient: BillingClient? = null

    /**
     * Set true on every setup callback whatever its result code and false on disconnect, so it
     * means "connected", not "subscribed".
     */
    private val subscribedState = ObservableBoolean(false)
    /**
     * Set when a purchase query or flow starts and cleared only by a failed purchase or
     * SKU-details result; nothing in this class reads it.
     */
    private val purchaseInProgress = ObservableBoolean(false)

    /**
     * Returns without effect until initBillingClient has built a client.
     */
    fun startBillingConnection() {
        if(billingClient == null) return
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                Logger.logError(this, "billingClientConnected")
                subscribedState.set(true)
            }

            override fun onBillingServiceDisconnected() {
                subscribedState.set(false)
                Logger.logError(this, "billingClientDisonnected")
            }
        })
    }

    /**
     * Asks for the single in-app SKU "premium"; the callback gets one SkuDetails per returned
     * item, and is never called on an error or empty result.
     */
    override fun querySkuDetails(callback: (SkuDetails?) -> Unit) {
        Logger.logError(this,"xxxxxx "+subscribedState.get())
        val skus = ArrayList<String>().apply { add("premium") }
        fetchSkuDetails("inapp", skus) { sku ->
            callback(sku)
        }
    }

    fun checkSubscriptionStatus(callback: (Boolean?) -> Unit) {
        // The caller hears the answer before the cache is written. On a hit the token becomes
        // current seconds times three plus one, so 1,000,000,000 ms gives 3,000,001, and the SKUs
        // are stored comma-joined.
        queryExistingPurchase { purchase ->
            Logger.logError(this, "isSubscribed $purchase")
            callback(purchase != null)
            if (purchase != null) {
                setCheckToken(Date().time/1000*3+1)
                setCachedSku(purchase.skus.joinToString(separator = ","))
                handlePurchase(purchase)
            }
        }
    }

    override fun restorePurchases(act: Activity, callback: (Boolean?) -> Unit) {
        // the stored check code is only trusted inside a fixed time window ending now
        val checkTokenValid = getCheckToken().let { it==0L || it<(Date().time- 135513471L)/1000*3+1 || it>Date().time/1000*3+1}
        // True when no SKU is cached; either flag forces a fresh check and wipes both cached
        // values first.
        val skuCached = getCachedSku().isNullOrEmpty()
        if(checkTokenValid || skuCached) {
            setCheckToken(0)
            setCachedSku("")
            // Without a network the callback gets null instead of an answer.
            if(isNetworkAvailable(act)) {
                // A connected, ready client is queried at once; otherwise a new client is built
                // and checked after its setup finishes.
                if (subscribedState.get() && billingClient != null && billingClient!!.isReady) {
                    checkSubscriptionStatus(callback)
                } else {
                    // Resetting to false first makes the true from setup a real change, which
                    // ObservableBoolean needs before it notifies. The observer is added before the
                    // connection starts so it cannot miss that change.
                    subscribedState.set(false)
                    initBillingClient(act)
                    Logger.logError(this, "checkSub")
                    subscribedState.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(p0: Observable?, p1: Int) {
                            checkSubscriptionStatus(callback)
                        }
                    })
                    startBillingConnection()
                }
            } else callback(null)
        }
        else {
            // The cached SKU and token are still valid, so ownership is reported without
            // contacting billing.
            callback(true)

        }

    }

    override fun launchBillingFlow(
        act: Activity,
        sku: SkuDetails,
        state: (Boolean) -> Unit
    ) {
        // Opens another connection and, once setup returns OK, runs the ownership check through
        // checkSubscriptionState, separately from the purchase launch below.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                Logger.logError(this, "billingClientConnected")
                if(p0.responseCode == OK) checkSubscriptionState(act, state)
            }
            override fun onBillingServiceDisconnected() {
                Logger.logError(this, "billingClientDisonnected")
            }
        })
        // launchPurchaseFlow does nothing unless the client reports ready after this one-second
        // wait.
        val runner = Thread {
            SystemClock.sleep(1000)
            launchPurchaseFlow(act, sku)
        }
        runner.run()
    }

    /* HELPERS */

    fun queryExistingPurchase(onCheck: (Purchase?) -> Unit) {
        purchaseInProgress.set(true)
        val result = billingClient?.queryPurchases("inapp")
        // In-app purchases are checked first, and the first acknowledged, purchased or pending one
        // wins. Subscriptions are checked only when none is found, and there an auto-renewing
        // entry also counts. With no client both results are null and onCheck gets null.
        val purchase: Purchase? = result?.purchasesList?.firstOrNull {
            it.isAcknowledged || it.purchaseState == PURCHASED || it.purchaseState == PENDING
        }
        if (purchase != null) {
            onCheck(purchase)
        } else {
            val result2 = billingClient?.queryPurchases("subs")
            val purchase2: Purchase? = result2?.purchasesList?.firstOrNull {
                it.isAcknowledged || it.purchaseState == PURCHASED || it.purchaseState == PENDING || it.isAutoRenewing
            }
            onCheck(purchase2)
        }
    }

    fun getBillingClient() = billingClient
    fun getSubscribedState() = subscribedState
    /**
     * Token and SKU live in prefsProvider under "code" and "sku", so they survive restarts and
     * drive the shortcut in restorePurchases.
     */
    fun getCheckToken() = prefsProvider.getLastSyncTime("code")
    fun setCheckToken(token: Long) {
        prefsProvider.putLong("code", token)
    }

    fun setCachedSku(value: String) {
        prefsProvider.putString("sku", value)
    }

    fun getCachedSku() = prefsProvider.getStringValue("sku")


    fun launchPurchaseFlow(activity: Activity, sku: SkuDetails) {
        if (billingClient?.isReady?:false) {
            purchaseInProgress.set(true)
            billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build())
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only completed purchases that are still unacknowledged get acknowledged; pending ones
        // wait for a later check, and the acknowledge result is ignored.
        if (purchase.purchaseState == PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(params) {}
        }
    }

    /**
     * Receives purchase-flow results from the listener set in initBillingClient; a successful
     * purchase is only logged here.
     */
    private fun handlePurchaseResult(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == OK) {
            if (purchases?.isNotEmpty() == true) {
                Logger.logError(this,"handlePurchaseResult :111")
            }
        } else {
            Logger.logError(this, "handlePurchaseResult err : ${billingResult.responseCode}")
            purchaseInProgress.set(false)
        }

    }

    /**
     * Unpacks a SKU-details reply: on OK each item goes to skuDetails one at a time, otherwise it
     * logs and clears purchaseInProgress.
     */
    private fun handleSkuDetailsResult(
        skuType: String,
        skusList: List<String>,
        billingResult: BillingResult,
        skuDetailsList: List<SkuDetails>?,
        skuDetails: (SkuDetails) -> Unit
    ) {
        if (billingResult.responseCode == OK) {
            skuDetailsList?.forEach {
                skuDetails(it)
            }
        } else {
            Logger.logError(this, "BillingResponseCode err : " + billingResult.responseCode+" "+ billingResult.debugMessage)
            purchaseInProgress.set(false)
            if(billingResult.responseCode == 6){
            }
        }
    }


    /* HELPERS */
    fun initBillingClient(act: Activity) {

        // Pending purchases are enabled so PENDING entries can appear in queryExistingPurchase;
        // each call replaces any earlier client.
        val clientBuilder = BillingClient.newBuilder(act).enablePendingPurchases()
        clientBuilder.setListener { billingResult, purchases ->
            handlePurchaseResult(billingResult, purchases)
        }
        billingClient = clientBuilder.build()
    }

    fun fetchSkuDetails(skuType: String, skusList: List<String>, skuDetails: (SkuDetails) -> Unit) {
        // Each call opens its own connection. The query then runs on a new thread one second after
        // setup, whatever the setup result, and reads billingClient again at that moment.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                Thread {
                    SystemClock.sleep(1000);
                    val params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skusList).build()
                        getBillingClient()?.querySkuDetailsAsync(params) { ggBillingResult, skuDetailsList ->
                            handleSkuDetailsResult(skuType, skusList, ggBillingResult, skuDetailsList, skuDetails)
                        }
                }.start()
            }

            override fun onBillingServiceDisconnected() {
                subscribedState.set(false)
                Logger.logError(this, "billingClientDisonnected")
            }
        })
    }

    /**
     * Maps restorePurchases' three-way answer to a boolean. Only true posts a PURCHASE event on
     * the global scope, while false and null (offline) both report false.
     */
    fun checkSubscriptionState(act: Activity, state: (Boolean) -> Unit) {
        restorePurchases(act) {
            if(it == true){
                GlobalScope.launch { EventBus.emit(Event(EventType.PURCHASE)) }
                state(true)
            } else state(false)
        }

    }


    /* END HELPERS */

    companion object {
        /**
         * Raw int values of the billing library's OK response code and its PURCHASED and PENDING
         * purchase states, compared against the library's fields.
         */
        private const val OK = 0
        private const val PURCHASED = 1
        private const val PENDING = 2
    }

}

/**
 * Reads the active network from ConnectivityManager; false when there is none or it is not
 * connected.
 */
fun isNetworkAvailable(activity: Context): Boolean {
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
