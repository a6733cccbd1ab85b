/*
 * Gives fragments a typed view binding, ViewModel access and a per-view lookup cache. onCreateView
 * stores the binding from the subclass's inflateBinding, and onViewCreated then calls initViews
 * before initData. ViewModels come from lazily created providers scoped to the fragment or its
 * activity. The view cache fills on lookup and is emptied in onDestroyView, so cached views never
 * outlive their view hierarchy.
 */
package com.brimelor.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseNatureFragment<VB : ViewBinding, VM : ViewModel> : Fragment(), View.OnClickListener {

    lateinit var binding: VB

    private var fragmentViewModelProvider: ViewModelProvider? = null
    private var activityViewModelProvider: ViewModelProvider? = null

    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // The ViewModel class is taken from the second type argument of the concrete subclass
    val viewModel: VM by lazy {
        // The cast succeeds only when the concrete class directly extends this class with both
        // type arguments; an unparameterized intermediate subclass makes it throw.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // NewInstanceFactory needs a no-argument constructor, and keying the provider to this
        // fragment keeps one instance per fragment.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            type as Class<VM>
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reading binding before this assignment throws, because it is lateinit.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first so that initData can fill them.
        initViews()
        initData()

    }

    open fun <T : ViewModel> obtainFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider!!.get(modelClass)
    }

    /**
     * ViewModels from this provider are shared by every fragment of the same activity;
     * requireActivity throws if the fragment is detached.
     */
    open fun <T : ViewModel> obtainActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return activityViewModelProvider!!.get(modelClass)
    }

    override fun onClick(v: View?) {

    }

    abstract fun initViews()

    open fun initData() {

    }

    open fun shouldAutoLoad() = true

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findCachedViewById(id: Int): View? {
        // A null lookup is not stored, so a missing id is searched again on every call.
        return viewCache[id] ?: view?.findViewById<View>(id)
            ?.also { viewCache[id] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
