/*
 * Parses a non-empty list of tokens for a TYPE_ROOT operator. Each token is filed into a
 * PropertyCollection as one of three entry kinds, chosen by its encoding type, and each entry is
 * built from this operator's token plus a one-element array holding that token. buildDefaults
 * supplies one default of each kind. newInstance yields a blank parser through the private
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValueParser extends OperatorBase3{

    private TokenValueParser() {
    }

    public TokenValueParser(Token token, IGenericList<Token> values) {
        super (TokenType2.TYPE_ROOT, token, values);
    }

    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection properties = new PropertyCollection ();
        properties.put(TokenEntry.ofDefault());
        properties.put(PdfArray3.ofNull());
        properties.put(ShadingToken.create());
        return properties;
    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection properties) {
        // An empty value list is treated as an error against this operator's token instead of
        // returning the collection unchanged.
        if (values.size() == 0) {
            throw new ParseException2(getToken());
        }
        // Tokens whose encoding type matches no case are skipped without adding anything.
        for (Token token : values) {
            switch (token.getEncodingType()) {
                case TYPE_DEFAULT:
                case TYPE_ALT_ONE:
                case TYPE_ALT_TWO:
                case TYPE_ALT_THREE:
                    properties.put(new TokenEntry(getToken(), new Token[] { token }));
                    break;
                case TYPE_PAIR:
                case TYPE_PAIR_ALT:
                    properties.put(new PdfArray3(getToken(), new Token[] { token }));
                    break;
                case TYPE_ITEM:
                case TYPE_ITEM_ALT:
                    properties.put(new ShadingToken(getToken(), new Token[] { token }));
                    break;
            }
        }
        return properties;
    }

    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new TokenValueParser();
    }
}
