package com.spire.pdf.packages;

// Hidden-string holder: get, labelOf are stand-ins that return the empty string.

public class Labels {
	private Color3 oldColor;

	private Color3 newColor;

	public void setOldColor(Color3 value) {
		if (value == null) {
			throw new NullPointerException("value");
		} else {
			this.oldColor = value;
		}
	}

	public Labels(Color3 oldColor, Color3 newColor) {
		this.setOldColor(oldColor);
		this.setNewColor(newColor);
	}

	public Color3 getOldColor() {
		return this.oldColor;
	}

	public void setNewColor(Color3 value) {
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

	public Color3 getNewColor() {
		return this.newColor;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String labelOf(String s) {
        return "";
    }
}
