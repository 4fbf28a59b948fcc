/*
 * Turns token lists into properties: parseTokens splits the tokens into groups, and the encoding
 * type of each group's first token chooses an OtherProperty, a TokenSequenceParser2 or a
 * ColorOperator2, each tagged with this operator's token. buildDefaults supplies one empty
 * instance of each of those three kinds, and newInstance makes a blank parser through the private
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperatorParser extends OperatorBase3 {
    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection properties = new PropertyCollection();
        properties.put(TokenSequenceParser2.empty());
        properties.put(ColorOperator2.create());
        properties.put(OtherProperty.create());
        return properties;
    }

    public OperatorParser(Token token, IGenericList<Token> tokens) {
        // Every parser built this way is typed TokenType2.TYPE_18.
        super(TokenType2.TYPE_18, token, tokens);
    }

    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new OperatorParser();
    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection properties) {

        // Results are added to the collection passed in, and that same object is returned.
        Iterable<IGenericList<Token>> groups =
                (Iterable<IGenericList<Token>>) TokenUtil.groupTokens(values);
        for (IGenericList<Token> tokens : groups) {
            Token tokenType = (Token) tokens.get_Item(0);
            switch (tokenType.getEncodingType()) {
                case TYPE_57:
                case TYPE_214:
                case TYPE_208:
                case TYPE_14:
                case TYPE_177:
                case TYPE_114:
                case TYPE_62:
                case TYPE_ITEM:
                case TYPE_7:
                case TYPE_102:
                    properties.put(new OtherProperty(getToken(), tokens));
                    break;
                case TYPE_36:
                case TYPE_99:
                case TYPE_211:
                case TYPE_103:
                case TYPE_289:
                case TYPE_71:
                case TYPE_106:
                case TYPE_205:
                case TYPE_23:
                case TYPE_73:
                case TYPE_72: {
                    properties.put(new TokenSequenceParser2(getToken(), tokens));
                    break;
                }
                case TYPE_318:
                case TYPE_42:
                    properties.put(new ColorOperator2(getToken(), tokens));
                    break;
                default:
                    try {
                        // An unrecognised type is only reported as a printed stack trace; that
                        // group adds nothing and the loop goes on with the next group.
                        throw new ParseException2(tokenType);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
            }
        }
        return properties;
    }

    private OperatorParser() {
    }
}
