/*
 * Listener that also exposes required request and tracking configs and optional error info.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdSourceConfig2 extends BaseListener{
    @NotNull
    ConfigModel getRequestConfig();

    @Nullable
    ErrorModel getErrorInfo();

    @NotNull
    ConfigModel getTrackingConfig();
}
