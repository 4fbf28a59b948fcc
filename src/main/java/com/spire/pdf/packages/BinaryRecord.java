package com.spire.pdf.packages;

public class BinaryRecord extends StreamContent {
	private int size;
	private byte[] data;

	@Override
	public void writeContent(PdfWriter2 output) {
		if (getData() != null)
			output.writeBytes(getData());

	}

	@Override
	public void readContent(ByteStreamReader input) {
		setData(input.readBytes(size));

	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public BinaryRecord(int size) {
		this.size = size;
	}

	/** A record of no fixed size; the records built on this one read and write their own fields. */
	public BinaryRecord() {
	}

}
