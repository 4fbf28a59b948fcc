package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArray8 extends OperatorBase2<PdfArrayValue> {

    /**
     * Creates an instance holding the given value.
     */
    public PdfArray8(PdfArrayValue content){
        super(TokenType2.ARRAY, content);
    }

    /**
     * Creates an instance from a token and its values.
     */
    public PdfArray8(final Token prototype, final IGenericList<Token> content){
        super(TokenType2.ARRAY, prototype, content);
    }

    /**
     * Creates a new empty instance used as the list.
     */
    @Override
    public TokenListBase<Item<PdfArrayValue>> newInstance(){
		return new PdfArray8();
	}

    public static PdfArray8 createDefault()
    {
        return new PdfArray8(PdfArrayValue.EMPTY);
    }

    private PdfArray8() {
    }
}
