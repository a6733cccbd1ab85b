/*
 * Holds a job ID, processing time and process ID, which default to empty strings or zero.
 */
package com.dalritro.pipi.wallpaper.core

import androidx.annotation.Keep

@Keep
data class SubmitTaskBean(var jobId: String = "",
                          var processTime: Long = 0,
                          var processId: String = "")
