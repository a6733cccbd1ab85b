/*
 * Holds an int bit mask and tests it with hasFlags, which the fixed-flag getters all use; addFlags
 * and removeFlags change single bits, and setFlags and clearFlags replace the whole mask.
 */
package unnamed;

public abstract class BitFlags {
    private int flags = 0;

    public final boolean hasFlag1() {
        return this.hasFlags(1);
    }

    public final boolean hasFlag4() {
        return this.hasFlags(4);
    }

    public final void addFlags(int flag) {
        this.flags = this.flags | flag;
    }

    public final void removeFlags(int flag) {
        this.flags = this.flags & ~flag;
    }

    public final boolean hasFlagMinValue() {
        return this.hasFlags(Integer.MIN_VALUE);
    }

    public final boolean hasFlag268435456() {
        return this.hasFlags(268435456);
    }

    public void clearFlags() {
        this.flags = 0;
    }

    /**
     * True only when every bit of flag is set, so hasFlags(0) is always true and hasFlags(5) needs
     * both bit 1 and bit 4.
     */
    public final boolean hasFlags(int flag) {
        return (this.flags & flag) == flag;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }
}
