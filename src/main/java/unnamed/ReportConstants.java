/*
 * Holds integer codes in a class that cannot be instantiated; several names share a value (4 three
 * times, 6 twice), so a value alone does not identify its name.
 */
package unnamed;

public final class ReportConstants {
    private ReportConstants() {}

    public static final int CODE_0 = 0;
    public static final int CODE_4A = 4;
    public static final int CODE_4B = 4;
    public static final int CODE_6A = 6;
    public static final int CODE_3 = 3;
    public static final int CODE_6B = 6;
    public static final int CODE_38 = 38;
    public static final int CODE_16 = 16;
    public static final int CODE_4C = 4;
}
