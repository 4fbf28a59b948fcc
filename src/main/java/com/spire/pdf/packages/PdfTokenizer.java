package com.spire.pdf.packages;

/**
 * The lexer of {@link PdfObjectParser2}: splits the bytes of a PDF file into the tokens of ISO 32000-1,
 * 7.2 and 7.3 (delimiters, names, numbers, strings, keywords), one per {@link #nextToken()}, and gives
 * the parser the text of the last one. The kinds are those the parser names: integers are
 * PENDING_NUMBER and reals NUMBER_START; a literal string is read whole as TEXT_START (its content,
 * escapes kept, in {@link #getTextBuilder()}); "obj" is INDIRECT_REF_MARK, "endobj" END_OF_INPUT (so is the end of the input),
 * "R" REF_KEYWORD, "stream" STREAM_KEYWORD, "endstream" STREAM_BEGIN, "startxref" INTEGER_START, and
 * the one-letter keywords of cross-reference entries ("n", "f") CHAR_START.
 */
public class PdfTokenizer {
    private final PdfTokenReader reader;
    private final StringBuilder text = new StringBuilder();
    private final StringBuilder stringContent = new StringBuilder();
    private ParserState tokenType;
    /**
     * Once set, it stays set through later tokens until reset or setLenient clears it.
     */
    private boolean lenient;

    public PdfTokenizer(PdfTokenReader reader) {
        if (reader == null) {
            throw new NullPointerException("reader");
        }
        this.reader = reader;
    }

    /** Forgets the last token, after the reader has been moved. */
    public void reset() {
        // Clears the buffers and the end flag, since they describe the token at the old position.
        text.setLength(0);
        stringContent.setLength(0);
        tokenType = null;
        lenient = false;
    }

    /** The text of the last token (a name with its slash, a hex string with its angle brackets). */
    public String getText() {
        return text.toString();
    }

    /** The content of the last literal string, between its parentheses, escapes kept. */
    public StringBuilder getTextBuilder() {
        return stringContent;
    }

    public ParserState getTokenType() {
        return tokenType;
    }

    /** Set when the input ended inside the last token; the parser then reads no further. */
    public boolean isLenient() {
        return lenient;
    }

    public void setLenient(boolean value) {
        lenient = value;
    }

    /** The position in the input, just after the last token read. */
    public int getOffset() {
        // The reader's long position is cut down to an int.
        return (int) reader.getPosition();
    }

    /** Skips the "stream" keyword when the input still stands before it. */
    public void skipKeyword() {
        long start = reader.getPosition();
        String keyword = "stream";
        for (int i = 0; i < keyword.length(); i++) {
            if (reader.read() != keyword.charAt(i)) {
                // A partial match is undone, so the input is left where it was.
                reader.setPosition(start);
                return;
            }
        }
    }

    /** Skips spaces and tabs (not line ends). */
    public void skipSpaces() {
        int ch;
        do {
            ch = reader.read();
        } while (ch == ' ' || ch == '\t');
        // The first byte that is not a space or tab is put back.
        unread(ch);
    }

    /** Skips one end of line: CR LF, LF or CR. */
    public void skipNewline() {
        int ch = reader.read();
        if (ch == '\r') {
            ch = reader.read();
            if (ch != '\n') {
                // A lone CR ends the line; the byte after it is put back.
                unread(ch);
            }
        } else if (ch != '\n') {
            unread(ch);
        }
    }

    /** Reads the given number of bytes as they stand (stream data). */
    public byte[] readBytes(int length) {
        // A negative length reads nothing. If the input ends early, the bytes read are returned
        // and lenient is set: asking for 10 with 4 left gives 4.
        byte[] data = new byte[Math.max(length, 0)];
        int i = 0;
        while (i < data.length) {
            int ch = reader.read();
            if (ch == -1) {
                lenient = true;
                break;
            }
            data[i++] = (byte) ch;
        }
        if (i < data.length) {
            byte[] read = new byte[i];
            System.arraycopy(data, 0, read, 0, i);
            data = read;
        }
        return data;
    }

    /** Reads the next token and returns its kind (END_OF_INPUT at the end of the input). */
    public ParserState nextToken() {
        text.setLength(0);
        stringContent.setLength(0);
        int ch = skipWhitespaceAndComments();
        // "endobj" gives the same kind, so isLenient is what tells the end of the input apart.
        if (ch == -1) {
            lenient = true;
            return tokenType = ParserState.END_OF_INPUT;
        }
        // The first character starts the text, so a name keeps its slash and a hex string its '<'.
        text.append((char) ch);
        switch (ch) {
            case '[':
                return tokenType = ParserState.ARRAY_START;
            case ']':
                return tokenType = ParserState.ARRAY_END;
            case '{':
            case '}':
                // Braces are delimiters but start no token kind here; each one is a single UNKNOWN
                // token.
                return tokenType = ParserState.UNKNOWN;
            case '<': {
                int next = reader.read();
                if (next == '<') {
                    text.append('<');
                    return tokenType = ParserState.DICT_START;
                }
                // A single '<' opens a hex string; the byte after it is put back to be read as a
                // digit.
                unread(next);
                readHexString();
                return tokenType = ParserState.HEX_START;
            }
            case '>': {
                int next = reader.read();
                if (next == '>') {
                    text.append('>');
                    return tokenType = ParserState.DICT_END;
                }
                unread(next);
                return tokenType = ParserState.UNKNOWN;
            }
            case '(':
                readLiteralString();
                return tokenType = ParserState.TEXT_START;
            case ')':
                return tokenType = ParserState.LITERAL_END;
            case '/':
                readName();
                return tokenType = ParserState.NAME_START;
            default:
                break;
        }
        readRegular();
        return tokenType = classifyRegular(text.toString());
    }

    private ParserState classifyRegular(String token) {
        if (isNumber(token)) {
            // "42" and "-7" are integers; "3.", ".5" and "-0.25" are reals.
            return token.indexOf('.') >= 0 ? ParserState.NUMBER_START : ParserState.PENDING_NUMBER;
        }
        switch (token) {
            case "true":
            case "false":
                return ParserState.BOOLEAN_START;
            case "null":
                return ParserState.NULL_KEYWORD;
            case "R":
                return ParserState.REF_KEYWORD;
            case "obj":
                return ParserState.INDIRECT_REF_MARK;
            case "endobj":
                return ParserState.END_OF_INPUT;
            case "stream":
                return ParserState.STREAM_KEYWORD;
            case "endstream":
                return ParserState.STREAM_BEGIN;
            case "xref":
                return ParserState.XREF_KEYWORD;
            case "trailer":
                return ParserState.TRAILER;
            case "startxref":
                return ParserState.INTEGER_START;
            case "n":
            case "f":
                return ParserState.CHAR_START;
            default:
                return ParserState.UNKNOWN;
        }
    }

    /** An integer or a real as ISO 32000-1, 7.3.3 writes them: sign, digits, at most one period. */
    private static boolean isNumber(String token) {
        int start = 0;
        if (token.length() > 0 && (token.charAt(0) == '+' || token.charAt(0) == '-')) {
            start = 1;
        }
        boolean digits = false;
        boolean period = false;
        for (int i = start; i < token.length(); i++) {
            char c = token.charAt(i);
            if (c >= '0' && c <= '9') {
                digits = true;
            } else if (c == '.' && !period) {
                period = true;
            } else {
                return false;
            }
        }
        // A sign or a period alone, such as "+" or ".", has no digit and is no number.
        return digits;
    }

    private void readRegular() {
        int ch;
        while ((ch = reader.read()) != -1 && !isWhitespace(ch) && !isDelimiter(ch)) {
            text.append((char) ch);
        }
        // The white space or delimiter that ended the token is put back for the next one.
        unread(ch);
    }

    /** A name: the text keeps the slash; #xx escapes (ISO 32000-1, 7.3.5) are decoded. */
    private void readName() {
        int ch;
        while ((ch = reader.read()) != -1 && !isWhitespace(ch) && !isDelimiter(ch)) {
            if (ch == '#') {
                long afterHash = reader.getPosition();
                int high = hexValue(reader.read());
                int low = hexValue(reader.read());
                if (high >= 0 && low >= 0) {
                    // "/A#20B" gives "/A B".
                    text.append((char) (high << 4 | low));
                    continue;
                }
                // Not two hex digits: the reader goes back to just after the '#', which is kept as
                // it stands.
                reader.setPosition(afterHash);
            }
            text.append((char) ch);
        }
        unread(ch);
    }

    /** A hex string: the text is "&lt;digits&gt;", white space left out. */
    private void readHexString() {
        int ch;
        while ((ch = reader.read()) != -1 && ch != '>') {
            // White space is dropped: "<4 1>" gives "<41>". Other characters are kept without
            // checking.
            if (!isWhitespace(ch)) {
                text.append((char) ch);
            }
        }
        // Unclosed: lenient is set and the text has no closing '>'.
        if (ch == -1) {
            lenient = true;
            return;
        }
        text.append('>');
    }

    /** A literal string: balanced parentheses nest, a backslash escapes the next character. */
    private void readLiteralString() {
        int depth = 1;
        int ch;
        while ((ch = reader.read()) != -1) {
            if (ch == '\\') {
                // The backslash and the escaped character are kept as they stand, so "\)" neither
                // closes the string nor counts toward the depth.
                stringContent.append((char) ch);
                int escaped = reader.read();
                if (escaped == -1) {
                    break;
                }
                stringContent.append((char) escaped);
                continue;
            }
            if (ch == '(') {
                // Unescaped parentheses nest: "(a(b)c)" gives the content "a(b)c".
                depth++;
            } else if (ch == ')' && --depth == 0) {
                text.append(stringContent).append(')');
                return;
            }
            stringContent.append((char) ch);
        }
        // The input ended inside the string, possibly right after a backslash: lenient is set and
        // the text lacks its ')'.
        lenient = true;
        text.append(stringContent);
    }

    private int skipWhitespaceAndComments() {
        int ch = reader.read();
        while (ch != -1) {
            if (ch == '%') {
                // A comment runs to the line end, which the loop then skips as white space.
                while (ch != -1 && ch != '\r' && ch != '\n') {
                    ch = reader.read();
                }
            } else if (isWhitespace(ch)) {
                ch = reader.read();
            } else {
                break;
            }
        }
        return ch;
    }

    private void unread(int ch) {
        // The end of the input is not stepped back over. Any other byte read is undone by moving
        // back one.
        if (ch != -1) {
            reader.setPosition(reader.getPosition() - 1);
        }
    }

    /** The white-space characters of ISO 32000-1, table 1. */
    private static boolean isWhitespace(int ch) {
        // NUL counts as white space too.
        return ch == 0 || ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ';
    }

    /** The delimiter characters of ISO 32000-1, table 2. */
    private static boolean isDelimiter(int ch) {
        return ch == '(' || ch == ')' || ch == '<' || ch == '>' || ch == '[' || ch == ']'
                || ch == '{' || ch == '}' || ch == '/' || ch == '%';
    }

    private static int hexValue(int ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        }
        if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }
        if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        }
        // The end marker -1 also gives -1, so a '#' at the end of a name is kept.
        return -1;
    }
}
