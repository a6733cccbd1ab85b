/*
 * Builds the list of bottom tabs for the main screen, where each tab pairs a title, a fragment and
 * two icons. A lazily created default list of four tabs is kept for the life of the object, and
 * updateTabs can replace its contents from config beans. getMainTabs returns either that shared
 * list or a freshly built one, chosen by login state and AppConfig. A one-shot selected fragment
 * name, stored through setSelectedFragmentName, is consumed by findSelectedIndex to pick the
 * starting tab.
 */
package com.dalritro.pipi.wallpaper.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangePlaceholderFragment
import com.dalritro.pipi.wallpaper.functions.video_face_change.ChangeFaceFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment
import com.dalritro.pipi.wallpaper.nature.NatureMainFragment
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment
import unnamed.AppConfig
import unnamed.StringDecoder
import unnamed.TabItem
import unnamed.TabServiceHolder
import unnamed.UserManager

object MainTabHelper {


    /**
     * Lazy, so the default tabs and their fragments are created only when tabs is first read. The
     * same ArrayList is then mutated in place by updateTabs and handed out by getMainTabs.
     */
    private val tabList = lazy {
        ArrayList<TabItem>().apply {
            addAll(buildDefaultTabs())
        }
    }

    private fun loadServiceTabs(): ArrayList<TabItem> {
        // With no nature tab helper available, an empty list is returned, so the caller gets zero
        // tabs in that branch.
        val helper = TabServiceHolder.getNatureTabHelper() ?: return ArrayList()
        return helper.getTabs()
    }

    private fun createRouteFragment(): Fragment {
        val obj = ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .navigation()
        // navigation() returns an untyped object. Anything other than a Fragment, including null,
        // is replaced by an empty Fragment so the tab still has content.
        return if (obj is Fragment) obj else Fragment()
    }

    private fun buildDefaultTabs(): List<TabItem> {
        return listOf(
            TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(ChangeFaceFragment().setScene(FunctionScene.VIDEO_FACE_CHANGE))
                setSelectedIcon(R.mipmap.ic_main_face_chagne_sel)
                setUnselectedIcon(R.mipmap.ic_main_face_chagne_normal)
            },
            TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(ChangeFaceFragment().setScene(FunctionScene.IMG_FACE_CHANGE))
                setSelectedIcon(R.mipmap.ic_main_img_face_chagne_sel)
                setUnselectedIcon(R.mipmap.ic_main_img_face_chagne_normal)
            },
            TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(HairChangePlaceholderFragment())
                setSelectedIcon(R.mipmap.ic_style_design)
                setUnselectedIcon(R.mipmap.ic_style_design)
            },
            TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(MineFragment())
                setSelectedIcon(R.mipmap.ic_main_mine_sel)
                setUnselectedIcon(R.mipmap.ic_main_mine_normal)
            }
        )
    }


    /**
     * Empty means no pending selection, and it is cleared again on every findSelectedIndex call.
     */
    private var selectedFragmentName = ""

    private val tabs: ArrayList<TabItem> get() = tabList.value

    /**
     * Reads and then clears the pending name, so only the first call after setSelectedFragmentName
     * honours it. Matching is by the class name of each tab's fragment, and no match gives 0. For
     * example, with the default list and MineFragment's class name pending, the result is 3, and
     * an immediate second call returns 0.
     */
    fun findSelectedIndex(list: List<TabItem>): Int {
        val s = selectedFragmentName
        selectedFragmentName = ""
        val index = list.indexOfFirst { it.fragment?.javaClass?.name == s }
        return if (index >= 0) index else 0
    }

    /**
     * Gives each known type the same fragment and icons as the matching default tab, but takes the
     * title from the bean. Any other type yields an empty TabItem, which still ends up in the
     * list.
     */
    private fun createTab(bean: TabConfigBean): TabItem = when (bean.type) {
        TabConfigBean.TYPE_VIDEO_SHOW -> TabItem().apply {
            setTitle(bean.name)
            setFragment(ChangeFaceFragment().setScene(FunctionScene.VIDEO_FACE_CHANGE))
            setSelectedIcon(R.mipmap.ic_main_face_chagne_sel)
            setUnselectedIcon(R.mipmap.ic_main_face_chagne_normal)
        }

        TabConfigBean.TYPE_PICTURE_SHOW -> TabItem().apply {
            setTitle(bean.name)
            setFragment(ChangeFaceFragment().setScene(FunctionScene.IMG_FACE_CHANGE))
            setSelectedIcon(R.mipmap.ic_main_img_face_chagne_sel)
            setUnselectedIcon(R.mipmap.ic_main_img_face_chagne_normal)
        }

        TabConfigBean.TYPE_HAIRCUT_DESIGN -> TabItem().apply {
            setTitle(bean.name)
            setFragment(HairChangePlaceholderFragment())
            setSelectedIcon(R.mipmap.ic_style_design)
            setUnselectedIcon(R.mipmap.ic_style_design)
        }

        TabConfigBean.TYPE_MINE -> TabItem().apply {
            setTitle(bean.name)
            setFragment(MineFragment())
            setSelectedIcon(R.mipmap.ic_main_mine_sel)
            setUnselectedIcon(R.mipmap.ic_main_mine_normal)
        }

        else -> TabItem()
    }

    fun updateTabs(list: List<TabConfigBean>) {
        // An empty config list leaves the current tabs untouched instead of clearing them.
        // Otherwise the shared list is refilled in place, so a holder of the list returned by
        // getMainTabs sees the change, and each call creates new fragment instances.
        if (list.isNotEmpty()) {
            tabs.clear()
            tabs.addAll(list.map { config -> createTab(config) })
        }
    }

    fun setSelectedFragmentName(s: String) {
        this.selectedFragmentName = s
    }

    /**
     * 获取主界面 Tab 列表，根据配置动态返回
     */
    fun getMainTabs(): ArrayList<TabItem> {
        // Logged-out users get the shared mutable list itself, which reflects any earlier
        // updateTabs call.
        if (!UserManager.isLoggedIn()) {
            return tabs
        }
        // A matching config key yields a fresh two-tab list. This check runs before the nature
        // flag, so it wins when both hold.
        if (UserManager.isLoggedIn() && AppConfig.getConfigKey() == StringDecoder.decode("")) {
            return arrayListOf(
                TabItem().apply {
                    setTitle(StringDecoder.decode(""))
                    setFragment(NatureMainFragment())
                    setSelectedIcon(R.mipmap.ic_main_play_sel_nature)
                    setUnselectedIcon(R.mipmap.ic_main_play_normal_nature)
                },
                TabItem().apply {
                    setTitle(StringDecoder.decode(""))
                    setFragment(NatureMineFragment())
                    setSelectedIcon(R.mipmap.ic_main_mine_sel_nature)
                    setUnselectedIcon(R.mipmap.ic_main_mine_normal_nature)
                }
            )
        }
        val list = ArrayList<TabItem>()
        // The service helper's list is returned as is, with nothing from this object added.
        if (UserManager.isLoggedIn() && AppConfig.isNatureEnabled()) {
            return loadServiceTabs()
        }
        // Builds three or four tabs: home, a routed fragment, an optional bare placeholder and
        // mine. Every call creates new fragment instances.
        if (UserManager.isLoggedIn()) {
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(NatureHomeFragment())
                setSelectedIcon(R.mipmap.ic_nature_home_sel)
                setUnselectedIcon(R.mipmap.ic_nature_home_normal)
            })
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(createRouteFragment())
                setSelectedIcon(R.mipmap.nature_icon_main_tab_mix_1)
                setUnselectedIcon(R.mipmap.nature_icon_main_tab_mix_0)
            })
            // The placeholder tab is added when the config key equals either of two decoded
            // values, and it reuses the routed tab's icons.
            if (AppConfig.getConfigKey() == StringDecoder.decode("")
                || AppConfig.getConfigKey() == StringDecoder.decode("")) {
                list.add(TabItem().apply {
                    setTitle(StringDecoder.decode(""))
                    setFragment(Fragment())
                    setSelectedIcon(R.mipmap.nature_icon_main_tab_mix_1)
                    setUnselectedIcon(R.mipmap.nature_icon_main_tab_mix_0)
                })
            }
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(NatureMineFragment())
                setSelectedIcon(R.mipmap.ic_nature_mine_sel)
                setUnselectedIcon(R.mipmap.ic_nature_mine_normal)
            })
        } else {
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(ChangeFaceFragment().setScene(FunctionScene.VIDEO_FACE_CHANGE))
                setSelectedIcon(R.mipmap.ic_main_face_chagne_sel)
                setUnselectedIcon(R.mipmap.ic_main_face_chagne_normal)
            })
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(ChangeFaceFragment().setScene(FunctionScene.IMG_FACE_CHANGE))
                setSelectedIcon(R.mipmap.ic_main_img_face_chagne_sel)
                setUnselectedIcon(R.mipmap.ic_main_img_face_chagne_normal)
            })
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(HairChangePlaceholderFragment())
                setSelectedIcon(R.mipmap.ic_style_design)
                setUnselectedIcon(R.mipmap.ic_style_design)
            })
            list.add(TabItem().apply {
                setTitle(StringDecoder.decode(""))
                setFragment(MineFragment())
                setSelectedIcon(R.mipmap.ic_main_mine_sel)
                setUnselectedIcon(R.mipmap.ic_main_mine_normal)
            })
        }

        return list
    }
}
