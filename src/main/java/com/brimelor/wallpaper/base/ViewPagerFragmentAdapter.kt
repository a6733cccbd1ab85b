/*
 * Supplies ViewPager2 with fragments kept in an in-memory list: createFragment returns the stored
 * instance at a position, and getItemCount is the list size. The setters return the adapter so
 * calls can be chained, and they only change the list, so fill it before the pager reads from the
 * adapter.
 */
package com.brimelor.wallpaper.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter : FragmentStateAdapter {

    /**
     * Positions index this list directly, so the pager must only ask for 0 <= position < size.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    constructor(fm: FragmentManager, lifecycle: Lifecycle) : super(fm, lifecycle)
    /**
     * Nested pages use the parent fragment's child manager and lifecycle.
     */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)
    constructor(activity: FragmentActivity) : this(
        activity.supportFragmentManager,
        activity.lifecycle
    )

    override fun createFragment(position: Int): Fragment {
        // This returns the stored instance, not a new fragment.
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(list: List<Fragment>): ViewPagerFragmentAdapter {
        mFragments.clear()
        mFragments.addAll(list)
        return this
    }

    fun addFragment(fragment: Fragment): ViewPagerFragmentAdapter {
        mFragments.add(fragment)
        return this
    }
}
