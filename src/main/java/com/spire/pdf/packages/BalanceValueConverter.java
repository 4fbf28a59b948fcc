/*
 * Converts the keywords balance and auto to and from BalanceValue, reading them from text or from
 * a lexer token. EMPTY stands for no keyword, and results come back through a one-element array.
 */
package com.spire.pdf.packages;

public class BalanceValueConverter extends ValueConverter<BalanceValue> {
    private final static StringIndex KEYWORDS = new StringIndex(
            "balance", "auto"
    );

    @Override
    public boolean tryParse(String coreValue, BalanceValue[] result) {
        // The text is lowercased first, so "AUTO" gives index 1 and AUTO. Any other word leaves
        // EMPTY in result[0] and returns false.
        switch (KEYWORDS.indexOf(coreValue.toLowerCase())) {
            case 0:
                result[0] = BalanceValue.BALANCE;
                return true;
            case 1:
                result[0] = BalanceValue.AUTO;
                return true;
            default:
                result[0] = BalanceValue.EMPTY;
                return false;
        }
    }

    @Override
    public String format(BalanceValue value) {
        switch (value) {
            case BALANCE:
                return "balance";
            case AUTO:
                return "auto";
            // EMPTY formats as the empty string.
            default:
                return "";
        }
    }

    @Override
    public boolean tryRead(Token token, BalanceValue[] result) {
        // Goes by the token's kind alone, not its text.
        switch (token.getType()) {
            case BALANCE:
                result[0] = BalanceValue.BALANCE;
                return true;
            case AUTO:
                result[0] = BalanceValue.AUTO;
                return true;
            default:
                result[0] = BalanceValue.EMPTY;
                return false;
        }
    }
}
