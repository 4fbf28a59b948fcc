package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A size property (auto, or one or two lengths), auto unless set: the value ModelQueries2.findAutoSize reads.
 */
public class OptionDefaults extends TokenListBase<SizeValue> {
    /**
     * For newInstance only; the public constructors all give the AUTO_SIZE type.
     */
    private OptionDefaults() {
    }

    public OptionDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.AUTO_SIZE, token, tokens);
    }

    public OptionDefaults(SizeValue value) {
        super(TokenType2.AUTO_SIZE, value);
    }

    public static OptionDefaults ofDefault() {
        return new OptionDefaults(SizeValue.createAuto());
    }

    @Override
    public SizeValue parseValues(IGenericList<Token> tokens) {
        // All value tokens go to SizeValue, which reads the one or two lengths.
        return new SizeValue(tokens);
    }

    @Override
    public TokenListBase<SizeValue> newInstance() {
        return new OptionDefaults();
    }
}
