// Stand-in for CameraX's Preview (androidx.camera:camera-core, no version served fits): only its SurfaceProvider
// type, through which a camera asks for the Surface to draw its frames on.
package androidx.camera.core

import android.view.Surface

class Preview private constructor() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(onSurface: (Surface) -> Unit)
    }
}
