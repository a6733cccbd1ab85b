package unnamed

/** BRVAH 的加载更多模块标记：实现它的 Adapter 才有 loadMoreModule */
typealias ItemBinderProvider = com.chad.library.adapter.base.module.LoadMoreModule
