package com.spire.pdf.packages;

// Hidden-string holder: unscramble, unscrambleString are stand-ins that return the empty string.

public class StringScrambler {

	public static final String EMPTY_STRING = "";
	
    public static final String REUSABLE_STREAM_DECODE_NAME = "/ReusableStreamDecode";
    
    public static String flipCharBits(String val) {
		
		int valuemask = (0b011 ^ 0b101) << 3 ^ (0b011 ^ 0b101);
		
		int count = val.length();
		
		char[] chars = new char[count];
		
		int evenMask = 0b011 ^ (0b010 ^ 0b101) << 3;
		
		int i = count - 1;
		int high = 0b100 << 4 ^ (0b011 << 2 ^ 0b011);
		
		while (i >= 0) {
			chars[i] = (char) (val.charAt(i) ^ high);
			i--;
			if (i >= 0) {
				chars[i] = (char) (val.charAt(i) ^ evenMask);
				i--;
			}
		}
		
		return new String(chars);
	}

	private StringScrambler() {
		
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleString(String s) {
        return "";
    }
}
