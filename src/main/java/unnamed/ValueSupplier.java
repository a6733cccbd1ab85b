/*
 * Wraps one ImageLoader and returns it from get after passing it through
 * InstanceChecks.Nulls.checkNotNull.
 */
package unnamed;

public final class ValueSupplier implements ElementCollection {
    public final ImageLoader value;

    public ValueSupplier(ImageLoader ImageLoader) {
        this.value = ImageLoader;
    }

    @Override
    public final Object get() {
        ImageLoader responseData = this.value;
        InstanceChecks.Nulls.checkNotNull(responseData);
        return responseData;
    }
}
