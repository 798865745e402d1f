package top.fenvolin.quiz.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View-model base that BaseActivity starts and stops together with the activity.
 */
abstract class AppViewModel : ViewModel() {
    open fun onStart() {}
    open fun onStop() {}
}
