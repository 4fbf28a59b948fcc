package com.spire.pdf.packages;

public class Labels {
	private FillPaint oldColor;

	private FillPaint newColor;

	public void setOldColor(FillPaint value) {
		if (value == null) {
			throw new NullPointerException("value");
		} else {
			this.oldColor = value;
		}
	}

	public Labels(FillPaint oldColor, FillPaint newColor) {
		this.setOldColor(oldColor);
		this.setNewColor(newColor);
	}

	public FillPaint getOldColor() {
		return this.oldColor;
	}

	public void setNewColor(FillPaint value) {
		if (value == null) {
			throw new NullPointerException("value");
		} else {
			this.newColor = value;
		}
	}

	// Reverses the XOR scrambling of embedded strings, alternating two keys from the last character backwards.
	public static String decodeString(String text) {
		int spareKey = (3 ^ 5) << 4 ^ 3;
		int secondKey = (2 ^ 5) << 3 ^ 4;
		int firstKey = 1 << 3 ^ 4;
		char[] chars = new char[text.length()];
		int index = text.length() - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index--) ^ firstKey);
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index--) ^ secondKey);
		}

		return new String(chars);
	}

	public FillPaint getNewColor() {
		return this.newColor;
	}
}
