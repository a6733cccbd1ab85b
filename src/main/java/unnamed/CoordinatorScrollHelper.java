/*
 * When the given view is a CoordinatorLayout, turns off nested scrolling on the refresh layout. It
 * then forwards offset changes from each direct AppBarLayout child to the listener as two flags:
 * whether the bar is fully expanded and whether it is fully collapsed. Any Throwable during setup
 * is swallowed, so setup stops silently at the point of failure.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class CoordinatorScrollHelper {
    public static void setupCoordinatorLayout(View view, RefreshKernel kernel, CoordinatorLayoutListener listener) {
        try { //CoordinatorLayout处理
            if (view instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup coordinator = (ViewGroup) view;
                attachAppBarListeners(coordinator, listener);
            }
        } catch (Throwable t) {
            //忽略异常
        }
    }

    private static void attachAppBarListeners(ViewGroup coordinator, CoordinatorLayoutListener listener) {
        for (int i = coordinator.getChildCount() - 1; i >= 0; --i) {
            View child = coordinator.getChildAt(i);
            if (child instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) child;
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBar, int offset) {
                        // With a total scroll range of 200, offset 0 gives (true, false) and
                        // offset -200 gives (false, true); any offset in between gives (false,
                        // false).
                        boolean atStart = offset >= 0;
                        boolean atEnd = offset + appBar.getTotalScrollRange() <= 0;
                        listener.onCoordinatorUpdate(atStart, atEnd);
                    }
                });
            }
        }
    }
}
