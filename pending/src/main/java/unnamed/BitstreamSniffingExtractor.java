/*
 * Works out which audio stream format sits behind a parsed bitstream header by peeking a few bytes
 * and trying a FLAC check, a p40 check and an MP3 check in turn, keeping a reader for the first
 * match. sniff runs that detection and maps parse failures to false, while read repeats it when no
 * reader is set yet. On its first read it also creates a single audio track, ends track
 * registration and hands both to the reader. After that, every read and seek is passed to the
 * chosen reader.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import unnamed.ExtractorOutput;
import unnamed.ExtractorsFactory;
import unnamed.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import unnamed.Assertions;
import unnamed.ParsableByteArray;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class BitstreamSniffingExtractor implements Extractor {

    /**
     * Each use of the factory builds a new one-element array holding a fresh extractor.
     */
    public static final ExtractorsFactory FACTORY = BitstreamSniffingExtractor::createExtractors;

    private static final int SNIFF_LENGTH = 8;

    /**
     * Stays null until detection succeeds, which is why read and seek test it before use.
     */
    private BaseExtractor streamReader;

    private ExtractorOutput extractorOutput;
    /**
     * Makes sure track creation and endTracks happen only once, on the first read.
     */
    private boolean outputInitialized;

    public static Extractor[] createExtractors() {
        return new Extractor[] {new BitstreamSniffingExtractor()};
    }

    /**
     * All three format checks read the same scratch buffer, so each needs the position back at 0
     * or it would see bytes an earlier check already consumed.
     */
    private static ParsableByteArray resetPosition(ParsableByteArray scratch) {
        scratch.setPosition(0);
        return scratch;
    }

    @EnsuresNonNullIf(expression = "streamReader", result = true)
    private boolean sniffBitstream(ExtractorInput input) throws IOException {
        BitstreamHeader header = new BitstreamHeader();
        // Detection fails when the header does not parse or when bit 0x02 of its flags is clear.
        if (!header.parse(input, true) || (header.flags & 0x02) != 0x02) {
            return false;
        }
        // Caps the peek at 8 bytes, so a header length of 27 gives 8 and a length of 5 gives 5.
        int length = Math.min(header.length, SNIFF_LENGTH);
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.peekFully(scratch.getData(), 0, length);
        // The first check that matches wins, so the order of these branches decides which reader
        // handles input that more than one check would accept.
        if (FlacStreamExtractor.sniffFlac(resetPosition(scratch))) {
            streamReader = new FlacStreamExtractor();
        } else if (p40.嚫垜曓嚫垜垜(resetPosition(scratch))) {
            streamReader = new p40();
        } else if (!Mp3Reader.sniff(resetPosition(scratch))) {
            return false;
        } else {
            streamReader = new Mp3Reader();
        }
        return true;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        try {
            return sniffBitstream(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkNotNull(extractorOutput);
        // Covers a read on an instance whose sniff was never called or whose sniff failed.
        if (streamReader == null) {
            if (!sniffBitstream(input)) {
                throw ParserException.createForMalformedContainer(
                        "Failed to determine bitstream type", /* cause= */ null);
            }
            // Rewinds the bytes peeked during detection so the reader starts from the unpeeked
            // position.
            input.resetPeekPosition();
        }
        if (!outputInitialized) {
            TrackOutput trackOutput = extractorOutput.track(0, C.TRACK_TYPE_AUDIO);
            extractorOutput.endTracks();
            streamReader.initialize(extractorOutput, trackOutput);
            outputInitialized = true;
        }
        return streamReader.readSample(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek that arrives before any reader exists is ignored.
        if (streamReader != null) {
            streamReader.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
