package unnamed;

/** Reads a value out of an object of the given class (by reflection); classes it ignores are skipped. */
public interface ObjectInvoker<T> {
    T invoke(Object object, Class clazz) throws Exception;

    boolean isIgnored(Class clazz);
}
