/*
 * Static helpers for byte and char data: array equality, zero padding written from one shared
 * buffer, concatenation that skips null chunks, bounds-checked region matching, and a single-pass
 * multi-pattern byte replacement. containsAny and replaceAll are built on the byte regionMatches.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class StreamUtil {

	static boolean bytesEqual(final byte[] a1, final byte[] a2) {
		// The same reference, including two nulls, is equal; a single null is not.
		if (a1 == a2)
			return true;
		if (a1 == null || a2 == null)
			return false;

		int length = a1.length;
		if (a2.length != length)
			return false;

		for (int i = 0; i < length; i++)
			if (a1[i] != a2[i])
				return false;

		return true;
	}

	/**
	 * Only ever used as a source of zeros; it is never written to here.
	 */
	private static final byte[] ZERO_BUFFER = new byte[65536];

	static void writeZeros(final Stream stream, final int len) {
		ArgumentGuard.requireNonNull(stream, MessageDecoder.decode(new byte[]{}));
		if (len < 1) {
			return;
		}
		// copy as many zeroes as possible (but at most ZERO_BUFFER.length.
		final int nblocks = len / ZERO_BUFFER.length;
		// For len 70000 this gives one full block of 65536 plus a final write of 4464 bytes.
		final int lastLength = len - nblocks * ZERO_BUFFER.length;

		for (int i = 0; i < nblocks; i++) {
			stream.write(ZERO_BUFFER, 0, ZERO_BUFFER.length);
		}
		stream.write(ZERO_BUFFER, 0, lastLength); // last bit
	}

	public static byte[] concat(final Iterable<byte[]> chunks) {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		for (final byte[] chunk : chunks) {
			if (chunk != null) {
				try {
					buffer.write(chunk);
				} catch (IOException e) {
					throw new AsposeException(e);
				}
			}
		}
		return buffer.toByteArray();
	}

	public static byte[] concat(final byte[]... args) {
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		for (final byte[] arg : args) {
			if (arg != null) {
				try {
					buffer.write(arg);
				} catch (IOException e) {
					throw new AsposeException(e);
				}
			}
		}
		return buffer.toByteArray();
	}

	public static boolean regionMatches(final char[] source, int start_src, final String match_str) {

		// Fails when the pattern would run past the end of the source; an empty pattern matches at
		// any start not beyond the length.
		if (!(source.length >= (start_src + match_str.length()))) {
			return false;

		}

		for (int index = 0; index < match_str.length(); index++) {
			if (source[start_src + index] != match_str.charAt(index)) {
				return false;
			}
		}

		return true;

	}

	public static boolean regionMatches(final String source, int start_src, final String match_str) {

		if (!(source.length() >= (start_src + match_str.length()))) {
			return false;

		}

		for (int index = 0; index < match_str.length(); index++) {
			if (source.charAt(start_src + index) != match_str.charAt(index)) {
				return false;
			}
		}

		return true;

	}

	public static boolean regionMatches(final byte[] source, int start_src, final byte[] match_arr) {
		ArgumentGuard.requireNonNull(source, MessageDecoder.decode(new byte[]{}));
		ArgumentGuard.requireNonNull(match_arr, MessageDecoder.decode(new byte[]{}));
		if (!(source.length >= (start_src + match_arr.length))) {
			return false;

		}

		for (int index = 0; index < match_arr.length; index++) {
			if (source[start_src + index] != match_arr[index]) {
				return false;
			}
		}

		return true;
	}

	public static boolean containsAny(final byte[] source, final Iterable<byte[]> deps) {


		for (int pos = 0; pos < source.length; pos++) {
			for (final byte[] dep : deps) {
				// Compares the first byte before the full region check, so every pattern must have
				// at least one byte; this returns true at the earliest position where any pattern
				// matches.
				if ((source[pos] == dep[0]) && regionMatches(source, pos, dep)) {
					return true;
				}
			}
		}
		return false;
	}

	public static MemoryStream replaceAll(final byte[] src, final Iterable<KeyValuePair<byte[], byte[]>> replacements) {

		int pos = 0;
		// The initial capacity is twice the source length, which is only a sizing hint.
		final MemoryStream result = new MemoryStream(src.length * 2);
		while (pos < src.length) {
			boolean didReplace = false;
			for (final KeyValuePair<byte[], byte[]> rep : replacements) {

				// At each position the first matching key in iteration order wins, and inserted
				// values are never rescanned: "aab" with {"aa"->"x", "a"->"y"} gives "xb", but
				// with the order reversed it gives "yyb".
				if (src[pos] == rep.getKey()[0] && regionMatches(src, pos, rep.getKey())) {
					result.write(rep.getValue(), 0, rep.getValue().length);

					pos += rep.getKey().length;
					didReplace = true;
					break;
				}
			}
			if (!didReplace) {
				result.writeByte(src[pos]);
				pos++;
			}

		}
		// Rewinds to the start so the caller can read the result right away.
		result.seek(0L, 0);
		return result;
	}
}
