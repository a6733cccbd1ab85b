/*
 * Reads the fields of a 64-bit ELF header that locate the program and section header tables,
 * taking bytes from a ByteSource in the byte order the caller gives. It then hands that same
 * source, and itself as the header, to each section, segment or symbol-table reader it creates.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 64-bit ELF header; creates readers for its sections,
 * segments and symbol table.
 */
public class ElfFile extends Elf.ELFHeader {
    /**
     * Source for every header read; it is also passed unchanged to each reader created below.
     */
    private final ByteSource reader;

    public ElfFile(boolean bigEndian, ByteSource reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;

        // Read the first 64B of the current ELF file
        ByteBuffer bb = ByteBuffer.allocate(8);
        // The eight-byte scratch buffer is reused for every read, and its order makes each
        // multi-byte value decode in the file's endianness.
        bb.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Offsets follow the ELF64 header layout: 0x10 is the object type, 0x20 and 0x28 are the
        // program and section header table offsets, and 0x36 through 0x3e hold the entry sizes,
        // entry counts and the section-name string table index.
        this.type = reader.readShort(bb, 0x10);
        this.phOffset = reader.readLong(bb, 0x20);
        this.shOffset = reader.readLong(bb, 0x28);
        this.phEntSize = reader.readShort(bb, 0x36);
        this.phNum = reader.readShort(bb, 0x38);
        this.shEntSize = reader.readShort(bb, 0x3a);
        this.shNum = reader.readShort(bb, 0x3c);
        this.shStrNdx = reader.readShort(bb, 0x3e);
    }

    @Override
    public Elf.Section getSection(int idx) throws IOException {
        // Builds a new reader on each call and caches none of them; each shares this header's
        // source.
        return new ElfSection(reader, this, idx);
    }

    @Override
    public Elf.Segment getSegment(long base, int size) throws IOException {
        return new ElfSegment(reader, this, base, size);
    }

    @Override
    public Elf.SymbolTable getSymbolTable(long section) throws IOException {
        return new ElfSymbolTable(reader, this, section);
    }
}
