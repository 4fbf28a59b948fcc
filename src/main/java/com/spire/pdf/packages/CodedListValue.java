package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CodedListValue extends OperatorBase2<ValueRange> {
    private CodedListValue() {
    }

    public CodedListValue(Token arg0, IGenericList<Token> arg1) {
        super(TokenType2.LIST_TOKEN, arg0, arg1);
    }

    public CodedListValue(ValueWrapper arg0) {
        super(TokenType2.LIST_TOKEN, ValueRange.from(arg0.getValue()));
    }

    @Override
    public TokenListBase newInstance() {
        return new CodedListValue();
    }

    public static CodedListValue ofEmpty() {
        return new CodedListValue(ValueWrapper.EMPTY);
    }
}
