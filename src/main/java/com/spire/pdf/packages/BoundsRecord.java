/*
 * Reads one record from a ByteStreamReader and checks it against a stored 16-bit XOR checksum,
 * then exposes its bounds as a FloatRect and its item count. read must run first, since every
 * field stays zero until then. The static decodeString is a separate character transform that the
 * record's methods do not call.
 */
package com.spire.pdf.packages;

@Enabled
public class BoundsRecord {
	private short right;
	private short flags;
	private short left;
	private short checksum;
	private short itemCount;
	private short bottom;
	private long hashB;
	private short top;
	private long hashA;

	private void verifyChecksum() {
		int num = 0;

		// Each 32-bit hash is folded to 16 bits by XORing its low half with bits 16–31. Every
		// short field is then XORed in. The value is cast to short after each step, so only the
		// low 16 bits are compared.
		num = (short) (num ^ ((short) (((int) (hashA & 65535L))
				^ ((short) (((int) ((hashA & 4294901760L) >> 16)))))));
		num = (short) (num ^ flags);
		num = (short) (num ^ left);
		num = (short) (num ^ top);
		num = (short) (num ^ right);
		num = (short) (num ^ bottom);
		num = (short) (num ^ itemCount);
		num = (short) (num ^ ((short) (((int) (hashB & 65535L))
				^ ((short) (((int) ((hashB & 4294901760L) >> 16)))))));

		if (((short) num) != checksum)
			throw new IllegalStateException(
					MetafileDecoder2.decodeString(""));
	}

	@Enabled
	public FloatRect getBounds() {
		return new FloatRect(left, top, right - left, bottom - top);
	}

	@Enabled
	public int getItemCount() {
		return itemCount;
	}

	@Enabled
	/**
	 * @param reader
	 *            Reader pointing to the correct data offset
	 */
	public void read(ByteStreamReader reader) {
		hashA = reader.readUnsignedInt();
		flags = reader.readShort();
		left = reader.readShort();
		top = reader.readShort();
		right = reader.readShort();
		bottom = reader.readShort();
		itemCount = reader.readShort();
		hashB = reader.readUnsignedInt();
		checksum = reader.readShort();

		// Verification comes after the checksum field, the last value read; a mismatch throws
		// before read returns.
		verifyChecksum();
	}

	@Enabled
	public boolean hasArea() {
		return right - left > 0 && bottom - top > 0;
	}

	public static String decodeString(String stringToDecode) {
		int unusedKey = (4 << 4) ^ ((3 << 2) ^ 1);
		final int KEY = 4 << 3;
		int length = stringToDecode.length();
		char[] chars = new char[length];
		int encryptionLevel = ((5 ^ 2) << 3) ^ 2;
		// Characters are decoded from the end, alternating between the two keys
		for (int index = length - 1; index >= 0; index--) {
			chars[index] = (char) (stringToDecode.charAt(index) ^ KEY);
			index--;
			// This handles odd lengths: for length 3, index 2 uses KEY, index 1 uses
			// encryptionLevel, index 0 uses KEY, and then index -1 ends the loop.
			if (index < 0) {
				break;
			}
			chars[index] = (char) (stringToDecode.charAt(index) ^ encryptionLevel);
		}
		return new String(chars);
	}
}
