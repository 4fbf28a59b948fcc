/*
 * Holds the fixed header of a compound file. The default constructor sets starting values for a
 * new version-3 file. The reader constructor checks the signature, takes the sector size from the
 * major version and reads the counts and sector pointers. writeHeader emits the fields in the same
 * order the reader consumes them, writing zeros or 0xFFFE where the reader discards values.
 * isLargeStream and getMiniFatByteLength derive values from the stored fields.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * Header of a compound file
 */
class CompoundFileHeader {
    /**
     * Sector size for this header; only the reader constructor sets its page size.
     */
    private final PageGeometry sectorSizeInfo;
    int minorVersion;
    int majorVersion;
    int sectorShift;
    int miniSectorShift;
    int numDirectorySectors;
    int numFatSectors;
    long firstDirectorySector;
    long miniStreamCutoff;
    long firstMiniFatSector;
    int numMiniFatSectors;
    long firstDifatSector;
    int numDifatSectors;

    CompoundFileHeader() {
        this.sectorSizeInfo = new PageGeometry();
        this.minorVersion = 0x21;
        this.majorVersion = 3;
        // A shift of 9 gives 1 << 9 = 512, the same as the 0x200 page size the reader picks for
        // major version 3.
        this.sectorShift = 0x09;
        this.miniSectorShift = 0x06;
        this.miniStreamCutoff = 0x1000;
    }

    CompoundFileHeader(MapiStreamReader reader) {
        this.sectorSizeInfo = new PageGeometry();
        // An 8-byte signature that does not match throws before any other field is read.
        Long cf_version = reader.readInt64();
        // compound file signature
        if (cf_version != 0xE11AB1A1E011CFD0L) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        // Skips 16 bytes; writeHeader fills the same span with zero bytes.
        reader.skip(16);
        this.minorVersion = reader.readUInt16();
        this.majorVersion = reader.readUInt16();
        // Masked to 16 bits: 4 selects 4096-byte pages, 3 selects 512-byte pages, and any other
        // value throws NotSupportedException.
        if ((majorVersion & 0xFFFF) == 4) {
            this.sectorSizeInfo.setPageSize(0x1000);
        } else if ((majorVersion & 0xFFFF) == 3) {
            this.sectorSizeInfo.setPageSize(0x200);
        } else {
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
        // This value is read and dropped; writeHeader writes 0xFFFE in its place.
        reader.readUInt16();
        this.sectorShift = reader.readUInt16();
        this.miniSectorShift = reader.readUInt16();
        // A 16-bit and a 32-bit value are dropped here, and the 32-bit value before
        // miniStreamCutoff is dropped too; writeHeader writes zeros for all three.
        reader.readUInt16();
        reader.readUInt32();
        this.numDirectorySectors = reader.readInt32();
        this.numFatSectors = reader.readInt32();
        this.firstDirectorySector = reader.readUInt32();
        reader.readUInt32();
        this.miniStreamCutoff = reader.readUInt32();
        this.firstMiniFatSector = reader.readUInt32();
        this.numMiniFatSectors = reader.readInt32();
        this.firstDifatSector = reader.readUInt32();
        this.numDifatSectors = reader.readInt32();
    }

    /**
     * Writes the fields in the order the reader constructor reads them, so a written header can be
     * read back; sectorSizeInfo itself is not written.
     */
    void writeHeader(MapiStreamWriter writer) {
        // compound file signature
        writer.writeInt64(0xE11AB1A1E011CFD0L);
        writer.write(new byte[16]);
        writer.writeUInt16(this.minorVersion & 0xFFFF);
        writer.writeUInt16(this.majorVersion & 0xFFFF);
        writer.writeUInt16(0xFFFE);
        writer.writeUInt16(this.sectorShift & 0xFFFF);
        writer.writeUInt16(this.miniSectorShift & 0xFFFF);
        writer.writeInt16((short) 0);
        writer.writeInt32(0);
        writer.writeInt32(this.numDirectorySectors);
        writer.writeInt32(this.numFatSectors);
        writer.writeUInt32(this.firstDirectorySector & 0xFFFFFFFFL);
        writer.writeInt32(0x00);
        writer.writeUInt32(this.miniStreamCutoff & 0xFFFFFFFFL);
        writer.writeUInt32(this.firstMiniFatSector & 0xFFFFFFFFL);
        writer.writeInt32(this.numMiniFatSectors);
        writer.writeUInt32(this.firstDifatSector & 0xFFFFFFFFL);
        writer.writeInt32(this.numDifatSectors);
    }

    final boolean isLargeStream(long size) {
        // Compares against the cutoff read as unsigned; with the default 0x1000, a 4096-byte
        // stream counts as large and a 4095-byte one does not.
        return size >= (this.miniStreamCutoff & 0xFFFFFFFFL);
    }

    final int getMiniFatByteLength() {
        // Computed in int arithmetic; for example, 2 mini-FAT sectors with 512-byte pages give
        // 1024.
        return (this.numMiniFatSectors * this.sectorSizeInfo.getPageSize());
    }

    final PageGeometry getSectorSizeInfo() {
        return this.sectorSizeInfo;
    }
}
