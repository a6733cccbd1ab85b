/*
 * Reads the fixed part of an ELF file header through a shared ByteSource and exposes the section,
 * symbol and program header tables built from it. The constructor pulls each field at its fixed
 * byte offset in the file's byte order, so the table getters can only be used after construction.
 * Each getter hands the same reader and this header to the table it creates.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends BinaryFormat.Header {
    /**
     * Kept after construction so the table getters can read from the same source.
     */
    private final ByteSource reader;

    public ElfHeader(boolean bigEndian, ByteSource reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // Four bytes covers the widest field read here, the int offsets; the shorts use part of
        // it.
        ByteBuffer buf = ByteBuffer.allocate(4); // enough for all fields
        // Byte order must be set before any read so that multi-byte fields decode the same way the
        // file was written.
        buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        entryPoint = reader.readShort(buf, 16);
        // Offsets 28 and 32 put the program and section header offsets 4 bytes wide each.
        phOffset = reader.readInt(buf, 28);
        shOffset = reader.readInt(buf, 32);
        phEntrySize = reader.readShort(buf, 42);
        phCount = reader.readShort(buf, 44);
        shEntrySize = reader.readShort(buf, 46);
        shCount = reader.readShort(buf, 48);
        shStrIndex = reader.readShort(buf, 50);
    }

    @Override
    public BinaryFormat.Sections getSectionTable(int index) throws IOException {
        return new SectionTable(reader, this, index);
    }

    @Override
    public BinaryFormat.Symbols getSymbolTable(long offset, int size) throws IOException {
        return new SymbolTable(reader, this, offset, size);
    }

    @Override
    public BinaryFormat.Segments getProgramHeaderTable(long offset) throws IOException {
        return new ProgramHeaderTable(reader, this, offset);
    }

}
