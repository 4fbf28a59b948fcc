/*
 * Matches only when the current token's start and end indexes are equal and its text equals a
 * decoded key under comparison mode 5.
 */
package com.spire.pdf.packages;

public class TokenMatcher extends PdfOperator2 {
    public TokenMatcher(Token token) {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context) {
        if (context.getToken().getStartIndex() != context.getToken().getEndIndex()) {
            return false;
        }
        if (StringHelper.areEqual(context.getToken().getText(),
                KeyStrings.decode(""), (short) 5)) {
            return true;
        }
        return false;
    }
}
