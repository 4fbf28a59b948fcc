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
		data = new byte[nbv.data.length];
		System.arraycopy(nbv.data, 0, data, 0, nbv.data.length);
	}

	public String getName() {
		return name;
	}

	public byte[] getData() {
		return data;
	}

	public int getReserved() {
		return reserved;
	}

	@Override
	public RecordBuffer serialize() {
		RecordBuffer serialized = allocate(
				name.length() + data.length + 2, true);
		byte[] byteName = ByteUtils
				.getBytes(name);
		System.arraycopy(byteName, 0, serialized.bytes, 0, name.length());
		serialized.bytes[name.length()] = 0; // terminating null in name
		serialized.bytes[name.length() + 1] = 0; // placeholder for reserved
		System.arraycopy(data, 0, serialized.bytes, name.length() + 2, data.length);
		return serialized;
	}

	@Override
	public void deserialize(RecordBuffer serialized) {
		int nulloffset = ByteUtils
				.findNull(serialized.bytes);

		name = CodePage2.getDefault()
				.decodeToString(serialized.bytes, 0, nulloffset);

		reserved = (serialized.bytes[nulloffset + 1] & 0xff);
		if (reserved != 0) {
			throw new ParseException4(
					RecordMessages.decode(EMPTY_NAME));
		}

		int prependedByte = nulloffset + 2;
		int unpaddedLength = serialized.bytes.length
				- prependedByte;
		data = new byte[unpaddedLength];
		System.arraycopy(serialized.bytes, prependedByte, data, 0,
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
		return RecordType.BINARY;
	}
}
