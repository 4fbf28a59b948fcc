package com.spire.pdf.packages;

public class FlaggedHeader extends StreamContent {

	/// <summary>
	/// The header kind.
	/// </summary>
	private HeaderKind kind = HeaderKind.DEFAULT_KIND;
	/// <summary>
	/// The settings.
	/// </summary>
	private RecordHeader header = new RecordHeader();
	/// <summary>
	/// The flag bit 1.
	/// </summary>
	// bit masks
	private final static long FLAG_BIT_1 = 1;
	/// <summary>
	/// The flag bit 2.
	/// </summary>
	private final static long FLAG_BIT_2 = 2;
	/// <summary>
	/// The flag bit 4.
	/// </summary>
	private final static long FLAG_BIT_4 = 4;
	/// <summary>
	/// The flag bit 8.
	/// </summary>
	private final static long FLAG_BIT_8 = 8;
	/// <summary>
	/// The flag bit 16.
	/// </summary>
	private final static long FLAG_BIT_16 = 16;
	/// <summary>
	/// The flag bit 32.
	/// </summary>
	private final static long FLAG_BIT_32 = 32;
	/// <summary>
	/// The flag bit 64.
	/// </summary>
	private final static long FLAG_BIT_64 = 64;
	/// <summary>
	/// The flag bit 128.
	/// </summary>
	private final static long FLAG_BIT_128 = 128;
	/// <summary>
	/// The flag bit 256.
	/// </summary>
	private final static long FLAG_BIT_256 = 256;
	/// <summary>
	/// The flag bit 512.
	/// </summary>
	private final static long FLAG_BIT_512 = 512;
	/// <summary>
	/// The flag bit 1024.
	/// </summary>
	private final static long FLAG_BIT_1024 = 1024;
	/// <summary>
	/// The flag bit 2048.
	/// </summary>
	private final static long FLAG_BIT_2048 = 2048;
	/// <summary>
	/// The flags.
	/// </summary>
	private long flagsValue;
	/// <summary>
	/// flag 1
	/// </summary>
	private boolean flagBit1 = false;
	/// <summary>
	/// flag 2
	/// </summary>
	private boolean flagBit2 = false;
	/// <summary>
	/// flag 3
	/// </summary>
	private boolean flagBit4 = false;
	/// <summary>
	/// flag 4
	/// </summary>
	private boolean flagBit8 = false;
	/// <summary>
	/// flag 5
	/// </summary>
	private boolean flagBit16 = false;
	/// <summary>
	/// flag 6
	/// </summary>
	private boolean flagBit32 = false;
	/// <summary>
	/// flag 7
	/// </summary>
	private boolean flagBit64 = false;
	/// <summary>
	/// flag 8
	/// </summary>
	private boolean flagBit128 = false;
	/// <summary>
	/// flag 9
	/// </summary>
	private boolean flagBit256 = false;
	/// <summary>
	/// flag 10
	/// </summary>
	private boolean flagBit512 = false;
	/// <summary>
	/// flag 11
	/// </summary>
	private boolean flagBit1024 = false;
	/// <summary>
	/// flag 12
	/// </summary>
	private boolean flagBit2048 = false;

	/// <summary>
	/// Initializes a new instance of the <see cref="FlaggedHeader" /> class.
	/// </summary>
	public FlaggedHeader() {

	}

	/// <summary>
	/// Gets the settings.
	/// </summary>
	public RecordHeader getSettings() {
		return header;
	}

	/// <summary>
	/// Sets the settings.
	/// </summary>
	public void setSettings(RecordHeader value) {
		header = value;
	}

	/// <summary>
	/// Gets the header kind.
	/// </summary>
	public HeaderKind getKind() {
		return kind;
	}

	/// <summary>
	/// Sets the kind.
	/// </summary>
	public void setKind(HeaderKind value) {
		kind = value;
	}

	/// <summary>
	/// Gets the flag bit 1.
	/// </summary>
	public boolean hasFlagBit1() {
		return flagBit1;

	}

	/// <summary>
	/// Sets the flag bit 1.
	/// </summary>
	public void setFlagBit1(boolean value) {
		flagBit1 = value;
	}

	/// <summary>
	/// Sets the flag bit 2.
	/// </summary>
	public void setFlagBit2(boolean value) {
		flagBit2 = value;
	}

	/// <summary>
	/// Gets the flag bit 2.
	/// </summary>
	public boolean isFlagBit2() {
		return flagBit2;

	}

	/// <summary>
	/// Gets the flag bit 3.
	/// </summary>
	public boolean isFlagBit4() {
		return flagBit4;

	}

	/// <summary>
	/// Sets the flag bit 3.
	/// </summary>
	public void setFlagBit4(boolean value) {
		flagBit4 = value;
	}

	/// <summary>
	/// Gets the flag bit 4.
	/// </summary>
	public boolean isFlagBit8() {
		return flagBit8;

	}

	/// <summary>
	/// Sets the flag bit 4.
	/// </summary>
	public void setFlagBit8(boolean value) {
		flagBit8 = value;
	}

	/// <summary>
	/// Gets the flag bit 5.
	/// </summary>
	public boolean isFlagBit16() {
		return flagBit16;

	}

	/// <summary>
	/// Sets the flag bit 5.
	/// </summary>
	public void setFlagBit16(boolean value) {
		flagBit16 = value;
	}

	/// <summary>
	/// Gets the flag bit 6.
	/// </summary>
	public boolean isFlagBit32() {
		return flagBit32;

	}

	/// <summary>
	/// Sets the flag bit 6.
	/// </summary>
	public void setFlagBit32(boolean value) {
		flagBit32 = value;
	}

	/// <summary>
	/// Gets the flag bit 7.
	/// </summary>
	public boolean isFlagBit64() {
		return flagBit64;

	}

	/// <summary>
	/// Sets the flag bit 7.
	/// </summary>
	public void setFlagBit64(boolean value) {
		flagBit64 = value;
	}

	/// <summary>
	/// Gets the flag bit 8.
	/// </summary>
	public boolean isFlagBit128() {
		return flagBit128;

	}

	/// <summary>
	/// Sets the flag bit 8.
	/// </summary>
	public void setFlagBit128(boolean value) {
		flagBit128 = value;
	}

	/// <summary>
	/// Gets the flag bit 9.
	/// </summary>
	public boolean isFlagBit256() {
		return flagBit256;

	}

	/// <summary>
	/// Sets the flag bit 9.
	/// </summary>
	public void setFlagBit256(boolean value) {
		flagBit256 = value;
	}

	/// <summary>
	/// Gets the flag bit 10.
	/// </summary>
	public boolean isFlagBit512() {
		return flagBit512;

	}

	/// <summary>
	/// Sets the flag bit 10.
	/// </summary>
	public void setFlagBit512(boolean value) {
		flagBit512 = value;
	}

	/// <summary>
	/// Gets the flag bit 11.
	/// </summary>
	public boolean isFlagBit1024() {
		return flagBit1024;

	}

	/// <summary>
	/// Sets the flag bit 11.
	/// </summary>
	public void setFlagBit1024(boolean value) {
		flagBit1024 = value;
	}

	/// <summary>
	/// Gets the flag bit 12.
	/// </summary>
	public boolean isFlagBit2048() {
		return flagBit2048;

	}

	/// <summary>
	/// Reset the flags.
	/// </summary>
	public void resetFlags() {
		setFlagBit1(false);
		setFlagBit2(false);
		setFlagBit4(false);
		setFlagBit8(false);
		setFlagBit16(false);
		setFlagBit32(false);
		setFlagBit64(false);
		setFlagBit128(false);
		setFlagBit256(false);
		setFlagBit512(false);
		setFlagBit1024(false);
		setFlagBit2048(false);
	}

	/// <summary>
	/// Sets the flag bit 12.
	/// </summary>
	public void setFlagBit2048(boolean value) {
		flagBit2048 = value;
	}

	/// <summary>
	/// Writes the content to the specified writer.
	/// </summary>
	/// <param name="writer">The writer.</param>
	@Override
	public void writeContent(PdfWriter2 writer) {
		setSettings(createHeader().build());
		getSettings().setKind((short) getKind().getValue());
		getSettings().write(writer);
		// write flags
		AttributeNameTable.writeUnsignedInt(writer, getFlagsValue());

		// calculate the full flags
		long flags =

		(hasFlagBit1() ? 1 : 0) | (isFlagBit2() ? 2 : 0)
				| (isFlagBit4() ? 4 : 0) | (isFlagBit8() ? 8 : 0)
				| (isFlagBit16() ? 16 : 0) | (isFlagBit32() ? 32 : 0)
				| (isFlagBit64() ? 64 : 0) | (isFlagBit128() ? 128 : 0)
				| (isFlagBit256() ? 256 : 0) | (isFlagBit512() ? 512 : 0)
				| (isFlagBit1024() ? 1024 : 0) | (isFlagBit2048() ? 2048 : 0);

		AttributeNameTable.writeUnsignedInt(writer, flags);
	}

	/// <summary>
	/// Reads the content from the specified reader.
	/// </summary>
	/// <param name="reader">The reader.</param>
	/// <exception cref="Asn1Exception">the header did not match.</exception>
	@Override
	public void readContent(ByteStreamReader reader) {
		if (!AttributeMatcher.readAndMatch(createHeader(), reader)) {
			throw new Asn1Exception(StringDecoder.decode(""));
		}
		getSettings().read(reader);

		setKind(HeaderKind.fromKind(getSettings().getKind()));

		if (getKind() == HeaderKind.LEGACY_KIND) {
			setKind(HeaderKind.ALTERNATE_KIND);
		}

		// read flags
		setFlagsValue(AttributeNameTable.readUnsignedInt(reader));
		long flags = AttributeNameTable.readUnsignedInt(reader);
		setFlagBit1((flags & FLAG_BIT_1) == FLAG_BIT_1);
		setFlagBit2((flags & FLAG_BIT_2) == FLAG_BIT_2);
		setFlagBit4((flags & FLAG_BIT_4) == FLAG_BIT_4);
		setFlagBit8((flags & FLAG_BIT_8) == FLAG_BIT_8);
		setFlagBit16((flags & FLAG_BIT_16) == FLAG_BIT_16);
		setFlagBit32((flags & FLAG_BIT_32) == FLAG_BIT_32);
		setFlagBit64((flags & FLAG_BIT_64) == FLAG_BIT_64);
		setFlagBit128((flags & FLAG_BIT_128) == FLAG_BIT_128);
		setFlagBit256((flags & FLAG_BIT_256) == FLAG_BIT_256);
		setFlagBit512((flags & FLAG_BIT_512) == FLAG_BIT_512);
		setFlagBit1024((flags & FLAG_BIT_1024) == FLAG_BIT_1024);
		setFlagBit2048((flags & FLAG_BIT_2048) == FLAG_BIT_2048);
	}

	/// <summary>
	/// get the header descriptor
	/// </summary>
	/// <returns>header description</returns>
	public static AttributeMatcher createHeader() {
		AttributeMatcher attributeMatcher = new AttributeMatcher();
		attributeMatcher.setSecondaryShort( (short) 2 );
		attributeMatcher.setIntValue(61450);
		attributeMatcher.setLongValue(8);

		return attributeMatcher;
	}

	/**
	 *  Gets or sets the bitflags values.
	 */
	public long getFlagsValue() {
		return flagsValue;
	}

	public void setFlagsValue(long value) {
		flagsValue = value;
	}

	/**
	 * The shape type (MSOSPT, [MS-ODRAW] 2.4.24) that the record header's instance holds. A shape
	 * written without one is a picture frame (75), the shape the Word writer makes for an image;
	 * a read legacy text box (202) is taken as the rectangle (1) that holds the text.
	 */
	public enum HeaderKind {
		DEFAULT_KIND(75),
		ALTERNATE_KIND(1),
		LEGACY_KIND(202);

		private final int value;

		HeaderKind(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static HeaderKind fromKind(int kind) {
			for (HeaderKind k : values()) {
				if (k.value == kind) {
					return k;
				}
			}
			return DEFAULT_KIND;
		}
	}
}
