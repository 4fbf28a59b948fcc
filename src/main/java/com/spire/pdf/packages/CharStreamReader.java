/*
 * Reads characters for a parser from a stack of CharSource objects. pushSource suspends the
 * current source and reads a resource's space-padded text; once that text runs out, readFromSource
 * resumes the suspended source. peekChar reads one code point ahead and caches it, nextChar
 * returns the cached value and clears the cache, and expect and expectString consume characters
 * and throw on a mismatch. Line, column and source name refer to whichever source is being read at
 * that moment.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class CharStreamReader {
    private CharSource currentSource;
    private Stack pushedSources = new Stack();
    private boolean peeked;
    private int peekedChar;
    private boolean ignoringWhitespace = true;

    public CharStreamReader(ReadableSource source, String sourceName, int lineNumber, int column) {
        currentSource = new CharSource(source, sourceName, false, lineNumber, column);
    }

    public CharStreamReader(ReadableSource source, String sourceName) {
        this(source, sourceName, 1, 0);
    }

    public void pushSource(InputResource resource) {
        pushedSources.push(currentSource);
        currentSource = new CharSource(new StringLineReader(resource.getText()), resource.getSourceName(), true, 1, 0);
    }

    private DecodeFormatException createError(String message) {
        return new DecodeFormatException(message, null, getLineNumber(), getColumnNumber());
    }

    public int getLineNumber() {
        return currentSource.getLineNumber();
    }

    public void expectString(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            // Characters are consumed one by one, so a mismatch partway through leaves the earlier
            // matched characters consumed.
            expect(text.charAt(i));
        }
    }

    public int nextChar() {
        int c = peekChar();
        peeked = false;
        return c;
    }
    public boolean hasPendingSources(){
    		if (pushedSources.size()>0)
    			return true;
        return false;
    }

    public int getColumnNumber() {
        return currentSource.getColumn();
    }

    public int peekChar() {
        if (peeked)
            return peekedChar;
        peekedChar = readFromSource();
        // combine a surrogate pair into one code point
        if (peekedChar >= 55296 && peekedChar <= 56319) {
            // For 0xD83D followed by 0xDE00, 65536 + (61 << 10) = 128000, plus 512, gives 128512.
            // The next unit is read in every case but is added only when it is a low surrogate.
            peekedChar = 65536 + (peekedChar - 55296 << 10);
            int c;
            if ((c = readFromSource()) >= 56320 && c <= 57343) {
                peekedChar += c - 56320;
            }
        }
        peeked = true;
        return peekedChar;
    }

    public void close() {
        while (pushedSources.size() > 0) {
            ((CharSource) pushedSources.pop()).close();
        }
        currentSource.close();
    }

    public boolean isIgnoringWhitespace() {
        return ignoringWhitespace;
    }

    public void expect(int expected) {
        int c;
        if ((c = nextChar()) != expected) {
            throw createError(StringHelper.formatWith(ContextHolder.getCachedInvariant(), EncodedStrings.unscramble(""), (char) expected, expected, (char) c, c));
        }
    }

    private int readFromSource() {
        int c = currentSource.readChar();
        Object source;
        // fall back to the pushed sources once the current one is exhausted
        while (c < 0 && pushedSources.size() > 0) {
            source = pushedSources.pop();
            currentSource = source instanceof CharSource ? (CharSource) source : null;
            c = currentSource.readChar();
        }
        return c;
    }

    public void setIgnoringWhitespace(boolean value) {
        ignoringWhitespace = value;
    }

    public String getSourceName() {
        return currentSource.sourceName;
    }
}
