package com.spire.pdf.packages;

/**
 * Decodes the strips of a TIFF image compressed with LZW (compression 5, TIFF 6.0 section 13): each
 * strip is decoded whole by {@link LzwDecoder}, the library's LZW decoder, and handed out a chunk at
 * a time.
 */
public class LzwFilter extends ImageDecoder3
{
	private int bitAlignment;
	private byte[] decoded = new byte[0];
	/**
	 * A one-element array so that takeDecoded can move the read position in place between calls.
	 */
	private final int[] position = new int[1];
	private String failure;

	public void setBitAlignment(int value)
	{
		this.bitAlignment = value;
	}

	@Override
	public void applyHeader(ScanHeader header)
	{
		// An out parameter that readStrip fills; its value is kept so each segment read reports
		// it.
		String[] reason = new String[1];
		byte[] strip = ImageDecoder3.readStrip(header, reason);
		this.failure = reason[0];
		this.decoded = new LzwDecoder().decompressBytes(strip);
		// Each new strip is read from its start.
		this.position[0] = 0;
	}

	@Override
	public DecodedBlock readSegment(byte[] data, int count)
	{
		return ImageDecoder3.takeDecoded(this.decoded, this.position, data, count, this.failure);
	}

	public LzwFilter(TiffImageDirectory header, int width, int height, CodecContext context)
	{
		super(header, width, height, context);
	}
}
