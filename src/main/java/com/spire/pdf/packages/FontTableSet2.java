package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public final class FontTableSet2 extends EntryList {
	public static final int MAX_VALUE_MASK = 0xFFF8;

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
		BinaryStream stream = new BinaryStream(new ByteBuffer2());
		List<TiffEntry> primaryList = new List<TiffEntry>(ArrayUtil
				.asList(getPrimaryItems()));
		List<TiffEntry> secondaryList = new List<TiffEntry>(ArrayUtil
				.asList(getSecondaryItems()));
		TiffEntry[] tailItems = getTrailingItems();
		addMissingTables(primaryList, secondaryList);
		NameKeyFactory factory = new NameKeyFactory((TiffEntry[]) primaryList
				.toArray(new TiffEntry[0]), (TiffEntry[]) secondaryList
				.toArray(new TiffEntry[0]), tailItems);
		NameKeyFactory.writeHeader(stream);
		long dataSize = factory.getLength();

		long infoPos = VariantConverter.toUnsignedLong(VariantConverter
				.toUnsignedLong(VariantConverter.toUnsignedLong(stream.getPosition(),
						11), 10)
				+ VariantConverter.toUnsignedLong(dataSize, 10), 10);

		factory.write(stream, infoPos, this.context == null);

		if (this.context != null) {
			// Second directory describing the embedded thumbnail
			TiffEntry[] footerRecords = new TiffEntry[6];
			IntArrayValue indexRec = new IntArrayValue(259);
			indexRec.setValues(new int[] { 6 });
			ObjectsValue primaryRec = new ObjectsValue(282);
			primaryRec.setObjects(new PdfNumber2[] { new PdfNumber2(72L, 1L) });
			ObjectsValue secondaryRec = new ObjectsValue(283);
			secondaryRec.setObjects(new PdfNumber2[] { new PdfNumber2(72L, 1L) });
			IntArrayValue idRec = new IntArrayValue(296);
			idRec.setValues(new int[] { 2 });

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
			if (VariantConverter.convertToUnsignedLong(Long.valueOf(bytesToAlignment),
					10) != 4L) {
				position = VariantConverter.toUnsignedLong(VariantConverter
						.toUnsignedLong(position, 10)
						+ VariantConverter.toUnsignedLong(bytesToAlignment, 10), 10);
			}

			stream.seek(VariantConverter.toLongChecked(position, 10), 0);
			this.context.setStream(StreamHandler.getStream(stream));

			long headerOffset = VariantConverter.toUnsignedLong(VariantConverter
					.toUnsignedLong(VariantConverter.toUnsignedLong(
							stream.getPosition(), 11), 10)
					- VariantConverter.toUnsignedLong(position, 10), 10);

			startRow.setValues(new long[] { position });
			startColumn.setValues(new long[] { headerOffset });

			long headerPos = VariantConverter.toUnsignedLong(VariantConverter
					.toUnsignedLong(position, 10)
					+ VariantConverter.toUnsignedLong(headerOffset, 10), 10);
			stream.seek(VariantConverter.toLongChecked(footerPos, 10), 0);
			footerFactory.write(stream, headerPos, true);
		}
		return stream.toByteArray();
	}

	private void addMissingTables(List<TiffEntry> primary, List<TiffEntry> secondary) {
		if (!hasEntry(282)) {
			ObjectsValue entry = new ObjectsValue(282);
			entry.setObjects(new PdfNumber2[] { new PdfNumber2(96L) });
			primary.addItem(entry);
		}
		if (!hasEntry(283)) {
			ObjectsValue entry = new ObjectsValue(283);
			entry.setObjects(new PdfNumber2[] { new PdfNumber2(96L) });
			primary.addItem(entry);
		}
		if (!hasEntry(296)) {
			IntArrayValue entry = new IntArrayValue(296);
			entry.setValues(new int[] { 2 });
			primary.addItem(entry);
		}
		if (!hasEntry(531)) {
			IntArrayValue entry = new IntArrayValue(531);
			entry.setValues(new int[] { 1 });
			primary.addItem(entry);
		}
		if (!hasEntry(36864)) {
			ByteTable entry = new ByteTable(36864);
			entry.setBytes(new byte[] {});
			secondary.addItem(entry);
		}
		if (!hasEntry(37121)) {
			ByteTable entry = new ByteTable(37121);
			entry.setBytes(new byte[] {});
			secondary.addItem(entry);
		}
		if (!hasEntry(40961)) {
			IntArrayValue entry = new IntArrayValue(40961);
			entry.setValues(new int[] { 1 });
			secondary.addItem(entry);
		}
	}

	public void setImageWidth(long value) {
		setLongEntry(256, value, -1);
	}

	public void setImageLength(long value) {
		setLongEntry(257, value, -1);
	}

	public void setBitsPerSample(int[] value) {
		setIntArrayEntry(258, value, -1);
	}

	public void setCompression(int value) {
		setIntEntry(259, value, -1);
	}

	public void setPhotometricInterpretation(int value) {
		setIntEntry(262, value, -1);
	}

	public void setImageDescription(String value) {
		setStringEntry(270, value, -1);
	}

	public void setMake(String value) {
		setStringEntry(271, value, -1);
	}

	public void setModel(String value) {
		setStringEntry(272, value, -1);
	}

	public void setOrientation(int value) {
		setIntEntry(274, value, -1);
	}

	public void setSamplesPerPixel(int value) {
		setIntEntry(277, value, -1);
	}

	public void setXResolution(PdfNumber2 value) {
		setEntry(282, value, -1);
	}

	public void setYResolution(PdfNumber2 value) {
		setEntry(283, value, -1);
	}

	public void setPlanarConfiguration(int value) {
		setIntEntry(284, value, -1);
	}

	public void setResolutionUnit(int value) {
		setIntEntry(296, value, -1);
	}

	public void setTransferFunction(int[] value) {
		setIntArrayEntry(301, value, -1);
	}

	public void setSoftware(String value) {
		setStringEntry(305, value, -1);
	}

	public void setDateTime(String value) {
		setStringEntry(306, value, -1);
	}

	public void setArtist(String value) {
		setStringEntry(315, value, -1);
	}

	public void setPrimaryChromaticities(PdfNumber2[] value) {
		setEntryArray(319, value, -1);
	}

	public void setYCbCrCoefficients(PdfNumber2[] value) {
		setEntryArray(529, value, -1);
	}

	public void setYCbCrSubSampling(int[] value) {
		setIntArrayEntry(530, value, -1);
	}

	public void setYCbCrPositioning(int value) {
		setIntEntry(531, value, -1);
	}

	public void setReferenceBlackWhite(PdfNumber2[] value) {
		setEntryArray(532, value, -1);
	}

	public void setCopyright(String value) {
		setStringEntry(33432, value, -1);
	}

	public void setContext(BitmapSurface value) {
		this.context = value;
	}

	public long getImageWidth() {
		return getLongEntry(256);
	}

	public long getImageLength() {
		return getLongEntry(257);
	}

	public int[] getBitsPerSample() {
		return getIntArrayEntry(258);
	}

	public int getCompression() {
		return getIntEntry(259, 0);
	}

	public int getPhotometricInterpretation() {
		return getIntEntry(262, 0);
	}

	public String getImageDescription() {
		return getStringEntry(270);
	}

	public String getMake() {
		return getStringEntry(271);
	}

	public String getModel() {
		return getStringEntry(272);
	}

	public int getOrientation() {
		return VariantConverter.toUnsignedShort(getIntEntry(274, 1), 8);
	}

	public int getSamplesPerPixel() {
		return getIntEntry(277, 0);
	}

	public PdfNumber2 getXResolution() {
		return getEntry(282);
	}

	public PdfNumber2 getYResolution() {
		return getEntry(283);
	}

	public int getPlanarConfiguration() {
		return getIntEntry(284, 0);
	}

	public int getResolutionUnit() {
		return VariantConverter.toUnsignedShort(getIntEntry(296, 2), 8);
	}

	public int[] getTransferFunction() {
		return getIntArrayEntry(301);
	}

	public String getSoftware() {
		return getStringEntry(305);
	}

	public String getDateTime() {
		return getStringEntry(306);
	}

	public String getArtist() {
		return getStringEntry(315);
	}

	public PdfNumber2[] getPrimaryChromaticities() {
		return getEntryArray(319);
	}

	public PdfNumber2[] getYCbCrCoefficients() {
		return getEntryArray(529);
	}

	public int[] getYCbCrSubSampling() {
		return getIntArrayEntry(530);
	}

	public int getYCbCrPositioning() {
		return VariantConverter.toUnsignedShort(getIntEntry(531, 1), 8);
	}

	public PdfNumber2[] getReferenceBlackWhite() {
		return getEntryArray(532);
	}

	public String getCopyright() {
		return getStringEntry(33432);
	}

	public BitmapSurface getContext() {
		return this.context;
	}
}
