/*
 * Creates a new NetCoroutineScope on each call, dispatched on the IO dispatcher.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.Dispatchers

object NetScopeInitializer : () -> NetCoroutineScope {
    override fun invoke() = NetCoroutineScope(dispatcher = Dispatchers.IO)
}
