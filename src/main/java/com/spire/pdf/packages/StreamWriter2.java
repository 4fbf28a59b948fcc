/*
 * Writes a byte array through a stream supplied by the KeyStore wrapper and reports the wrapper's
 * algorithm and parameters as an AlgorithmResult. It also carries a static character-XOR decoder.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class StreamWriter2 {
	private final KeyStore writer;

	public StreamWriter2(KeyStore writer) {
		this.writer = writer;
	}

	// Decodes a string by walking it backwards and XOR-ing the characters with two alternating keys,
	// the last character taking lastKey.
	public static String reverseXorChars(String s) {
		int unusedKey = ((2 ^ 5) << 4) ^ 1;
		int length = s.length();

		char[] result = new  char[length];

		int secondKey = ((3 ^ 5) << 4) ^ (5 << 1);

		int lastKey = ((2 ^ 5) << 3) ^ 5;

		// j drops by two per pass, so for a length of 3, index 2 takes lastKey, 1 takes secondKey
		// and 0 takes lastKey; the length is unchanged.
		for (int j = length - 1; j >= 0; j--) {
			result[j] = (char) (s.charAt(j) ^ lastKey);
			if (--j < 0) {
				break;
			}
			result[j] = (char) (s.charAt(j) ^ secondKey);
		}

		return new  String(result);
	}

	/**
	 * The stream is written and closed before the result is built, so a result comes back only
	 * after the data is written. Any exception is wrapped in PdfException7 with its message
	 * appended and the original kept as the cause.
	 */
	public AlgorithmResult writeStream(byte[] value) throws PdfException7 {
		try {
			OutputStream outputStream = writer.openStream();

			outputStream.write(value);

			outputStream.close();

			AlgorithmIdentifier2 encryptionAlgorithm = new  AlgorithmIdentifier2(writer.getAlgorithm(), writer.getParameters());

			return new  AlgorithmResult(encryptionAlgorithm);
		} catch (Exception e) {
			throw new PdfException7(ImageDocument2.errorPrefix("") + e.getMessage(), e);
		}
	}
}
