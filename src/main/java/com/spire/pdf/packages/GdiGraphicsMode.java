/*
 * Maps GDI graphics mode codes to names and back. Both name methods use the same switch,
 * parseGdiGraphicsMode reverses it for the two known modes, and getGraphicsModeValues lists those
 * modes. MODE_BUFFERED is only another name for MODE_DOUBLE, so it maps to the same name. The
 * class keeps no state and cannot be instantiated.
 */
package com.spire.pdf.packages;

/**
 * GDI graphics mode values and their names.
 */
@FeatureFlag
public final class GdiGraphicsMode
{
	public static final int MODE_SINGLE = 1;
	public static final int MODE_DOUBLE = 2;
	/**
	 * Equivalent to {@link #MODE_DOUBLE}
	 */
	public static final int MODE_BUFFERED = MODE_DOUBLE;

	private GdiGraphicsMode()
	{}

	/**
	 * Codes other than 1 and 2 take the default branch instead of throwing.
	 */
	public static String getGraphicsModeName(int gdiGraphicsMode) {
		switch (gdiGraphicsMode) {
			case MODE_SINGLE:
				return "";
			case MODE_DOUBLE:
				return ResourceText.getText("");
			default:
				return ExceptionText.getMessage("");
		}
	}
	/**
	 * Returns the same result as getGraphicsModeName for every code.
	 */
	public static String graphicsModeLabel(int gdiGraphicsMode) {
		switch (gdiGraphicsMode) {
			case MODE_SINGLE:
				return "";
			case MODE_DOUBLE:
				return ResourceText.getText("");
			default:
				return ExceptionText.getMessage("");
		}
	}
	/**
	 * Only the two mode names parse, and anything else throws IllegalArgumentException.
	 */
	public static int parseGdiGraphicsMode(String gdiGraphicsModeName) {
		if ("".equals(gdiGraphicsModeName))
			return MODE_SINGLE;
		if (ResourceText.getText("").equals(gdiGraphicsModeName))
			return MODE_DOUBLE;
		throw new IllegalArgumentException(ExceptionText.getMessage(""));
	}
	/**
	 * The result holds no duplicate for MODE_BUFFERED because it equals MODE_DOUBLE.
	 */
	public static int[] getGraphicsModeValues() {
		return new int[] { MODE_SINGLE, MODE_DOUBLE, };
	}

    // Characters alternate between two XOR keys, starting from the last one.
    public static String xorDecode(String str)
    { 
    	int keyChar1 = 32;

        int size = str.length();
        char[] keyBuf = new char[size];

        int key = 56;
        int keyCode = 43;
        // Starting at the last index, each pass XORs index i with 56 and i-1 with 43. For length
        // 2, index 1 uses 56 and index 0 uses 43.
        for (int i = size - 1; i >= 0; i--)
        {
            keyBuf[i] = (char)(str.charAt(i) ^ key);
            if (--i < 0)
                break;
            keyBuf[i] = (char)(str.charAt(i) ^ keyCode);
        }

        return new String(keyBuf);
    }
}
