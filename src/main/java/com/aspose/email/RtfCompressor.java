package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Compressed RTF (the PR_RTF_COMPRESSED property): a 16 bytes header (compressed size, raw
 * size, the type "LZFu" or "MELA", a CRC-32) followed by LZ77 runs over a 4096 bytes
 * dictionary that starts with a fixed RTF prefix.
 */
final class RtfCompressor
{
	/**
	 * Compared with readInt of bytes 8..11, which reads little-endian.
	 */
	private static final int COMPRESSED = 0x75465A4C; // "LZFu"
	private static final int UNCOMPRESSED = 0x414C454D; // "MELA"
	private static final int HEADER_SIZE = 16;
	private static final int DICTIONARY_SIZE = 4096;
	private static final int MAX_MATCH = 17;

	private static final byte[] PREFIX = ("{\\rtf1\\ansi\\mac\\deff0\\deftab720{\\fonttbl;}"
		+ "{\\f0\\fnil \\froman \\fswiss \\fmodern \\fscript \\fdecor MS Sans SerifSymbolArialTimes New RomanCourier"
		+ "{\\colortbl\\red0\\green0\\blue0\r\n\\par \\pard\\plain\\f0\\fs20\\b\\i\\u\\tab\\tx")
		.getBytes(java.nio.charset.StandardCharsets.US_ASCII);

	/**
	 * One entry per byte value for the reflected CRC-32 polynomial 0xEDB88320.
	 */
	private static final int[] CRC_TABLE = new int[256];

	static
	{
		for (int i = 0; i < 256; i++)
		{
			int c = i;
			for (int k = 0; k < 8; k++)
			{
				c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
			}
			CRC_TABLE[i] = c;
		}
	}

	RtfCompressor()
	{
	}

	/**
	 * Decompresses a compressed RTF property.
	 *
	 * @param data The property data.
	 * @return The RTF bytes.
	 */
	byte[] decompress(byte[] data)
	{
		return this.decompress(data, Integer.MAX_VALUE);
	}

	/**
	 * Decompresses at most the given number of bytes of a compressed RTF property (enough to
	 * look at the start of the RTF).
	 *
	 * @param data The property data.
	 * @param limit The number of RTF bytes wanted.
	 * @return The RTF bytes, at most limit of them.
	 */
	byte[] decompress(byte[] data, int limit)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		if (data.length < HEADER_SIZE)
		{
			throw new InvalidOperationException("Compressed RTF is shorter than its header.");
		}

		int compressedSize = readInt(data, 0);
		int rawSize = readInt(data, 4);
		int type = readInt(data, 8);
		// The compressed size excludes its own field, so the data ends at compressedSize + 4; e.g.
		// 100 ends at 104. Shorter arrays end sooner.
		int end = Math.min(data.length, compressedSize + 4);
		// A rawSize above limit is cut to limit; a negative rawSize or limit is rejected below.
		int wanted = Math.min(rawSize, limit);
		if (wanted < 0)
		{
			throw new InvalidOperationException("Compressed RTF has a negative size.");
		}

		if (type == UNCOMPRESSED)
		{
			// MELA data is copied as stored, capped by the wanted size and the bytes present; the
			// CRC is never checked when decompressing.
			int count = Math.min(wanted, Math.max(0, data.length - HEADER_SIZE));
			byte[] raw = new byte[count];
			System.arraycopy(data, HEADER_SIZE, raw, 0, count);
			return raw;
		}
		if (type != COMPRESSED)
		{
			throw new InvalidOperationException("Unknown compressed RTF type.");
		}

		byte[] dictionary = new byte[DICTIONARY_SIZE];
		System.arraycopy(PREFIX, 0, dictionary, 0, PREFIX.length);
		// Writing starts right after the prefix, so the first references can point into the
		// prefix.
		int write = PREFIX.length;

		byte[] output = new byte[wanted];
		int outCount = 0;
		int in = HEADER_SIZE;
		while (in < end && outCount < wanted)
		{
			// Each control byte covers up to 8 items, lowest bit first: 0 is a literal byte, 1 a
			// two-byte reference.
			int control = data[in++] & 0xFF;
			for (int bit = 0; bit < 8 && in < end && outCount < wanted; bit++)
			{
				if ((control & (1 << bit)) == 0)
				{
					byte b = data[in++];
					output[outCount++] = b;
					dictionary[write] = b;
					write = (write + 1) % DICTIONARY_SIZE;
					continue;
				}

				// A reference cut off by the end of the data ends the output without an error.
				if (in + 1 >= end)
				{
					return trim(output, outCount);
				}
				// Big-endian: 12 bits of offset, then 4 bits of length minus 2; e.g. 0x1234 is
				// offset 0x123, length 6.
				int reference = (data[in] & 0xFF) << 8 | (data[in + 1] & 0xFF);
				in += 2;
				int offset = reference >>> 4;
				int length = (reference & 0x0F) + 2;
				if (offset == write)
				{
					// the reference to the write position ends the data
					return trim(output, outCount);
				}
				for (int i = 0; i < length && outCount < wanted; i++)
				{
					// Bytes are copied one at a time while being written, so a reference
					// overlapping the write position repeats its own output.
					byte b = dictionary[(offset + i) % DICTIONARY_SIZE];
					output[outCount++] = b;
					dictionary[write] = b;
					write = (write + 1) % DICTIONARY_SIZE;
				}
			}
		}
		return trim(output, outCount);
	}

	/**
	 * Compresses RTF bytes into a compressed RTF property.
	 *
	 * @param raw The RTF bytes.
	 * @return The property data.
	 */
	byte[] compress(byte[] raw)
	{
		if (raw == null)
		{
			throw new ArgumentNullException("raw");
		}

		byte[] dictionary = new byte[DICTIONARY_SIZE];
		System.arraycopy(PREFIX, 0, dictionary, 0, PREFIX.length);
		int write = PREFIX.length;
		int filled = PREFIX.length;

		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream(raw.length / 2 + 16);
		// One control byte plus up to 8 items of at most 2 bytes each.
		byte[] run = new byte[1 + 8 * 2];
		int pos = 0;
		boolean ended = false;
		while (!ended)
		{
			int control = 0;
			int runLength = 1;
			for (int bit = 0; bit < 8; bit++)
			{
				if (pos >= raw.length)
				{
					// the end: a reference to the write position
					control |= 1 << bit;
					// Length bits 0 and the write position as offset form the end marker the
					// decoder stops at. Empty input gives just this marker.
					int reference = write << 4;
					run[runLength++] = (byte) (reference >>> 8);
					run[runLength++] = (byte) reference;
					ended = true;
					break;
				}

				int bestOffset = 0;
				int bestLength = 0;
				// At most 17, the most that 4 length bits plus 2 can express.
				int maxLength = Math.min(MAX_MATCH, raw.length - pos);
				// Tries every filled dictionary position, oldest first; only a strictly longer
				// match replaces the best, and a full-length match stops the search.
				for (int start = 0; start < filled && bestLength < maxLength; start++)
				{
					int candidate = (write - filled + start + DICTIONARY_SIZE) % DICTIONARY_SIZE;
					// A match must not start at the write position, since that offset is the end
					// marker.
					if (candidate == write)
					{
						continue;
					}
					int length = 0;
					while (length < maxLength && dictionaryByte(dictionary, candidate, length, write, raw, pos) == raw[pos + length])
					{
						length++;
					}
					if (length > bestLength)
					{
						bestLength = length;
						bestOffset = candidate;
					}
				}

				// A reference takes two bytes, so only matches of 2 or more are worth one.
				if (bestLength >= 2)
				{
					control |= 1 << bit;
					int reference = bestOffset << 4 | (bestLength - 2);
					run[runLength++] = (byte) (reference >>> 8);
					run[runLength++] = (byte) reference;
					for (int i = 0; i < bestLength; i++)
					{
						dictionary[write] = raw[pos++];
						write = (write + 1) % DICTIONARY_SIZE;
						// filled counts valid dictionary bytes and stays at 4096 once the window
						// wraps.
						filled = Math.min(filled + 1, DICTIONARY_SIZE);
					}
				}
				else
				{
					run[runLength++] = raw[pos];
					dictionary[write] = raw[pos++];
					write = (write + 1) % DICTIONARY_SIZE;
					filled = Math.min(filled + 1, DICTIONARY_SIZE);
				}
			}
			run[0] = (byte) control;
			body.write(run, 0, runLength);
		}

		byte[] compressed = body.toByteArray();
		byte[] result = new byte[HEADER_SIZE + compressed.length];
		// The size excludes its own 4 bytes: the other 12 header bytes plus the body.
		writeInt(result, 0, compressed.length + 12);
		writeInt(result, 4, raw.length);
		writeInt(result, 8, COMPRESSED);
		// The CRC covers the body only, not the header.
		writeInt(result, 12, crc(compressed));
		System.arraycopy(compressed, 0, result, HEADER_SIZE, compressed.length);
		return result;
	}

	/**
	 * Stores RTF bytes as an uncompressed ("MELA") compressed RTF property.
	 *
	 * @param raw The RTF bytes.
	 * @return The property data.
	 */
	static byte[] storeUncompressed(byte[] raw)
	{
		if (raw == null)
		{
			throw new ArgumentNullException("raw");
		}

		byte[] result = new byte[HEADER_SIZE + raw.length];
		writeInt(result, 0, raw.length + 12);
		writeInt(result, 4, raw.length);
		writeInt(result, 8, UNCOMPRESSED);
		writeInt(result, 12, 0);
		System.arraycopy(raw, 0, result, HEADER_SIZE, raw.length);
		return result;
	}

	/**
	 * A byte of a match: the dictionary byte, or, where the match runs into the bytes it is
	 * writing, the input byte it repeats.
	 */
	private static byte dictionaryByte(byte[] dictionary, int start, int index, int write, byte[] raw, int pos)
	{
		// Bytes from start up to the write position; e.g. start 4090 and write 5 gives 11.
		int distance = (write - start + DICTIONARY_SIZE) % DICTIONARY_SIZE;
		if (index < distance)
		{
			return dictionary[(start + index) % DICTIONARY_SIZE];
		}
		// Past that distance the match reads bytes it is itself writing, which are the input bytes
		// distance back.
		return raw[pos + index - distance];
	}

	/**
	 * The CRC-32 of compressed RTF (no initial or final inversion).
	 */
	static int crc(byte[] data)
	{
		int crc = 0;
		for (byte b : data)
		{
			// Only the low byte of crc ^ b is used, so the sign of b does not matter.
			crc = CRC_TABLE[(crc ^ b) & 0xFF] ^ (crc >>> 8);
		}
		return crc;
	}

	private static byte[] trim(byte[] data, int count)
	{
		// The full array is returned as it is, not copied.
		if (count == data.length)
		{
			return data;
		}
		byte[] result = new byte[count];
		System.arraycopy(data, 0, result, 0, count);
		return result;
	}

	private static int readInt(byte[] data, int offset)
	{
		// Little-endian; offset + 3 must lie within the array.
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
	}

	private static void writeInt(byte[] data, int offset, int value)
	{
		// Little-endian, the reverse of readInt.
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >>> 8);
		data[offset + 2] = (byte) (value >>> 16);
		data[offset + 3] = (byte) (value >>> 24);
	}
}
