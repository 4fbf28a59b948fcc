package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenParser extends  TokenListBase<OperandToken> {

    private TokenParser() {
    }

    public TokenParser(Token token, IGenericList<Token> values) {
        super(TokenType2.OPERAND, token, values);
    }

    public TokenParser(OperandToken operand) {
        super(TokenType2.OPERAND, operand);
    }

    @Override
    public TokenListBase<OperandToken> newInstance() {
        return new TokenParser();
    }

    public static TokenParser createEmpty() {
        return new TokenParser(OperandToken.createEmpty());
    }

    @Override
    public OperandToken parseValues(IGenericList<Token> anyTokens) {
        TokenScanner scanner = new TokenScanner(getToken(), anyTokens);

        switch (scanner.getToken().getEncodingType()) {
            case REAL:
            case NUMERIC:
                OperandParser paraParser = new OperandParser(true);
                Operand2 atomOp = null;
                Operand2[] atomOut = new Operand2[]{ atomOp };
                boolean parsed = paraParser.tryParse(scanner.getToken(), atomOut);
                atomOp = atomOut[0];
                if (!parsed) {
                    try {
                        throw new ParseException2(scanner.getToken());
                    } catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }

                // the value must lie between 0 and 100
                if (atomOp.getValue() < 0 || atomOp.getValue() > 100) {
                    try {
                        throw new ParseException2(scanner.getToken());
                    } catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }

                return new OperandToken(scanner.getToken(), atomOp);
            default:
                ObjectParser<ObjectValue> objectParser = new ObjectParser<>();
                ObjectValue po = null;
                ObjectValue[] poOut = new ObjectValue[]{ po };
                boolean found = objectParser.parse(scanner.getToken(), poOut);
                po = poOut[0];
                if (!found) {
                    try {
                        throw new ParseException2(scanner.getToken());
                    } catch (ParseException2 parseException2) {
                        parseException2.printStackTrace();
                    }
                }
                return new OperandToken(scanner.getToken(), po);
        }
    }
}
