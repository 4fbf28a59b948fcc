package com.spire.pdf.packages;

public class ImageReader2 extends ImageReaderBase {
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
		this.input.readShorts(headerBuffer);
		this.width = this.stream.readInt32(headerBuffer);
		headerBuffer = new short[4];
		this.input.readShorts(headerBuffer);
		this.stride = this.stream.readInt32(headerBuffer);
		headerBuffer = new short[4];
		this.input.readShorts(headerBuffer);
		this.height = this.stream.readInt32(headerBuffer);
		headerBuffer = new short[4];
		this.input.readShorts(headerBuffer);
		this.bits = this.stream.readInt32(headerBuffer);
		final int rawOptions = this.input.readInt();
		this.options.setFlags(rawOptions);
		headerBuffer = new short[2];
		this.input.readShorts(headerBuffer);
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
		this.decoder = new Bitmap(this.width, actualHeight, this.pixelFormat, this.colorSpace, this.compression);
		this.decoder.setDefaultPixelValue(defaultPixelValue);
	}
	public ImageReader2(final Messages4 source) {
		super(source);
		this.stream = new BitUtils();
		this.options = new DefaultPixelParams();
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
