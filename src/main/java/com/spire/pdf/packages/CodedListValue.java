/*
 * An operator list of type LIST_TOKEN whose values are CodedListKind. newInstance gives a blank
 * list for the base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CodedListValue extends OperatorBase2<CodedListKind> {
    private CodedListValue() {
    }

    public CodedListValue(Token arg0, IGenericList<Token> arg1) {
        super(TokenType2.LIST_TOKEN, arg0, arg1);
    }

    public CodedListValue(CodedListKind arg0) {
        // The kind is not stored as passed; it is looked up again from its value.
        super(TokenType2.LIST_TOKEN, CodedListKind.from(arg0.getValue()));
    }

    @Override
    public TokenListBase newInstance() {
        return new CodedListValue();
    }

    public static CodedListValue ofEmpty() {
        return new CodedListValue(CodedListKind.EMPTY);
    }
}
