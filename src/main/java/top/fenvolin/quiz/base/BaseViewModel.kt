package top.fenvolin.quiz.base

import top.fenvolin.quiz.analytics.PrefsStore
import top.fenvolin.quiz.base.viewmodel.AppViewModel

/**
 * Base of every screen view model. The DI graph hands it the PrefsStore after construction
 * (MembersInjectors.inject).
 */
open class BaseViewModel : AppViewModel() {
    lateinit var prefsStore: PrefsStore
}
