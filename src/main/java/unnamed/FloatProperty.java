package unnamed;

import android.util.Property;

/**
 * A {@link Property} of {@code Float} values whose setter forwards to a primitive
 * <code>float</code> setter.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * Sets the value on the given object as a primitive <code>float</code>.
     */
    public abstract void setFloatValue(T object, float value);

    @Override
    final public void set(T object, Float value) {
        setFloatValue(object, value.floatValue());
    }
}
