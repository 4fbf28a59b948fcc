/*
 * Wraps a PageBreak value as a property tagged PAGE_BREAK, made either from a parsed token and its
 * token list or straight from a value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page-break-before property; its initial value is auto.
 */
public class PageBreakProperty extends OperatorBase2<PageBreak> {
    private PageBreakProperty() {
    }

    public PageBreakProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.PAGE_BREAK, token, tokens);
    }

    public PageBreakProperty(PageBreak value) {
        super(TokenType2.PAGE_BREAK, value);
    }

    public static PageBreakProperty createDefault() {
        return new PageBreakProperty(PageBreak.AUTO);
    }

    /**
     * The private no-argument constructor makes the new instance, so the copy keeps this class's
     * type.
     */
    @Override
    public TokenListBase<Item<PageBreak>> newInstance() {
        return new PageBreakProperty();
    }
}
