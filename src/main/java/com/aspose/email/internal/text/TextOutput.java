package com.aspose.email.internal.text;

/**
 * A sink for text: single code points, strings and character ranges.
 */
public interface TextOutput {
    /**
     * The argument is an int code point, not a char, so values above U+FFFF fit.
     */
    void writeChar(int characterCode);

    void writeString(String s);

    void writeChars(char[] buf, int begin, int len);
}
