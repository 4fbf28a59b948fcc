/*
 * Finds a compressed section in a stream and later decompresses and parses it. The constructor
 * reads a 100-byte header and a 32-bit compressed size, remembers where the compressed bytes
 * start, and skips past them and two trailing values. readSection must run on the same stream
 * afterwards: it seeks back, decompresses into a buffer sized by the header, and walks fixed-size
 * tables whose counts come from the header, collecting index ids and merging offsets into a list
 * the caller shares.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class SectionReader {
	private final FileHeader header;
	private final int compressedSize;
	private final long dataOffset;
	private final List<Integer> indexIds = new List<Integer>();
	private final List<BaseHeader> records = new List<BaseHeader>();
	private BaseHeader rootRecord;

	SectionReader(MapiStreamReader r) {
		byte[] headerBytes = r.readBytes(100);
		header = new FileHeader(headerBytes);
		compressedSize = r.readInt32();
		dataOffset = r.getBaseStream().getPosition();
		// Rejects a size larger than what remains after the size field, so the later seek and read
		// stay inside the stream.
		if (compressedSize < 0 || compressedSize > r.getBaseStream().getLength() - dataOffset) {
			throw new IllegalStateException("Invalid section size.");
		}
		r.getBaseStream().seek(compressedSize, 1);
		r.readFieldValue();
		r.readTrailerValue();
	}

	final void readSection(MapiStreamReader reader, List<Long> offsets) {
		reader.getBaseStream().seek(dataOffset, 0);
		byte[] section = reader.readBytes(this.compressedSize);
		// Java arrays are indexed by int, so the size is checked before the buffer is allocated.
		if (header.decompressedSize < 0L || header.decompressedSize > Integer.MAX_VALUE) {
			throw new IllegalStateException("Invalid section size.");
		}
		byte[] buffer = new byte[(int) header.decompressedSize];
		LzDecompressor.decompress(section, section.length & 0xFFFFFFFFL, buffer, header.decompressedSize & 0xFFFFFFFFL);
		MapiStreamReader r = new MapiStreamReader(new MemoryStream(buffer));
		try {
			// Each count is masked so it is read as an unsigned 32-bit value.
			if ((header.countA & 0xFFFFFFFFL) > 0L) {
				r.readInt32();
				byte[] bytes = r.readBytes(10);
				rootRecord = new BaseHeader(bytes);

				for (int i = 0; i < 21; ++i) {
					byte[] recordBytes = r.readBytes(10);
					BaseHeader record = new BaseHeader(recordBytes);
					records.addItem(record);
				}

				// Checks the whole table before reading it; for example, a count1 of 3 needs 42
				// bytes left.
				checkLength(r, (header.count1 & 0xFFFFFFFFL) * 14L);
				for (int i = 0; i < (header.count1 & 0xFFFFFFFFL); ++i) {
					byte[] entryBytes = r.readBytes(14);
					LongHeader item = new LongHeader(entryBytes);
					// Offsets already in the shared list are skipped, so each offset appears in it
					// only once.
					if (!offsets.containsItem(item.offset)) {
						offsets.addItem(item.offset);
					}
				}

				r.getBaseStream().seek(8206L, 0);
			}

			if ((header.countB & 0xFFFFFFFFL) > 0L) {
				r.getBaseStream().seek(16404L, 0);
			}

			if ((header.itemCount & 0xFFFFFFFFL) > 0L) {
				checkLength(r, (header.itemCount & 0xFFFFFFFFL) * 20L);
				for (int i = 0; i < (header.itemCount & 0xFFFFFFFFL); ++i) {
					int indexId = BitConverter.toInt32(r.readBytes(20), 0);
					indexIds.addItem(indexId);
				}
			}

			// Each length is clamped between zero and the bytes left, so a length of 12 with 5
			// bytes left reads 5 bytes.
			r.readBytes(clampLength(r, header.offset1));
			r.readBytes(clampLength(r, header.offset5));
			r.readBytes(clampLength(r, header.offset6));
			r.readBytes(clampLength(r, header.offset7));
			r.readBytes(clampLength(r, header.offset8));
		} finally {
			if (r != null) {
				r.dispose();
			}

		}
	}

	private static long remaining(MapiStreamReader r) {
		return Math.max(0L, r.getBaseStream().getLength() - r.getBaseStream().getPosition());
	}

	private static void checkLength(MapiStreamReader r, long length) {
		if (length < 0L || length > remaining(r)) {
			throw new IllegalStateException("Invalid section data.");
		}
	}

	private static int clampLength(MapiStreamReader r, long length) {
		return (int) Math.min(Math.max(0L, length), remaining(r));
	}
}
