/*
 * A plain holder for one bottom tab: its title, its fragment and two icon resource ids.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** 主界面底部的一个 Tab：标题、页面与选中/未选中图标 */
public class TabItem {
    /**
     * Starts as an empty string, not null, so getName returns "" until setTitle, which writes this
     * field, is called.
     */
    private String name = "";
    /**
     * Null until setFragment is called.
     */
    private Fragment fragment;
    /**
     * Icon ids are 0 until set.
     */
    private int selectedIcon;
    private int unselectedIcon;

    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        name = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
