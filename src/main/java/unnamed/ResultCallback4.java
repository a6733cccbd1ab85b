/*
 * Callback that receives either a successful result or the failure's Throwable.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface ResultCallback4<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
