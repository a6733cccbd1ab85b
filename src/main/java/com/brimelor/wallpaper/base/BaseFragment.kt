package com.brimelor.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

/**
 * [BaseFragment] 统一管理 Fragment 的视图创建、视图缓存
 * 以及 onViewCreated 中的初始化回调流程。
 */
abstract class BaseFragment : Fragment() {

    /** 子类需要提供的布局资源 Id。 */
    abstract val layoutId: Int

    /** 是否已经完成视图初始化，用于避免重复执行初始化逻辑。 */
    private var _isViewCreated: Boolean = false

    /** 对外暴露是否已经完成视图初始化。 */
    var isViewCreated: Boolean
        get() = _isViewCreated
        set(value) {
            _isViewCreated = value
        }

    /** 数据是否已加载的标记，由子类读写。 */
    private var _isDataLoaded: Boolean = false

    /** 对外暴露数据是否已经加载。 */
    var isDataLoaded: Boolean
        get() = _isDataLoaded
        set(value) {
            _isDataLoaded = value
        }

    /** View 查询的缓存，减少 findViewById 带来的性能消耗。 */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 仅在第一次视图创建时执行。
        if (!isViewCreated) {
            onLazyLoad()
        }

        onInitData()
        onInitViews()

        // 仅在第一次视图创建时执行。
        if (!isViewCreated) {
            onLoadData()
            onObserveData()
        }

        _isViewCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fragment 视图销毁时清理缓存。
        clearViewCache()
    }

    /**
     * 记录 Fragment 的类名，方便调试。
     */
    open fun logClassName() {
        Tag.infoTag("${StringDecoder.decode("")}${javaClass.simpleName}")
    }

    /**
     * 根据视图 Id 获取子视图，自动进行缓存。
     */
    open fun getViewById(id: Int): View? {
        var found = viewCache[id]
        if (found == null) {
            found = view?.findViewById<View>(id) ?: return null
            viewCache[id] = found
        }
        return found
    }

    /**
     * 清理已缓存的视图引用。
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 每次 onViewCreated 时调用，子类按需覆盖。
     */
    open fun onInitData() {}

    /**
     * 基类中为空实现，子类按需覆盖。
     */
    open fun onSetListeners() {}

    /**
     * 仅在首次 onViewCreated 时，在 [onLoadData] 之后调用。
     */
    open fun onObserveData() {}

    /**
     * 每次 onViewCreated 时，在 [onInitData] 之后调用。
     */
    open fun onInitViews() {}

    /**
     * 仅在首次 onViewCreated 时调用。
     */
    open fun onLoadData() {}

    /**
     * 在 [onViewCreated] 第一次调用时最先执行。
     */
    open fun onLazyLoad() {}

    /**
     * 基类中为空实现，子类按需覆盖。
     */
    open fun onPageVisible() {}
}
