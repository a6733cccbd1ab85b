/*
 * Wraps one immutable int; it defines no equals or hashCode.
 */
package unnamed;

public class IntEnum {
    public final int value;

    public IntEnum(int value) {
        this.value = value;
    }
}
