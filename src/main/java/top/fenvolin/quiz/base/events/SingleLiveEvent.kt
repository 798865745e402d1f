/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapped observer clears that flag atomically before forwarding. An observer that resubscribes,
 * such as after a configuration change, therefore does not get the last value again.
 */
package top.fenvolin.quiz.base.events

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // With several observers, only the first one to clear the flag receives each value.
        if (hasObservers()) {
            Log.w(this.buildTag(), "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData

        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Fires the event with no payload; observers receive null.
     */
    fun call() {
        setValue(null)
    }
}
