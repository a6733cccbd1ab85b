/*
 * Keeps the result video and its source for the result page. `share` saves the video to the
 * gallery once and reports progress through `saveState`, which the page observes. After a
 * successful save, later calls only report SAVED.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResultVideo
import unnamed.Logger
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.UserManager

/**
 * 图生视频结果页：持有结果视频与来源，分享前先把视频存到相册（只存一次）
 */
class I2VResultVM : ViewModel() {

    enum class SaveState { SAVING, SUCCESS, FAILED, SAVED }

    /**
     * Null until `setVideo`; until then, `share` does nothing and `taskId` is "".
     */
    private var video: I2VTaskResultVideo? = null
    private var source = ""
    private var autoPlay = true
    /**
     * Becomes true only on success, so a failed save can be retried by calling `share` again.
     */
    private var saved = false
    /**
     * The second value is the URL on SUCCESS, the MediaSaveError on FAILED, and null for SAVING
     * and SAVED.
     */
    private val saveState = MutableLiveData<Pair<SaveState?, Any?>>()

    fun setVideo(video: I2VTaskResultVideo) {
        this.video = video
    }

    fun video(): I2VTaskResultVideo? = video

    fun setSource(source: String) {
        this.source = source
    }

    fun sourceScene(): String = source

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /** 结果以视频地址区分 */
    fun taskId(): String = video?.url.orEmpty()

    fun isLoggedIn(): Boolean = UserManager.isLoggedIn()

    /** 未登录时重新拉取设备用户信息 */
    fun requireLogin(page: String, action: String) {
        Logger.info(page, action)
        UserManager.fetchDeviceInfo()
    }

    fun saveState(): LiveData<Pair<SaveState?, Any?>> = saveState

    fun share(activity: Activity) {
        val url = video?.url ?: return
        if (saved) {
            saveState.value = SaveState.SAVED to null
            return
        }
        // Set synchronously, whereas the save callbacks use `postValue` so they may run on any
        // thread.
        saveState.value = SaveState.SAVING to null
        MediaSaver.saveVideo(activity, url, object : MediaSaveCallback {
            override fun onSuccess() {
                saved = true
                saveState.postValue(SaveState.SUCCESS to url)
            }

            override fun onError(error: MediaSaveError) {
                saveState.postValue(SaveState.FAILED to error)
            }
        })
    }
}
