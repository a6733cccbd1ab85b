/*
 * Stand-in for the PictureSelector fork's picker page (see PictureSelectorFactory): a grid of the gallery's images
 * (DCIM and Pictures of external storage, newest first), tap to choose, "完成" to confirm. The chosen picture goes
 * through the scene's check (face detection, the hair or the dual-face photo check) behind the face-checking
 * dialog; a failed face check shows the face-check error dialog. In preview mode it shows the chosen pictures.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.tc.DetectResponse
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.luck.picture.lib.DualFaceMediaExecHelper
import com.luck.picture.lib.HairChangeMediaExecuteHelper
import com.luck.picture.lib.MediaExecError
import com.luck.picture.lib.MediaExecuteHelper
import com.luck.picture.lib.dialog.FaceCheckErrorDialog
import com.luck.picture.lib.dialog.FaceCheckingDialog
import com.luck.picture.lib.dialog.ImgSelectHIntDialog
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup

/**
 * Hosts the selector fragment full screen and passes its own intent extras on as the fragment's
 * arguments, so EXTRA_PREVIEW reaches the fragment.
 */
class PictureSelectorActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PictureSelectorFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }

    override fun finish() {
        // Each finish, whether from back, delivery, the error dialog or the preview confirm, first
        // calls finishLast on the same TaskQueue the fragment reads its config from with peekLast.
        TaskQueue.getInstance().finishLast()
        super.finish()
    }

    companion object {
        /**
         * A boolean extra that switches the fragment to preview mode.
         */
        const val EXTRA_PREVIEW = "picture_selector_preview"
    }
}

/**
 * Reads its selection config from the TaskQueue and changes config.selected in place, so the
 * selection built here is the one delivered through config.listener.
 */
class PictureSelectorFragment : Fragment() {
    private lateinit var config: PictureSelectionConfig
    /**
     * Read from the arguments each time it is used. A missing extra means normal picking.
     */
    private val preview get() = arguments?.getBoolean(PictureSelectorActivity.EXTRA_PREVIEW) == true
    private val scene get() = config.functionScene
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before scene, galleryImages or the adapter touch config, because config is
        // lateinit.
        config = TaskQueue.getInstance().peekLast()
        val ctx = requireContext()
        // Preview shows a copy of the current selection. Picking scans the gallery here, on the
        // calling thread, before the view is returned.
        val medias = if (preview) ArrayList(config.selected) else galleryImages()
        list = RecyclerView(ctx).apply {
            id = R.id.ps_rv_gallery
            // Preview uses one column of full-width images. Picking uses the configured span
            // count, which also sizes each cell.
            layoutManager = GridLayoutManager(ctx, if (preview) 1 else config.spanCount)
            adapter = GridAdapter(medias)
        }
        val bar = LinearLayout(ctx).apply { gravity = Gravity.END }
        // Preview mode has no preview button, and its complete button only returns RESULT_OK to
        // the picking page.
        if (!preview) bar.addView(button(R.id.ps_tv_preview, "预览") { openPreview(medias) })
        bar.addView(button(R.id.ps_tv_complete, "完成") { if (preview) previewConfirmed() else confirm() })
        // Bound to the view's lifecycle, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back in picking mode reports a cancel to the caller before closing. In preview
                // mode it just closes, so no RESULT_OK reaches the picking page and nothing is
                // confirmed.
                if (!preview) config.listener?.onCancel()
                requireActivity().finish()
            }
        })
        // The scene's hint dialog opens when picking starts, unless isShown returns true.
        if (!preview && !ImgSelectHIntDialog.isShown(ctx)) {
            XPopup.Builder(ctx).asCustom(ImgSelectHIntDialog(ctx, scene)).show()
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
            // A zero height with weight 1 lets the grid fill all the space above the button bar.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun button(id: Int, label: String, onClick: () -> Unit) = TextView(requireContext()).apply {
        this.id = id
        text = label
        setTextColor(Color.WHITE)
        setPadding(40, 30, 40, 30)
        setOnClickListener { onClick() }
    }

    /** 相册里的图片：DCIM 与 Pictures 下按内容识别为图片的文件，新的在前 */
    private fun galleryImages(): ArrayList<LocalMedia> {
        val dirs = listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES)
            .map { Environment.getExternalStoragePublicDirectory(it) }
        // Walks both folders recursively and keeps the files the config's media filter accepts,
        // sorted newest modification first. Each item also gets a file URI as its smartPath.
        return dirs.flatMap { dir -> dir.walk().filter { it.isFile && config.mediaFilter.accepts(it) }.toList() }
            .sortedByDescending { it.lastModified() }
            .mapTo(ArrayList()) { file ->
                LocalMedia.generateLocalMedia(requireContext(), file.absolutePath)
                    .apply { smartPath = Uri.fromFile(file).toString() }
            }
    }

    private fun toggle(media: LocalMedia) {
        when {
            // Tapping a chosen item unselects it, because remove returns true only when the item
            // was in the list.
            config.selected.remove(media) -> Unit
            // With a maximum of one or less, a new tap replaces the earlier choice. For example,
            // tapping B while A is chosen leaves only B.
            config.maxCount <= 1 -> config.selected.apply { clear(); add(media) }
            // With a larger maximum, taps past it are ignored. For example, at a maximum of 3 with
            // 3 chosen, a fourth tap changes nothing.
            config.selected.size < config.maxCount -> config.selected.add(media)
        }
        // Redraws every cell so the chosen frames follow the new selection.
        list.adapter?.notifyDataSetChanged()
    }

    private fun openPreview(medias: List<LocalMedia>) {
        // With nothing chosen, no preview opens.
        val first = config.selected.firstOrNull() ?: return
        // The index is the first chosen item's position in the shown list, or -1 if it is absent.
        // REQUEST_PREVIEW is the code that onActivityResult checks.
        config.previewInterceptor?.invoke(this, medias.indexOf(first), REQUEST_PREVIEW)
    }

    private fun previewConfirmed() {
        // RESULT_OK makes the picking page run confirm through onActivityResult.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed preview carries on exactly as if 完成 had been tapped on the grid.
        if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK) confirm()
    }

    /** 确认所选：需要时先做该场景的照片检测，通过后交给调用方 */
    private fun confirm() {
        // Only the first chosen item is checked, but deliver still hands over the whole selection.
        val media = config.selected.firstOrNull() ?: return
        // Image-to-video mode and the scenes in uncheckedScenes skip the check and deliver at
        // once.
        if (config.i2vMode || scene in uncheckedScenes) {
            deliver()
            return
        }
        // Each callback below dismisses this checking dialog before it delivers or reports a
        // failure.
        val checking = XPopup.Builder(requireContext()).asCustom(FaceCheckingDialog(requireActivity())).show()
        val page = config.sceneTag.fromPage
        // Dual-face photos use their own check and show the failure text as a toast. Hair change
        // uses the hair check. Every other scene runs the general processing.
        when (scene) {
            FunctionScene.DUAL_FACE_IMG -> DualFaceMediaExecHelper.execMediaCheck(
                this, DualFaceMediaExecHelper.DualFaceParams(media, config.openType, page),
                object : DualFaceMediaExecHelper.OnDetectCallback {
                    // A dual-face failure leaves the picker open with the selection intact, so the
                    // user can pick again.
                    override fun onFail(failMsg: String) {
                        checking.dismiss()
                        ToastUtils.showShort(failMsg)
                    }

                    override fun onSuccess(response: DetectResponse) {
                        checking.dismiss()
                        // The detection result travels on the media object, so the caller receives
                        // it inside the delivered list.
                        media.detectResponse = response
                        deliver()
                    }
                })

            FunctionScene.HAIR_CHANGE -> HairChangeMediaExecuteHelper.execMediaCheck(
                this, MediaExecuteHelper.Params(media, scene, config.openType, page),
                object : HairChangeMediaExecuteHelper.MediaCheckCallback {
                    override fun onFailed(failMsg: String) {
                        checking.dismiss()
                        showCheckError()
                    }

                    override fun onMediaReady(localMedia: LocalMedia) {
                        checking.dismiss()
                        // Hair change delivers the selection as it stands, with no detection
                        // response attached.
                        deliver()
                    }
                })

            else -> MediaExecuteHelper.execMedia(
                requireContext(), MediaExecuteHelper.Params(media, scene, config.openType, page),
                object : MediaExecCallback {
                    override fun onSuccess(response: DetectResponse) {
                        checking.dismiss()
                        media.detectResponse = response
                        deliver()
                    }

                    // This failure and the hair-check failure open the same error dialog for the
                    // scene.
                    override fun onFailed(error: MediaExecError) {
                        checking.dismiss()
                        showCheckError()
                    }
                })
        }
    }

    private fun showCheckError() {
        XPopup.Builder(requireContext()).asCustom(
            FaceCheckErrorDialog(requireContext(), scene, object : FaceCheckErrorDialog.ActionListener {
                // Choosing another image only closes the dialog and keeps the picker open.
                override fun onChangeImage() {}

                // The dialog's other action reports a cancel and closes the page.
                override fun onPlay() {
                    config.listener?.onCancel()
                    requireActivity().finish()
                }
            })
        ).show()
    }

    private fun deliver() {
        // A copy of the selection is handed over, so later changes to config.selected do not reach
        // the caller's list.
        config.listener?.onResult(ArrayList(config.selected))
        requireActivity().finish()
    }

    private inner class GridAdapter(private val medias: List<LocalMedia>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Picking cells are square: their height is the screen width divided by the span
            // count. For example, 1080 px over 4 columns gives 270 px.
            val size = if (preview) ViewGroup.LayoutParams.MATCH_PARENT else parent.resources.displayMetrics.widthPixels / config.spanCount
            val image = ImageView(parent.context).apply {
                id = R.id.ps_iv_photo
                scaleType = if (preview) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = medias[position]
            val image = holder.itemView as ImageView
            // The config's loader runs first. The default ImageLoader runs only when that
            // expression yields null, for example when no loader is set.
            config.imageLoader?.invoke(image.context, media.path, image)
                ?: ImageLoader.with(image.context).load(media.path).into(image)
            // Chosen cells get a 12 px green frame and the others a 2 px black gap. Preview never
            // marks a cell.
            val chosen = !preview && media in config.selected
            val pad = if (chosen) 12 else 2
            image.setPadding(pad, pad, pad, pad)
            image.setBackgroundColor(if (chosen) Color.GREEN else Color.BLACK)
            // Taps in preview mode do nothing.
            image.setOnClickListener { if (!preview) toggle(media) }
        }

        override fun getItemCount() = medias.size
    }

    companion object {
        /**
         * The request code shared by openPreview and onActivityResult.
         */
        private const val REQUEST_PREVIEW = 188

        /** 不需要人脸检测的场景 */
        private val uncheckedScenes = setOf(FunctionScene.IMG_TO_VIDEO, FunctionScene.IMG_STICKER, FunctionScene.UNKNOWN)
    }
}
