/*
 * A TextAlign array operator tied to TokenType2.TextAlignArray. It can be built from a single
 * value or from an encoder token plus a token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArrayOne extends OperatorBase2<TextAlign> {
    @Override
    public TokenListBase<Item<TextAlign>> newInstance(){
        return new PdfArrayOne();
    }

    private PdfArrayOne(){
    }


    public static PdfArrayOne ofDefault(){
        return new PdfArrayOne(TextAlign.Default);
    }

    public PdfArrayOne(Token encoder,
                       IGenericList<Token> codes
    ){
        super(TokenType2.TextAlignArray, encoder, codes);
    }

    public PdfArrayOne(TextAlign value){
        super(TokenType2.TextAlignArray, value);
    }
}
