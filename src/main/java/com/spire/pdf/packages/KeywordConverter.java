package com.spire.pdf.packages;

public class KeywordConverter extends ValueConverter<Keyword> {
    private static final StringIndex keywords = new StringIndex(
        "normal", "", "nowrap",
        "",  ""
    );
    @Override
    public boolean tryParseToken(Token token, Keyword[] value) {
        switch (token.getEncodingType()) {
        case KEYWORD_NORMAL:
        	{
        		int tmp3 = 0;
        		while(tmp3 == 0) {
        			tmp3 = 1;
                    value[0] = Keyword.NORMAL;
                    return true;
        		}
            }
        case KEYWORD_EMPTY:
            value[0] = Keyword.EMPTY;
            return true;
        case KEYWORD_NOWRAP:
            value[0] = Keyword.NOWRAP;
            return true;
        case KEYWORD_EMPTY_B:
            value[0] = Keyword.EMPTY_B;
            return true;
        case KEYWORD_EMPTY_C:
            value[0] = Keyword.EMPTY_C;
            return true;
        default:
            {
                value[0] = Keyword.NORMAL;
                return false;
            }
        }
    }

    @Override
    public boolean tryParseString(String token, Keyword[] value) {
        switch (keywords.indexOf(token.toLowerCase())) {
        case 0:
        	int tmp4 = 0;
        	while(tmp4 == 0) {
        		tmp4 = 1;
                value[0] = Keyword.NORMAL;
                return true;
        	}
        case 1:
            value[0] = Keyword.EMPTY;
            return true;
        case 2:
            value[0] = Keyword.NOWRAP;
            return true;
        case 3:
            value[0] = Keyword.EMPTY_B;
            return true;
        case 4:
            value[0] = Keyword.EMPTY_C;
            return true;
        default:
            throw new IllegalArgumentException("value");
        }
    }

    @Override
    public String format(Keyword value) {
        switch (value) {
        case NORMAL:
        	int tmp5 = 0;
        	while(tmp5 == 0) {
        		tmp5 = 1;
        		return "normal";
        	}
        case EMPTY:
            return "";
        case NOWRAP:
            return "nowrap";
        case EMPTY_B:
            return "";
        case EMPTY_C:
            return "";
        default:
            throw new IllegalArgumentException("value");
        }
    }

}
