/*
 * Callbacks fired when a view is attached or detached.
 */
package unnamed

import android.view.View

interface ViewLifecycleListener {
    fun onViewAttached(view: View)

    fun onViewDetached(view: View)
}
