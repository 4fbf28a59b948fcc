package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.Stream;

/**
 * Base of the content transfer coders: converts a run of input bytes into output bytes, keeping the
 * state between calls.
 */
abstract class Base64Coder extends ByteTransform {
	/**
	 * The base64 alphabet (RFC 2045) and its reverse table; bytes outside the alphabet decode to 0xFF.
	 */
	static final class Alphabet {
		static final byte[] ENCODE_TABLE;
		static final byte[] DECODE_TABLE;

		private Alphabet() {
		}

		static {
			String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
			ENCODE_TABLE = new byte[64];
			DECODE_TABLE = new byte[128];
			// Bytes outside the alphabet, '=' included, map to 0xFF. The table covers only 0-127,
			// so indexing it with a byte value of 128 or more would throw.
			java.util.Arrays.fill(DECODE_TABLE, (byte) 0xFF);
			for (int i = 0; i < 64; i++) {
				ENCODE_TABLE[i] = (byte) chars.charAt(i);
				DECODE_TABLE[chars.charAt(i)] = (byte) i;
			}
		}
	}

	abstract Base64Coder copy();

	/**
	 * Converts up to inLength bytes of inArray into outArray (room for outLength bytes); endOfInput asks
	 * for the pending state to be flushed. The result says how much was used and written.
	 */
	abstract void convert(byte[] inArray, int inOffset, int inLength, byte[] outArray, int outOffset, int outLength, boolean endOfInput, ConvertResult result);

	abstract void reset();

	/**
	 * Drops the pending state.
	 */
	void dispose() {
		reset();
	}

	static void validateArguments(byte[] inArray, int inOffset, int inLength, byte[] outArray, int outOffset, int outLength) {
		// A null input is accepted only when nothing is to be read from it.
		if (inArray == null && inLength != 0) {
			throw new ArgumentNullException("inArray");
		}
		if (outArray == null) {
			throw new ArgumentNullException("outArray");
		}
		if (inOffset < 0 || inLength < 0 || (inArray != null && inOffset + inLength > inArray.length)) {
			throw new ArgumentOutOfRangeException("inLength");
		}
		if (outOffset < 0 || outLength < 0 || outOffset + outLength > outArray.length) {
			throw new ArgumentOutOfRangeException("outLength");
		}
	}

	/**
	 * Converts all of the input stream into the output stream.
	 */
	void transform(Stream input, Stream output) {
		byte[] in = new byte[4096];
		byte[] out = new byte[8192];
		ConvertResult result = new ConvertResult();
		int read;
		// Each chunk is converted until it is used up. A step that neither reads nor writes ends
		// the chunk, so the loop cannot spin.
		while ((read = input.read(in, 0, in.length)) > 0) {
			int offset = 0;
			while (offset < read) {
				convert(in, offset, read - offset, out, 0, out.length, false, result);
				output.write(out, 0, result.getBytesWritten());
				offset += result.getBytesUsed();
				if (result.getBytesUsed() == 0 && result.getBytesWritten() == 0) {
					break;
				}
			}
		}
		// Flushes with empty input until the coder reports completion or writes nothing more;
		// reset then readies it for reuse.
		do {
			convert(in, 0, 0, out, 0, out.length, true, result);
			output.write(out, 0, result.getBytesWritten());
		} while (!result.isCompleted() && result.getBytesWritten() > 0);
		reset();
	}

	/**
	 * A step of the transform as ByteTransform runs it: convert, with the result given as bounds.
	 */
	final void transform(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen, boolean endOfInput, ScreenBounds bounds) {
		// ScreenBounds carries the result: width is the bytes used, height is the bytes written,
		// and visible means completed.
		ConvertResult result = new ConvertResult();
		convert(input, inPos, inLen, output, outPos, outLen, endOfInput, result);
		bounds.setWidth(result.getBytesUsed());
		bounds.setHeight(result.getBytesWritten());
		bounds.setVisible(result.isCompleted());
	}
}
