/*
 * View contract receiving all tag groups and, separately, recommended ones.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

interface TagGroupView : BaseView {
    fun setTagGroups(tagGroups: ArrayList<TagGroupBean>)
    fun setRecommendTagGroups(recommendTagGroups: ArrayList<TagGroupBean>)
}
