/*
 * Gives the ViewPager2 in LastNameAvatarListActivity one LastNameAvatarListFragment per category,
 * in list order.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

class LastNameAvatarListAdapter(
    activity: FragmentActivity,
    private val tabList: List<CategoryBean>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabList.size

    /**
     * The position indexes tabList directly and stays below getItemCount. A null code or name
     * becomes an empty string.
     */
    override fun createFragment(position: Int): Fragment {
        val categoryBean = tabList[position]
        return LastNameAvatarListFragment.newInstance(categoryBean.categoryCode ?: "", categoryBean.categoryName ?: "")
    }
}
