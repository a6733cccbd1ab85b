/*
 * Picks and starts the first screen after launch from the user's stored first-launch flag, uuid
 * marker, gender and VIP state. These are checked in a fixed order.
 */
package unnamed

import android.app.Activity
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.new_user_guide.FirstMakeAct
import com.dalritro.pipi.wallpaper.new_user_guide.GenderSelectAct

/**
 * 启动的出口：新用户先选性别（已选过的非会员直接去首次制作，会员去首页）；
 * 老用户的 uuid 带换发标记时进换发，否则进首页。
 */
object Navigator {
    /**
     * The order of the branches matters. Returning users are handled first, so gender and VIP are
     * consulted only on first launch. For example, a first-launch VIP with a gender set goes to
     * MainActivity, while one whose gender is UNKNOWN still goes to gender selection.
     */
    fun openMain(activity: Activity) = when {
        !UserManager.isFirstLaunch() ->
            if (UserManager.containsUuidMarker()) HairChangeDetailAct.start(activity, PageTag(StringDecoder.decode("")), true)
            else MainActivity.start(activity)
        UserManager.getGender() == GenderEnum.UNKNOWN -> GenderSelectAct.start(activity)
        UserManager.isVip() -> MainActivity.start(activity)
        else -> FirstMakeAct.start(activity)
    }
}
