package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Represents a list of parameter values.
 */
public class ParamValueList extends TokenListBase<TokenOperand> {

    /**
     * Builds a new instance of {@link ParamValueList}.
     *
     * @param value The initial value of {@link TokenOperand}.
     */
    public ParamValueList(TokenOperand value) {
        super(TokenType2.PARAM_LIST, value);
    }

    /**
     * Builds a new default instance of {@link ParamValueList}.
     *
     * @return The default instance of {@link ParamValueList}.
     */
    public static ParamValueList createDefault() {
        return new ParamValueList(new TokenOperand(Token.createEmpty(),
                new Operand2(2.0F, DefaultValues2.EMPTY)));
    }

    /**
     * Builds a new instance of {@link ParamValueList}.
     */
    private ParamValueList() {
        super();
    }

    /**
     * Gets the value to be added to the current instance.
     *
     * @param values The list of {@link Token}.
     * @return A {@link TokenOperand} that contains the encodes
     * parameter value to add.
     */
    @Override
    public TokenOperand parseValues(IGenericList<Token> values) {
        TokenScanner parser = new TokenScanner(this.getToken(), values);
        parser.scan();
        this.setTokens(parser.getTokens());
        if (parser.getToken().getEncodingType() != TokenType.COMPLETE) {
            try {
                throw new ParseException2(parser.getToken());
            } catch (ParseException2 throwables) {
                throwables.printStackTrace();
            }
        }
        int position = 0;
        int[] intArrayHolder = {position};
        boolean booleanHolder = !IntParser.tryParse(
                parser.getToken().getText(), intArrayHolder);
        position = intArrayHolder[0];
        if (booleanHolder) {
            try {
                throw new ParseException2(parser.getToken());
            } catch (ParseException2 throwables) {
                throwables.printStackTrace();
            }
        }
        return new TokenOperand(parser.getToken(),
                new Operand2(position, DefaultValues2.EMPTY));
    }

    /**
     * Creates a new empty instance of {@link ParamValueList}.
     *
     * @return A new empty instance of {@link ParamValueList}.
     */
    @Override
    public TokenListBase<TokenOperand> newInstance() {
        return new ParamValueList();
    }

    /**
     * Builds a new instance of {@link ParamValueList}.
     *
     * @param token  The initial {@link Token}.
     * @param values The tokens of the current instance.
     */
    public ParamValueList(Token token, IGenericList<Token> values) {
        super(TokenType2.PARAM_LIST, token, values);
    }
}
