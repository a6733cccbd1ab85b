// Stand-in for CameraX's PreviewView: a SurfaceView whose surface goes to whoever asks through surfaceProvider
// (at once when it exists, else when it is created).
package androidx.camera.view

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    private val surfaceView = SurfaceView(context)
    private var pending: ((Surface) -> Unit)? = null

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                pending?.invoke(holder.surface)
                pending = null
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    val surfaceProvider = Preview.SurfaceProvider { onSurface ->
        val surface = surfaceView.holder.surface
        if (surface.isValid) onSurface(surface) else pending = onSurface
    }
}
