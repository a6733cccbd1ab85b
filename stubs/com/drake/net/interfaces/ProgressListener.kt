// Stand-in for drake Net's ProgressListener/Progress: download progress reported at most every [interval] ms.
package com.drake.net.interfaces

abstract class ProgressListener(val interval: Long = 500) {
    abstract fun onProgress(p: Progress)
}

class Progress(val currentByteCount: Long, val totalByteCount: Long, val finish: Boolean)
