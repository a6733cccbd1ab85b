/*
 * Looks up an enum constant by name through a raw-typed call to Enum.valueOf.
 */
package unnamed;

public class EnumUtils {
    public static Object enumValueOf(Class<? extends Enum<?>> enumClass, String name) {
        return Enum.valueOf((Class) enumClass, name);
    }
}
