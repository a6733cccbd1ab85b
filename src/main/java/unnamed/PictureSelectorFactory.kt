/*
 * Stand-in for the app's PictureSelector fork (its builder, config and listener; not served): lists the images of
 * the device's gallery in PictureSelectorActivity, runs the scene's photo check on the chosen one and hands the
 * chosen pictures to the SelectionListener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.luck.picture.lib.entity.I2VSampleItem
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** 选图场景：功能与来源页 */
class SceneTag(val scene: FunctionScene, val fromPage: PageTag)

/** 列出哪类媒体 */
class MediaTypeFilter private constructor(val accepts: (File) -> Boolean) {
    /**
     * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated. A file that
     * cannot be decoded leaves outWidth at zero or below and is rejected. Each check reads the
     * file from disk.
     */
    companion object {
        /** 能按图片解码（读得出尺寸）的文件 */
        fun ofImage() = MediaTypeFilter { file ->
            BitmapFactory.Options().apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeFile(file.absolutePath, it) }.outWidth > 0
        }
    }
}

/**
 * onResult takes a nullable list, so implementations must handle null as well as an empty list.
 */
interface SelectionListener<T> {
    fun onResult(list: ArrayList<T>?)

    fun onCancel()
}

/** 一次选图的设置与已选列表；[TaskQueue] 保存进行中的各次选图，结束时 [run] 清空已选 */
class PictureSelectionConfig : Runnable {
    var mediaFilter = MediaTypeFilter.ofImage()
    var sceneTag = SceneTag(FunctionScene.UNKNOWN, PageTag(""))
    var functionScene = FunctionScene.UNKNOWN
    var maxCount = 1
    var spanCount = 4
    var openType = ""
    var i2vMode = false
    var previewInterceptor: ((Fragment, Int, Int) -> Unit)? = null
    var imageLoader: ((Context, String, ImageView) -> Unit)? = null
    var listener: SelectionListener<LocalMedia>? = null
    /**
     * Filled by PictureConfigBuilder.start from the last queued config and emptied by run.
     */
    val selected = ArrayList<LocalMedia>()

    fun selectedCount() = selected.size

    override fun run() {
        selected.clear()
    }

    companion object {
        /**
         * Returns a new instance on every call, so each builder gets its own selected list.
         */
        fun defaultConfig() = PictureSelectionConfig()
    }
}

class PictureSelectorFactory private constructor(private val activity: Activity) {
    private var config = PictureSelectionConfig.defaultConfig()

    /**
     * Replaces the whole config, so values set earlier through this factory's other setters are
     * lost; call it before them.
     */
    fun setSelectionConfig(config: PictureSelectionConfig) = apply { this.config = config }
    fun setMediaFilter(filter: MediaTypeFilter) = apply { config.mediaFilter = filter }
    fun setSceneTag(tag: SceneTag) = apply { config.sceneTag = tag }
    fun setFunctionScene(scene: FunctionScene) = apply { config.functionScene = scene }
    fun setMaxSelectCount(count: Int) = apply { config.maxCount = count }
    fun setSpanCount(count: Int) = apply { config.spanCount = count }
    fun setOpenType(type: String) = apply { config.openType = type }
    fun setI2VMode(i2v: Boolean) = apply { config.i2vMode = i2v }

    /** 图生视频的选图：这里只列相册，不列示例图；人脸检测由图生视频的页面自己做 */
    fun setSingleImgType(single: Boolean) = this
    /**
     * Like setSingleImgType, returns the factory and leaves the config unchanged.
     */
    fun setCheckFace(check: Boolean) = this
    fun setSampleList(list: List<I2VSampleItem>) = this
    fun setPreviewInterceptor(interceptor: (Fragment, Int, Int) -> Unit) = apply { config.previewInterceptor = interceptor }

    /** 选图页总带预览按钮、没有裁剪步骤（图生视频的裁剪在它自己的页面） */
    fun setPreviewEnabled(enabled: Boolean) = this
    fun setCropEnabled(enabled: Boolean) = this

    /**
     * Stores the listener, hands the config to TaskQueue and only then starts
     * PictureSelectorActivity without extras. Calling it twice on one factory hands the same
     * config object over again.
     */
    fun forResult(listener: SelectionListener<LocalMedia>) {
        config.listener = listener
        TaskQueue.getInstance().add(config)
        activity.startActivity(Intent(activity, PictureSelectorActivity::class.java))
    }

    companion object {
        fun create(activity: Activity) = PictureSelectorFactory(activity)
    }
}

/** 预览已选图片：在选图页之上打开预览页，确认后回到选图页（onActivityResult） */
class PictureConfigBuilder private constructor() {
    private val config = PictureSelectionConfig.defaultConfig()

    /**
     * false leaves maxCount as it was. With true, whichever of this and setMaxSelectCount runs
     * later wins, so setMaxSelectCount(9) followed by setSingleMode(true) gives 1.
     */
    fun setSingleMode(single: Boolean) = apply { if (single) config.maxCount = 1 }
    fun setMaxSelectCount(count: Int) = apply { config.maxCount = count }
    fun setPreviewEnabled(enabled: Boolean) = this
    fun setSceneTag(tag: SceneTag) = apply { config.sceneTag = tag }
    fun setImageLoader(loader: (Context, String, ImageView) -> Unit) = apply { config.imageLoader = loader }

    /**
     * Copies the items, not the list, selected in TaskQueue's last config, then queues this config
     * on top. It opens the page in preview mode through the fragment, so the answer returns to
     * that fragment's onActivityResult under requestCode.
     */
    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        config.selected.addAll(TaskQueue.getInstance().peekLast().selected)
        TaskQueue.getInstance().add(config)
        fragment.startActivityForResult(
            Intent(activity, PictureSelectorActivity::class.java).putExtra(PictureSelectorActivity.EXTRA_PREVIEW, true),
            requestCode
        )
    }

    companion object {
        fun newInstance() = PictureConfigBuilder()
    }
}
