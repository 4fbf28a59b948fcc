package com.spire.pdf.packages;

/**
 * A media query's media type. The device the style sheet is laid out for is the PDF page, a paged
 * print medium, so "all" and "print" match it and the other types do not.
 */
public class TokenTypeFilter extends Filter {
    private final TokenType3 mediaType;

    public TokenTypeFilter(TokenType3 mediaType) {
        this.mediaType = mediaType;
    }

    public TokenType3 getMediaType() {
        return mediaType;
    }

    @Override
    public boolean matches(RenderStateHolder device) {
        // The device is not consulted: "screen" rules never apply, and "all" and "print" rules
        // always do.
        return mediaType == TokenType3.ALL || mediaType == TokenType3.PRINT;
    }

    @Override
    public String toString() {
        // The text comes from the handler registered for this enum.
        return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenType3.class)).toText(mediaType);
    }
}
