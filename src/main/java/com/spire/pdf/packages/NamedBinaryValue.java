/*
 * Holds a named binary record of type BEFORE_PLTE_AND_IDAT. It serializes as the name bytes, a
 * zero terminator, a zero reserved byte and then the stored data. loadData reads that layout back
 * and rejects a non-zero reserved byte. setValue stores the value passed through
 * ByteUtils.transform with true, and getUnwrappedData applies transform with false.
 */
package com.spire.pdf.packages;

public class NamedBinaryValue extends BinaryTable {

	private String name;
	private int reserved;
	public static final String EMPTY_NAME = "";
	private byte[] data;

	public NamedBinaryValue(ImageParameters context) {
		super(EMPTY_NAME, context);
	}

	@Override
	public void copyFrom(NamedElement item) {
		NamedBinaryValue nbv = (NamedBinaryValue) item;
		name = nbv.name;
		// data is copied into a fresh array so the two objects do not share it; reserved is not
		// copied.
		data = new byte[nbv.data.length];
		System.arraycopy(nbv.data, 0, data, 0, nbv.data.length);
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the stored array itself, in the form setValue left it, not a copy.
	 */
	public byte[] getData() {
		return data;
	}

	public int getReserved() {
		return reserved;
	}

	@Override
	public DataBlock serialize() {
		// Example: name "ab" with 3 data bytes gives a 7-byte block laid out as a, b, 0, 0, then
		// the data from index 4.
		DataBlock serialized = allocate(
				name.length() + data.length + 2, true);
		byte[] byteName = ByteUtils
				.getBytes(name);
		System.arraycopy(byteName, 0, serialized.data, 0, name.length());
		serialized.data[name.length()] = 0; // terminating null in name
		serialized.data[name.length() + 1] = 0; // placeholder for reserved
		System.arraycopy(data, 0, serialized.data, name.length() + 2, data.length);
		return serialized;
	}

	@Override
	public void loadData(DataBlock serialized) {
		int nulloffset = ByteUtils
				.findNull(serialized.data);

		name = CodePage2.getDefault()
				.decodeToString(serialized.data, 0, nulloffset);

		reserved = (serialized.data[nulloffset + 1] & 0xff);
		if (reserved != 0) {
			throw new ParseException4(
					RecordMessages.decode(EMPTY_NAME));
		}

		// The data starts two bytes past the name's end. With nulloffset 2 in a 7-byte block, it
		// is bytes 4 to 6.
		int prependedByte = nulloffset + 2;
		int unpaddedLength = serialized.data.length
				- prependedByte;
		data = new byte[unpaddedLength];
		System.arraycopy(serialized.data, prependedByte, data, 0,
				unpaddedLength);
	}

	public byte[] getUnwrappedData() {
		return ByteUtils.transform(data, false);
	}

	public String getValueText() {
		return CodePage2.getDefault()
				.decodeToString(getUnwrappedData());
	}

	public void setValue(String name, byte[] value) {
		this.name = name;
		data = ByteUtils.transform(value, true);
	}

	public void setValueText(String name, String value) {
		setValue(name, CodePage2.getDefault()
				.encode(value));
	}

	@Override
	public RecordType getType() {
		return RecordType.BEFORE_PLTE_AND_IDAT;
	}
}
