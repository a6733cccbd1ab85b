/*
 * Callback reporting a touch move on a view with two float move values.
 */
package unnamed;

import android.view.View;

public interface TouchMoveListener {

    /**
     * @param view 视图
     */
    void onTouchMove(View view, float moveX, float moveY);
}
