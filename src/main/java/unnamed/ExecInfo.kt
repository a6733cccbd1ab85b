/*
 * Implementers must supply the id and the unlock data; the author photo defaults to null and the
 * extension name to an empty string.
 */
package unnamed

import com.brimelor.base.bean.UnlockType
import com.brimelor.wallpaper.base.bean.AuthorBean

/** 可制作的素材：id、解锁方式（0 看广告，1 会员，其余免费）、作者与名称 */
interface ExecInfo {
    val execId: String
    val execVipFeatures: Int
    val execAuthorPhoto: AuthorBean? get() = null
    val extName: String get() = ""
    fun unlockType(): UnlockType
}
