/*
 * Parses an integer operand: a TokenScanner reads the tokens, the text of its final token is
 * parsed as an int, and the result is returned as an OperandToken holding an Operand2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueParser2 extends TokenListBase<OperandToken> {
    @Override
    public TokenListBase<OperandToken> newInstance() {
        // Makes an empty instance through the private no-argument constructor.
        return new ValueParser2();
    }

    @Override
    public OperandToken parseValues(IGenericList<Token> tokens) {

        // Scanning starts from this list's current token; the scanned tokens replace the stored
        // ones before the final token is checked.
        TokenScanner reader = new TokenScanner(getToken(), tokens);

        reader.scan();

        setTokens(reader.getTokens());

        if(reader.getToken().getEncodingType() != TokenType.ACCEPTED){
            try {
                throw new ParseException2(reader.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        boolean failed = false;
        int value = 0;
        int[] refValue = {value};
        failed = !IntParser.tryParse(reader.getToken().getText(), refValue);
        value = refValue[0];
        if(failed){
            try {
                throw new ParseException2(reader.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        Operand2 operand = new Operand2(value, DefaultValues2.DEFAULT);

        return new OperandToken(reader.getToken(), operand);
    }

    private ValueParser2(){
        super();
    }
    /**
     * Both public constructors tag the list as INTEGER_VALUE.
     */
    public ValueParser2(Token token, IGenericList<Token> values){
        super(TokenType2.INTEGER_VALUE, token, values);
    }
    public ValueParser2(OperandToken value){
        super(TokenType2.INTEGER_VALUE, value);
    }
    public static ValueParser2 createDefault(){
        // The default pairs an empty token with a fixed Operand2.
        return new ValueParser2(new OperandToken(Token.createEmpty(), new Operand2(2.0F, DefaultValues2.DEFAULT)));
    }
}
