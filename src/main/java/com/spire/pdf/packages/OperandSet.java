/*
 * Stores an Item that pairs a token with an Operand2, under TokenType2.OPERAND_G. Parsing reads
 * only the first value token, or the property's own token when there are none. The default holds a
 * null operand with an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A length or number under its token type, read from its first value token; its default holds no
 * value.
 */
public class OperandSet extends TokenListBase<Item<Operand2>> {
    private OperandSet() {
    }

    public OperandSet(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPERAND_G, token, tokens);
    }

    public OperandSet(Operand2 value) {
        super(TokenType2.OPERAND_G, new Item<Operand2>(Token.createEmpty(), value));
    }

    public static OperandSet createDefault() {
        return new OperandSet((Operand2) null);
    }

    @Override
    public Item<Operand2> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        Operand2[] result = new Operand2[1];
        // A default OperandParser rejects unitless numbers other than zero: "12px" and "0" parse,
        // but "1.5" throws ParseException2.
        if (!new OperandParser().tryParse(token, result)) {
            throw new ParseException2(token);
        }
        // The item keeps the token the number was read from.
        return new Item<Operand2>(token, result[0]);
    }

    @Override
    public TokenListBase<Item<Operand2>> newInstance() {
        return new OperandSet();
    }
}
