/*
 * Holds two independent sets of fields. The first is a small header (version, index, flags, kind,
 * mode, offset, length) that toBytes packs into 17 bytes and that the PngImageHeader constructor
 * fills from a PNG header. The second is a set of public fields that writeTo emits in a fixed
 * order through a PdfWriter2. The two sets share only flags, which writeTo also writes and uses to
 * decide whether extraData follows.
 */
package com.spire.pdf.packages;

public class StreamHeader extends BaseHeader{
    public long getLength() {
        return length;
    }

    public void setFlags(byte b) {
        flags = b;
    }

    public byte getFlags() {
        return flags;
    }

    public byte getMode() {
        return mode;
    }

    @Override
    public byte[] toBytes() {
        byte[] data;
        // chunk type "IHDR"
        ByteConverter.writeUInt32(1229472850L, data = new byte[17], 0);
        // Bytes 4 to 11 hold length and offset, which the PNG constructor fills with width and
        // height.
        ByteConverter.writeUInt32(length, data, 4);
        ByteConverter.writeUInt32(offset, data, 8);
        // Bytes 12 to 16 are version, index, flags, kind and mode; index is cut to its low byte.
        data[12] = version;
        data[13] = (byte)index;
        data[14] = flags;
        data[15] = kind;
        data[16] = mode;
        return data;
    }

    /**
     * Maps bit depth to version, color type to index, width to length, height to offset, and
     * interlace to a mode of 1 or 0; flags and kind start at 0. The public fields used by writeTo
     * keep Java defaults here, so reserved and the long arrays stay null.
     */
    public StreamHeader(PngImageHeader header) {
        super();
        this.version = header.getBitDepth();
        this.index = header.getColorType();
        this.flags = 0;
        this.kind = 0;
        this.offset = header.getHeight();
        this.length = header.getWidth();
        this.mode = (byte) (header.getInterlaced() ? 1 : 0);
    }

    public byte getKind() {
        return kind;
    }

    public byte getVersion() {
        return version;
    }
	/**
	 * Sizes the arrays that writeTo emits in full: four longs each for wordsA and wordsB, two for
	 * pairs and ten bytes for reserved; the optional byte arrays start null.
	 */
	public StreamHeader() {
		wordsA = new long[4];
		reserved = new byte[10];
		wordsB = new long[4];
		pairs = new long[2];
		versionMinor = 0;
		lengthG = 0;
		countD = 0;
		count = 0;
		sizeE = 0;
		lengthB = 0;
		extraData = null;
		keyData = null;
		dataB = null;
		dataA = null;
	}

    public void setLength(long len) {
        length = len;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getOffset() {
        return offset;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public int getIndex() {
        return index;
    }
    /**
     * Private header fields used by toBytes, separate from the public fields below.
     */
    private byte version;
    private int index;
    private byte kind;
    private byte mode;
    private byte flags;
    private long offset;
    private long length;

	public long sequence;
	public long timeStamp;
	public long baseOffset;
	public int versionMajor;
	public long checksum;
	public byte[] reserved;
	public byte flagsByte;
	public long offsetA;
	public int lengthH;
	public int lengthA;
	public byte[] dataA;
	public long offsetB;
	public int lengthB;
	public byte[] dataB;
	public int sizeC;
	public int versionMinor;
	public int lengthG;
	public int sizeF;
	public byte[] keyData;
	public int countD;
	public byte typeCode;
	public int count;
	public int sizeE;
	public long[] wordsA;
	public long[] wordsB;
	public long[] pairs;
	public byte[] extraData;

	/**
	 * Writes the fields in a fixed order that any reader must follow. Each optional byte array is
	 * written only when the low 16 bits of the int before it are nonzero; for example, sizeF
	 * 0x10000 writes no keyData.
	 */
	public void writeTo(PdfWriter2 writer) throws Exception {
		writer.writeLong(sequence);

		writer.writeLong(timeStamp);

		writer.writeLong(baseOffset);

		writer.writeLong(checksum);

		writer.writeBytes(reserved);

		writer.writeByte(flagsByte);

		writer.writeByte(typeCode);

		writer.writeLong(offsetA);

		writer.writeInt(lengthH);

		writer.writeInt(versionMajor);

		for (long v : wordsA) {
			writer.writeLong(v);
		}

		for (long v : pairs) {
			writer.writeLong(v);
		}

		writer.writeLong(offsetB);

		for (long v : wordsB) {
			writer.writeLong(v);
		}

		writer.writeInt(versionMinor);

		// The private flags byte is written as an int and also gates extraData; any nonzero flags
		// byte passes the test, including negative ones after sign extension.
		writer.writeInt(flags);
		if ((flags & 0xFFFF) != 0) {
			writer.writeBytes(extraData);
		}

		writer.writeInt(lengthG);
		writer.writeInt(sizeF);

		if ((sizeF & 0xFFFF) != 0) {
			writer.writeBytes(keyData);
		}

		writer.writeInt(countD);
		writer.writeInt(sizeC);
		if ((sizeC & 0xFFFF) != 0) {
			writer.writeBytes(dataB);
		}

		writer.writeInt(count);
		writer.writeInt(lengthA);

		if ((lengthA & 0xFFFF) != 0) {
			writer.writeBytes(dataA);
		}

		// The last two ints are not followed by any data.
		writer.writeInt(sizeE);
		writer.writeInt(lengthB);
	}
}
