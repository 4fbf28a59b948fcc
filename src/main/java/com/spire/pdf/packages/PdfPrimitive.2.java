/*
 * Parses a primitive's token list into an AccessPolicy2 value. A private no-argument constructor
 * exists so that newInstance can create blank copies for the base list. The public constructors
 * bind the PRIMITIVE type either to a ready value or to tokens that parseValue turns into one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfPrimitive extends TokenListBase<AccessPolicy2> {
    @Override
    public TokenListBase<AccessPolicy2> newInstance() {
        return new PdfPrimitive();
    }

    /**
     * Creates an instance with no type or value, so it is reachable only through newInstance.
     */
    private PdfPrimitive() {

    }

    public PdfPrimitive(AccessPolicy2 value) {
        super(TokenType2.PRIMITIVE, value);
    }

    public static PdfPrimitive createDefault() {
        return new PdfPrimitive(AccessPolicy2.createDefault());
    }

    public PdfPrimitive(Token token, IGenericList<Token> parts) {
        super(TokenType2.PRIMITIVE, token, parts);
    }

    @Override
    public AccessPolicy2 parseValue(IGenericList<Token> parts) {
        int valueIndex = 1;
        TokenParser parser = new TokenParser(this.getType(), parts);
        switch (parser.getToken().getEncodingType()) {
            case AUTO:
                return AccessPolicy2.createAuto(parser.getToken());
            case NONE:
                return AccessPolicy2.createNone(parser.getToken());
            default:
                String[] parsedName = { null };
                boolean nameFailed = !new StringParser().tryParse(parser.getToken(), parsedName);
                String name = parsedName[0];
                // The exception is thrown and caught straight away, so only its stack trace is
                // printed and parsing goes on with whatever name tryParse left.
                if (nameFailed) {
                    try {
                        throw new ParseException2(parser.getToken());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                // With a single part, or a PLAIN second part, the two-argument policy is built. A
                // non-PLAIN second part is checked as an integer, and the three-argument
                // constructor is used.
                if (parts.size() > 1) {
                    if (parts.get_Item(valueIndex).getEncodingType() != TokenType.PLAIN) {
                        Integer[] parsedValue = { 0 };
                        if (!new ObjectParser2<Integer>().tryParse(parts.get_Item(valueIndex), parsedValue)) {
                            try {
                                throw new ParseException2(parts.get_Item(valueIndex));
                            } catch (ParseException2 e) {
                                e.printStackTrace();
                            }
                        }
                        return new AccessPolicy2(parser.getToken(), name, Integer.valueOf(0));
                    }
                }
                return new AccessPolicy2(parser.getToken(), name);
        }

    }
}
