package com.spire.pdf.packages;

/**
 * One pair of a style sheet's quotation marks: the string an opening quote inserts and the
 * string a closing quote inserts.
 */
public class Quote {

    private final String openQuote;
    private final String closeQuote;

    public Quote(String openQuote, String closeQuote) {
        this.openQuote = openQuote;
        this.closeQuote = closeQuote;
    }

    public String getOpenQuote() {
        return openQuote;
    }

    public String getCloseQuote() {
        return closeQuote;
    }
}
