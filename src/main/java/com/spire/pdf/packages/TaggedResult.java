package com.spire.pdf.packages;

// Hidden-string holder: decodeText is a stand-in that returns the empty string.

public class TaggedResult
{
	private boolean flagged;
	public boolean isFlagged()
	{
		return flagged;
	}

	private int value;
	public int getValue()
	{
		return value;
	}

	public TaggedResult(int value, boolean flagged)
	{
		this.value = value;
		this.flagged = flagged;
	}
	
	// XORs the characters from the end with two alternating masks
	public static String transformChars(String str)
	{
		int seed = 5 << 3 ^ 5;
		char[] array = new char[str.length()];
		int evenMask = 4 << 3 ^ 2;
		int highPart = 3 ^ 5;
		int lowPart = 3;
		int index = str.length() - 1;
		while (index >= 0)
		{
			array[index] = (char)((int)str.charAt(index) ^ highPart << 4 ^ lowPart << 1);
			index--;
			if (index < 0)
				break;
			array[index] = (char)((int)str.charAt(index) ^ evenMask);
			index--;
		}
		return new String(array);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
