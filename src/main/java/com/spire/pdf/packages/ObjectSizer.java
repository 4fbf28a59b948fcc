package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import java.lang.instrument.Instrumentation;

/**
 * {@link #ObjectSizer} provides utility methods to find the values.
 */
public class ObjectSizer
{
	/**
	 * Returns the text based on the given parameter
	 * @param value
	 * @return the parsed text
	 */
	public static String unscrambleText(String value)
	{

		int length = value.length ();
		char [] outputChars = new char [length];
		int pair = (0x04 << 4) ^ (0x05  ^  0x02),
				i = length - 1,
				j = ((0x00 ^ 3) << 3) ^ 2;
		while (i >= 0)
		{
			outputChars [i] = (char) (value.charAt(i--) ^ j);
			if (i < 0) break;
			outputChars [i] = (char) (value.charAt(i--) ^ pair);
		}
		return new String(outputChars);
	}
	private static Instrumentation instrumentation;

	/**
	 * Get the object size
	 */
	public static long sizeOf(Object object) {

		return instrumentation.getObjectSize(object);
	}

	public static void premain(String args, Instrumentation inst) {
		instrumentation = inst;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
