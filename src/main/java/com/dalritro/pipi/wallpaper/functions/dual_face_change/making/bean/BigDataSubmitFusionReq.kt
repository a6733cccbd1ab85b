/*
 * Builds a fusion-submit request whose parameters are all computed inside the superclass
 * constructor call. The outer map holds fixed decoded entries plus one entry whose value is a Gson
 * JSON string. That JSON bundles the 1-based positions of the non-empty URLs, the key points, the
 * boxes, the video number wrapped in a one-element list of maps, and the non-empty URLs
 * themselves. The material id is passed to the superclass as a separate second parameter. Because
 * the JSON is built once during construction, it reflects the property values given to the
 * constructor.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import unnamed.BaseRequest
import unnamed.RequestParams
import unnamed.StringDecoder
import unnamed.StringUtils

@Keep
data class BigDataSubmitFusionReq(
    val urlsList: List<String>,
    val bboxes: List<List<Int>>,
    val kpss: List<List<List<Double>>>,
    val materialId: String,
    val videoNo: String
) : BaseRequest(
    RequestParams.param(
        StringDecoder.decode(""),
        mapOf(
            RequestParams.param(StringDecoder.decode(""), StringDecoder.decode("")),
            RequestParams.param(StringDecoder.decode(""), StringDecoder.decode("")),
            RequestParams.param(
                StringDecoder.decode(""),
                Gson().toJson(
                    mapOf(
                        RequestParams.param(StringDecoder.decode(""), nonEmptyPositions(urlsList)),
                        RequestParams.param(StringDecoder.decode(""), kpss),
                        RequestParams.param(StringDecoder.decode(""), bboxes),
                        RequestParams.param(
                            StringDecoder.decode(""),
                            listOf(
                                mapOf(
                                    RequestParams.param(StringDecoder.decode(""), videoNo)
                                )
                            )
                        ),
                        RequestParams.param(
                            StringDecoder.decode(""),
                            urlsList.filter { StringUtils.isNotEmpty(it) }
                        )
                    )
                )
            ),
            RequestParams.param(StringDecoder.decode(""), StringDecoder.decode("")),
            RequestParams.param(StringDecoder.decode(""), StringDecoder.decode(""))
        )
    ),
    RequestParams.param(StringDecoder.decode(""), materialId)
) {
    companion object {

        // 1-based positions of the non-empty entries
        fun nonEmptyPositions(items: List<String>): List<Int> {
            // Example: ["a", "", "b"] gives [1, 3], and an empty list gives an empty list. The
            // i-th position pairs by order with the i-th URL that survives the non-empty filter in
            // the request JSON.
            val indices = mutableListOf<Int>()
            items.forEachIndexed { index, element ->
                if (element.isNotEmpty()) {
                    indices.add(index + 1)
                }
            }
            return indices
        }
    }
}
