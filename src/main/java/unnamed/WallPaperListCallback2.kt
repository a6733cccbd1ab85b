/*
 * View contract that receives the loaded wallpaper list through a single callback.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface WallPaperListCallback2 : BaseView {
    fun onWallPapersLoaded(result: ArrayList<WallPaperBean>)
}
