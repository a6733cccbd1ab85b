// Stand-in for UnPeek-LiveData's ProtectedUnPeekLiveData/UnPeekLiveData (com.kunminx.arch, not served):
// a LiveData whose observers get only values set after they started observing (no replay of the last one).
package com.kunminx.architecture.ui.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class ProtectedUnPeekLiveData<T> : LiveData<T>() {
    private var version = 0
    private val observers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapped: Observer<in T> = observers.remove(observer) ?: observer
        super.removeObserver(wrapped)
    }

    private fun wrap(observer: Observer<in T>): Observer<T> {
        val start = version
        return Observer<T> { if (version > start) observer.onChanged(it) }.also { observers[observer] = it }
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }
}

class UnPeekLiveData<T> : ProtectedUnPeekLiveData<T>() {
    public override fun setValue(value: T) = super.setValue(value)

    public override fun postValue(value: T) = super.postValue(value)
}
