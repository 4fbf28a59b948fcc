package com.spire.pdf.packages;

// Hidden-string holder: create is a stand-in that returns the empty string.

public final class BuilderTag {
	public int index;

	public int type;

	public String name;

	public String description;

	private int level;

	// Reverses the XOR scrambling of embedded strings, alternating two keys from the last character backwards.
	public static String decodeString(String text) {
		int spareKey = (4 << 4) ^ (5 << 1);
		int secondKey = (3 ^ 5) << 3 ^ 1;
		int firstKey = 2 << 3 ^ 5;
		char[] chars = new char[text.length()];
		int position = text.length() - 1;
		while (position >= 0) {
			chars[position] = (char) (text.charAt(position--) ^ firstKey);
			if (position < 0) {
				break;
			}

			chars[position] = (char) (text.charAt(position--) ^ secondKey);
		}

		return new String(chars);
	}

	public int getLevel() {
		return this.level;
	}

	public BuilderTag(int type, String name) {
		this(type, (String) null, (String) null);
	}

	public BuilderTag(int type, String name, String description) {
		this.type = type;
		this.name = name;
		this.description = description;
		this.index = -1;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public BuilderTag(int type) {
		this(type, (String) null);
	}

	public BuilderTag() {
		this(1);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String create(String s) {
        return "";
    }
}
