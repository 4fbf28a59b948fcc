/*
 * Turns a token list into instruction objects collected in a PropertyCollection, picking the
 * instruction kind from each token's encoding type. Pair types take two tokens, color and zero
 * types one, and every instruction is tagged with this set's own token. newInstance supplies empty
 * instances through the private constructor, and buildDefaults gives one default of each of the
 * three kinds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueOperatorSet extends OperatorBase3 {
    public ValueOperatorSet(Token token, IGenericList<Token> values) {
        super(TokenType2.OPERATOR, token, values);
    }

    private ValueOperatorSet() {
    }

    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new ValueOperatorSet();
    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection properties) {
        int nIndex = 0;
        Token encodedText2;
        // An empty list is an error reported against this set's token.
        if (values.size() == 0) {
            throw new ParseException2(getToken());
        }
        while (nIndex < values.size()) {
            encodedText2 = values.get_Item(nIndex);
            switch (encodedText2.getEncodingType()) {
                // A pair type also consumes the following token, so the increment at the loop end
                // moves past both.
                case PAIR_OPERATOR_A:
                case PAIR_OPERATOR_B:
                case PAIR_OPERATOR_C:
                case PAIR_OPERATOR_D:
                    properties.put(new PairOperandInstruction(getToken(), new Token[]{
                            encodedText2, values.get_Item(++nIndex)
                    }));
                    break;
                case COLOR_OPERATOR_A:
                case COLOR_OPERATOR_B:
                case COLOR_OPERATOR_C:
                    properties.put(new ColorOperator3(getToken(), new Token[]{encodedText2}));
                    break;
                case ZERO_OPERATOR_A:
                case ZERO_OPERATOR_B:
                case ZERO_OPERATOR_C:
                case ZERO_OPERATOR_D:
                case ZERO_OPERATOR_E:
                case ZERO_OPERATOR_F:
                case ZERO_OPERATOR_G:
                case ZERO_OPERATOR_H:
                case ZERO_OPERATOR_I:
                    properties.put(new ZeroOperandInstruction(getToken(), new Token[]{encodedText2}));
                    break;
                // An unknown type's exception is caught and printed at once, so that token is
                // skipped and parsing goes on.
                default:
                    try {
                        throw new ParseException2(encodedText2);
                    } catch (ParseException2 e1) {
                        e1.printStackTrace();
                    }
            }
            ++nIndex;
        }
        return properties;
    }

    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection instructionCollection = new PropertyCollection();
        instructionCollection.put(ColorOperator3.createDefault());
        instructionCollection.put(PairOperandInstruction.createDefault());
        instructionCollection.put(ZeroOperandInstruction.createDefault());
        return instructionCollection;
    }
}
