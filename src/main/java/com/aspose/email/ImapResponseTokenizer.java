/*
 * Splits one IMAP response line into tokens, with a cursor kept in tokenStart and tokenEnd.
 * hasNext moves the cursor to the next token and treats a quoted string with backslash escapes as
 * one token. skipList instead moves it over a whole parenthesised list, nested lists and quoted
 * parentheses included. getToken and isSkippable read the current span, so one of those two must
 * run first. reset returns the cursor to the start of the text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class ImapResponseTokenizer implements IGenericEnumerator {
    private final String text;
    /**
     * tokenEnd is exclusive, so the current token is the text from tokenStart up to but not
     * including tokenEnd.
     */
    private volatile int tokenEnd;
    private volatile int tokenStart;

    public ImapResponseTokenizer(String text) {
        tokenStart = 0;
        tokenEnd = 0;

        this.text = text;
    }

    public final String getToken() {
        String token = StringHelper.substring(text, tokenStart, tokenEnd - tokenStart);

        // Strips leading, ending quotes.
        if (token.length() > 1 && token.charAt(0) == '\"' && token
                .charAt(token.length() - 1) == '\"') {
            // A quoted span such as "ab" with its quotes, length 4, gives ab; within it a fixed
            // string is replaced by a bare quote.
            return StringHelper
                    .replace(StringHelper.substring(token, 1, token.length() - 2), StringDecoder
                            .decode(new byte[] {}), "\"");
        }
        // Strips leading, ending parentheses.
        if (token.length() > 1 && token.charAt(0) == '(' && token
                .charAt(token.length() - 1) == ')') {
            // A span (a b) gives a b; spans of one character are returned unchanged.
            return StringHelper.substring(token, 1, token.length() - 2);
        }

        return token;
    }

    public final boolean isSkippable() {
        // Compares the raw span, quotes and parentheses included, with a fixed string.
        return StringHelper
                .areEqual(StringHelper.substring(text, tokenStart, tokenEnd - tokenStart), StringDecoder
                        .decode(new byte[] {}));
    }

    /**
     * Returns null when no token is left, since the slot is then never filled.
     */
    public final String readString() {
        String[] token = new String[1];
        readTokens(token.length, token);
        return token[0];
    }

    /**
     * Fills tokens from index 0 and returns how many were read, which is less than tokenNumber
     * when the text runs out.
     */
    public final int readTokens(int tokenNumber, String[] tokens) {
        ArgumentValidator.checkNotNull(tokens, StringDecoder.decode(new byte[] {}));

        int i = 0;
        while (tokenNumber > 0 && hasNext()) {
            tokens[i] = getToken();

            i++;
            tokenNumber--;
        }
        return i;
    }

    @Override
    public final boolean hasNext() {
        // The scan begins at the previous tokenEnd and skips delimiters; it returns false at the
        // end of the text.
        tokenStart = tokenEnd++;
        while (tokenStart < text.length() && isDelimiter(text.charAt(tokenStart)))
            tokenStart++;

        if (tokenStart >= text.length()) {
            return false;
        }

        tokenEnd = tokenStart;

        // A quoted token ends at the first quote not escaped by backslashes; indexOf gives -1 when
        // none is left, which ends the loop.
        if (text.charAt(tokenStart) == '\"') {
            do {
                tokenEnd = StringHelper.indexOf(text, '\"', tokenEnd + 1);
            } while (tokenEnd > 0 && isEscaped(text, tokenEnd));

            if (tokenEnd < 0) {
                // Takes the rest of the text if closing quote not found.
                tokenEnd = text.length();
            } else {
                // Moves past the closing quote.
                ++tokenEnd;
            }
        } else {
            // An unquoted token ends at the position indexOfAny finds after its first character,
            // or at the end of the text.
            tokenEnd = StringHelper.indexOfAny(text, new char[] { }, tokenEnd + 1);
            if (tokenEnd < 0) {
                tokenEnd = text.length();
            }
        }
        return true;
    }

    public final boolean skipList() {
        // Skip delimiters up to the opening '('
        int index = 0;

        // Delimiters are skipped, but the loop stops at '(' even though it is a delimiter.
        for (index = tokenEnd; index < text.length(); index++) {
            if (!isDelimiter(text.charAt(index)) || text.charAt(index) == '(') {
                break;
            }
        }

        // When no '(' follows, or the list is unclosed, false is returned and the cursor stays
        // where it was.
        if (index < text.length() && (text.charAt(index) == '(')) {
            int listStart = index;
            int level = 1;
            index++;

            // isNormal is false inside a quoted string, where only the closing quote is searched
            // for, so parentheses there leave level alone; (a (b) c) goes from level 1 to 2, back
            // to 1, then 0.
            boolean isNormal = true;
            char[] delimiter = new char[] { };
            while (level > 0) {
                // Unclosed brackets
                if (index >= text.length()) {
                    return false;
                }

                index = isNormal ? StringHelper.indexOfAny(text, delimiter, index) : StringHelper
                        .indexOf(text, '\"', index);
                if (index < 0) {
                    return false;
                }

                switch (text.charAt(index)) {
                    case '\"':
                        // Handle "\"" case.
                        if (!isEscaped(text, index)) {
                            isNormal = !isNormal;
                        }
                        break;
                    case '(':
                        level++;
                        break;

                    case ')':
                        level--;
                        break;
                }

                index++;
            }

            // The span covers the list with both parentheses and tokenEnd sits just past ')', so
            // getToken returns the list's contents.
            tokenStart = listStart;
            tokenEnd = index;
            return true;
        }

        return false;
    }

    @Override
    public final void reset() {
        tokenStart = 0;
        tokenEnd = 0;
    }

    @Override
    public final void dispose() {
    }

    // A quote is escaped when an odd number of backslashes stands before it.
    private static boolean isEscaped(String text, int index) {
        // One backslash before a quote gives n = 1, escaped; two give n = 2, an escaped backslash
        // followed by a plain quote.
        int n = 0;
        while (index - n > 0 && text.charAt(index - n - 1) == '\\') n++;
        return n % 2 == 1;
    }

    private boolean isDelimiter(char c) {
        // Parentheses and brackets count as delimiters, so hasNext skips them rather than
        // returning them.
        return c == ' ' || c == '(' || c == ')' || c == '[' || c == ']' || c == '\r' || c == '\n';
    }

    @Override
    public void remove() {
        // Tokens cannot be removed from the text.
        throw new java.lang.UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Returns the current token without advancing; hasNext does the advancing.
        return getToken();
    }
}
