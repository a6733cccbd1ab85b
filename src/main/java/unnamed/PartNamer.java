/*
 * Names a chunk by appending ".part" and its index. For example, video.mp4 with index 3 gives
 * video.mp4.part3.
 */
package unnamed;

public final class PartNamer {
    public static String formatPartName(String fileName, int partIndex) {
        return fileName + ".part" + partIndex;
    }
}
