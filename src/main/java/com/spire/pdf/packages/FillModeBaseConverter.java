package com.spire.pdf.packages;

/**
 * Reads and writes a token kind ({@link TokenType}; TokenValue3 writes its flagged and required
 * states as FLAGGED and REQUIRED), by the constants' names.
 */
public class FillModeBaseConverter extends KeywordEnumConverter<TokenType> {
    public FillModeBaseConverter() {
        // The class token lets the base converter map names to TokenType constants.
        super(TokenType.class);
    }
}
