package top.fenvolin.quiz.data.model

/**
 * What the splash sync knows: which content is stored already, and which steps are done.
 */
data class SyncFlags(
    val adsHasData: Boolean,
    val factsHasData: Boolean,
    val categoriesHasData: Boolean,
    val questionsHasData: Boolean,
    val listSynced: Boolean,
    val adsSynced: Boolean,
    val factsSynced: Boolean,
    val categoriesSynced: Boolean,
    val latestReleaseSynced: Boolean
)
