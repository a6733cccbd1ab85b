// Stand-in for drake Net's ViewModel scopes (scopeLife/scopeNetLife live in androidx.lifecycle in Net):
// the scope ends when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

fun ViewModel.scopeLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher).also(::bindToViewModel).launch(block)

fun ViewModel.scopeNetLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    NetCoroutineScope(dispatcher = dispatcher).also(::bindToViewModel).launch(block)

private fun ViewModel.bindToViewModel(scope: AndroidScope) {
    viewModelScope.coroutineContext[Job]?.invokeOnCompletion { scope.cancel() }
}
