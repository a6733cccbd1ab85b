// Stand-in for drake Net's NetDeferred: the Deferred a Get/Post call hands back.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
