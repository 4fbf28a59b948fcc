/*
 * Expands a shorthand of one to four tokens into four side properties (FirstSideProperty,
 * SecondSideProperty, StyleOperator and OtherProperty) stored in a PropertyCollection.
 * buildDefaults gives each property its own default. parseTokens assigns tokens by their count,
 * and every property it builds takes this operator's token and a one-token array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CombinationFunction extends OperatorBase3 {

    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection properties = new PropertyCollection();
        properties.put(FirstSideProperty.createDefault());
        properties.put(OtherProperty.createDefault());
        properties.put(StyleOperator.createDefault());
        properties.put(SecondSideProperty.createDefault());
        return properties;
    }

    private CombinationFunction() {
    }

    // Spreads one to four values over the four side properties.
    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection properties) {
        // An empty list prints a ParseException2 here and then falls into the final branch. There
        // size 0 is not 4, so an uncaught ParseException2 is still thrown.
        if (values.size() == 0) {
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 exception) {
                exception.printStackTrace();
            }
        }

        if (values.size() == 1) {
            // With one token, all four properties share it.
            properties.put(new FirstSideProperty(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new OtherProperty(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new StyleOperator(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new SecondSideProperty(getToken(), new Token[]{values.get_Item(0)}));
        } else if (values.size() == 2) {
            // With two tokens, first and other take token 0, and style and second take token 1.
            properties.put(new FirstSideProperty(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new OtherProperty(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new StyleOperator(getToken(), new Token[]{values.get_Item(1)}));
            properties.put(new SecondSideProperty(getToken(), new Token[]{values.get_Item(1)}));
        } else if (values.size() == 3) {
            // With three tokens, first takes token 0, style and second share token 1, and other
            // takes token 2.
            properties.put(new FirstSideProperty(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new OtherProperty(getToken(), new Token[]{values.get_Item(2)}));
            properties.put(new StyleOperator(getToken(), new Token[]{values.get_Item(1)}));
            properties.put(new SecondSideProperty(getToken(), new Token[]{values.get_Item(1)}));
        } else {
            // Any count above four is rejected with an uncaught ParseException2.
            if (values.size() != 4) {
                throw new ParseException2(getToken());
            }

            // With four tokens, they map in order to first, second, other and style.
            properties.put(new FirstSideProperty(getToken(), new Token[]{values.get_Item(0)}));
            properties.put(new OtherProperty(getToken(), new Token[]{values.get_Item(2)}));
            properties.put(new StyleOperator(getToken(), new Token[]{values.get_Item(3)}));
            properties.put(new SecondSideProperty(getToken(), new Token[]{values.get_Item(1)}));
        }

        return properties;
    }

    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new CombinationFunction();
    }

    public CombinationFunction(Token token, IGenericList<Token> values) {
        super(TokenType2.FOUR_SIDED, token, values);
    }
}
