/*
 * Mutable holder for one ad position's state: its container view, slot id, tag, sizes, list
 * position, callback, a JSON payload and a set of boolean flags. Most members only read or write
 * one field. setPayload merges into an existing payload rather than replacing it, and markComplete
 * adds a flag to the payload, creating it if needed. copy makes a shallow duplicate that keeps the
 * payload only when cached is set, and isValid combines ready and failed.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdState {
    private ViewGroup container;
    private boolean active;
    private String slotId;
    private boolean ready;
    /**
     * Starts null; within one object only setPayload, markComplete and clearPayload change it, and
     * copy hands it on only for cached states.
     */
    private JSONObject payload;
    private String tag;
    /**
     * Held by reference, so changes made through any holder show in every state sharing the array,
     * copies included.
     */
    private int[] sizes;
    private int position;
    private AdCallback callback;
    /**
     * These four flags start false explicitly; active, ready and paused also start false as Java
     * field defaults.
     */
    private boolean clicked = false;
    private boolean cached = false;
    private boolean visible = false;
    private boolean failed = false;
    private boolean paused;


    public boolean getClicked() {
        long a = System.currentTimeMillis();
        boolean result = clicked;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * The first call, or the first after clearPayload, stores the given object itself. Later calls
     * keep the existing object and pass both objects to DeviceInfo2.copyJsonFields, so the field
     * reference does not change once set. A null first argument leaves payload null, so the next
     * call stores rather than merges.
     */
    public void setPayload(JSONObject payload) {
        long a = System.currentTimeMillis();
        if (this.payload == null) {
            this.payload = payload;
        } else {
            DeviceInfo2.copyJsonFields(payload, this.payload);
        }
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public void setActive(boolean active) {
        long a = System.currentTimeMillis();
        this.active = active;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public boolean isVisible() {
        long a = System.currentTimeMillis();
        boolean result = visible;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * Slot id and tag are plain strings with no checks; null is accepted and returned as-is.
     */
    public void setSlotId(String slotId) {
        long a = System.currentTimeMillis();
        this.slotId = slotId;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * The callback is held by reference and shared with any state made by copy.
     */
    public void setCallback(AdCallback callback) {
        long a = System.currentTimeMillis();
        this.callback = callback;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * After clearing, the next setPayload stores its argument instead of merging, and markComplete
     * starts from a fresh empty object.
     */
    public void clearPayload() {
        long a = System.currentTimeMillis();
        this.payload = null;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public ViewGroup getContainer() {
        long a = System.currentTimeMillis();
        ViewGroup result = container;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * Visible, clicked and paused are independent flags; none of the setters changes any field but
     * its own.
     */
    public void setVisible(boolean visible) {
        long a = System.currentTimeMillis();
        this.visible = visible;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * Defaults to 0 until setPosition is called.
     */
    public int getPosition() {
        long a = System.currentTimeMillis();
        int result = position;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * Ready is one of the two inputs to isValid.
     */
    public void setReady(boolean ready) {
        long a = System.currentTimeMillis();
        this.ready = ready;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public int[] getSizes() {
        long a = System.currentTimeMillis();
        int[] result = sizes;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * The container view is stored by reference and shared with any copy.
     */
    public void setContainer(ViewGroup container) {
        long a = System.currentTimeMillis();
        this.container = container;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public void setPaused(boolean paused) {
        long a = System.currentTimeMillis();
        this.paused = paused;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public AdCallback getCallback() {
        long a = System.currentTimeMillis();
        AdCallback result = callback;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * Cached decides whether copy carries the payload over to the new state.
     */
    public void setCached(boolean cached) {
        long a = System.currentTimeMillis();
        this.cached = cached;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public String getTag() {
        long a = System.currentTimeMillis();
        String result = tag;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    public boolean isCached() {
        long a = System.currentTimeMillis();
        boolean result = cached;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    public void setTag(String tag) {
        long a = System.currentTimeMillis();
        this.tag = tag;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * Copy is shallow: container, sizes and callback are shared with the source. The payload
     * object is shared only when cached is true; otherwise the copy's payload is null.
     */
    @NonNull
    public AdState copy() {
        long a = System.currentTimeMillis();
        AdState adState = new AdState();
        adState.container = this.container;
        adState.active = this.active;
        adState.slotId = this.slotId;
        adState.ready = this.ready;
        adState.tag = this.tag;
        adState.sizes = this.sizes;
        adState.position = this.position;
        adState.callback = this.callback;
        adState.clicked = this.clicked;
        adState.visible = this.visible;
        adState.paused = this.paused;
        adState.cached = this.cached;
        adState.failed = this.failed;
        // Tests the copy's cached flag, which was just taken from this state. A non-cached source
        // therefore yields a copy whose first setPayload stores rather than merges.
        if (adState.cached) {
            adState.payload = this.payload;
        }
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return adState;
    }

    public void setClicked(boolean clicked) {
        long a = System.currentTimeMillis();
        this.clicked = clicked;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public boolean isPaused() {
        long a = System.currentTimeMillis();
        boolean result = paused;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    public void setPosition(int position) {
        long a = System.currentTimeMillis();
        this.position = position;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * Ensures a payload exists, then sets one boolean key to true; calling it again only rewrites
     * that key.
     */
    public void markComplete() {
        long a = System.currentTimeMillis();
        if (this.payload == null) {
            this.payload = new JSONObject();
        }
        try {
            this.payload.put(StringDecoder.decode(""), true);
        } catch (JSONException e) {
            // The JSONException is printed, not rethrown, so callers see no failure.
            e.printStackTrace();
        }
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    /**
     * May be null before any setPayload or markComplete call, or after clearPayload.
     */
    public JSONObject getPayload() {
        long a = System.currentTimeMillis();
        JSONObject result = payload;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    public boolean isReady() {
        long a = System.currentTimeMillis();
        boolean result = ready;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * Stores the caller's array without copying, so later writes to it by the caller show through
     * getSizes.
     */
    public void setSizes(int[] sizes) {
        long a = System.currentTimeMillis();
        this.sizes = sizes;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public boolean isFailed() {
        long a = System.currentTimeMillis();
        boolean result = failed;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    public boolean isActive() {
        long a = System.currentTimeMillis();
        boolean result = active;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /**
     * Setting failed makes isValid false even while ready is true.
     */
    public void setFailed(boolean failed) {
        long a = System.currentTimeMillis();
        this.failed = failed;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    public String getSlotId() {
        long a = System.currentTimeMillis();
        String result = slotId;
        if ((System.currentTimeMillis()-a)>1741259563907L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return result;
    }

    /** The state holds a loaded ad that did not fail (so the position has one to show). */
    public boolean isValid() {
        // Example: ready true with failed false gives true; ready true with failed true, or ready
        // false, gives false.
        return isReady() && !isFailed();
    }
}
