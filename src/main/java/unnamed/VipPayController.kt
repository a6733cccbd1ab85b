/*
 * Holds the state of one VIP purchase: the activity, the chosen product and the payment type,
 * which defaults to NONE. Mutable fields carry the status text, source, result code, view helper
 * and callback. The companion turns a bean type code and a code string into a JSON string.
 */
package unnamed

import android.app.Activity
import com.brimelor.base.bean.BaseBean
import com.brimelor.base.bean.BeanType
import com.brimelor.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.PayViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONException
import org.json.JSONObject

class VipPayController(var activity: Activity, var vipProductBean: VipProductBean, var payType: PayType = PayType.NONE) {
    var baseBean : BaseBean? =null
    var enabled: Boolean = true
    var statusText: String = ""
    var source: String = ""
    /**
     * resultCode stays -1 until a result is assigned.
     */
    var resultCode: Int = -1
    var payViewHelper: PayViewHelper? = null
    var callback: PayCallback? = null

    companion object {
        /**
         * Propagates JSONException if JSONObject.put rejects a key or value.
         */
        @Throws(JSONException::class)
        fun buildJsonParams(beanType: BeanType, code: String): String {
            val jsonObject: JSONObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), beanType.code)
            jsonObject.put(StringDecoder.decode(""), code)
            return jsonObject.toString()
        }
    }
}
