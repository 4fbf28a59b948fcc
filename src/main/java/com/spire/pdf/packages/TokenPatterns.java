// Stand-in: the style-sheet lexer's token pattern table, not rebuilt (its patterns are hidden strings); it gives no pattern, which CssLexer passes over.
package com.spire.pdf.packages;

/**
 * The pattern (a regular expression, FontDirectory) the style-sheet lexer reads a token kind
 * with; CachedToken keeps it per kind. CachedToken named it TransformerFactory, the JDK's XSLT
 * factory's name.
 */
public final class TokenPatterns {
    /**
     * Only the static factory is meant to be used.
     */
    private TokenPatterns() {
    }

    /** The pattern of the token kind; null, which CssLexer skips, as the patterns are not known here. */
    public static FontDirectory create(TokenType tokenType, TransformerKind kind) {
        // Every kind gets null whatever the arguments, so the lexer reads no kind through a
        // pattern from here.
        return null;
    }
}
