/*
 * Throws a NullPointerException with no message when the checked value is null.
 */
package unnamed;

public final class InstanceChecks {
    public static final class Nulls {
        public static void checkNotNull(Object value) {
            if (value == null) throw new NullPointerException();
        }
    }
}
