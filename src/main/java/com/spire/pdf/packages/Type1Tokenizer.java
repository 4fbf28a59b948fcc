package com.spire.pdf.packages;

/**
 * Reads PostScript tokens from the clear or decrypted part of a Type 1 font program: names
 * (kept with their leading slash), numbers and operators, the one-character tokens [ ] { },
 * strings in parentheses or angle brackets; comments are skipped. Binary charstrings that follow
 * an RD token are read by count and decrypted with the font's charstring key.
 */
public class Type1Tokenizer {
    /**
     * The font supplies the decrypt step for the charstrings that readBytes reads.
     */
    private final EmbeddedType1Font font;
    private final byte[] data;
    /**
     * This is the offset of the next unread byte. nextToken and readBytes both advance it, so
     * token and binary reads can be mixed on one stream.
     */
    private int position;

    public Type1Tokenizer(EmbeddedType1Font font, byte[] data, int position) {
        this.font = font;
        this.data = data;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void seek(int position) {
        this.position = position;
    }

    /**
     * Byte 0 counts as whitespace, as well as the usual PostScript space characters.
     */
    private static boolean isWhite(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }

    /**
     * These bytes end a name or number without being part of it. '/' starts the next name, so
     * "/a/b" reads as "/a" and then "/b".
     */
    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']'
                || c == '{' || c == '}' || c == '/' || c == '%';
    }

    /** The next token, or the empty string at the end of the data. */
    public String nextToken() {
        // Whitespace and comments are skipped together, since blank lines and comments can follow
        // each other in any order. A comment runs to CR or LF, and that line end is then skipped
        // as whitespace.
        while (position < data.length) {
            int c = data[position] & 0xFF;
            if (isWhite(c)) {
                position++;
            } else if (c == '%') {
                while (position < data.length && data[position] != '\r' && data[position] != '\n') {
                    position++;
                }
            } else {
                break;
            }
        }
        if (position >= data.length) {
            return "";
        }
        int start = position;
        int c = data[position] & 0xFF;
        // Brackets and braces are always one-character tokens, even when glued to what follows:
        // "[1" gives "[" and then "1".
        if (c == '[' || c == ']' || c == '{' || c == '}') {
            position++;
        } else if (c == '(') {
            // Depth counts nested parentheses, so "(a(b)c)" is one token including its delimiters.
            // A backslash skips the next byte, so an escaped ")" does not close the string. An
            // unclosed string runs to the end of the data.
            int depth = 0;
            while (position < data.length) {
                int ch = data[position++] & 0xFF;
                if (ch == '\\') {
                    position++;
                } else if (ch == '(') {
                    depth++;
                } else if (ch == ')' && --depth == 0) {
                    break;
                }
            }
        } else if (c == '<' || c == '>') {
            // "<<" and ">>" are two-character dictionary tokens, and a lone ">" is a one-character
            // token.
            position++;
            if (position < data.length && (data[position] & 0xFF) == c) {
                position++;
            } else if (c == '<') {
                // Any other "<" starts a hex string, read through its closing ">" or to the end of
                // the data when there is none.
                while (position < data.length && data[position] != '>') {
                    position++;
                }
                if (position < data.length) {
                    position++;
                }
            }
        } else {
            if (c == '/') {
                position++;
                // A leading "//" keeps both slashes in the token.
                if (position < data.length && data[position] == '/') {
                    position++;
                }
            }
            while (position < data.length) {
                int ch = data[position] & 0xFF;
                if (isWhite(ch) || isDelimiter(ch)) {
                    break;
                }
                position++;
            }
        }
        // A backslash as the last byte of a string steps one past the end. Clamping keeps the
        // String length and later reads in range.
        position = Math.min(position, data.length);
        return new String(data, start, position - start, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Reads {@code count} numbers, skipping the opening bracket or brace of the array. */
    public float[] readFloatArray(int count) {
        // Slots not reached stay 0. Reading stops at a closing bracket or brace, or at the end of
        // the data, so count 4 on "[1 2]" gives {1, 2, 0, 0}. A token that is not a number throws
        // NumberFormatException.
        float[] values = new float[count];
        int i = 0;
        while (i < count) {
            String token = nextToken();
            if (token.length() == 0) {
                break;
            }
            // Opening brackets are skipped wherever they occur, so the caller may start before or
            // after one.
            if ("[".equals(token) || "{".equals(token)) {
                continue;
            }
            if ("]".equals(token) || "}".equals(token)) {
                break;
            }
            values[i++] = Float.parseFloat(token);
        }
        return values;
    }

    /**
     * Reads {@code length} binary bytes at the current position and decrypts them with the
     * charstring key, dropping the first {@code lenIV} bytes; a negative lenIV means the
     * charstrings are not encrypted.
     */
    public byte[] readBytes(int length, int key, int lenIV) {
        // A length running past the data is cut at its end. The position moves past the bytes
        // either way, so the next token starts after the charstring.
        int start = position;
        int end = Math.min(data.length, start + length);
        position = end;
        // Unencrypted data is returned as a plain copy; no lenIV bytes are dropped.
        if (lenIV < 0) {
            byte[] plain = new byte[end - start];
            System.arraycopy(data, start, plain, 0, plain.length);
            return plain;
        }
        return font.decrypt(data, start, end, key, lenIV);
    }
}
