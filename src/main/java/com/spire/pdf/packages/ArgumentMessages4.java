package com.spire.pdf.packages;

// Hidden-string holder: create, get, getMessage are stand-ins that return the empty string.

public class ArgumentMessages4 {

    
	public static final short VERSION = 1;

	public static String decode(String p) {
		int i = 2 << 3 ^ 3 , j = p.length(); int x;
		char[] t = new char[j]; for (x = 3 << 3 ^ 5; --j >= 0; ) { t[j] = (char) (p.charAt(j) ^ i); if (--j < 0) break; t[j] = (char) (p.charAt(j) ^ x); } return new String(t);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String create(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
