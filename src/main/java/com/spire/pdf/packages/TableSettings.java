/*
 * Ten-field record stored as ten single bytes in a fixed order. readContent reads ten unsigned
 * bytes and maps each through PanoseValue.fromCode. writeContent writes the same ten back in the
 * same order, and toBytes builds them into an array. The byte order in these three methods must
 * stay in step. Fields start as null after new, so writeContent or toBytes throws
 * NullPointerException at the first unset getter; createDefault sets every field to
 * PanoseValue.DEFAULT.
 */
package com.spire.pdf.packages;

/**
 * The PANOSE classification of an embedded OpenType font header: ten one-byte digits, read and
 * written in order (family type, serif style, weight, proportion, contrast, stroke variation, arm
 * style, letterform, midline, x-height); the names of the getters are those of the callers.
 */
public class TableSettings extends ContentRecord {

	public PanoseValue getFilter() {
		return filter;
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		writer.writeByte((byte) getEndian().code());
		writer.writeByte((byte) getCompression().code());
		writer.writeByte((byte) getQuality().code());
		writer.writeByte((byte) getPredictor().code());
		writer.writeByte((byte) getSampling().code());

		// Positions 5, 6 and 9 are written through value() and the rest through code(), the same
		// split toBytes uses.
		writer.writeByte((byte) getBitDepth().value());
		writer.writeByte((byte) getFilter().value());

		writer.writeByte((byte) getColorSpace().code());
		writer.writeByte((byte) getInterlace().code());

		writer.writeByte((byte) getRowOrder().value());
	}

	public PanoseValue getRowOrder() {
		return rowOrder;
	}

	/**
	 * Declaration order matches byte positions 0 to 9, from endian through rowOrder.
	 */
	private PanoseValue endian;
	private PanoseValue compression;
	private PanoseValue quality;

	private PanoseValue predictor;
	private PanoseValue sampling;

	private PanoseValue bitDepth;
	private PanoseValue filter;

	private PanoseValue colorSpace;
	private PanoseValue interlace;

	private PanoseValue rowOrder;

	public void setFilter(PanoseValue value) {
		filter = value;
	}

	public PanoseValue getEndian() {
		return endian;
	}

	public void setPredictor(PanoseValue value) {
		predictor = value;
	}

	public static TableSettings createDefault() {
		// The setter order here does not matter; only the byte order in reading and writing is
		// fixed.
		TableSettings settings = new TableSettings();
		settings.setFilter(PanoseValue.DEFAULT);
		settings.setSampling(PanoseValue.DEFAULT);
		settings.setEndian(PanoseValue.DEFAULT);
		settings.setRowOrder(PanoseValue.DEFAULT);
		settings.setColorSpace(PanoseValue.DEFAULT);
		settings.setInterlace(PanoseValue.DEFAULT);
		settings.setPredictor(PanoseValue.DEFAULT);
		settings.setCompression(PanoseValue.DEFAULT);
		settings.setBitDepth(PanoseValue.DEFAULT);
		settings.setQuality(PanoseValue.DEFAULT);
		return settings;
	}

	public void setBitDepth(PanoseValue value) {
		bitDepth = value;
	}

	@Override
	public void readContent(ByteStreamReader reader) {

		// Masking with 0xFF turns a signed byte such as -1 into 255, so fromCode always sees 0 to
		// 255.
		setEndian(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setCompression(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setQuality(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setPredictor(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setSampling(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));

		setBitDepth(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setFilter(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setColorSpace(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));
		setInterlace(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));

		setRowOrder(PanoseValue.fromCode(reader.readByteRaw() & 0xFF));

	}

	public PanoseValue getPredictor() {
		return predictor;
	}

	public void setRowOrder(PanoseValue value) {
		rowOrder = value;
	}

	public PanoseValue getCompression() {
		return compression;
	}

	public void setCompression(PanoseValue value) {
		compression = value;
	}

	public byte[] toBytes() {
		// Index i holds the byte that writeContent writes in place i, for example bytes[5] is the
		// bitDepth value.
		byte[] bytes = new byte[10];
		bytes[0] = (byte) getEndian().code();
		bytes[1] = (byte) getCompression().code();
		bytes[2] = (byte) getQuality().code();
		bytes[3] = (byte) getPredictor().code();
		bytes[4] = (byte) getSampling().code();

		bytes[5] = (byte) getBitDepth().value();
		bytes[6] = (byte) getFilter().value();

		bytes[7] = (byte) getColorSpace().code();
		bytes[8] = (byte) getInterlace().code();

		bytes[9] = (byte) getRowOrder().value();

		return bytes;
	}

	public PanoseValue getBitDepth() {
		return bitDepth;
	}

	public void setInterlace(PanoseValue value) {
		interlace = value;
	}

	public void setEndian(PanoseValue value) {
		endian = value;
	}

	public PanoseValue getInterlace() {
		return interlace;
	}

	public PanoseValue getColorSpace() {
		return colorSpace;
	}

	public void setSampling(PanoseValue value) {
		sampling = value;
	}

	public void setQuality(PanoseValue value) {
		quality = value;
	}

	public PanoseValue getQuality() {
		return quality;
	}

	public PanoseValue getSampling() {
		return sampling;
	}

	public void setColorSpace(PanoseValue value) {
		colorSpace = value;
	}

}
