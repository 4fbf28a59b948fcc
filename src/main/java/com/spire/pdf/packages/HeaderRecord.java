package com.spire.pdf.packages;

/**
 * An OfficeArt drawing cluster entry (OfficeArtIDCL, [MS-ODRAW] 2.2.46), the entry after the
 * drawing group's counts in the FDGG block: the drawing id the cluster belongs to (version) and
 * the shape id count used in the cluster (offset), each a 4-byte unsigned integer.
 */
public class HeaderRecord extends BinaryRecord {

    private long version;
    private long offset;

    public long getVersion() {
        return version;
    }

    public void setVersion(long value) {
        version = value;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        offset = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The drawing id is written first, then the shape id count; readContent reads them back in
        // the same order.
        PrimitiveIO.writeLong(writer, getVersion());
        PrimitiveIO.writeLong(writer, getOffset());
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The order must match writeContent, or the two values swap on a round trip.
        setVersion(PrimitiveIO.readLong(reader));
        setOffset(PrimitiveIO.readLong(reader));
    }
}
