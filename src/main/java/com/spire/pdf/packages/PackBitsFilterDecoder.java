package com.spire.pdf.packages;

/**
 * Decodes the strips of a TIFF image compressed with PackBits (compression 32773, TIFF 6.0 section 9);
 * {@link PackBitsFilter} is its encoder. Each strip is unpacked whole and handed out a chunk at a time.
 */
public class PackBitsFilterDecoder extends ImageDecoder3
{
	private byte[] decoded = new byte[0];
	/**
	 * Held in an array so takeDecoded can advance it between calls.
	 */
	private final int[] position = new int[1];
	private String failure;

	@Override
	public void applyHeader(ScanHeader header)
	{
		// The array carries the reason for a failed read out of readStrip.
		String[] reason = new String[1];
		byte[] strip = ImageDecoder3.readStrip(header, reason);
		this.failure = reason[0];
		this.decoded = unpack(strip);
		// Reset so each strip is read out from its start.
		this.position[0] = 0;
	}

	@Override
	public DecodedBlock readSegment(byte[] data, int count)
	{
		return ImageDecoder3.takeDecoded(this.decoded, this.position, data, count, this.failure);
	}

	/** n in 0..127 copies the next n + 1 bytes, n in -127..-1 repeats the next byte 1 - n times, -128 is skipped. */
	private static byte[] unpack(byte[] packed)
	{
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(packed.length * 2);
		int i = 0;
		while (i < packed.length)
		{
			int n = packed[i++];
			if (n >= 0)
			{
				// A literal run cut short by the end of the data copies only what remains.
				int length = Math.min(n + 1, packed.length - i);
				out.write(packed, i, length);
				i += length;
			}
			else if (n != -128 && i < packed.length)
			{
				byte value = packed[i++];
				// For example, n = -2 writes its byte 3 times, and n = 2 before "abc" copies all
				// three bytes.
				for (int k = 0; k < 1 - n; k++)
				{
					out.write(value);
				}
			}
		}
		return out.toByteArray();
	}

	public PackBitsFilterDecoder(TiffImageDirectory header, int width, int height, CodecContext context)
	{
		super(header, width, height, context);
	}
}
