/*
 * Abstraction over a Looper-bound handler: it obtains, sends, removes and cancels messages, posts
 * runnables, and adds renderer queries and range messages. A PendingMessage knows its target
 * handler and delivers itself to it, so callers can build a message first and send it later.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface PlaybackHandler {

    interface PendingMessage {

        PlaybackHandler getTarget();

        void deliver();
    }

    Looper getLooper();

    PendingMessage obtainMessage(int what);

    PendingMessage obtainMessage(int what, @Nullable Object obj);

    void removeMessages(int what);

    boolean sendEmptyMessageAt(int what, long time);

    boolean post(Runnable task);

    boolean postDelayed(Runnable runnable, long delayMs);

    boolean removeCallbacks(Runnable r);

    void release(@Nullable Object msg);

    boolean isReady(int rendererIndex);

    boolean isRendererEnabled(int cacheRequests);

    boolean cancelMessage(PendingMessage msg);

    boolean setRange(int rendererIndex, int trackIndex);

    PendingMessage sendMessage(int pendingRequests, int i, int rendererReuseCount, @Nullable Object currentParent);

    PendingMessage createRangeMessage(int rendererIndex, int start, int durationUs);
}
