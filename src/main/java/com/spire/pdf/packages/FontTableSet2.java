/*
 * Holds tag entries in three groups (head, body, tail) inherited from EntryList, with typed
 * setters and getters that map each property to a fixed tag number. serialize copies the head and
 * body groups, adds default entries for absent tags, writes a header and the main directory
 * through NameKeyFactory, and returns the stream's bytes. When a BitmapSurface context is set,
 * serialize also writes a second six-entry directory and gives the stream to the context. That
 * data is padded to a 4-byte boundary, and the directory is patched with its start position and
 * the distance the stream moved past it before being written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public final class FontTableSet2 extends EntryList {
	public static final int MAX_VALUE_MASK = 0xFFF8;

	/**
	 * When non-null, serialize writes the second directory and the context data, and the main
	 * directory's last argument to write becomes false.
	 */
	private BitmapSurface context;

	public FontTableSet2() {
	}

	public FontTableSet2(TiffEntry[] primaryItems) {
		super(primaryItems);
	}

	public FontTableSet2(TiffEntry[] primaryItems, TiffEntry[] secondaryItems,
			TiffEntry[] tailItems) {
		super(primaryItems, secondaryItems, tailItems);
	}

	public byte[] serialize() {
		BinaryDataStream stream = new BinaryDataStream(new ByteBuffer2());
		List<TiffEntry> primaryList = new List<TiffEntry>(ArrayUtil
				.asList(getHeadItems()));
		List<TiffEntry> secondaryList = new List<TiffEntry>(ArrayUtil
				.asList(getBodyItems()));
		TiffEntry[] tailItems = getTailItems();
		// Defaults go into these local lists, while contains() is checked against this object's
		// own entries.
		addMissingTables(primaryList, secondaryList);
		NameKeyFactory factory = new NameKeyFactory((TiffEntry[]) primaryList
				.toArray(new TiffEntry[0]), (TiffEntry[]) secondaryList
				.toArray(new TiffEntry[0]), tailItems);
		NameKeyFactory.writeHeader(stream);
		long dataSize = factory.getLength();

		// infoPos is the stream position after the header plus the main directory's total length;
		// e.g. a header ending at 8 with a length of 150 gives 158.
		long infoPos = VariantConverter.toUnsignedLong(VariantConverter
				.toUnsignedLong(VariantConverter.toUnsignedLong(stream.getPosition(),
						11), 10)
				+ VariantConverter.toUnsignedLong(dataSize, 10), 10);

		// The flag is true only when no second directory will follow.
		factory.write(stream, infoPos, this.context == null);

		if (this.context != null) {
			// Second directory describing the embedded thumbnail
			TiffEntry[] footerRecords = new TiffEntry[6];
			// Fixed entries for the second directory: compression 6, X and Y resolution 72/1, and
			// resolution unit 2.
			IntArrayValue indexRec = new IntArrayValue(259);
			indexRec.setValues(new int[] { 6 });
			ObjectsValue primaryRec = new ObjectsValue(282);
			primaryRec.setObjects(new PdfNumber2[] { new PdfNumber2(72L, 1L) });
			ObjectsValue secondaryRec = new ObjectsValue(283);
			secondaryRec.setObjects(new PdfNumber2[] { new PdfNumber2(72L, 1L) });
			IntArrayValue idRec = new IntArrayValue(296);
			idRec.setValues(new int[] { 2 });

			// Tags 513 and 514 hold 0 while getLength() is read below; they get their real values
			// only after the context has the stream.
			LongArrayValue startRow = new LongArrayValue(513);
			startRow.setValues(new long[] { 0L });
			LongArrayValue startColumn = new LongArrayValue(514);
			startColumn.setValues(new long[] { 0L });

			footerRecords[0] = indexRec;
			footerRecords[1] = primaryRec;
			footerRecords[2] = secondaryRec;
			footerRecords[3] = idRec;
			footerRecords[4] = startRow;
			footerRecords[5] = startColumn;

			NameKeyFactory footerFactory = new NameKeyFactory(footerRecords,
					null, null);
			long footerLen = footerFactory.getLength();

			// footerPos marks where the second directory will be written; the context data goes
			// after it, at footerPos plus the directory length.
			long footerPos = VariantConverter.convertToUnsignedLong(Long
					.valueOf(stream.getPosition()), 11);
			long position = VariantConverter.convertToUnsignedLong(Long
					.valueOf(VariantConverter.convertToUnsignedLong(Long
							.valueOf(footerPos), 10)
							+ VariantConverter.convertToUnsignedLong(Long
									.valueOf(footerLen), 10)), 10);
			// Pad the thumbnail data to a 4-byte boundary
			long bytesToAlignment = 4L - VariantConverter.convertToUnsignedLong(Long
					.valueOf(VariantConverter.convertToUnsignedLong(Long
							.valueOf(position), 10) % 4L), 10);
			// bytesToAlignment is 4 when position is already aligned, so that case adds nothing;
			// e.g. position 1234 gives 1234 % 4 = 2, bytesToAlignment 2, and position becomes
			// 1236.
			if (VariantConverter.convertToUnsignedLong(Long.valueOf(bytesToAlignment),
					10) != 4L) {
				position = VariantConverter.toUnsignedLong(VariantConverter
						.toUnsignedLong(position, 10)
						+ VariantConverter.toUnsignedLong(bytesToAlignment, 10), 10);
			}

			stream.seek(VariantConverter.toLongChecked(position, 10), 0);
			// The context is given the stream at the aligned position; headerOffset below is how
			// far the stream position has moved from there after this call.
			this.context.setStream(StreamHandler.getStream(stream));

			long headerOffset = VariantConverter.toUnsignedLong(VariantConverter
					.toUnsignedLong(VariantConverter.toUnsignedLong(
							stream.getPosition(), 11), 10)
					- VariantConverter.toUnsignedLong(position, 10), 10);

			// The placeholders must be patched before footerFactory.write, which writes these
			// entries.
			startRow.setValues(new long[] { position });
			startColumn.setValues(new long[] { headerOffset });

			// headerPos is position plus headerOffset and is passed to the second directory's
			// write; e.g. position 1236 and an offset of 500 give 1736.
			long headerPos = VariantConverter.toUnsignedLong(VariantConverter
					.toUnsignedLong(position, 10)
					+ VariantConverter.toUnsignedLong(headerOffset, 10), 10);
			// Seek back so the second directory fills the gap left before the context data.
			stream.seek(VariantConverter.toLongChecked(footerPos, 10), 0);
			footerFactory.write(stream, headerPos, true);
		}
		return stream.readAll();
	}

	/**
	 * Adds default entries for tags this object lacks. X and Y resolution of 96, resolution unit 2
	 * and YCbCr positioning 1 go to the head list. Tags 36864 and 37121 get empty byte buffers and
	 * 40961 gets 1; these three go to the body list.
	 */
	private void addMissingTables(List<TiffEntry> primary, List<TiffEntry> secondary) {
		if (!contains(282)) {
			ObjectsValue entry = new ObjectsValue(282);
			entry.setObjects(new PdfNumber2[] { new PdfNumber2(96L) });
			primary.addItem(entry);
		}
		if (!contains(283)) {
			ObjectsValue entry = new ObjectsValue(283);
			entry.setObjects(new PdfNumber2[] { new PdfNumber2(96L) });
			primary.addItem(entry);
		}
		if (!contains(296)) {
			IntArrayValue entry = new IntArrayValue(296);
			entry.setValues(new int[] { 2 });
			primary.addItem(entry);
		}
		if (!contains(531)) {
			IntArrayValue entry = new IntArrayValue(531);
			entry.setValues(new int[] { 1 });
			primary.addItem(entry);
		}
		if (!contains(36864)) {
			ByteTable entry = new ByteTable(36864);
			entry.setBuffer(new byte[] {});
			secondary.addItem(entry);
		}
		if (!contains(37121)) {
			ByteTable entry = new ByteTable(37121);
			entry.setBuffer(new byte[] {});
			secondary.addItem(entry);
		}
		if (!contains(40961)) {
			IntArrayValue entry = new IntArrayValue(40961);
			entry.setValues(new int[] { 1 });
			secondary.addItem(entry);
		}
	}

	public void setImageWidth(long value) {
		// Each setter passes -1 as the last argument of its put method; the matching getter reads
		// the same tag number back.
		putLong(256, value, -1);
	}

	public void setImageLength(long value) {
		putLong(257, value, -1);
	}

	public void setBitsPerSample(int[] value) {
		putInts(258, value, -1);
	}

	public void setCompression(int value) {
		putInt(259, value, -1);
	}

	public void setPhotometricInterpretation(int value) {
		putInt(262, value, -1);
	}

	public void setImageDescription(String value) {
		putString(270, value, -1);
	}

	public void setMake(String value) {
		putString(271, value, -1);
	}

	public void setModel(String value) {
		putString(272, value, -1);
	}

	public void setOrientation(int value) {
		putInt(274, value, -1);
	}

	public void setSamplesPerPixel(int value) {
		putInt(277, value, -1);
	}

	public void setXResolution(PdfNumber2 value) {
		putObject(282, value, -1);
	}

	public void setYResolution(PdfNumber2 value) {
		putObject(283, value, -1);
	}

	public void setPlanarConfiguration(int value) {
		putInt(284, value, -1);
	}

	public void setResolutionUnit(int value) {
		putInt(296, value, -1);
	}

	public void setTransferFunction(int[] value) {
		putInts(301, value, -1);
	}

	public void setSoftware(String value) {
		putString(305, value, -1);
	}

	public void setDateTime(String value) {
		putString(306, value, -1);
	}

	public void setArtist(String value) {
		putString(315, value, -1);
	}

	public void setPrimaryChromaticities(PdfNumber2[] value) {
		putObjects(319, value, -1);
	}

	public void setYCbCrCoefficients(PdfNumber2[] value) {
		putObjects(529, value, -1);
	}

	public void setYCbCrSubSampling(int[] value) {
		putInts(530, value, -1);
	}

	public void setYCbCrPositioning(int value) {
		putInt(531, value, -1);
	}

	public void setReferenceBlackWhite(PdfNumber2[] value) {
		putObjects(532, value, -1);
	}

	public void setCopyright(String value) {
		putString(33432, value, -1);
	}

	public void setContext(BitmapSurface value) {
		this.context = value;
	}

	public long getImageWidth() {
		return readLong(256);
	}

	public long getImageLength() {
		return readLong(257);
	}

	public int[] getBitsPerSample() {
		return getInts(258);
	}

	public int getCompression() {
		return getInt(259, 0);
	}

	public int getPhotometricInterpretation() {
		return getInt(262, 0);
	}

	public String getImageDescription() {
		return getString(270);
	}

	public String getMake() {
		return getString(271);
	}

	public String getModel() {
		return getString(272);
	}

	public int getOrientation() {
		// Orientation passes 1 as getInt's default and goes through toUnsignedShort, as do
		// resolution unit (default 2) and YCbCr positioning (default 1). The other int getters
		// pass 0.
		return VariantConverter.toUnsignedShort(getInt(274, 1), 8);
	}

	public int getSamplesPerPixel() {
		return getInt(277, 0);
	}

	public PdfNumber2 getXResolution() {
		return getObject(282);
	}

	public PdfNumber2 getYResolution() {
		return getObject(283);
	}

	public int getPlanarConfiguration() {
		return getInt(284, 0);
	}

	public int getResolutionUnit() {
		return VariantConverter.toUnsignedShort(getInt(296, 2), 8);
	}

	public int[] getTransferFunction() {
		return getInts(301);
	}

	public String getSoftware() {
		return getString(305);
	}

	public String getDateTime() {
		return getString(306);
	}

	public String getArtist() {
		return getString(315);
	}

	public PdfNumber2[] getPrimaryChromaticities() {
		return getObjects(319);
	}

	public PdfNumber2[] getYCbCrCoefficients() {
		return getObjects(529);
	}

	public int[] getYCbCrSubSampling() {
		return getInts(530);
	}

	public int getYCbCrPositioning() {
		return VariantConverter.toUnsignedShort(getInt(531, 1), 8);
	}

	public PdfNumber2[] getReferenceBlackWhite() {
		return getObjects(532);
	}

	public String getCopyright() {
		return getString(33432);
	}

	public BitmapSurface getContext() {
		return this.context;
	}
}
