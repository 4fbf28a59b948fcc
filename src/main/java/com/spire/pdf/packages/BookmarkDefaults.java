package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bookmarks property of a style (TokenType2.BOOKMARKS): none, rows or columns, none unless
 * set; ModelQueries2.findBookmarks reads it back as a SplitMode.
 */
public class BookmarkDefaults extends OperatorBase2<SplitMode> {
    /**
     * Only newInstance uses this constructor.
     */
    private BookmarkDefaults() {
    }

    public BookmarkDefaults(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BOOKMARKS, token, tokens);
    }

    public BookmarkDefaults(SplitMode value) {
        super(TokenType2.BOOKMARKS, value);
    }

    /**
     * The property's initial value is SplitMode.NONE.
     */
    public static BookmarkDefaults ofDefault() {
        return new BookmarkDefaults(SplitMode.NONE);
    }

    @Override
    public TokenListBase<Item<SplitMode>> newInstance() {
        return new BookmarkDefaults();
    }
}
