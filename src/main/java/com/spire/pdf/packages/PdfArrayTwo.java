/*
 * An ElementValue array operator tied to TokenType2.ElementValueArray. It is built from a single
 * value or from an encoder token with codes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArrayTwo extends OperatorBase2<ElementValue> {
    public static PdfArrayTwo ofDefault(){
        return new PdfArrayTwo(ElementValue.Default);
    }

    @Override
    public TokenListBase<Item<ElementValue>> newInstance(){
        return new PdfArrayTwo();
    }

    public PdfArrayTwo(Token encoder,
                       IGenericList<Token> codes
    ){
        super(TokenType2.ElementValueArray, encoder, codes);
    }

    private PdfArrayTwo(){
    }

    public PdfArrayTwo(ElementValue value){
        super(TokenType2.ElementValueArray, value);
    }
}
