/*
 * Parses a list-style shorthand. buildDefaults seeds a collection with one default each of the
 * style, position and image properties. parseTokens then sorts each token by its encoding type
 * into one of those three properties, built from this parser's token plus that single token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

public class PropertyListParser extends OperatorBase3 {
    public PropertyListParser(Token token, IGenericList<Token> values){
        super(TokenType2.TYPE_31, token, values);
    }
    /**
     * Returns a blank parser made with the private no-argument constructor.
     */
    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new PropertyListParser();
    }

    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection map = new PropertyCollection();
        map.put(ListStyleProperty.createDefault());
        map.put(ListStylePositionProperty.createDefault());
        map.put(ListStyleImageProperty.createDefault());
        return map;

    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection properties) {
        // An empty collection throws at once, so callers pass a seeded one, such as the result of
        // buildDefaults.
        if (properties.getCount() == 0) {
            throw new ParseException2(this.getToken());
        } else {
            Iterator iterator = values.iterator();

            // The outer loop runs only once; the collection is returned after the inner loop
            // drains the iterator.
            while(true) {
                while(iterator.hasNext()) {
                    Token token = (Token)iterator.next();
                    // Fourteen encoding types map to the style property, two to the position
                    // property and two to the image property.
                    switch(token.getEncodingType()) {
                        case TYPE_69:
                        case TYPE_4:
                        case TYPE_79:
                        case TYPE_96:
                        case TYPE_126:
                        case TYPE_127:
                        case TYPE_240:
                        case TYPE_250:
                        case TYPE_280:
                        case TYPE_287:
                        case TYPE_311:
                        case TYPE_328:
                        case TYPE_14:
                        case TYPE_64:
                            properties.put(new ListStyleProperty(this.getToken(), new Token[]{token}));
                            break;
                        case TYPE_34:
                        case TYPE_226:
                            properties.put(new ListStylePositionProperty(this.getToken(), new Token[]{token}));
                            break;
                        case TYPE_214:
                        case TYPE_174:
                            properties.put(new ListStyleImageProperty(this.getToken(), new Token[]{token}));
                            break;
                        // An unrecognised token is thrown and caught at once; only its stack trace
                        // is printed, and parsing moves to the next token.
                        default:
                            try {
                                throw new ParseException2(token);
                            } catch (ParseException2 e) {
                                e.printStackTrace();
                            }
                    }
                }

                return properties;
            }
        }
    }

    private PropertyListParser() {}
}
