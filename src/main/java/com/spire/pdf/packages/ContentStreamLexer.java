package com.spire.pdf.packages;

/**
 * Splits a PDF content stream (ISO 32000-1, 7.8.2) into tokens for the content parser.
 * <p>
 * The lexer reads the bytes one at a time. {@link #currentChar()} is the next byte not read yet
 * ('\uffff' at the end), {@link #peekChar()} the byte read last; reading past the end throws, so
 * that an inline image without its end marker ends the parse of that operator. Each call of {@link #getTokenType()} skips
 * white space and comments, puts the text of the next token in the buffer ({@link #getBuffer()})
 * and returns its kind. Strings, hexadecimal strings, arrays and dictionaries come whole, with their
 * delimiters, as the text decoders take them; a name keeps its slash. A token of regular
 * characters (number, name, operator) also takes the one white-space byte that ends it, so that
 * the data of an inline image starts right after the ID operator.
 */
public class ContentStreamLexer {
    private static final int EOF = -1;

    private final byte[] bytes;
    private final StringBuilder buffer = new StringBuilder();
    private int position;
    private int current;
    private char lastChar;

    public ContentStreamLexer(byte[] content) {
        this.bytes = content == null ? new byte[0] : content;
        setPosition(0);
    }

    /**
     * The content the lexer reads.
     */
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * The text of the last token.
     */
    public StringBuilder getBuffer() {
        return buffer;
    }

    /**
     * The index of the next byte to read.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
        // Any position outside the content reads as the end, including a negative one.
        current = position >= 0 && position < bytes.length ? bytes[position] & 0xFF : EOF;
    }

    /**
     * The next byte to read, or '\uffff' at the end.
     */
    public char currentChar() {
        return (char) current;
    }

    /**
     * Sets the next byte to read, as a caller that looked ahead puts back what it read.
     */
    public void putChar(char value) {
        // Only the next read returns this value; position is unchanged, and that read still
        // advances past bytes[position].
        current = value;
    }

    /**
     * The byte read last.
     */
    public char peekChar() {
        return lastChar;
    }

    /**
     * Sets the byte read last, as a caller that looked ahead puts back what it read.
     */
    public void setNextChar(char value) {
        lastChar = value;
    }

    /**
     * Reads the next byte and returns it.
     *
     * @throws IndexOutOfBoundsException when the content has no more bytes
     */
    public char read() {
        int c = current;
        if (c == EOF) {
            throw new IndexOutOfBoundsException("read past the end of the content");
        }
        lastChar = (char) c;
        // Reloads current from the new position, so a value set by putChar affects one read only.
        setPosition(position + 1);
        return (char) c;
    }

    /**
     * Reads the next token into the buffer and returns its kind; {@link TokenType#END} at the end
     * of the content.
     */
    public TokenType getTokenType() {
        // The buffer is cleared for each token, so getBuffer holds a token's text only until the
        // next call.
        buffer.setLength(0);
        skipWhiteSpaceAndComments();
        int c = current;
        if (c == EOF) {
            return TokenType.END;
        }
        switch (c) {
            case '(':
                readLiteralString();
                return TokenType.STRING;
            case '<':
                // Both '<' are consumed before the buffer gets "<<", so readDictionaryBody starts
                // inside the dictionary.
                read();
                if (current == '<') {
                    read();
                    buffer.append("<<");
                    readDictionaryBody();
                    return TokenType.DICT_START;
                }
                // A single '<' opens a hex string, whose body runs to the first '>'.
                buffer.append('<');
                readHexStringBody();
                return TokenType.STRING;
            case '[':
                readArray();
                return TokenType.ARRAY_START;
            case ']':
                buffer.append(read());
                return TokenType.ARRAY_END;
            // A '>' outside a dictionary is only valid as ">>"; a lone one is an ERROR token.
            case '>':
                buffer.append(read());
                if (current == '>') {
                    buffer.append(read());
                    return TokenType.DICT_END;
                }
                return TokenType.ERROR;
            case ')':
                buffer.append(read());
                return TokenType.ERROR;
            case '{':
            // Each brace stands alone as a one-byte operator token.
            case '}':
                buffer.append(read());
                return TokenType.OPERATOR;
            case '/':
                buffer.append(read());
                readRegular();
                return TokenType.NAME;
            default:
                // Every delimiter and comment start has a case above, so here at least one regular
                // byte is read and the buffer is never empty.
                readRegular();
                return regularKind(buffer.toString());
        }
    }

    private static TokenType regularKind(String text) {
        char first = text.charAt(0);
        // The token looks numeric by its first byte. Examples: "12" is INTEGER, "-.5" is REAL, and
        // "1.2.3", "+" and "3a" are OPERATOR.
        if (first >= '0' && first <= '9' || first == '+' || first == '-' || first == '.') {
            boolean hasDigit = false;
            int dots = 0;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    hasDigit = true;
                } else if (c == '.') {
                    dots++;
                } else if (i != 0 || (c != '+' && c != '-')) {
                    return TokenType.OPERATOR;
                }
            }
            if (hasDigit && dots <= 1) {
                return dots == 0 ? TokenType.INTEGER : TokenType.REAL;
            }
            return TokenType.OPERATOR;
        }
        if ("true".equals(text) || "false".equals(text)) {
            return TokenType.BOOLEAN;
        }
        if ("null".equals(text)) {
            return TokenType.NULL;
        }
        return TokenType.OPERATOR;
    }

    /**
     * Reads regular characters into the buffer, then the one white-space byte that ends them.
     */
    private void readRegular() {
        while (current != EOF && !isWhiteSpace(current) && !isDelimiter(current)) {
            buffer.append(read());
        }
        // Only one white-space byte is taken: after "ID\r\n", the \n is the next byte to read.
        if (current != EOF && isWhiteSpace(current)) {
            read();
        }
    }

    /**
     * Reads a literal string with its parentheses; balanced parentheses nest and a backslash
     * escapes the byte after it (the escapes stay as they are written).
     */
    private void readLiteralString() {
        // Depth starts at zero and the opening '(' makes it one, so the string ends at its
        // matching ')'. Example: "(a\)b)" is one string.
        int depth = 0;
        // An unclosed string runs to the end of the content without an error.
        while (current != EOF) {
            char c = read();
            buffer.append(c);
            if (c == '\\') {
                if (current != EOF) {
                    buffer.append(read());
                }
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
                if (depth == 0) {
                    return;
                }
            }
        }
    }

    private void readHexStringBody() {
        while (current != EOF) {
            char c = read();
            buffer.append(c);
            // Hex strings do not nest, so the first '>' ends the token.
            if (c == '>') {
                return;
            }
        }
    }

    /**
     * Reads the rest of an array up to its closing bracket, with the strings, dictionaries and
     * arrays inside it.
     */
    private void readArray() {
        // Takes the '['. White space between elements is kept in the buffer, while comments are
        // dropped.
        buffer.append(read());
        while (current != EOF) {
            if (current == ']') {
                buffer.append(read());
                return;
            }
            readNested();
        }
    }

    /**
     * Reads the rest of a dictionary up to its closing "&gt;&gt;", with what is nested inside it.
     */
    private void readDictionaryBody() {
        while (current != EOF) {
            if (current == '>') {
                buffer.append(read());
                if (current == '>') {
                    buffer.append(read());
                    return;
                }
                // A '>' not followed by another is kept, and scanning goes on.
                continue;
            }
            readNested();
        }
    }

    private void readNested() {
        int c = current;
        if (c == '(') {
            readLiteralString();
        } else if (c == '[') {
            readArray();
        } else if (c == '<') {
            buffer.append(read());
            if (current == '<') {
                buffer.append(read());
                readDictionaryBody();
            } else {
                readHexStringBody();
            }
        } else if (c == '%') {
            skipComment();
        } else {
            buffer.append(read());
        }
    }

    private void skipWhiteSpaceAndComments() {
        while (current != EOF) {
            if (isWhiteSpace(current)) {
                read();
            } else if (current == '%') {
                skipComment();
            } else {
                return;
            }
        }
    }

    private void skipComment() {
        // The end-of-line byte is left for the caller, which skips it or keeps it as white space.
        while (current != EOF && current != '\r' && current != '\n') {
            read();
        }
    }

    private static boolean isWhiteSpace(int c) {
        // NUL counts as white space, as in the PDF white-space set.
        return c == 0 || c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ';
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']'
                || c == '{' || c == '}' || c == '/' || c == '%';
    }
}
