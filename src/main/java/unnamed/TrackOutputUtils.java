package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Helpers that forward to {@link TrackOutput} methods, passing 0 as the last argument.
 */
public final class TrackOutputUtils {

    /**
     * Passes data from a DataReader to a TrackOutput.
     * @param output Where will be written
     * @return the value returned by the track output
     * @throws IOException if the track output fails
     */
    public static int readData(TrackOutput output, DataReader stream, int size, boolean isEnding) throws IOException { return output.sampleData(stream, size, isEnding, 0);}

    /**
     * Passes data from a ParsableByteArray to a TrackOutput.
     * @param output Where will be written
     */
    public static void writeData(TrackOutput output, ParsableByteArray bytes, int size) { output.sampleData(bytes, size, 0);}
}
