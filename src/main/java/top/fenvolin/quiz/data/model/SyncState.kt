/*
 * The states of the splash sync form a closed set, so a when over them can be exhaustive. Every
 * request, failed and retry state carries a SyncFlags snapshot, while idle and done carry none.
 */
package top.fenvolin.quiz.data.model

/**
 * The steps of the splash content sync.
 */
sealed class SyncState {
    object SyncIdle : SyncState()
    object SyncDone : SyncState()
    data class ListSyncRequest(val flags: SyncFlags) : SyncState()
    data class FactsSyncRequest(val flags: SyncFlags) : SyncState()
    data class CategoriesSyncRequest(val flags: SyncFlags) : SyncState()
    data class AdsSyncRequest(val flags: SyncFlags) : SyncState()
    data class QuestionsSyncRequest(val flags: SyncFlags) : SyncState()
    data class SyncFailed(val flags: SyncFlags) : SyncState()
    data class SyncRetry(val flags: SyncFlags) : SyncState()
}
