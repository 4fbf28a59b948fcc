package com.spire.pdf.packages;

public class RecordHeader extends ContentRecord {

	public long getTimestamp() {
		return timestamp;
	}

	public short getVersion() {
		return version;
	}

	@Override
	public void writeContent(StreamWriter2 output) {

		// index, kind and version packed as index:16 | kind:12 | version:4
		long value1 = getIndex() << 16 | (getKind() << 4)
				| getVersion();
		try {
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

	@Override
	public void readContent(DataReader reader) {

		long value0 = 0;
		try {
			value0 = PrimitiveIO.readLong(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setVersion((short) (value0 & 15));
		setKind((short) ((value0 >> 4) & 4095));
		setIndex((int) (value0 >> 16));

		try {
			setTimestamp(PrimitiveIO.readLong(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}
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
}
