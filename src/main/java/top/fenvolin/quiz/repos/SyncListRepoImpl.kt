/*
 * Tracks whether each content part is up to date by comparing two string preferences per part.
 * sync() refreshes only the listed versions from the server's list, so a part it changes stays
 * unsynced until its store call copies the new version into the stored slot. clear() drops both
 * slots for all four parts before it sets the wiped flag. If await throws, no key is written.
 */
package top.fenvolin.quiz.repos

import android.content.Context
import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.network.ContentApi

/**
 * Keeps, per content part, the version list.json names ("sync_list_<part>") and the version last
 * stored ("sync_stored_<part>"); a part is synced when both are set and equal.
 */
class SyncListRepoImpl(
    private val api: ContentApi,
    private val prefs: PrefsStore,
    context: Context
) : SyncListRepo {

    override fun isWiped(): Boolean = prefs.getInt(WIPED) == 1

    override fun clear() {
        PARTS.forEach {
            prefs.removeKey(LISTED + it)
            prefs.removeKey(STORED + it)
        }
        prefs.putInt(WIPED, 1)
    }

    override suspend fun sync() {
        val list = api.getSyncList().await()
        val versions = mapOf(ADS to list.ads.toString(), FACTS to list.facts.toString(),
            CATEGORIES to list.categories.toString(), RELEASE to list.release)
        // Only release can be null, because the other three versions pass through toString(). A
        // null release drops its listed key, so getLatestRelease then returns null and
        // isLatestReleaseSynced returns false.
        versions.forEach { (part, version) ->
            if (version != null) prefs.putString(LISTED + part, version) else prefs.removeKey(LISTED + part)
        }
    }

    override fun isAdsSynced() = isStored(ADS)

    override fun isFactsSynced() = isStored(FACTS)

    override fun isCategoriesSynced() = isStored(CATEGORIES)

    override fun isLatestReleaseSynced() = isStored(RELEASE)

    override fun storeAds() = store(prefs, ADS)

    override fun storeFacts() = store(prefs, FACTS)

    override fun storeRelease() = store(prefs, RELEASE)

    override fun getLatestRelease(): String? = prefs.getStringValue(LISTED + RELEASE)

    /**
     * Listed "4" with stored "3" gives false until store copies "4" across. A missing listed key
     * gives false even when a stored value remains.
     */
    private fun isStored(part: String): Boolean =
        prefs.getStringValue(LISTED + part)?.let { it == prefs.getStringValue(STORED + part) } ?: false

    companion object {
        const val ADS = "ads"
        const val FACTS = "facts"
        const val CATEGORIES = "categories"
        const val RELEASE = "release"
        private val PARTS = listOf(ADS, FACTS, CATEGORIES, RELEASE)
        private const val LISTED = "sync_list_"
        private const val STORED = "sync_stored_"
        private const val WIPED = "sync_wiped"

        /**
         * Marks the listed version of part as stored. CategoriesRepoImpl, which is given no
         * SyncListRepo, calls this directly.
         */
        fun store(prefs: PrefsStore, part: String) {
            // With no listed version, for example straight after clear(), nothing is written and
            // the part stays unsynced.
            prefs.getStringValue(LISTED + part)?.let { prefs.putString(STORED + part, it) }
        }
    }
}
