/*
 * Receives the category list that a presenter has loaded, for display.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import java.util.ArrayList

interface CategoryView : BaseView {
    fun showCategories(categories: ArrayList<CategoryBean>)
}
