/*
 * Turns a photo-check response string into an ok flag, a list of reason strings and a list of
 * detections, each pairing a location list with keypoint pairs. parse catches every Exception, so
 * a malformed response comes back as a failed result instead of throwing.
 */
package com.brimelor.base.bigdata

import androidx.annotation.Keep
import org.json.JSONObject
import unnamed.StringDecoder

@Keep
data class BigDataCheckPhotoResult(
    val isOk: Boolean,
    val reason: List<String>,
    val detections: List<Detection>
) {

    @Keep
    data class Detection(
        val location: List<Double>,
        val keypoints: List<List<Double>>
    )

    companion object {

        fun parse(response: String): BigDataCheckPhotoResult {
            return try {
                val json = JSONObject(response)

                // A missing or non-boolean flag counts as false.
                val isOk = json.optBoolean(StringDecoder.decode(""), false)
                val reasonArray = json.optJSONArray(StringDecoder.decode(""))
                val reasons = if (reasonArray == null) listOf() else
                    (0 until reasonArray.length()).map { reasonArray.optString(it) }

                val locationsArray = json.optJSONArray(StringDecoder.decode(""))
                val keypointsArray = json.optJSONArray(StringDecoder.decode(""))

                val detections = ArrayList<Detection>()

                // Detections are built only when both arrays are present; otherwise the list stays
                // empty.
                if (locationsArray != null && keypointsArray != null) {
                    // Entries are matched by index and the longer array's extras are dropped, so 3
                    // locations and 2 keypoint lists give 2 detections.
                    val detectionCount = minOf(locationsArray.length(), keypointsArray.length())

                    for (i in 0 until detectionCount) {
                        val locationArray = locationsArray.optJSONArray(i)
                        // A non-array entry gives an empty location, and a non-numeric item
                        // becomes NaN through optDouble.
                        val location = if (locationArray == null) listOf() else
                            (0 until locationArray.length()).map { locationArray.optDouble(it) }

                        val keypointsNestedArray = keypointsArray.optJSONArray(i)
                        val keypoints = if (keypointsNestedArray == null) listOf() else
                            (0 until keypointsNestedArray.length()).map {
                                val subArray = keypointsNestedArray.optJSONArray(it)
                                // Only the first two numbers of each keypoint are kept, a missing
                                // one becomes NaN, and a non-array keypoint becomes an empty list.
                                if (subArray == null) listOf() else
                                    listOf(subArray.optDouble(0), subArray.optDouble(1))
                            }

                        detections.add(Detection(location, keypoints))
                    }
                }

                BigDataCheckPhotoResult(isOk, reasons, detections)
            } catch (e: Exception) {
                BigDataCheckPhotoResult(
                    false,
                    reason = listOf(StringDecoder.decode("")),
                    listOf()
                )
            }
        }

    }

}
