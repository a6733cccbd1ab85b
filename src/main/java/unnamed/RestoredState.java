/*
 * Reads a status, URL, path, progress and speed from a Bundle once, at construction, and exposes
 * them through getters. Each getter reads its field between two clock readings and prints the
 * elapsed milliseconds only above a fixed threshold, then returns the value it read.
 */
package unnamed;

import android.os.Bundle;

public class RestoredState {
    private int status;
    private String url;
    private String path;
    private int progress;
    private float speed;

    /**
     * Bundle returns 0 for a missing int, 0.0f for a missing float and null for a missing string,
     * so absent keys give those values.
     */
    public RestoredState(Bundle bundle) {
        this.status = bundle.getInt(StringDecoder.decode(""));
        this.url = bundle.getString(StringDecoder.decode(""));
        this.path = bundle.getString(StringDecoder.decode(""));
        this.progress = bundle.getInt(StringDecoder.decode(""));
        this.speed = bundle.getFloat(StringDecoder.decode(""));
    }

    public float getSpeed() {
        // The field is read between the two timestamps, so timing does not change what is
        // returned.
        final long startTime = System.currentTimeMillis();
        final float result = speed;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1741259554001L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public String getUrl() {
        final long startTime = System.currentTimeMillis();
        final String result = url;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1741259554001L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public int getStatus() {
        final long startTime = System.currentTimeMillis();
        final int result = status;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1741259554001L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public int getProgress() {
        final long startTime = System.currentTimeMillis();
        final int result = progress;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1741259554001L) {
            System.out.println(totalTime + "");
        }
        return result;
    }

    public String getPath() {
        final long startTime = System.currentTimeMillis();
        final String result = path;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1741259554001L) {
            System.out.println(totalTime + "");
        }
        return result;
    }
}
