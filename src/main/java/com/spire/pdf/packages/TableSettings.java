package com.spire.pdf.packages;

public class TableSettings extends ContentRecord {

	public Filter getFilter() {
		return filter;
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		writer.writeByte((byte) getEndian().code());
		writer.writeByte((byte) getCompression().code());
		writer.writeByte((byte) getQuality().code());
		writer.writeByte((byte) getPredictor().code());
		writer.writeByte((byte) getSampling().code());

		writer.writeByte((byte) getBitDepth().value());
		writer.writeByte((byte) getFilter().value());

		writer.writeByte((byte) getColorSpace().code());
		writer.writeByte((byte) getInterlace().code());

		writer.writeByte((byte) getRowOrder().value());
	}

	public RowOrder getRowOrder() {
		return rowOrder;
	}

	private Endian endian;
	private Compression compression;
	private Quality quality;

	private Predictor predictor;
	private Sampling sampling;

	private BitDepth bitDepth;
	private Filter filter;

	private ColorSpace colorSpace;
	private Interlace interlace;

	private RowOrder rowOrder;

	public void setFilter(Filter value) {
		filter = value;
	}

	public Endian getEndian() {
		return endian;
	}

	public void setPredictor(Predictor value) {
		predictor = value;
	}

	public static TableSettings createDefault() {
		TableSettings settings = new TableSettings();
		settings.setFilter(Filter.DEFAULT);
		settings.setSampling(Sampling.DEFAULT);
		settings.setEndian(Endian.DEFAULT);
		settings.setRowOrder(RowOrder.DEFAULT);
		settings.setColorSpace(ColorSpace.DEFAULT);
		settings.setInterlace(Interlace.DEFAULT);
		settings.setPredictor(Predictor.DEFAULT);
		settings.setCompression(Compression.DEFAULT);
		settings.setBitDepth(BitDepth.DEFAULT);
		settings.setQuality(Quality.DEFAULT);
		return settings;
	}

	public void setBitDepth(BitDepth value) {
		bitDepth = value;
	}

	@Override
	public void readContent(ByteStreamReader reader) {

		setEndian(Endian.fromCode(reader.readByteRaw() & 0xFF));
		setCompression(Compression.fromCode(reader.readByteRaw() & 0xFF));
		setQuality(Quality.fromCode(reader.readByteRaw() & 0xFF));
		setPredictor(Predictor.fromCode(reader.readByteRaw() & 0xFF));
		setSampling(Sampling.fromCode(reader.readByteRaw() & 0xFF));

		setBitDepth(BitDepth.fromCode(reader.readByteRaw() & 0xFF));
		setFilter(Filter.fromCode(reader.readByteRaw() & 0xFF));
		setColorSpace(ColorSpace.fromCode(reader.readByteRaw() & 0xFF));
		setInterlace(Interlace.fromCode(reader.readByteRaw() & 0xFF));

		setRowOrder(RowOrder.fromCode(reader.readByteRaw() & 0xFF));

	}

	public Predictor getPredictor() {
		return predictor;
	}

	public void setRowOrder(RowOrder value) {
		rowOrder = value;
	}

	public Compression getCompression() {
		return compression;
	}

	public void setCompression(Compression value) {
		compression = value;
	}

	public byte[] toBytes() {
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

	public BitDepth getBitDepth() {
		return bitDepth;
	}

	public void setInterlace(Interlace value) {
		interlace = value;
	}

	public void setEndian(Endian value) {
		endian = value;
	}

	public Interlace getInterlace() {
		return interlace;
	}

	public ColorSpace getColorSpace() {
		return colorSpace;
	}

	public void setSampling(Sampling value) {
		sampling = value;
	}

	public void setQuality(Quality value) {
		quality = value;
	}

	public Quality getQuality() {
		return quality;
	}

	public Sampling getSampling() {
		return sampling;
	}

	public void setColorSpace(ColorSpace value) {
		colorSpace = value;
	}

}
