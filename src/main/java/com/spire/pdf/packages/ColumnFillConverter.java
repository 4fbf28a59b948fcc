package com.spire.pdf.packages;

public class ColumnFillConverter extends ValueConverter<ColumnFill> {
    private final static StringIndex KEYWORDS = new StringIndex(
            "balance", "auto"
    );

    @Override
    public boolean tryParseString(String coreValue, ColumnFill[] result) {
        switch (KEYWORDS.indexOf(coreValue.toLowerCase())) {
            case 0:
                result[0] = ColumnFill.BALANCE;
                return true;
            case 1:
                result[0] = ColumnFill.AUTO;
                return true;
            default:
                throw new IllegalArgumentException(ErrorText.decode(""));
        }
    }

    @Override
    public String format(ColumnFill value) {
        switch (value) {
            case BALANCE:
                return "balance";
            case AUTO:
                return "auto";
            default:
                throw new IllegalArgumentException("value");
        }
    }


    @Override
    public boolean tryParseToken(Token token, ColumnFill[] result) {
        switch (token.getType()) {
            case BALANCE:
                result[0] = ColumnFill.BALANCE;
                return true;
            case AUTO:
                result[0] = ColumnFill.AUTO;
                return true;
            default:
                result[0] = ColumnFill.valueOf(TokenType.INVALID.getText());
                return false;
        }
    }
}
