package unnamed;

/** Reads a whole decimal number (the callers check its form first). */
public final class IntParser {
    private IntParser() {
    }

    public static int parse(String s) {
        return Integer.parseInt(s);
    }
}
