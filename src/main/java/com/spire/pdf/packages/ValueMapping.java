package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The second longhand of the pair shorthand {@link SequenceOperator}, beside {@link ValueList2}: a
 * one-value shorthand gives both the same token, so it holds the same kind of value, one number
 * read as {@link ValueList2} reads its own, with the same default.
 */
public class ValueMapping extends TokenListBase<ValueArray> {
    private ValueMapping() {
    }

    public ValueMapping(ValueArray value) {
        super(TokenType2.VALUE_MAPPING, value);
    }

    public ValueMapping(Token token, Token[] operands) {
        super(TokenType2.VALUE_MAPPING, token, operands);
    }

    public ValueMapping(Token token, IGenericList<Token> operands) {
        super(TokenType2.VALUE_MAPPING, token, operands);
    }

    public static ValueMapping createDefault() {
        // The default value comes from ValueArray's own default.
        return new ValueMapping(ValueArray.createDefault());
    }

    @Override
    public TokenListBase<ValueArray> newInstance() {
        // A bare instance of this same type for the base class.
        return new ValueMapping();
    }

    @Override
    public ValueArray parseValues(IGenericList<Token> operands) {
        OperandList reader = new OperandList(this.getToken(), operands);
        // parse runs over the operands before getResult is read.
        reader.parse();
        return new ValueArray(reader.getResult());
    }
}
