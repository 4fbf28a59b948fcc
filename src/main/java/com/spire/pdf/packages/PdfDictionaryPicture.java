package com.spire.pdf.packages;

/**
 * The header of a picture in the document's data stream (PICF, 0x44 bytes): the size of the
 * picture's data, the header size, the metafile header, the inner header, the picture's measures
 * and borders, and the property count. The picture's name and its drawing follow it.
 */
public class PdfDictionaryPicture extends StreamContent {
    /**
     * Field order and widths here are the on-disk layout; writeContent and readContent must visit
     * them in the same order or every later field shifts.
     */
    private int dataSize;
    private short kind = 0x44;
    private Metafile metafile = new Metafile();
    /**
     * Kept as raw bytes: 14 bytes between the metafile header and the measures, written back
     * unchanged.
     */
    private byte[] innerHeader = new byte[14];
    private Measures format = new Measures();
    private short propertyCount;

    /** The size of the picture's data (lcb). */
    public void setDataSize(int value) {
        this.dataSize = value;
    }

    /** The size of this header (cbHeader), 0x44. */
    public void setKind(short value) {
        this.kind = value;
    }

    /** The metafile header (mfpf), as set for a new picture. */
    public Metafile getScaling() {
        return this.metafile;
    }

    /** The metafile header (mfpf), as read: its mapping mode tells whether a name follows. */
    public Metafile getEntry() {
        return this.metafile;
    }

    /** The picture's size, scale and borders (picmid). */
    public Measures getFormat() {
        return this.format;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(this.dataSize);
        writer.writeShort(this.kind);
        this.metafile.write(writer);
        writer.write(this.innerHeader);
        this.format.write(writer);
        writer.writeShort(this.propertyCount);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        this.dataSize = reader.readInt();
        this.kind = reader.readShort();
        this.metafile.read(reader);
        this.innerHeader = reader.readBytes(14);
        this.format.read(reader);
        this.propertyCount = reader.readShort();
    }

    /**
     * The metafile header (MFPF): the mapping mode (0x64 a shape, 0x66 a shape whose file name
     * follows the header), the extent and the metafile handle.
     */
    public static class Metafile {
        /**
         * A new picture starts as a plain shape (0x64), so no name is expected after the header.
         */
        private short mappingMode = 0x64;
        private short extentX;
        private short extentY;
        private short handle;

        /** Sets the mapping mode (mm). */
        public void setPercent(short value) {
            this.mappingMode = value;
        }

        /** The mapping mode (mm). */
        public short getTypeCode() {
            return this.mappingMode;
        }

        private void write(PdfWriter2 writer) {
            writer.writeShort(this.mappingMode);
            writer.writeShort(this.extentX);
            writer.writeShort(this.extentY);
            writer.writeShort(this.handle);
        }

        private void read(ByteStreamReader reader) {
            this.mappingMode = reader.readShort();
            this.extentX = reader.readShort();
            this.extentY = reader.readShort();
            this.handle = reader.readShort();
        }
    }

    /**
     * The picture's measures (PICMID): the size in twips (dxaGoal, dyaGoal), the horizontal and
     * vertical scale in thousandths (mx, my), the reserved crop values, the bit depth, and the
     * top, left, bottom and right borders.
     */
    public static class Measures {
        private short width;
        private short height;
        /**
         * Scales are in thousandths, so 1000 is 100% and 500 would draw at half size.
         */
        private int scaleX = 1000;
        private int scaleY = 1000;
        private short[] reserved = new short[4];
        private byte flags;
        private byte bitsPerPixel;
        private byte[] colorReserved = new byte[4];
        private BorderDescriptor topBorder = new BorderDescriptor();
        private BorderDescriptor leftBorder = new BorderDescriptor();
        private BorderDescriptor bottomBorder = new BorderDescriptor();
        private BorderDescriptor rightBorder = new BorderDescriptor();
        private short reserved3X;
        private short reserved3Y;

        public void setWidth(short value) {
            this.width = value;
        }

        public void setHeight(short value) {
            this.height = value;
        }

        public void setScaleX(int value) {
            this.scaleX = value;
        }

        public void setScaleY(int value) {
            this.scaleY = value;
        }

        public void setTopBorder(BorderDescriptor value) {
            this.topBorder = value;
        }

        public void setLeftBorder(BorderDescriptor value) {
            this.leftBorder = value;
        }

        public void setBottomBorder(BorderDescriptor value) {
            this.bottomBorder = value;
        }

        public void setRightBorder(BorderDescriptor value) {
            this.rightBorder = value;
        }

        private void write(PdfWriter2 writer) {
            writer.writeShort(this.width);
            writer.writeShort(this.height);
            // Only the low 16 bits take part in the stored value; readUnsignedShort brings back 0
            // to 65535, so a scale above 32767 reads back positive.
            writer.writeShort(this.scaleX);
            writer.writeShort(this.scaleY);
            for (short value : this.reserved) {
                writer.writeShort(value);
            }
            writer.writeByte(this.flags);
            writer.writeByte(this.bitsPerPixel);
            writer.write(this.colorReserved);
            this.topBorder.writeWith(writer);
            this.leftBorder.writeWith(writer);
            this.bottomBorder.writeWith(writer);
            this.rightBorder.writeWith(writer);
            writer.writeShort(this.reserved3X);
            writer.writeShort(this.reserved3Y);
        }

        private void read(ByteStreamReader reader) {
            this.width = reader.readShort();
            this.height = reader.readShort();
            this.scaleX = reader.readUnsignedShort();
            this.scaleY = reader.readUnsignedShort();
            for (int i = 0; i < this.reserved.length; i++) {
                this.reserved[i] = reader.readShort();
            }
            this.flags = reader.readByte();
            this.bitsPerPixel = reader.readByte();
            this.colorReserved = reader.readBytes(4);
            // Each border is read into a fresh descriptor, so one handed in through a setter is
            // never overwritten by a read.
            this.topBorder = new BorderDescriptor();
            this.topBorder.readWith(reader);
            this.leftBorder = new BorderDescriptor();
            this.leftBorder.readWith(reader);
            this.bottomBorder = new BorderDescriptor();
            this.bottomBorder.readWith(reader);
            this.rightBorder = new BorderDescriptor();
            this.rightBorder.readWith(reader);
            this.reserved3X = reader.readShort();
            this.reserved3Y = reader.readShort();
        }
    }
}
