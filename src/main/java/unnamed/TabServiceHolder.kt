package unnamed

import com.dalritro.pipi.route.service.INatureTabHelper
import com.oblato.photo.nature.NatureTabHelper

/**
 * 自然量 Tab 的路由服务（ARouter IProvider）。路由表要由注解处理器生成，本构建没有，
 * 所以由这里建出并按 ARouter 的做法 init 一次。
 */
object TabServiceHolder {
    private val helper: INatureTabHelper by lazy { NatureTabHelper().apply { init(AppConfig2.getContext()) } }

    fun getNatureTabHelper(): INatureTabHelper? = helper
}
