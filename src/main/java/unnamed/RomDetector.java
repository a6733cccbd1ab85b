/*
 * Classifies the device into one of four RomType values, using Build fields and the first line of
 * output from a shell command. getRomType tries three checks in order: the command output parsed
 * as a number of at least 4, a version digit taken from Build.DISPLAY of at least 4, and an API
 * level of at least Lollipop. If none holds it falls back to TYPE_FOUR, and the first answer is
 * cached in a static field for later calls. isKnownRom matches the lowercased brand and
 * manufacturer against keywords, and getRomVersion returns the command output as an int, or 0.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomDetector {
    
    private static final String unknownValue = StringDecoder.decode("");
    
    /**
     * Null until the first getRomType call fills it; later calls return it without running the
     * command again.
     */
    private static Integer cachedRomType;
    
    private static final String[] brandKeywords = {StringDecoder.decode("")};

    /**
     * Returns 0 unless the whole string matches the decoded pattern, in which case IntParser
     * parses it.
     */
    public static int parseIntOrZero(String str) {
        int result = 0;
        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            result = IntParser.parse(str);
        }
        return result;
    }

    
    public static int getRomType() {
        if (cachedRomType != null) {
            return cachedRomType;
        }
        // The order matters: the command check beats the display check, which beats the API level,
        // and the first branch that holds is the one cached.
        if (hasVersionAtLeastFour()) {
            return cachedRomType = RomType.TYPE_ONE;
        } else if (isVersionAtLeastFour()) {
            return cachedRomType = RomType.TYPE_TWO;
        } else if (isAboveLollipop()) {
            return cachedRomType = RomType.TYPE_THREE;
        } else {
            return cachedRomType = RomType.TYPE_FOUR;
        }
    }
    
    /**
     * Returns only the first line of the command's standard output. It returns null if the command
     * cannot be started or read, and readLine also yields null for empty output.
     */
    private static String readCommandOutput() {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    
    /**
     * Lowercased so that containsAny compares against a lowercase name; an empty value or a
     * failing lookup yields unknownValue.
     */
    private static String getManufacturer() {
        try {
            String str = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(str)) {
                return str.toLowerCase();
            }
        } catch (Throwable e) {

        }
        return unknownValue;
    }
    
    public static int getRomVersion() {
        // Null or empty output skips parsing. If IntParser throws, the exception is printed and 0
        // is returned.
        String str = readCommandOutput();
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                i = IntParser.parse(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    private static boolean isVersionAtLeastFour() {
        return getDisplayVersion() >= 4;
    }
    
    public static boolean isKnownRom() {
        return containsAny(getBrand(), getManufacturer(), brandKeywords);
    }
    
    private static String getBrand() {
        try {
            String str = Build.BRAND;
            if (!TextUtils.isEmpty(str)) {
                return str.toLowerCase();
            }
        } catch (Throwable e) {

        }
        return unknownValue;
    }
    
    /**
     * Returns true on the first keyword found in either string, and false for an empty keyword
     * list.
     */
    private static boolean containsAny(String a, String b, String... words) {
        for (String word : words) {
            if (a.contains(word) || b.contains(word)) {
                return true;
            }
        }
        return false;
    }
    
    private static boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    
    /**
     * Runs the command again instead of reusing getRomVersion. Returns true only for a parsed
     * value of 4 or more; a parse failure is printed and gives false.
     */
    private static boolean hasVersionAtLeastFour() {
        String str = readCommandOutput();
        if (!TextUtils.isEmpty(str)) {
            try {
                if (IntParser.parse(str) >= 4) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    
    public static int getDisplayVersion() {
        final String displayName = StringDecoder.decode("");
        int displayVersion = 0;
        String displayId = Build.DISPLAY;
        // Only runs when Build.DISPLAY contains the decoded name. That name, a second decoded
        // pattern (both used as regexes by replaceAll) and spaces are removed. Only the first
        // remaining character is then parsed, so a remainder of 4.0.1 leaves 4 for parseIntOrZero.
        if (!TextUtils.isEmpty(displayId) && displayId.contains(displayName)) {
            displayId = displayId.replaceAll(displayName, "");
            displayId = displayId.replaceAll(StringDecoder.decode(""), "");
            displayId = displayId.replaceAll(" ", "");
            displayId = displayId.substring(0, 1);
            displayVersion = parseIntOrZero(displayId);
        }
        return displayVersion;
    }
    
    /**
     * The values getRomType returns, numbered in the order of its checks.
     */
    public static class RomType {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;
        public static final int TYPE_FOUR = 4;
    }
}
