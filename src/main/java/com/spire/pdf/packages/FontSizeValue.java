package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-size property: a length or percentage with its token, or a size keyword (medium,
 * larger...) kept as its token with no length. Its initial value, medium, gives no length.
 */
public class FontSizeValue extends TokenListBase<TokenOperand> {
    private FontSizeValue() {
    }

    public FontSizeValue(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FONT_SIZE, token, tokens);
    }

    public FontSizeValue(TokenOperand value) {
        super(TokenType2.FONT_SIZE, value);
    }

    /**
     * The default holds an empty operand, so medium gives no length.
     */
    public static FontSizeValue createDefault() {
        return new FontSizeValue(TokenOperand.empty());
    }

    @Override
    public TokenOperand parseValues(IGenericList<Token> tokens) {
        // With no tokens, the property's own token is parsed instead, so an empty list still gives
        // a value.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        Operand2[] result = new Operand2[1];
        if (new OperandParser().tryParse(token, result)) {
            return new TokenOperand(token, result[0]);
        }
        // A token that does not parse as an operand, such as a size keyword, is kept with no
        // operand.
        return new TokenOperand(token);
    }

    @Override
    public TokenListBase<TokenOperand> newInstance() {
        return new FontSizeValue();
    }
}
