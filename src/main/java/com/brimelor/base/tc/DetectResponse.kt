/*
 * Holds a face detection answer, with its FaceInfos key mapped for Gson, or builds one from
 * big-data detection results. fromDetections turns each detection's corner coordinates into a
 * FaceInfo, sets the image width and trims the OSS URL; ImageHeight and selectFaceInfo keep their
 * defaults.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.brimelor.base.bigdata.BigDataCheckPhotoResult

import unnamed.StringDecoder

@Keep
class DetectResponse {

    // read as faceInfos everywhere; the detection answer names it FaceInfos
    @SerializedName("FaceInfos")
    var faceInfos: List<FaceInfo>? = null
    var ImageWidth = 0
    var ImageHeight = 0
    var selectFaceInfo: FaceInfo? = null
    var bigDataOssUrl: String = ""

    companion object {
        // Each detection location holds left, top, right and bottom; entries with fewer values are skipped.
        fun fromDetections(
            width: Int,
            detections: List<BigDataCheckPhotoResult.Detection>,
            bigDataOssUrl: String
        ): DetectResponse{
            val faceInfos: MutableList<FaceInfo> = ArrayList()
            for (detection in detections) {
                val loc = detection.location
                if (loc.size < 4) {
                    continue
                }
                // Left and top pass through, and width and height are right minus left and bottom
                // minus top; for example, location 10, 20, 110, 80 gives 10, 20, 100, 60, and
                // toInt drops any fractions.
                faceInfos.add(
                    FaceInfo(
                        loc[0].toInt(),
                        loc[1].toInt(),
                        (loc[2] - loc[0]).toInt(),
                        (loc[3] - loc[1]).toInt(),
                        detection.keypoints
                    )
                )
            }
            val response = DetectResponse()
            response.faceInfos = faceInfos
            response.ImageWidth = width
            // substringBefore keeps the whole URL when the decoded delimiter does not appear in
            // it.
            response.bigDataOssUrl = bigDataOssUrl.substringBefore(StringDecoder.decode(""))
            return response
        }
    }
}
