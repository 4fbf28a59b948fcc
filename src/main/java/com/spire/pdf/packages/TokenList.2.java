/*
 * Array-kind token list whose parse turns one token into a PdfValue3. A ValueReader wraps the
 * tokens. A token whose encoding type is NUMBER goes to OperandParser, and any other token goes to
 * ObjectParser2; each parser fills a one-element array used as an out parameter.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList extends TokenListBase<PdfValue3> {
    @Override
    public TokenListBase<PdfValue3> newInstance() {
        return new TokenList();
    }

    private TokenList() {
    }

    /**
     * Builds a list whose parent value is PdfValue3.createEmpty().
     */
    public static TokenList ofDefault() {
        return new TokenList(PdfValue3.createEmpty());
    }

    public TokenList(PdfValue3 parentValue) {
        super(TokenType.ARRAY, parentValue);
    }

    public TokenList(Token parent, IGenericList<Token> children) {
        super(TokenType.ARRAY, parent, children);
    }

    @Override
    public PdfValue3 parse(IGenericList<Token> tokens) {
        ValueReader reader = new ValueReader(this.getTokenType(), tokens);
        switch (reader.getToken().getEncodingType()) {
            case NUMBER:
                Operand2 operand = null;
                Operand2[] out_operand = new Operand2[]{operand};
                // A failed parse throws ParseException2 and catches it at once, printing the stack
                // trace. The method then carries on with whatever the holder contains, which is
                // null unless the parser stored a value.
                if (!(new OperandParser(true)).parse(reader.getToken(), out_operand)) {
                    try {
                        throw new ParseException2(reader.getToken());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                operand = out_operand[0];
                return new PdfValue3(reader.getToken(), operand);
            default:
                ParserResult value = null;
                ParserResult[] out_result = new ParserResult[]{value};
                if (!(new ObjectParser2<>()).parse(reader.getToken(), out_result)) {
                    try {
                        throw new ParseException2(reader.getToken());
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }

                value = out_result[0];
                return new PdfValue3(reader.getToken(), value);
        }
    }
}
