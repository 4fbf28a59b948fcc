/*
 * Reads and writes the TrueType maxp table, which records the glyph count and the limits that a
 * font's glyph programs need. readTable seeks to the table's offset, reads a 16.16 fixed version
 * followed by fourteen unsigned 16-bit fields in table order, and then lets the base class finish.
 * writeTable rebuilds the table from these fields only when the table was loaded, putting fixed
 * numbers in place of five of them; otherwise the base class does the writing. The constructor
 * taking a FontTableSet seeds defaults for a newly built table.
 */
package com.spire.pdf.packages;

public class MaxpTable extends FontTable2
{
	
	private int maxPoints;

	private int maxStackElements;
	private int maxSizeOfInstructions;
	private int numGlyphs;
	private int maxComponentElements;
	private int maxInstructionDefs;
	private int maxStorage;
	private int maxTwilightPoints;
	private int maxCompositeContours;
	private int maxCompositePoints;
	/**
	 * TAG and TABLE_TAG hold the same four-character table tag.
	 */
	public static final String  TAG = "maxp";
	private float version;
	private int maxZones;
	private int maxComponentDepth;
	private int maxFunctionDefs;
	private int maxContours;
	public static final String TABLE_TAG = "maxp";

	public void setMaxInstructionDefs(final int maxInstructionDefs) {
		this.maxInstructionDefs = maxInstructionDefs;
	}

	public void setMaxTwilightPoints(final int maxTwilightPoints) {
		this.maxTwilightPoints = maxTwilightPoints;
	}

	/**
	 * This returns the read or default value, but writeTable writes 2048 in its place.
	 */
	public int getMaxPoints() {
		return this.maxPoints;
	}

	/**
	 * The value stored here is returned by getMaxComponentElements, but writeTable writes 30 in
	 * its place.
	 */
	public void setMaxComponentElements(final int maxComponentElements) {
		this.maxComponentElements = maxComponentElements;
	}

	@Override
	public void readTable(final DataReader ttfReader) {
		try {
			// The mask keeps the low 32 bits, so the offset is used as an unsigned 32-bit
			// position.
			ttfReader.seek(this.getOffset() & 0xFFFFFFFFL);
		}
		catch (Exception ex) {
			// Every read has its own catch that only prints the trace. A failed read therefore
			// leaves that field at its previous value, and the later reads still go ahead from
			// wherever the reader stands.
			ex.printStackTrace();
		}
		try {
			this.version = ttfReader.readFixed();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.numGlyphs = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxPoints = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxContours = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxCompositePoints = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxCompositeContours = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxZones = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxTwilightPoints = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxStorage = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxFunctionDefs = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxInstructionDefs = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxStackElements = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxSizeOfInstructions = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxComponentElements = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.maxComponentDepth = ttfReader.readUnsignedShort();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		super.readTable(ttfReader);
	}

	public void setMaxStorage(final int maxStorage) {
		this.maxStorage = maxStorage;
	}

	public int getMaxStorage() {
		return this.maxStorage;
	}

	public int getNumGlyphs() {
		return this.numGlyphs;
	}

	public int getMaxComponentDepth() {
		return this.maxComponentDepth;
	}

	/**
	 * These are defaults for a table built from scratch; numGlyphs, maxCompositePoints,
	 * maxCompositeContours, maxComponentElements and maxComponentDepth stay at 0.
	 */
	public MaxpTable(final FontTableSet fontTableSet) {
		super(fontTableSet);
		this.version = 1.0f;
		this.maxZones = 2;
		this.maxContours = 30;
		this.maxPoints = 255;
		this.maxFunctionDefs = 85;
		this.maxInstructionDefs = 0;
		this.maxSizeOfInstructions = 4207;
		this.maxTwilightPoints = 16;
		this.maxStackElements = 1614;
		this.maxStorage = 47;
	}

	public void setMaxSizeOfInstructions(final int maxSizeOfInstructions) {
		this.maxSizeOfInstructions = maxSizeOfInstructions;
	}

	public int getMaxTwilightPoints() {
		return this.maxTwilightPoints;
	}

	public void setMaxFunctionDefs(final int maxFunctionDefs) {
		this.maxFunctionDefs = maxFunctionDefs;
	}

	public int getMaxCompositeContours() {
		return this.maxCompositeContours;
	}

	public int getMaxZones() {
		return this.maxZones;
	}

	public int getMaxFunctionDefs() {
		return this.maxFunctionDefs;
	}

	public int getMaxComponentElements() {
		return this.maxComponentElements;
	}

	public int getMaxCompositePoints() {
		return this.maxCompositePoints;
	}

	/**
	 * Unlike maxPoints and the other fixed fields, the numGlyphs set here is written out by
	 * writeTable.
	 */
	public void setNumGlyphs(final int numGlyphs) {
		this.numGlyphs = numGlyphs;
	}

	public int getMaxInstructionDefs() {
		return this.maxInstructionDefs;
	}

	public float getVersion() {
		return this.version;
	}

	public int getMaxSizeOfInstructions() {
		return this.maxSizeOfInstructions;
	}

	public void setMaxStackElements(final int maxStackElements) {
		this.maxStackElements = maxStackElements;
	}

	public int getMaxContours() {
		return this.maxContours;
	}

	/**
	 * A table located in a font file starts with every field at 0 until readTable fills the fields
	 * from its offset.
	 */
	public MaxpTable(final FontFileEntry fontFileEntry, final long checkSum, final long offset, final long length) {
		super(fontFileEntry, checkSum, offset, length);
	}

	public int getMaxStackElements() {
		return this.maxStackElements;
	}

	@Override
	public void writeTable(final byte[][] tableBytes, final long[] length, final long[] checksum) {
		// Only a loaded table is rebuilt from its fields; otherwise the base class writes the
		// table.
		if (this.isLoaded()) {
			final ByteBuffer2 byteBuffer2 = new ByteBuffer2();
			try {
				final PdfStreamWriter3 pdfStreamWriter3 = new PdfStreamWriter3(byteBuffer2, true);
				try {
					pdfStreamWriter3.writeFixed(this.version);
					// The write order mirrors the read order in readTable, so a table written here
					// reads back field for field.
					pdfStreamWriter3.writeUnsignedShort(this.numGlyphs);
					// fixed values for maxPoints, maxContours, maxCompositePoints and maxCompositeContours
					pdfStreamWriter3.writeUnsignedShort(2048);
					pdfStreamWriter3.writeUnsignedShort(120);
					pdfStreamWriter3.writeUnsignedShort(512);
					pdfStreamWriter3.writeUnsignedShort(30);
					pdfStreamWriter3.writeUnsignedShort(this.maxZones);
					pdfStreamWriter3.writeUnsignedShort(this.maxTwilightPoints);
					pdfStreamWriter3.writeUnsignedShort(this.maxStorage);
					pdfStreamWriter3.writeUnsignedShort(this.maxFunctionDefs);
					pdfStreamWriter3.writeUnsignedShort(this.maxInstructionDefs);
					pdfStreamWriter3.writeUnsignedShort(this.maxStackElements);
					pdfStreamWriter3.writeUnsignedShort(this.maxSizeOfInstructions);
					// fixed value for maxComponentElements
					pdfStreamWriter3.writeUnsignedShort(30);
					pdfStreamWriter3.writeUnsignedShort(this.maxComponentDepth);
					// writeBuffered is passed the writer, its buffer and the caller's output
					// arrays tableBytes, length and checksum.
					this.writeBuffered(pdfStreamWriter3, byteBuffer2, tableBytes, length, checksum);
				}
				finally {
					if (pdfStreamWriter3 != null) {
						pdfStreamWriter3.dispose();
					}
				}
			}
			finally {
				if (byteBuffer2 != null) {
					byteBuffer2.close();
				}
			}
		}
		else {
			super.writeTable(tableBytes, length, checksum);
		}
	}
}
