package top.fenvolin.quiz.repos

interface SyncListRepo {

    /**
     * False until the first clear(); the splash screen wipes stored content once before that.
     */
    fun isWiped(): Boolean

    /**
     * Forgets what was listed and stored, so every part syncs again.
     */
    fun clear()

    /**
     * Fetches list.json, the current version of each content part.
     */
    suspend fun sync()

    fun isAdsSynced(): Boolean

    fun isFactsSynced(): Boolean

    fun isCategoriesSynced(): Boolean

    fun isLatestReleaseSynced(): Boolean

    fun storeAds()

    fun storeFacts()

    fun storeRelease()

    /**
     * Name of the question release list.json names, or null before sync().
     */
    fun getLatestRelease(): String?

}
