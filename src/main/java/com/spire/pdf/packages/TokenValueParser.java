package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValueParser extends OperatorBase3{

    private TokenValueParser() {
    }

    public TokenValueParser(EncodedText2 token, IGenericList<EncodedText2> values) {
        super (TokenType2.TYPE_ROOT, token, values);
    }

    @Override
    public PropertySet getDefaultProperties() {
        PropertySet properties = new PropertySet ();
        properties.put(TokenEntry.ofDefault());
        properties.put(PdfArray3.ofNull());
        properties.put(ShadingToken.create());
        return properties;
    }

    @Override
    public PropertySet parseValues(IGenericList<EncodedText2> values, PropertySet properties) {
        if (values.size() == 0) {
            throw new ParseException2(getOperatorName ());
        }
        for (EncodedText2 token : values) {
            switch (token.getEncodingType()) {
                case TYPE_DEFAULT:
                case TYPE_ALT_ONE:
                case TYPE_ALT_TWO:
                case TYPE_ALT_THREE:
                    properties.put(new TokenEntry(getOperatorName (), new EncodedText2[] { token }));
                    break;
                case TYPE_PAIR:
                case TYPE_PAIR_ALT:
                    properties.put(new PdfArray3(getOperatorName (), new EncodedText2[] { token }));
                    break;
                case TYPE_ITEM:
                case TYPE_ITEM_ALT:
                    properties.put(new ShadingToken(getOperatorName (), new EncodedText2[] { token }));
                    break;
            }
        }
        return properties;
    }

    @Override
    public TokenListBase<OperatorBase4> cloneParser() {
        return new TokenValueParser();
    }
}
