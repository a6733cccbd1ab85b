/*
 * View callbacks for delivering loaded work items and for signalling that a refresh has finished.
 */
package unnamed

import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper

import java.util.ArrayList

interface MineWorksView : BaseView {
    fun onMineWorksLoaded(works: ArrayList<MineWorkBeanWrapper>)
    fun onRefreshDone()
}
