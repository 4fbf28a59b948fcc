/*
 * Splits a string into tokens separated by spaces, CR, LF, parentheses and square brackets. A
 * token that opens with a double quote runs to its closing quote and keeps any delimiters inside.
 * hasNext does the scanning and moves the token window, while nextToken and next only read that
 * window, so each token needs exactly one hasNext call before it is read.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class TokenEnumerator implements IGenericEnumerator {
    /**
     * Together with tokenEnd, marks the current token as [tokenStart, tokenEnd), and the next scan
     * resumes from tokenEnd.
     */
    private int tokenStart;
    private int tokenEnd;
    final String text;

    public TokenEnumerator(final String text) {
        this.tokenStart = 0;
        this.tokenEnd = 0;
        this.text = text;
    }

    /**
     * Fills array from index 0 with up to n tokens and returns how many it got, which is fewer
     * when the text runs out. The array needs at least n slots.
     */
    public int nextTokens(final int n, final String[] array) {
        int n2 = 0;
        for (int i = n; i > 0 && this.hasNext(); --i, ++n2) {
            array[n2] = this.nextToken();
        }
        return n2;
    }

    private boolean isDelimiter(final char c) {
        switch (c) {
            case ' ':
            case '\n':
            case '\r':
            case '(':
            case ')':
            case '[':
            case ']': {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    // Skips delimiters from the end of the previous token and marks the next token;
    // a token starting with a double quote runs up to the closing quote.
    @Override
    public boolean hasNext() {
        this.tokenStart = this.tokenEnd++;
        while (this.tokenStart < this.text.length()) {
            if (this.isDelimiter(this.text.charAt(this.tokenStart))) {
                ++this.tokenStart;
                continue;
            }
            this.tokenEnd = this.tokenStart + 1;
            // With no closing quote, the token runs to the end of the text.
            if (this.text.charAt(this.tokenStart) == '\"') {
                while (this.tokenEnd < this.text.length()) {
                    if (this.text.charAt(this.tokenEnd) == '\"') {
                        ++this.tokenEnd;
                        break;
                    }
                    ++this.tokenEnd;
                }
                return true;
            }
            while (this.tokenEnd < this.text.length() && !this.isDelimiter(this.text.charAt(this.tokenEnd))) {
                ++this.tokenEnd;
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        // Goes back to the start of the text, and until hasNext runs again nextToken returns an
        // empty string.
        this.tokenEnd = (this.tokenStart = 0);
    }

    /**
     * For text a "b c" (d), successive hasNext and nextToken pairs give a, b c and d. The quoted
     * window covers the five characters "b c", and its quotes are then stripped.
     */
    public String nextToken() {
        final String b = StringHelper.substring(this.text, this.tokenStart, this.tokenEnd - this.tokenStart);
        // StringHelper.substring takes a start and a length here. Quotes are stripped only from
        // tokens longer than two characters, so an empty quoted token "" comes back with its
        // quotes.
        if (b.length() > 2 && b.charAt(0) == '\"' && b.charAt(b.length() - 1) == '\"') {
            return StringHelper.substring(b, 1, b.length() - 2);
        }
        return b;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Does not advance, so calling next twice without hasNext returns the same token.
        return this.nextToken();
    }
}
