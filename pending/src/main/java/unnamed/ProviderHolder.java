/*
 * Resolves provider types from ProviderSpec.Providers once, at class load, and exposes the primary
 * default through an eagerly created singleton.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ProviderHolder {
    @NotNull
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    private static final ProviderSpec.ProviderType primary = ProviderSpec.Providers.getDefault();
    private static final ProviderSpec.ProviderType secondary = ProviderSpec.Providers.getDefault();
    /**
     * Static fields initialize in declaration order, so secondary is already set when it is passed
     * here.
     */
    private static final ProviderSpec.ProviderType derived = ProviderSpec.Providers.fromProvider(secondary);

    public final ProviderSpec.ProviderType getPrimary() { return primary; }

    private ProviderHolder() { }
}
