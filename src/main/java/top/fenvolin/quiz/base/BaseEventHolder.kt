/*
 * Holds a private loading flag, set to false at construction, and a single-use message event for
 * string notices.
 */
package top.fenvolin.quiz.base

import androidx.lifecycle.MutableLiveData
import top.fenvolin.quiz.base.events.SingleLiveEvent

open class BaseEventHolder {

    private val loading = MutableLiveData<Boolean>()
    val message = SingleLiveEvent<String>()

    init {
        SingleLiveEvent<Any?>()
        SingleLiveEvent<Any?>()
        SingleLiveEvent<Any?>()
        SingleLiveEvent<Any?>()
        // MutableLiveData.setValue must run on the main thread, so holders are constructed there.
        loading.setValue(false)
    }
}
