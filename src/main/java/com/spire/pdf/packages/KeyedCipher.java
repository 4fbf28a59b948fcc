/*
 * Adapts byte input to an int-word consumer: decrypt packs the bytes into 32-bit words and passes
 * them, with cloned block options, to the LayoutOptions; encrypt is not supported.
 */
package com.spire.pdf.packages;

public class KeyedCipher implements CipherHandler {

	private final LayoutOptions options;

	public KeyedCipher(LayoutOptions options) {
		this.options = options;
	}

	@Override
	public void encrypt(Rect colorSpace, byte[] data, BlockOptions from, BlockOptions to,
			CodecContext context) {
		throw new NotSupportedException2();
	}

	@Override
	public void decrypt(Rect colorSpace, byte[] data, BlockOptions from, BlockOptions to) {
		if (data.length % 4 != 0) {
			throw new ArgumentException2(sprUnA.spr_________________22(""));
		} else {
			// pack every four bytes big-endian into one int
			int[] words = new int[data.length / 4];
			int wordIndex = 0;

			for (int offset = 0; offset < data.length; offset += 4) {
				// Masking with 255 stops sign extension: the bytes 01 02 03 FF give 0x010203FF
				// rather than a negative word.
				words[wordIndex++] = (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16
						| (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
			}

			this.options.accept(colorSpace.Clone(), words, from.Clone(), to.Clone());
		}
	}
}
