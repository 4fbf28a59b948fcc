package com.spire.pdf.packages;

// Hidden-string holder: getMessage, getName, getString, lookup, nameFor, reverseXorString, toText are stand-ins that return the empty string.

public class NameTable {
	private ByteReader3 input;
	private FontProgram2 fontData;

	// XOR-decodes the text from its last character backwards, alternating two keys
	public static String descramble(String scrambledText) {
		int MASK_LAST = (2 ^ 5) << 4 ^ 1;
		int MASK_ODD = 4 << 4 ^ 5 << 1;

		int padding = (3 ^ 5) << 4;

		int length = scrambledText.length();
		char[] digits = new char[length];

		int i = length - 1;
		while (i >= 0) {
			digits[i] = (char) ((int) scrambledText.charAt(i--) ^ padding);
			if (i >= 0) {
				digits[i] = (char) ((int) scrambledText.charAt(i--) ^ MASK_LAST);
			} else {
				break;
			}
		}

		return new String(digits);
	}

	public void buildIndexTable(CffCharset source) throws Exception {
		int n = this.fontData.getMetrics().getLookup().getCount();
		source.setGlyphs(new int[n]);
		if (this.fontData.getDefaultStyle().getHeader().length > 2) {
			this.input.seek(this.fontData.getDefaultStyle().getHeader().length);
			int format = this.input.readByteValue();

			switch (format) {
				case 0: {
					int code = 1;
					while (true) {
						for (int i = code; i < n; ++i) {
							source.getGlyphs()[i] = this.input.readNext();
						}
						break;
					}

					break;
				}
				case 1:
				case 2: {
					int i = 1;
					while (i < n) {
						int rangeGlyph = this.input.readValue();
						int rangeCount = (format == 1 ? (this.input.readByteValue() & 0xff) : this.input.readValue() & 0xffff);

						for (int j = 0; j <= rangeCount && i < n; ++j) {
							source.getGlyphs()[i++] = rangeGlyph++;
						}

					}

					break;
				}
			}
		} else {
			switch ((int) this.fontData.getDefaultStyle().getHeader().length) {
				case 2:
					for (int i = 0; i < n; ++i) {
						source.getGlyphs()[i] = ServiceRegistry2.getInstance().getExpertSubsetCharset()
								.readGlyphId((byte) i);
					}

					break;
				case 1:
					for (int i = 0; i < n; ++i) {
						source.getGlyphs()[i] = ServiceRegistry2.getInstance().getExpertCharset()
								.readGlyphId((byte) i);
					}

					break;
				case 0:
					int i = 0;
					while (true && i == 0) {
						for (i = 0; i < n; ++i) {
							source.getGlyphs()[i] = ServiceRegistry2.getInstance().getStandardCharset()
									.readGlyphId((byte) i);
						}
						break;
					}

					break;
			}
		}
		int maxGlyphId = 0;
		for (int i = 0; i < n; ++i) {
			if ((int) (source.getGlyphs()[i] & 0xffff) > (int) (maxGlyphId & 0xffff)) {
				maxGlyphId = source.getGlyphs()[i];
			}
		}

		maxGlyphId++;

		source.setIndexTable(new int[maxGlyphId]);

		for (int i = 0; i < (int) (maxGlyphId & 0xffff); i++) {
			source.getIndexTable()[i] = 0;
		}

		for (int i = 0; i < n; i++) {
			source.getIndexTable()[(int) (source.getGlyphs()[i] & 0xffff)] = i;
		}
	}

	public NameTable(FontProgram2 fontProgram, ByteReader3 input) {
		this.input = input;
		this.fontData = fontProgram;

	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getName(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String nameFor(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String reverseXorString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String toText(String s) {
        return "";
    }
}
