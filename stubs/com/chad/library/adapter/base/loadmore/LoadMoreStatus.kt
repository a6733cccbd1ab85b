// Stand-in for BRVAH v3's LoadMoreStatus.
package com.chad.library.adapter.base.loadmore

enum class LoadMoreStatus { Complete, Loading, End }
