/*
 * Holds two separate sets of header state. index, kind, version and timestamp are plain fields,
 * and readContent and writeContent move them as two longs: first the packed index/kind/version,
 * then the timestamp. The id, size, count and flags live in a RecordBuffer at byte offsets 0, 4, 8
 * and 12. Neither set is written into the other, so setting a field leaves the buffer unchanged.
 */
package com.spire.pdf.packages;

public class RecordHeader extends ContentRecord {

	public long getTimestamp() {
		return timestamp;
	}

	public short getVersion() {
		return version;
	}

	@Override
	public void writeContent(PdfWriter2 output) {

		// index, kind and version packed as index:16 | kind:12 | version:4
		long value1 = getIndex() << 16 | (getKind() << 4)
				| getVersion();
		try {
			// Exceptions from either write are printed and swallowed, so callers get no failure
			// signal.
			PrimitiveIO.writeLong(output, value1);
			PrimitiveIO.writeLong(output, getTimestamp());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public short getKind() {
		return kind;
	}

	public void setTimestamp(long value) {
		timestamp = value;
	}

	public void setIndex(int value) {
		index = value;
	}

	public void setKind(short value) {
		kind = value;
	}

	public void setWeight(short value) {
		// Stores into kind, the same field as setKind.
		kind = value;
	}

	@Override
	public void readContent(ByteStreamReader reader) {

		long value0 = 0;
		try {
			// If the read fails, value0 stays 0, so version, kind and index all become 0.
			value0 = PrimitiveIO.readLong(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// For example, 0x30125 unpacks to version 5 (low 4 bits), kind 0x012 = 18 (next 12 bits)
		// and index 3 (bit 16 upward).
		setVersion((short) (value0 & 15));
		setKind((short) ((value0 >> 4) & 4095));
		setIndex((int) (value0 >> 16));

		try {
			// The timestamp is read even when the first read failed.
			setTimestamp(PrimitiveIO.readLong(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Reads the 8-byte record header: type, instance and version, then the length. */
	public void read(ByteStreamReader reader) {
		readContent(reader);
	}

	public void write(PdfWriter2 output) {
		writeContent(output);
	}

	public void setVersion(short value) {
		version = value;
	}

	public int getIndex() {
		return index;
	}

	private int index;

	private long timestamp;

	private short version;

	private short kind;

    public RecordBuffer buffer;
    
    public void setSize(final long value) {
        // The size is a 32-bit value at offset 4, after the record id.
        this.buffer.writeUInt32(value, 4L);
    }
    
    public RecordHeader(final RecordBuffer buffer) {
        this.buffer = buffer;
    }
    
    public RecordHeader() {
        // Sixteen bytes hold the id at offset 0 and the 32-bit values at offsets 4, 8 and 12.
        this.buffer = new RecordBuffer(16L);
    }
    
    public void setFlags(final long value) {
        this.buffer.writeUInt32(value, 12L);
    }
    
    public void setCount(final long value) {
        this.buffer.writeUInt32(value, 8L);
    }
    
    public long getSize() {
        return this.buffer.readUInt32(4L);
    }
    
    public RecordHeader(final RecordHeader obj) {
        this();
        // Only the buffer-backed values are copied; index, kind, version and timestamp keep their
        // defaults. A new RecordId is built from obj's value instead of sharing obj's object.
        this.setRecordId(new RecordId(obj.getRecordId().getValue()));
        this.setSize(obj.getSize());
        this.setCount(obj.getCount());
        this.setFlags(obj.getFlags());
    }
    
    public long getCount() {
        return this.buffer.readUInt32(8L);
    }
    
    public RecordId getRecordId() {
        // Each call builds a new RecordId from the buffer head, so changes to it do not reach the
        // buffer.
        return new RecordId(this.buffer.readHead());
    }
    
    public void setRecordId(final RecordId value) {
        this.buffer.writeId(value, 0L);
    }
    
    public long getFlags() {
        return this.buffer.readUInt32(12L);
    }
    
    /**
     * Xors the last character with keyB = (5 << 3) ^ 5 = 45 and the one before it with keyA = (5
     * << 4) ^ 5 = 85. It alternates back to the start, and running it twice gives the input back.
     */
    public static String xorScramble(final String s) {
        final int key = (2 ^ 5) << 4 ^ 4 << 1;
        final int length = s.length();
        final char[] cs = new char[length];
        final int keyA = 5 << 4 ^ 5;
        int index = length - 1;
        int pos = index;
        final int keyB = 5 << 3 ^ 5;
        while (index >= 0) {
            pos = index--;
            cs[pos] = s.charAt(pos);
            // Walk from the end, alternating between the two xor keys
            char b = cs[pos];
            b ^= keyB;
            cs[pos] = b;
            if (index < 0) {
                break;
            }
            pos = index--;
            cs[pos] = s.charAt(pos);
            char a = cs[pos];
            a ^= keyA;
            cs[pos] = a;
        }
        return new String(cs);
    }
}
