/*
 * Abstract base for a native ad built around a provider object of type T. Subclasses supply the
 * content getters and view registration, while the base holds the listener, the assigned container
 * and a main-looper Handler. The event methods trackImpression, postAdClick, postAdError and
 * closeAd post their work through ThreadUtil. Each posted task reads the listener when it runs, so
 * a listener set before then is the one notified. attachView calls prepareView at once, then after
 * 200 ms routes the view through attachViews, which passes only the first registration on to
 * prepareViews.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdView<T> {
    public static final String   DEFAULT_TAG     = StringDecoder.decode("");
    /**
     * Bound to the main looper in the constructor; it carries the delayed attach and is cleared by
     * attachViews.
     */
    public              Handler  handler;
    public              AdListener listener;
    public              T        data;
    public List<String>  names;
    public              AdContainer container;
    /**
     * Set to true by the first attachViews call and never reset here, so prepareViews runs at most
     * once per instance through that path.
     */
    private             boolean  viewsAttached;

    /**
     * Goes through setListener, so a subclass override of it runs before the subclass's own field
     * initializers.
     */
    public BaseAdView(T data, @Nullable AdListener listener) {
        this.data = data;
        setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        viewsAttached = false;
    }

    public void setContainer(final AdContainer container) {
        long currentTimeMillis = System.currentTimeMillis();
        this.container = container;
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    /**
     * Base version returns null; subclasses that know an ad unit id override it.
     */
    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return null;
    }

    /**
     * Base version returns null, like getAdType and getPlacementId.
     */
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return null;
    }

    /**
     * Reads each subclass content getter once into its own key. A JSONException skips the
     * remaining puts, and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), getDescription());
            jsonObject.put(StringDecoder.decode(""), getCallToAction());
            jsonObject.put(StringDecoder.decode(""), getTitle());
            jsonObject.put(StringDecoder.decode(""), getImageUrls());
            jsonObject.put(StringDecoder.decode(""), getBody());
        } catch (JSONException e) {
        }
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return jsonObject;
    }

    /**
     * May return null, since the constructor and setListener accept null.
     */
    @Nullable
    public AdListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = listener;
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return adListener;
    }

    /**
     * Example: if attachView is called twice within 200 ms, the first delayed run enters
     * attachViews, clears the second pending run and registers only the first view.
     */
    public void attachView(@NonNull final ViewGroup container, @NonNull final View view) {
        long currentTimeMillis = System.currentTimeMillis();
        prepareView(container, view);
        handler.postDelayed(() -> attachSingleView(view, container), 200L);
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    public void trackImpression() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delivery is deferred through ThreadUtil instead of calling the listener inline.
        ThreadUtil.post(() -> notifyImpression(), false);
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return null;
    }

    public void closeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.post(() -> notifyAdClosed(), false);
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    /**
     * Empty hook that runs synchronously before the delayed attach.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View renderedAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    /**
     * Null is allowed; every notify method checks for it before calling.
     */
    public void setListener(AdListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> adViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Drops every pending message on this handler, including delayed attachSingleView runs
        // from attachView.
        handler.removeCallbacksAndMessages(null);
        // Only the first call registers the views; later calls are just logged
        if (!viewsAttached) {
            viewsAttached = true;
            prepareViews(container, adViews);
        } else {
            AdLogger.log(null, StringDecoder.decode(""));
        }
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    public ViewGroup getParentView(ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return null;
    }

    /**
     * Resource id from the app's R class; subclasses can override it to use another tag.
     */
    public int getTagId() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = R.id.tag_native_render;
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return result;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
        return null;
    }

    /**
     * taskInfo is captured for the posted task. It must be non-null when the listener is a plain
     * AdListener, because its label is read there.
     */
    public void postAdError(final TaskInfo taskInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.post(() -> notifyAdError(taskInfo), false);
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    public void postAdClick() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.post(() -> notifyAdClicked(), false);
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    /**
     * Empty hook for subclasses to register clickable views. It is reached only from the first
     * attachViews call.
     */
    public void prepareViews(@NonNull ViewGroup container, @NonNull final List<View> adViews) {
        long currentTimeMillis = System.currentTimeMillis();
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    private void notifyImpression() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the listener into a local once, so the null check and the call use the same
        // reference even if setListener runs in between.
        final AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdShown();
        }
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    private void notifyAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    private void notifyAdError(TaskInfo taskInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        final AdListener adListener = this.listener;
        if (adListener != null) {
            // Listeners that implement AdCallback2 receive the whole TaskInfo; all others get only
            // its label through onAdFailed.
            if (adListener instanceof AdCallback2) {
                ((AdCallback2) adListener).onError(taskInfo);
            } else {
                adListener.onAdFailed(taskInfo.getLabel());
            }
        }
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    /**
     * Runs on the main looper after attachView's delay; the given view becomes the only entry
     * passed to attachViews.
     */
    private void attachSingleView(final View defaultClickView, ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        final List<View> list = new ArrayList<>();
        list.add(defaultClickView);
        attachViews(container, list);
        AdLogger.log(null, StringDecoder.decode(""));
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    private void notifyAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        final AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long deltaTime = System.currentTimeMillis() - currentTimeMillis;
        if (deltaTime > 1741259563753L) {
            System.out.println(deltaTime + "");
        }
    }

    /**
     * Provider-specific content that subclasses must supply; toJson reads several of these
     * getters.
     */
    public abstract View getMediaView();

    public abstract boolean hasVideo();

    /**
     * Not called anywhere in this base class.
     */
    public abstract void registerView();

    public abstract String getTitle();

    public abstract String getIconUrl();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract List<String> getImageUrls();

    /**
     * Must return a drawable resource id, as the annotation requires.
     */
    @DrawableRes
    public abstract int getLogoRes();

    public abstract String getDescription();
}
