/*
 * Encodes a version number into a ten-byte header that follows a fixed tag value.
 */
package com.spire.pdf.packages;

public class VersionTag extends BaseHeader {
	private int version;
	public void setVersion(int value)
	{
	    version = value;
	}
	@Override
	public byte[] toBytes() {
		final byte b[] = new byte[10];

		// fixed tag header, then the three version bytes at offsets 5, 7 and 9
	    BinaryCodec2.writeUnsignedInt(1649100612L, b, 0);
	    // Only the low 24 bits of the version are used, one byte per slot; for example, version
	    // 0x010203 gives bytes 1, 2 and 3 at offsets 5, 7 and 9.
	    int current = getVersion();
	    int num;
	    num = VariantConverter.toIntChecked(current >> 16 & 0xff, 9);
	    b[5] = VariantConverter.toByteChecked(num, 8);
	    num = VariantConverter.toIntChecked(current >> 8 & 0xff, 9);
	    b[7] = VariantConverter.toByteChecked(num, 8);
	    num = VariantConverter.toIntChecked(current & 0xff, 9);
	    b[9] = VariantConverter.toByteChecked(num, 8);

		return b;
	}
	public int getVersion() {
		return version;
	}
}
