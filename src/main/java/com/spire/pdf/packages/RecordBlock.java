/*
 * Serialises a record made of a header, a 16-bit count and four border descriptors. Reading and
 * writing use the same field order: header, count, first, third, fourth, second. Reading replaces
 * every part with a fresh object.
 */
package com.spire.pdf.packages;

public class RecordBlock extends StreamContent {

	/**
	 * All five parts must be set, or this throws NullPointerException. The write order must match
	 * readContent.
	 */
	@Override
	public void writeContent(PdfWriter2 writer) {
		getHeader().write(writer);
		// A failure on the count is printed and ignored, and writing continues, so the output may
		// lack the count bytes.
		try {
			AttributeNameTable.writeShort(writer, getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
		getFirstEntries().writeWith(writer);
		getThirdEntries().writeWith(writer);
		getFourthEntries().writeWith(writer);
		getSecondEntries().writeWith(writer);
	}

	public BorderDescriptor getFirstEntries() {
		return this.firstEntries;
	}

	public BorderDescriptor getFourthEntries() {
		return this.fourthEntries;
	}

	public void setFourthEntries(BorderDescriptor value) {
		this.fourthEntries = value;
	}

	/**
	 * Descriptors are read in the order first, third, fourth, second, not by their number.
	 */
	@Override
	public void readContent(ByteStreamReader reader) {
		setHeader(new CellFormat());
		getHeader().read(reader);
		// If reading the count fails, the error is printed and count keeps its previous value, 0
		// for a new record. Reading then goes on from wherever the reader stopped.
		try {
			setCount(AttributeNameTable.readShort(reader));
		} catch (Exception e) {
			e.printStackTrace();
		}
		setFirstEntries(new BorderDescriptor());
		getFirstEntries().readWith(reader);
		setThirdEntries(new BorderDescriptor());
		getThirdEntries().readWith(reader);
		setFourthEntries(new BorderDescriptor());
		getFourthEntries().readWith(reader);
		setSecondEntries(new BorderDescriptor());
		getSecondEntries().readWith(reader);
	}

	public void setCount(int value) {
		this.count = value;
	}

	public void setFirstEntries(BorderDescriptor value) {
		this.firstEntries = value;
	}

	public void setSecondEntries(BorderDescriptor value) {
		this.secondEntries = value;
	}

	public BorderDescriptor getThirdEntries() {
		return this.thirdEntries;
	}

	public void setThirdEntries(BorderDescriptor value) {
		this.thirdEntries = value;
	}

	public CellFormat getHeader() {
		return this.header;
	}

	public int getCount() {
		return this.count;
	}

	public BorderDescriptor getSecondEntries() {
		return this.secondEntries;
	}

	public void setHeader(CellFormat value) {
		this.header = value;
	}

	public static final int MAX_ITEMS = 20;
	private CellFormat header;
	private int count;
	private BorderDescriptor firstEntries;
	private BorderDescriptor secondEntries;
	private BorderDescriptor thirdEntries;
	private BorderDescriptor fourthEntries;
}
