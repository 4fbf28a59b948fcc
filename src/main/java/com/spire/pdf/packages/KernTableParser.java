/*
 * Parses a font's kern table into a KernTable of glyph-index pairs. readTable seeks to the table's
 * offset and reads the subtable count. For each subtable whose coverage high byte is 0, it reads
 * every left glyph, right glyph and adjustment triple into kernTable. getKernTable calls
 * ensureLoaded and then returns that table.
 */
package com.spire.pdf.packages;

public class KernTableParser extends FontTable2 {
	public final static String kernTagAlt = "kern";
	public final static String kernTag = "kern";

	private KernTable kernTable;

	public KernTableParser(FontFileEntry context, long checkSum, long offset, long length) {
		super(context, checkSum, offset, length);
	}

	@Override
	public void loadHeader(DataReader f) {
		super.loadHeader(f);

	}

	@Override
	public void readTable(DataReader ttf) {
		super.readTable(ttf);

		this.kernTable = new KernTable(this.getEntry().getFontSource());

		// Every read failure is logged and parsing goes on with the value left at zero.
		try {
			// The offset is masked so it is used as an unsigned 32-bit position.
			ttf.seek(this.getOffset() & 0xffffffffL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ttf.readUnsignedShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int numOfTables = 0;
		try {
			numOfTables = ttf.readUnsignedShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < (numOfTables & 0xffff); i++) {
			try {
				ttf.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				ttf.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
			int coverage = 0;
			try {
				coverage = ttf.readUnsignedShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The format is the high byte of coverage: 0x0001 gives format 0, whose pairs are
			// read, and 0x0201 gives 2, whose pairs are not.
			int format = (coverage & 0xffff & 0xff00) >> 8;

			if (format == 0) {
				int numPairs = 0;
				try {
					numPairs = ttf.readUnsignedShort();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The three 16-bit fields after the pair count are read and discarded, which
				// leaves the stream at the first pair.
				try {
					ttf.readUnsignedShort();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					ttf.readUnsignedShort();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					ttf.readUnsignedShort();
				} catch (Exception e) {
					e.printStackTrace();
				}
				for (int numP = 0; numP < (numPairs & 0xffff); numP++) {
					int lGlyphIdx = 0;
					try {
						lGlyphIdx = ttf.readUnsignedShort();
					} catch (Exception e) {
						e.printStackTrace();
					}
					int rGlyphIdx = 0;
					try {
						rGlyphIdx = ttf.readUnsignedShort();
					} catch (Exception e) {
						e.printStackTrace();
					}
					int value = 0;
					try {
						value = ttf.readInt16();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// A failed read leaves its variable at 0, so the pair is still added with
					// glyph 0 or a zero adjustment.
					kernTable.addPair(new CharCode(lGlyphIdx & 0xffff), new CharCode(rGlyphIdx & 0xffff), value);
				}
			}
		}
	}

	public KernTable getKernTable() {
		// kernTable is only assigned inside readTable, so it stays null until that method has run.
		ensureLoaded();
		return kernTable;
	}
}
