package unnamed;

public class FileChunk {

    /**
     * The zero-based index of the Chunk
     */
    public final int partIndex;

    /**
     * The total number of Chunks
     */
    public final int partCount;

    /**
     * The byte length of each part
     */
    public final long partByteLength;

    /**
     * The total byte length of the source file
     */
    public final long fileByteLength;

    /**
     * The starting byte offset of this Chunk
     */
    public final long start;

    /**
     * The ending byte offset of this Chunk
     */
    public final long end;

    /**
     * Creates a new Chunk
     *
     * @param partIndex   The zero-based index of the Chunk
     * @param partCount   The total number of Chunks
     * @param start       The starting byte offset of this Chunk
     * @param end         The ending byte offset of this Chunk
     * @param fileByteLength  The total byte length of the source file
     * @param partByteLength  The byte length of each part
     */
    public FileChunk(int partIndex, int partCount, long partByteLength, long fileByteLength, long start, long end) {
        this.partIndex = partIndex;
        this.partCount = partCount;
        this.partByteLength = partByteLength;
        this.fileByteLength = fileByteLength;
        this.start = start;
        this.end = end;
    }

    /**
     * Indicates whether this is the first Chunk
     *
     * @return <code>true</code> when this is the first Chunk, otherwise <code>false</code>
     */
    public boolean isFirst() {
        return partIndex == 0;
    }

    /**
     * Indicates whether this is the only Chunk
     *
     * @return <code>true</code> when this is the only Chunk, otherwise <code>false</code>
     */
    public boolean isSinglePart() {
        return partCount == 1;
    }

    /**
     * Indicates whether this is the last Chunk
     *
     * @return <code>true</code> when this is the last Chunk, otherwise <code>false</code>
     */
    public boolean isLast() {
        return (partIndex + 1) == partCount;
    }

    /**
     * Indicates whether there are any Chunks at all
     *
     * @return <code>true</code> when the Chunk count is not zero, otherwise <code>false</code>
     */
    public boolean hasParts() {
        return partCount != 0;
    }

    /**
     * Returns the name of this part
     *
     * @param fileName The name of the source file
     * @return The name of this part
     */
    public String partFileName(final String fileName) {
        return PartNamer.formatPartName(fileName, partIndex);
    }
}
