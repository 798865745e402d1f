/*
 * Keeps native ads in an ObjectBox box. sync downloads the list from ContentApi, writes it ordered
 * by id, then records the sync through SyncListRepo. Both read methods load the whole box and
 * filter in memory. takeMainAd also writes back a per-ad call counter, so each call changes stored
 * state.
 */
package top.fenvolin.quiz.repos

import android.content.Context
import com.google.gson.Gson
import io.objectbox.Box
import top.fenvolin.quiz.analytics.BoxStoreProvider
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.network.ContentApi

class AdsRepoImpl(
    private val container: BoxStoreProvider,
    private val api: ContentApi,
    private val syncListRepo: SyncListRepo,
    private val prefsProvider: PrefsStore,
    context: Context
): AdsRepo {
    private val boxStore = container.getStore()
    val box: Box<NativeAds> = boxStore.boxFor(NativeAds::class.java)

    init {
        Gson()
    }

    override fun clear() {
        box.removeAll()
    }

    override fun hasData(): Boolean {
        return box.count() > 0
    }

    override suspend fun sync() {
        prefsProvider.getLanguage()
        val ads = api.getAds().await()
        box.put(ads.sortedBy { it.id })
        syncListRepo.storeAds()
    }

    override fun getFactAds(): List<NativeAds> {
        // Only enabled ads for the "facts" screen, ordered by their order field.
        return box.all.filter { it.screen == "facts" && it.turnedOn }.sortedBy { it.order }.toMutableList()
    }

    /**
     * Returns the first enabled "main" ad only once every order calls. The counter is saved on
     * each call and reset to 0 when it reaches order, so order 3 gives null, null, then the ad,
     * and order 0 or 1 returns it every time.
     */
    override fun takeMainAd(): NativeAds? {
        val ad = box.all.firstOrNull {
            it.turnedOn && it.screen == "main"
        }

        if (ad != null) {
            ad.calledTimes++
            if (ad.calledTimes >= ad.order) {
                ad.calledTimes = 0
                box.put(ad)
                return ad
            } else {
                box.put(ad)
            }
        }
        return null
    }

}
