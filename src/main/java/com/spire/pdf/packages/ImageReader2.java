package com.spire.pdf.packages;

public class ImageReader2 extends SegmentBase {
	public int getStride() {
		return this.stride;
	}
	public DefaultPixelParams getOptions() {
		return this.options;
	}
	public Bitmap getDecoder() {
		return this.decoder;
	}
	@Override
	public void readHeader() {
		short[] headerBuffer = new short[4];
		this.reader.readShorts(headerBuffer);
		this.width = this.stream.readInt32(headerBuffer);
		headerBuffer = new short[4];
		this.reader.readShorts(headerBuffer);
		this.stride = this.stream.readInt32(headerBuffer);
		headerBuffer = new short[4];
		this.reader.readShorts(headerBuffer);
		this.height = this.stream.readInt32(headerBuffer);
		headerBuffer = new short[4];
		this.reader.readShorts(headerBuffer);
		this.bits = this.stream.readInt32(headerBuffer);
		final int rawOptions = this.reader.readByte();
		this.options.setFlags(rawOptions);
		headerBuffer = new short[2];
		this.reader.readShorts(headerBuffer);
		this.flags = this.stream.readInt16(headerBuffer);
		final int defaultPixelValue = this.options.getValue("DEFAULT_PIXEL_VALUE");
		int actualHeight;
		// without a stored stride, the low 15 bits of the flags are used
		if (this.stride == -1) {
			actualHeight = (0x7FFF & this.flags);
		}
		else {
			actualHeight = this.stride;
		}
		this.decoder = new Bitmap(this.width, actualHeight, this.arithDecoder, this.contextStats, this.bitSource);
		this.decoder.fill(defaultPixelValue);
	}
	public ImageReader2(final LocalizedMessages source) {
		super(source);
		this.stream = new BitUtils();
		this.options = new DefaultPixelParams();
	}
	/**
	 * Draws a region on the page. The page's default operator applies unless the page flags let
	 * regions override it; a page of unknown height grows to take the region.
	 */
	public void combineRegion(Bitmap region, int x, int y, int operator) {
		if (this.stride == -1) {
			this.decoder.expand(y + region.getHeight(), this.options.getValue("DEFAULT_PIXEL_VALUE"));
		}
		if ((this.options.flags & 0x40) == 0) {
			operator = this.options.getValue("DEFAULT_COMBINATION_OPERATOR");
		}
		this.decoder.combine(region, x, y, operator);
	}
	/**
	 * Grows a page of unknown height to the end row of a stripe.
	 */
	public void endStripe(int endRow) {
		if (this.stride == -1) {
			this.decoder.expand(endRow + 1, this.options.getValue("DEFAULT_PIXEL_VALUE"));
		}
	}
	private int width;
	private int height;
	private int stride;
	private int bits;
	private int flags;
	private BitUtils stream;
	private DefaultPixelParams options;
	private Bitmap decoder;
}
