/*
 * Reads and writes a record made of a fixed header followed by four ints: width, colour depth,
 * height and flags, in that order on both sides.
 */
package com.spire.pdf.packages;

public class TableEntryRecord extends StreamContent {
	private RecordHeader data = new RecordHeader();

	private int width;

	private int colorDepth;

	private int height;

	private int flags;

	public RecordHeader getData() {
		return data;
	}

	public RecordHeader getDefaultData() {
		return createDefault().build();
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setColorDepth(int colorDepth) {
		this.colorDepth = colorDepth;
	}

	public int getColorDepth() {
		return colorDepth;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return flags;
	}

	@Override
    public void readContent(ByteStreamReader reader) {
		try {
			// The incoming header is checked against the expected default, but a failed match is
			// only printed and reading carries on.
			AttributeMatcher.readAndMatch(createDefault(), reader);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// readWith then reads into the stored header before the four ints are read.
		getData().readWith(reader);
		this.setWidth(reader.readInt());
		this.setColorDepth(reader.readInt());
		this.setHeight(reader.readInt());
		this.setFlags(reader.readInt());
	}

	public static AttributeMatcher createDefault() {
		AttributeMatcher rh = new AttributeMatcher();
		{
			rh.setSecondaryShort((short) 0);
			rh.setPrimaryShort((short) 0);
			rh.setIntValue(61455);// 0xF00F
			rh.setLongValue(16L);
		}

		return rh;
	}

	@Override
    public void writeContent(PdfWriter2 writer) {
		// Writing uses a freshly built default header rather than the one held in data.
		getDefaultData().writeWith(writer);
		writer.writeInt(getWidth());
		writer.writeInt(getColorDepth());
		writer.writeInt(getHeight());
		writer.writeInt(getFlags());
	}

}
