package com.spire.pdf.packages;

public interface TextCodec
{
	/**
	 * 编码字符串
	 * 
	 * @return 编码后的字符串
	 */
	String encode(String s);

	String decode(String s);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String apply(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String encodeName(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String unscramble(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String xorString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String xorSwapChars(String s) {
        return "";
    }
}
