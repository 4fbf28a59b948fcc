package com.spire.pdf.packages;

public final class FontFactory {

	public static FontMatch createFontA() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	public static FontMatch createFontB() {
		return new FontMatch("", 11.0f,
				ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontC() {
		return new FontMatch(FontNameTable.lookup(""), 8.0f,
				ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontD() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	private FontFactory() {
	}

	public static FontMatch createFontE() {
		return new FontMatch("", 11.0f, ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontF() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	public static FontMatch createFontG() {
		return new FontMatch("", 8.25f, ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontH() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	public static FontMatch byName(String fontName) {
		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontB();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontG();
		}

		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontC();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontA();
		}

		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontE();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontH();
		}

		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontD();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontF();
		}

		return null;
	}
}
