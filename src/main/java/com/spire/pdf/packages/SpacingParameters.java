/*
 * Parses an operator's token list into four SpacingProperty entries. Each entry pairs one token
 * from a first group with one from a second group, and a SPECIAL_113 token splits the two groups.
 * Each group is padded to four tokens by expandTokens, and an empty second group reuses the first.
 * Errors are constructed and printed rather than thrown, so parsing carries on with whatever
 * tokens it has.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class SpacingParameters extends OperatorBase3 {
    public SpacingParameters(Token token, IGenericList<Token> values) {
        super(TokenType2.TYPE_4, token, values);
    }

    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new SpacingParameters();
    }

    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection propertyMap = new PropertyCollection();
        propertyMap.put(SpacingProperty.createDefault());
        propertyMap.put(CornerProperty.createDefault());
        propertyMap.put(TokenListValue2.empty());
        propertyMap.put(ArithProperty.createDefault());

        return propertyMap;
    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection properties) {
        // An empty list only prints an error; expandTokens then receives no tokens, so every slot
        // stays null.
        if (values.size() == 0) {
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        IGenericList<Token> first = new List<>();
        IGenericList<Token> second = new List<>();

        boolean isFirst = true;
        for (Token token : values) {
            if (token.getEncodingType() == TokenType.SPECIAL_113) {
                // A second separator is reported but otherwise ignored, so later tokens still join
                // the second group.
                if (!isFirst) {
                    try {
                        throw new ParseException2(token);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
                isFirst = false;
            } else if (isFirst) {
                first.addItem(token);
            } else {
                second.addItem(token);
            }
        }

        // A group with more than four tokens is reported, naming its fifth token.
        if (first.size() > 4) {
            try {
                throw new ParseException2(first.get_Item(4));
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        if (second.size() > 4) {
            try {
                throw new ParseException2(second.get_Item(4));
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        first = expandTokens(first);
        // With no separator, or nothing after it, the second group is the first group, so both
        // tokens in each pair are the same.
        if (second.size() != 0) {
            second = expandTokens(second);
        } else {
            second = first;
        }

        // Slot i of each group forms the i-th property, so the four properties are put in slot
        // order.
        List<Token> tuple = new List<>();
        tuple.add(first.get_Item(0));
        tuple.add(second.get_Item(0));
        properties.put(new SpacingProperty(getToken(), tuple));

        tuple = new List<>();
        tuple.add(first.get_Item(1));
        tuple.add(second.get_Item(1));
        properties.put(new SpacingProperty(getToken(), tuple));

        tuple = new List<>();
        tuple.add(first.get_Item(2));
        tuple.add(second.get_Item(2));
        properties.put(new SpacingProperty(getToken(), tuple));

        tuple = new List<>();
        tuple.add(first.get_Item(3));
        tuple.add(second.get_Item(3));
        properties.put(new SpacingProperty(getToken(), tuple));

        return properties;
    }

    private SpacingParameters() {
    }

    /**
     * Expands one to four tokens to exactly four using the usual shorthand: [a] gives a,a,a,a;
     * [a,b] gives a,b,a,b; [a,b,c] gives a,b,c,b; four tokens are kept as copied.
     */
    private static IGenericList<Token> expandTokens(IGenericList<Token> tokens) {
        Token[] ts = new Token[4];
        tokens.copyToTArray(ts, 0);
        switch (tokens.size()) {
            case 1: {
                Token t = tokens.get_Item(0);
                ts[3] = t;
                ts[2] = t;
                ts[1] = t;
                break;
            }
            case 2:
                ts[2] = tokens.get_Item(0);
                ts[3] = tokens.get_Item(1);
                break;
            case 3:
                ts[3] = tokens.get_Item(1);
                break;
        }
        return ArrayUtil.toList(ts);
    }
}
