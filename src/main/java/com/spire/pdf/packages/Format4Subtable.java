/*
 * Parses and builds a format 4 subtable of a TrueType cmap, which maps character codes to glyphs
 * by segments. readFrom fills the per-segment arrays and glyphIdArray, and getGlyphIndex reads
 * only those arrays. addMapping collects pairs in glyphMap, which only buildTable turns into
 * bytes, so added pairs are not seen by getGlyphIndex.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.SortedList;

import java.util.Iterator;

public class Format4Subtable extends CmapTable2 {
	/**
	 * Parallel arrays where index i describes segment i; getGlyphIndex relies on endCodes being
	 * ascending.
	 */
	private int[] endCodes;
	private int[] startCodes;
	private int[] idDeltas;
	private int[] idRangeOffsets;
	private int[] glyphIdArray;
	private int segCount;
	private SortedList glyphMap = new SortedList();

	public Format4Subtable(int platformId, int encodingId) {
		super(platformId, encodingId);
	}

	/**
	 * Platform 3 with encoding 1 is the Windows Unicode BMP pair of the cmap standard.
	 */
	public Format4Subtable() {
		super(3, 1);
	}

	@Override
	public void readFrom(DataReader source) {
		int length = 0;

		try {
			// When a read fails, the error is printed and parsing goes on with the field at its
			// default.
			length = source.readUnsignedShort() & '\uffff';
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			source.readUnsignedShort();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The file stores twice the segment count.
			this.segCount = (source.readUnsignedShort() & '\uffff') / 2;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// searchRange, entrySelector and rangeShift are skipped because lookup does not need
			// them.
			source.readUnsignedShort();
			source.readUnsignedShort();
			source.readUnsignedShort();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.endCodes = new int[this.segCount];

		int k;
		for(k = 0; k < this.endCodes.length; ++k) {
			try {
				this.endCodes[k] = source.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			source.readUnsignedShort();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.startCodes = new int[this.segCount];
		this.idDeltas = new int[this.segCount];
		this.idRangeOffsets = new int[this.segCount];

		for(k = 0; k < this.startCodes.length; ++k) {
			try {
				this.startCodes[k] = source.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for(k = 0; k < this.idDeltas.length; ++k) {
			try {
				// Deltas are read signed, unlike the other arrays.
				this.idDeltas[k] = source.readShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for(k = 0; k < this.idRangeOffsets.length; ++k) {
			try {
				this.idRangeOffsets[k] = source.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The rest of the subtable after the four segment arrays and the header holds the glyph ids.
		int entryCount = Math.max(0, ((length & '\uffff') - (8 * (this.segCount & '\uffff') + 16)) / 2);
		// With length 48 and segCount 2 this gives (48 - 32) / 2 = 8 entries; Math.max turns a
		// length that is too small into an empty array.
		this.glyphIdArray = new int[entryCount];

		for(k = 0; k < entryCount; ++k) {
			try {
				this.glyphIdArray[k] = source.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.readFrom(source);
	}

	@Override
	public void buildTable(byte[][] publicTableBytes, long[] publicOffsets) {
		ByteBuffer2 dest = new ByteBuffer2();

		try {
			PdfStreamWriter3 writer = new PdfStreamWriter3(dest, true);

			try {
				try {
					// Writes format 4, a length of 0 that is patched once the size is known, and
					// language 0.
					writer.writeUnsignedShort(4);
					writer.writeUnsignedShort(0);
					writer.writeUnsignedShort(0);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Adds the 0xFFFF end segment the format requires; addMapping keeps any existing
				// mapping for that code.
				this.addMapping(65535, 0);
				int count = this.glyphMap.size();

				try {
					writer.writeUnsignedShort(2 * count);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Taking logRatio(x, 2) as log base 2, a count of 5 gives searchRange 8,
				// entrySelector 2 and rangeShift 10 - 8 = 2.
				int sr = (int)(2.0D * Math.pow(2.0D, Math.floor(MathExtensions.logRatio((double)count, 2.0D))));

				try {
					writer.writeUnsignedShort(sr);
					writer.writeUnsignedShort((int)MathExtensions.logRatio((double)((float)(sr & '\uffff') / 2.0F), 2.0D));
					writer.writeUnsignedShort(2 * count - (sr & '\uffff'));
				} catch (Exception e) {
					e.printStackTrace();
				}

				Iterator keys = this.glyphMap.getKeys().iterator();

				while(keys.hasNext()) {
					Integer key = (Integer)keys.next();

					try {
						// Each key becomes a one-code segment, so the key list serves as both
						// endCodes and startCodes and must come out ascending.
						writer.writeUnsignedShort(key);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				try {
					writer.writeUnsignedShort(0);
				} catch (Exception e) {
					e.printStackTrace();
				}

				keys = this.glyphMap.getKeys().iterator();

				while(keys.hasNext()) {
					Integer key = (Integer)keys.next();

					try {
						writer.writeUnsignedShort(key);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				keys = this.glyphMap.getKeys().iterator();

				while(keys.hasNext()) {
					keys.next();
					int delta = 0;

					try {
						writer.writeUnsignedShort(delta);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				keys = this.glyphMap.getKeys().iterator();

				for(int counter = 0; keys.hasNext(); ++counter) {
					keys.next();
					// This equals 2 * count for every segment. When getGlyphIndex reads it back,
					// segment i gives count + 0 - (count - i) = i, which is the i-th glyph id
					// written below.
					int rangeOffset = (counter + (count - counter)) * 2;

					try {
						writer.writeUnsignedShort(rangeOffset);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				keys = this.glyphMap.getKeys().iterator();

				while(keys.hasNext()) {
					int key = (Integer)keys.next();
					int gid = (Integer)this.glyphMap.get_Item(key);

					try {
						writer.writeUnsignedShort(gid);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// The number of bytes written so far is the subtable length; it is kept to 16 bits
				// and also handed back through publicOffsets[0].
				publicOffsets[0] = dest.getPosition() & (long)'\uffff';

				try {
					// Overwrites the placeholder at byte 2 with that length.
					writer.setPosition(2L);
					writer.writeUnsignedShort((int)(publicOffsets[0] & 4294967295L));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
				if (writer != null) {
					try {
						writer.dispose();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			dest.close();
			publicTableBytes[0] = dest.toByteArray();
		} finally {
			if (dest != null) {
				dest.close();
			}

		}
	}

	@Override
	public void addMapping(int charCode, int gid) {
		// The first glyph given for a code wins; later mappings for that code are ignored.
		if (!this.glyphMap.containsKey(charCode)) {
			this.glyphMap.addItem(charCode, gid);
		}

	}

	@Override
	public int getGlyphIndex(char code) {
		int res = 0;

		// Linear scan; before readFrom runs, segCount is 0 and the result is 0.
		for(int i = 0; i < (this.segCount & '\uffff'); ++i) {
			if (code <= (this.endCodes[i] & '\uffff') && (this.startCodes[i] & '\uffff') <= code) {
				int glyph;
				if ((this.idRangeOffsets[i] & '\uffff') <= 0) {
					// The delta is taken as 0..65535, so a delta of -29 and code 65 give (65507 +
					// 65) % 65536 = 36.
					glyph = ((this.idDeltas[i] & '\uffff') + code) % 65536;
					return glyph;
				}

				// Turns the offset, counted from segment i's idRangeOffsets slot, into a
				// glyphIdArray index: segCount 2, i 0, offset 4 and code start+1 give 2 + 1 - 2 =
				// 1.
				glyph = (this.idRangeOffsets[i] & '\uffff') / 2 + (code - (this.startCodes[i] & '\uffff')) - ((this.segCount & '\uffff') - i);
				if (glyph >= 0 && glyph < this.glyphIdArray.length) {
					return this.glyphIdArray[glyph];
				}
			} else if (code <= (this.endCodes[i] & '\uffff')) {
				// The code lies below this segment's start, and with ascending end codes no later
				// segment can hold it.
				return res;
			}
		}

		return res;
	}
}
