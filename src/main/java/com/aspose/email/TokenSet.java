package com.aspose.email;

/**
 * A comma-separated set of tokens: like {@link TokenList}, but a token given twice is kept once.
 */
class TokenSet extends TokenList {
    TokenSet() {
    }

    /**
     * Reads the tokens of a comma-separated text, dropping repeats.
     *
     * @param text the text; null or empty gives an empty set
     */
    TokenSet(String text) {
        super(text);
    }

    @Override
    public void addItem(String item) {
        if (indexOfItem(item) < 0) {
            super.addItem(item);
        }
    }
}
