/*
 * Bundles four identifier strings for a task request; none has a default, so every caller must
 * pass all four.
 */
package com.dalritro.pipi.wallpaper.core

import androidx.annotation.Keep

@Keep
data class RequestTaskParams(var activityId: String,
                             var materialId: String,
                             var innerMaterialId: String,
                             var modelCode: String){
}
