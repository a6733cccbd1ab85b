/*
 * Places two image files side by side on a white canvas and returns a Luban-compressed JPEG of the
 * result from the cache directory. combineBitmaps decodes both files, scales each to the taller
 * height, draws them, writes and compresses the file, then recycles the bitmaps.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import top.zibin.luban.Luban
import unnamed.StringDecoder

/**
 * 图片拼接工具。
 *
 * 把两张图水平并排拼到同一画布。
 */
object ImgCombiner {
    /**
     * 根据目标高度等比缩放 Bitmap。
     *
     * @param bitmap 原图。
     * @param targetHeight 缩放后的目标高度。
     * @return 缩放后的图（若高度已一致则直接返回原图）。
     */
    private fun scaleToHeight(bitmap: Bitmap, targetHeight: Int): Bitmap {
        if (bitmap.height == targetHeight) return bitmap
        val ratio = targetHeight.toFloat() / bitmap.height.toFloat()
        // Width keeps the aspect ratio and is truncated; e.g. 200x100 to height 300 gives ratio
        // 3.0 and width 600.
        val targetWidth = (bitmap.width * ratio).toInt()
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    /**
     * 从文件路径加载 Bitmap。
     */
    private suspend fun loadBitmapFromFile(path: String): Bitmap = withContext(DispatcherProvider.io()) {
        BitmapFactory.decodeFile(path)
    }

    /**
     * 左右拼接两张图并输出压缩后的文件。
     *
     * 规则：
     * 1. 先加载两张图；
     * 2. 统一到相同目标高度（取较大高度）；
     * 3. 在白色背景上水平拼接；
     * 4. 输出到 cache 目录，压缩后返回文件对象。
     *
     * @param context 用于读写 cache 目录。
     * @param left 左侧图文件路径。
     * @param right 右侧图文件路径。
     * @return 拼接完成的压缩图文件。
     */
    suspend fun combineBitmaps(context: Context, left: String, right: String): File = withContext(DispatcherProvider.io()) {
        val imgA = loadBitmapFromFile(left)
        val imgB = loadBitmapFromFile(right)
        // The shorter image is scaled up to match, never the taller one down.
        val targetHeight = max(imgA.height, imgB.height)
        val aImg = scaleToHeight(imgA, targetHeight)
        val bImg = scaleToHeight(imgB, targetHeight)
        // E.g. widths 600 and 400 give a 1000-pixel-wide canvas.
        val combinedWidth = aImg.width + bImg.width
        val combinedBitmap = Bitmap.createBitmap(combinedWidth, targetHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(combinedBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(aImg, 0f, 0f, null)
        // The right image starts exactly where the left image's scaled width ends.
        canvas.drawBitmap(bImg, aImg.width.toFloat(), 0f, null)

        // The name includes the current time in milliseconds.
        val originalFile = File(context.cacheDir, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""))
        // `use` closes the stream even if compress throws.
        FileOutputStream(originalFile).use { out ->
            combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // get() compresses synchronously, which runs on the IO dispatcher here.
        val compressedFiles = Luban.with(context)
            .load(originalFile)
            .setTargetDir(context.cacheDir.absolutePath)
            .get()
        // Only one file was loaded, so the first result is the compressed output.
        val compressedFile = compressedFiles.first()

        // Recycled only after both files are written, since compress reads combinedBitmap.
        imgA.recycle()
        imgB.recycle()
        aImg.recycle()
        bImg.recycle()
        combinedBitmap.recycle()
        return@withContext compressedFile
    }
}
