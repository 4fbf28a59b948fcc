package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A named key with an optional 20-byte hash.
 */
public class NamedKey
{
	/**
	 * Creates a named key.
	 * 
	 * @param name
	 *            name of the key.
	 * @param hash
	 *            the hash of the key, or null.
	 */
	public NamedKey(String name, byte[] hash) {
		if (name == null || name.length() < 1 || name.length() >= 65536) {
			throw new IllegalArgumentException(ParseMessages2.getMessage(""));
		}
		if (hash != null && hash.length != 20) {
			throw new IllegalArgumentException(FontDescriptorFactory.xorDecode(""));
		}
		this.name = name;
		this.hash = hash;
	}

	/**
	 * Gets the name of the key.
	 * 
	 * @return the name of the key.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the hash of the key.
	 * 
	 * @return the hash of the key.
	 */
	public byte[] getHash() {
		return hash;
	}

	public String name;
	public byte[] hash;

	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys,
	 * starting from the last character.
	 */
	public static String decodeString(String str) {
		int len = str.length();
		char[] ch = new char[len];
		final int secondKey = (3 ^ 5) << 4 ^ 1 << 1;
		final int firstKey = 4 << 4 ^ 5 << 1;
		int i = len - 1;
		while (i >= 0) {
			ch[i] = (char) (str.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			ch[i] = (char) (str.charAt(i) ^ secondKey);
			i--;
		}
		return new String(ch);
	}

	/**
	 * Reads a named key from the input stream.
	 * 
	 * @param context
	 *            context used to read the named key.
	 * @param input
	 *            the input stream from which the key is to be read.
	 * @return the named key.
	 * @throws IOException
	 *             if reading fails or the data is malformed.
	 */
	public static NamedKey read(TlsContext context, InputStream input) throws IOException {
		byte[] nameBytes = ByteReader4.readBytes(input);
		if (nameBytes.length < 1) {
			throw new ProtocolAlertException((short) 47);
		}
		String name = Utf8Codec.decodeLatin1(nameBytes);
		byte[] hash;
		switch (ByteReader4.readType(input)) {
		case 0:
			if (!ByteReader4.supportsSignatureAlgorithms(context)) {
				return new NamedKey(name, null);
			}
			throw new ProtocolAlertException((short) 47);
		case 1:
			hash = ByteReader4.readFixedBytes(20, input);
			break;
		default:
			throw new ProtocolAlertException((short) 47);
		}
		return new NamedKey(name, hash);
	}

	/**
	 * Writes the named key to the output stream.
	 * 
	 * @param output
	 *            the output stream to which the key will be written.
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public void write(OutputStream output) throws IOException {
		ByteReader4.writeLengthPrefixed(Utf8Codec.encodeLatin1(name), output);
		if (hash == null) {
			ByteReader4.writeByte(0, output);
		} else {
			ByteReader4.writeByte(1, output);
			output.write(hash);
		}
	}
}
