// Stand-in for drake Net's AndroidScope/NetCoroutineScope: a coroutine scope with chained catch/finally,
// cancelled at a lifecycle event; NetCoroutineScope toasts errors nobody caught.
package com.drake.net.scope

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchIn

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchIn(EmptyCoroutineContext, block = block).invokeOnCompletion { e ->
            finally?.invoke(this, if (e is CancellationException) null else e)
        }
        return this
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit) = apply { catch = block }

    fun finally(block: AndroidScope.(Throwable?) -> Unit) = apply { finally = block }

    protected open fun handleError(e: Throwable) {
        catch?.invoke(this, e) ?: onError(e)
    }

    protected open fun onError(e: Throwable) {
        Log.e("AndroidScope", e.message, e)
    }
}

open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {
    override fun onError(e: Throwable) {
        super.onError(e)
        Dispatchers.Main.dispatch(EmptyCoroutineContext) {
            Toast.makeText(NetConfig.app, e.message ?: NetConfig.app.getString(com.drake.net.R.string.no_error_message), Toast.LENGTH_SHORT).show()
        }
    }
}
